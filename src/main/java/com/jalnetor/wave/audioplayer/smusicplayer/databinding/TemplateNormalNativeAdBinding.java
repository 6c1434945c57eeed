/*
 * Gives typed access to the normal native-ad layout. Its root must be a NativeAdView and it must
 * contain the ad's text, icon, content and shimmer children. inflate builds the layout and hands
 * it to bind, which finds each child once in a fixed order. bind returns a binding only after
 * every lookup has succeeded, and otherwise throws an exception naming the first missing id.
 */
package com.jalnetor.wave.audioplayer.smusicplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.gms.ads.nativead.NativeAdView;

import app.res.Layout;
import app.res.ViewIds;

public final class TemplateNormalNativeAdBinding implements ViewBinding {
  /**
   * getRoot returns this view, and bind fills it by casting the passed view, so the layout's top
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
  public final LinearLayout layoutContent;

  /**
   * This field is typed as a plain View, so callers must cast it to use anything beyond View
   * methods. bind looks it up under ViewIds.layoutTitleAd.
   */
  @NonNull
  public final View layoutTitleAd;

  /**
   * This is the same object as rootView, because both come from one cast of the root in bind.
   */
  @NonNull
  public final NativeAdView nativeAdView;

  @NonNull
  public final ShimmerFrameLayout shimmerFrameLayout;

  @NonNull
  public final TextView tvAd;

  private TemplateNormalNativeAdBinding(@NonNull NativeAdView rootView, @NonNull TextView adBody,
      @NonNull TextView adCallToAction, @NonNull TextView adHeadline, @NonNull ImageView iconView,
      @NonNull LinearLayout layoutContent, @NonNull View layoutTitleAd,
      @NonNull NativeAdView nativeAdView, @NonNull ShimmerFrameLayout shimmerFrameLayout,
      @NonNull TextView tvAd) {
    this.rootView = rootView;
    this.adBody = adBody;
    this.adCallToAction = adCallToAction;
    this.adHeadline = adHeadline;
    this.iconView = iconView;
    this.layoutContent = layoutContent;
    this.layoutTitleAd = layoutTitleAd;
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
  public static TemplateNormalNativeAdBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attach, the root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TemplateNormalNativeAdBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build layout params for the root. It is added to parent just
    // below, and only when attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(Layout.template_normal_native_ad, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TemplateNormalNativeAdBinding bind(@NonNull View rootView) {
    // On a missing child view, id holds the id that was not found.
    int id;
    // Each id is assigned before its lookup, so after a break, id names the view that was not
    // found. The first missing id in this order is the one reported.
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
      LinearLayout layoutContent = ViewBindings.findChildViewById(rootView, id);
      if (layoutContent == null) {
        break missingId;
      }

      id = ViewIds.layoutTitleAd;
      View layoutTitleAd = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitleAd == null) {
        break missingId;
      }

      // A root of the wrong type throws ClassCastException here, after layoutTitleAd is checked
      // and before shimmerFrameLayout is looked up.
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

      // The constructor runs only when no lookup returned null, and it receives the root as both
      // rootView and nativeAdView.
      return new TemplateNormalNativeAdBinding((NativeAdView) rootView, adBody, adCallToAction,
          adHeadline, iconView, layoutContent, layoutTitleAd, nativeAdView, shimmerFrameLayout,
          tvAd);
    }
    // Converts the numeric id into its resource name, so the error identifies the absent layout
    // entry.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing here, rather than returning a binding with null fields, makes a layout that lost one
    // of these ids break at bind time.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
