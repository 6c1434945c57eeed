/*
 * Inflates the item_image_theme layout and gathers four children into final fields beside the
 * ConstraintLayout root: two AppCompatImageViews, a ConstraintLayout and a NormalNativeTemplate.
 * The inflate overloads both delegate to bind, so bind is the single place that checks the tree.
 * It looks the ids up in a fixed order and throws on the first absent one, which means a returned
 * object never carries a null view. The root and the layoutContent child share a type but are
 * separate views found in different ways: the root by cast, the child by id.
 */
package com.jalnetor.wave.audioplayer.smusicplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalnetor.wave.audioplayer.smusicplayer.common.ads.native_ad.NormalNativeTemplate;

import app.res.Layout;
import app.res.ViewIds;

public final class ItemImageThemeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivChangeCover;

  @NonNull
  public final ConstraintLayout layoutContent;

  @NonNull
  public final NormalNativeTemplate nativeAdLayout;

  @NonNull
  public final AppCompatImageView viewSelected;

  private ItemImageThemeBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivChangeCover, @NonNull ConstraintLayout layoutContent,
      @NonNull NormalNativeTemplate nativeAdLayout, @NonNull AppCompatImageView viewSelected) {
    this.rootView = rootView;
    this.ivChangeCover = ivChangeCover;
    this.layoutContent = layoutContent;
    this.nativeAdLayout = nativeAdLayout;
    this.viewSelected = viewSelected;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemImageThemeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemImageThemeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(Layout.item_image_theme, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemImageThemeBinding bind(@NonNull View rootView) {
    int id;
    // Leaves the block with the id of the first missing view.
    missingId: {
      id = ViewIds.iv_change_cover;
      AppCompatImageView ivChangeCover = ViewBindings.findChildViewById(rootView, id);
      if (ivChangeCover == null) {
        break missingId;
      }

      id = ViewIds.layoutContent;
      ConstraintLayout layoutContent = ViewBindings.findChildViewById(rootView, id);
      if (layoutContent == null) {
        break missingId;
      }

      // The lookup result is cast by this assignment, so if the view with this id is not a
      // NormalNativeTemplate the failure is a ClassCastException here, not the missing-view
      // exception.
      id = ViewIds.native_ad_layout;
      NormalNativeTemplate nativeAdLayout = ViewBindings.findChildViewById(rootView, id);
      if (nativeAdLayout == null) {
        break missingId;
      }

      id = ViewIds.view_selected;
      AppCompatImageView viewSelected = ViewBindings.findChildViewById(rootView, id);
      if (viewSelected == null) {
        break missingId;
      }

      // All four lookups have passed by this point; the cast of rootView is the last unchecked
      // assumption.
      return new ItemImageThemeBinding((ConstraintLayout) rootView, ivChangeCover, layoutContent,
          nativeAdLayout, viewSelected);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
