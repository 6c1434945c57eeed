/*
 * Wraps the template_big_native_ad layout, whose NativeAdView root holds headline, body and
 * call-to-action text views, an icon, a MediaView and a ConstraintLayout for content. It also
 * holds a LinearLayout title row, a ShimmerFrameLayout and a tv_ad label. Inflation delegates to
 * bind, which resolves each child by ID in field order and builds the holder only when all nine
 * lookups succeed. The root is exposed twice, through getRoot and as nativeAdView. Any missing
 * child aborts binding with a NullPointerException that names its ID.
 */
package com.jalnetor.wave.audioplayer.smusicplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAdView;

import app.res.Layout;
import app.res.ViewIds;

/**
 * A view binding implementation for the {@link Layout#template_big_native_ad}
 * layout resource file.
 */
public final class TemplateBigNativeAdBinding implements ViewBinding {
  /**
   * Typed as NativeAdView rather than a plain ViewGroup, so getRoot gives callers the ad view type
   * without a cast.
   */
  @NonNull
  private final NativeAdView rootView;

  @NonNull
  public final TextView adBody;

  @NonNull
  public final TextView adCallToAction;

  @NonNull
  public final TextView adHeadline;

  @NonNull
  public final ImageView iconView;

  @NonNull
  public final ConstraintLayout layoutContent;

  @NonNull
  public final LinearLayout layoutTitleAd;

  @NonNull
  public final MediaView mediaView;

  @NonNull
  public final NativeAdView nativeAdView;

  @NonNull
  public final ShimmerFrameLayout shimmerFrameLayout;

  @NonNull
  public final TextView tvAd;

  private TemplateBigNativeAdBinding(@NonNull NativeAdView rootView, @NonNull TextView adBody,
      @NonNull TextView adCallToAction, @NonNull TextView adHeadline, @NonNull ImageView iconView,
      @NonNull ConstraintLayout layoutContent, @NonNull LinearLayout layoutTitleAd,
      @NonNull MediaView mediaView, @NonNull NativeAdView nativeAdView,
      @NonNull ShimmerFrameLayout shimmerFrameLayout, @NonNull TextView tvAd) {
    this.rootView = rootView;
    this.adBody = adBody;
    this.adCallToAction = adCallToAction;
    this.adHeadline = adHeadline;
    this.iconView = iconView;
    this.layoutContent = layoutContent;
    this.layoutTitleAd = layoutTitleAd;
    this.mediaView = mediaView;
    this.nativeAdView = nativeAdView;
    this.shimmerFrameLayout = shimmerFrameLayout;
    this.tvAd = tvAd;
  }

  @Override
  @NonNull
  public NativeAdView getRoot() {
    return rootView;
  }

  @NonNull
  public static TemplateBigNativeAdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TemplateBigNativeAdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's layout parameters here. Attaching is done separately so
    // that bind receives the NativeAdView root, which the casts below rely on.
    View root = inflater.inflate(Layout.template_big_native_ad, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TemplateBigNativeAdBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      // Each lookup sets id first, so if adBody and tv_ad were both absent the exception would
      // name ad_body, the first in this sequence, and stop there.
      id = ViewIds.ad_body;
      TextView adBody = ViewBindings.findChildViewById(rootView, id);
      if (adBody == null) {
        break missingId;
      }

      id = ViewIds.ad_call_to_action;
      TextView adCallToAction = ViewBindings.findChildViewById(rootView, id);
      if (adCallToAction == null) {
        break missingId;
      }

      id = ViewIds.ad_headline;
      TextView adHeadline = ViewBindings.findChildViewById(rootView, id);
      if (adHeadline == null) {
        break missingId;
      }

      id = ViewIds.icon_view;
      ImageView iconView = ViewBindings.findChildViewById(rootView, id);
      if (iconView == null) {
        break missingId;
      }

      id = ViewIds.layout_content;
      ConstraintLayout layoutContent = ViewBindings.findChildViewById(rootView, id);
      if (layoutContent == null) {
        break missingId;
      }

      id = ViewIds.layoutTitleAd;
      LinearLayout layoutTitleAd = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitleAd == null) {
        break missingId;
      }

      id = ViewIds.media_view;
      MediaView mediaView = ViewBindings.findChildViewById(rootView, id);
      if (mediaView == null) {
        break missingId;
      }

      // No lookup is made for this field; it is the root cast to NativeAdView. id still holds
      // media_view at this point, which does no harm because the next step overwrites it before
      // any further break.
      NativeAdView nativeAdView = (NativeAdView) rootView;

      id = ViewIds.shimmerFrameLayout;
      ShimmerFrameLayout shimmerFrameLayout = ViewBindings.findChildViewById(rootView, id);
      if (shimmerFrameLayout == null) {
        break missingId;
      }

      id = ViewIds.tv_ad;
      TextView tvAd = ViewBindings.findChildViewById(rootView, id);
      if (tvAd == null) {
        break missingId;
      }

      // The root is cast a second time here for the rootView field, so rootView and nativeAdView
      // refer to the same object.
      return new TemplateBigNativeAdBinding((NativeAdView) rootView, adBody, adCallToAction,
          adHeadline, iconView, layoutContent, layoutTitleAd, mediaView, nativeAdView,
          shimmerFrameLayout, tvAd);
    }
    // Only reached through a break; getResourceName turns the numeric ID into its
    // package-qualified resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
