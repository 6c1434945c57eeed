/*
 * Binds the item_theme_detail layout: a ConstraintLayout root with two AppCompatImageView children
 * and one TextView. Both inflate overloads end in bind, which resolves the three ids in order. It
 * either returns a fully populated binding or throws naming the first id it could not find.
 */
package com.jalnetor.wave.audioplayer.smusicplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res.Layout;
import app.res.ViewIds;

public final class ItemThemeDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView imgLoading;

  @NonNull
  public final AppCompatImageView imgTheme;

  @NonNull
  public final TextView tvName;

  private ItemThemeDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView imgLoading, @NonNull AppCompatImageView imgTheme,
      @NonNull TextView tvName) {
    this.rootView = rootView;
    this.imgLoading = imgLoading;
    this.imgTheme = imgTheme;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemThemeDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Standalone inflation: null parent, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemThemeDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so the returned view is the layout root that bind expects; the parent
    // only supplies layout params.
    View root = inflater.inflate(Layout.item_theme_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemThemeDetailBinding bind(@NonNull View rootView) {
    // The id being looked up is kept so a missing view can be named in the exception.
    int id;
    // A miss at any step jumps to the throw. For example, a layout without tv_name fails after
    // imgLoading and imgTheme were already found, and those references are dropped.
    missingId: {
      id = ViewIds.img_loading;
      AppCompatImageView imgLoading = ViewBindings.findChildViewById(rootView, id);
      if (imgLoading == null) {
        break missingId;
      }

      id = ViewIds.img_theme;
      AppCompatImageView imgTheme = ViewBindings.findChildViewById(rootView, id);
      if (imgTheme == null) {
        break missingId;
      }

      id = ViewIds.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // Reached only when all three lookups succeeded; the cast requires a ConstraintLayout root.
      return new ItemThemeDetailBinding((ConstraintLayout) rootView, imgLoading, imgTheme, tvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
