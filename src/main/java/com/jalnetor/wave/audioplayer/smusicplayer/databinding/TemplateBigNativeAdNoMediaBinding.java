/*
 * Turns the big native-ad layout into one object that holds its root, which is itself a
 * NativeAdView, and typed references to the child views the ad fills in. Callers either call
 * inflate, which builds the layout and passes the result to bind, or call bind on a view they
 * already have. bind looks up every child once, in a fixed order. It either returns a complete
 * binding or throws an exception that names the first id it could not find, so the constructor
 * only ever receives views that were found.
 */
package com.jalnetor.wave.audioplayer.smusicplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAdView;

import app.res.Layout;
import app.res.ViewIds;

public final class TemplateBigNativeAdNoMediaBinding implements ViewBinding {
  /**
   * getRoot returns this view, and bind casts the passed view to fill it, so the layout's top
   * element must be a NativeAdView.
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

  /**
   * This is the same object as rootView, because bind fills both from one cast of the root rather
   * than from a child lookup.
   */
  @NonNull
  public final NativeAdView nativeAdView;

  @NonNull
  public final ShimmerFrameLayout shimmerFrameLayout;

  @NonNull
  public final TextView tvAd;

  private TemplateBigNativeAdNoMediaBinding(@NonNull NativeAdView rootView,
      @NonNull TextView adBody, @NonNull TextView adCallToAction, @NonNull TextView adHeadline,
      @NonNull ImageView iconView, @NonNull ConstraintLayout layoutContent,
      @NonNull LinearLayout layoutTitleAd, @NonNull MediaView mediaView,
      @NonNull NativeAdView nativeAdView, @NonNull ShimmerFrameLayout shimmerFrameLayout,
      @NonNull TextView tvAd) {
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
  public static TemplateBigNativeAdNoMediaBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TemplateBigNativeAdNoMediaBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach forced to false lets the inflater build layout params from the
    // parent without adding the view; the add happens below only when asked. When attachToParent
    // is true, parent must be non-null or addView fails.
    View root = inflater.inflate(Layout.template_big_native_ad_no_media, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TemplateBigNativeAdNoMediaBinding bind(@NonNull View rootView) {
    // On a missing child view, id holds the id that was not found.
    int id;
    // Each lookup stores its id before searching, so breaking out of this block leaves id holding
    // the missing view's id. Only the first absent id in this order is reported: if both
    // ad_headline and tv_ad are absent, the error names ad_headline.
    missingId: {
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

      id = ViewIds.layout_title_ad;
      LinearLayout layoutTitleAd = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitleAd == null) {
        break missingId;
      }

      id = ViewIds.media_view;
      MediaView mediaView = ViewBindings.findChildViewById(rootView, id);
      if (mediaView == null) {
        break missingId;
      }

      // The cast sits between lookups, so a root of the wrong type throws ClassCastException here,
      // after media_view is checked and before shimmerFrameLayout is looked up.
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

      // This line is reached only after every lookup succeeded, and the root is passed twice, once
      // as rootView and once as nativeAdView.
      return new TemplateBigNativeAdNoMediaBinding((NativeAdView) rootView, adBody, adCallToAction,
          adHeadline, iconView, layoutContent, layoutTitleAd, mediaView, nativeAdView,
          shimmerFrameLayout, tvAd);
    }
    // Turns the numeric id into its full resource name, so the message points at the layout entry
    // that is absent.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view ends in NullPointerException instead of a partly filled binding, so dropping
    // or renaming one of these ids in the layout fails at bind time rather than at first use.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
