/*
 * Binds item_widget_banner, whose root is a CardView rather than a ConstraintLayout, with two
 * AppCompatImageView children. inflate creates the layout and passes it to bind. bind finds
 * img_banner and then img_loading, and throws with the name of the first one that is missing.
 */
package com.jalnetor.wave.audioplayer.smusicplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res.Layout;
import app.res.ViewIds;

public final class ItemWidgetBannerBinding implements ViewBinding {
  /**
   * Typed as CardView, and getRoot returns that narrower type, so callers get CardView methods
   * without casting.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final AppCompatImageView imgBanner;

  @NonNull
  public final AppCompatImageView imgLoading;

  private ItemWidgetBannerBinding(@NonNull CardView rootView, @NonNull AppCompatImageView imgBanner,
      @NonNull AppCompatImageView imgLoading) {
    this.rootView = rootView;
    this.imgBanner = imgBanner;
    this.imgLoading = imgLoading;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWidgetBannerBinding inflate(@NonNull LayoutInflater inflater) {
    // Standalone inflation: null parent, not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWidgetBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the CardView root, not the parent, reaches bind; the parent only supplies
    // layout params.
    View root = inflater.inflate(Layout.item_widget_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWidgetBannerBinding bind(@NonNull View rootView) {
    // The id being looked up is kept so a missing view can be named in the exception.
    int id;
    // If img_banner is absent, img_loading is not searched and the message names img_banner.
    missingId: {
      id = ViewIds.img_banner;
      AppCompatImageView imgBanner = ViewBindings.findChildViewById(rootView, id);
      if (imgBanner == null) {
        break missingId;
      }

      id = ViewIds.img_loading;
      AppCompatImageView imgLoading = ViewBindings.findChildViewById(rootView, id);
      if (imgLoading == null) {
        break missingId;
      }

      // The cast requires a CardView root; a ConstraintLayout root here would throw
      // ClassCastException.
      return new ItemWidgetBannerBinding((CardView) rootView, imgBanner, imgLoading);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
