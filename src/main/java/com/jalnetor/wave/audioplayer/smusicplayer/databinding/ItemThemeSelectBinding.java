/*
 * Binds item_theme_select, a ConstraintLayout holding a RoundedImageView from the roundedimageview
 * library and an AppCompatImageView. Inflation goes through bind, which checks img_vip before
 * iv_theme and throws on the first one missing. Both public fields are therefore non-null once an
 * instance exists.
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

import com.makeramen.roundedimageview.RoundedImageView;

import app.res.Layout;
import app.res.ViewIds;

public final class ItemThemeSelectBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RoundedImageView imgVip;

  @NonNull
  public final AppCompatImageView ivTheme;

  private ItemThemeSelectBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundedImageView imgVip, @NonNull AppCompatImageView ivTheme) {
    this.rootView = rootView;
    this.imgVip = imgVip;
    this.ivTheme = ivTheme;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemThemeSelectBinding inflate(@NonNull LayoutInflater inflater) {
    // Standalone inflation with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemThemeSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the layout root, not the parent, comes back for bind; the parent only
    // provides layout params.
    View root = inflater.inflate(Layout.item_theme_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemThemeSelectBinding bind(@NonNull View rootView) {
    // The id being looked up is kept so a missing view can be named in the exception.
    int id;
    // If img_vip is missing, iv_theme is never looked up, and the exception names img_vip even
    // when both are absent.
    missingId: {
      id = ViewIds.img_vip;
      RoundedImageView imgVip = ViewBindings.findChildViewById(rootView, id);
      if (imgVip == null) {
        break missingId;
      }

      id = ViewIds.iv_theme;
      AppCompatImageView ivTheme = ViewBindings.findChildViewById(rootView, id);
      if (ivTheme == null) {
        break missingId;
      }

      // Reached only after both lookups succeed; the root must be a ConstraintLayout for the cast.
      return new ItemThemeSelectBinding((ConstraintLayout) rootView, imgVip, ivTheme);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
