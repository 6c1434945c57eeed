/*
 * Binds the item_widget_theme_vertical layout, a ConstraintLayout root with eight required
 * children, to typed fields. Either inflate overload produces the tree and passes it to bind. bind
 * resolves the children one at a time in declaration order and constructs the binding only once
 * all are present. If one is absent, binding stops there and a NullPointerException reports its
 * resource name.
 */
package com.jalnetor.wave.audioplayer.smusicplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.makeramen.roundedimageview.RoundedImageView;

import app.res.Layout;
import app.res.ViewIds;

/**
 * Holds references only; the views belong to the tree returned by getRoot.
 */
public final class ItemWidgetThemeVerticalBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView imgLoading;

  @NonNull
  public final AppCompatImageView imgTheme;

  @NonNull
  public final RoundedImageView imgVip;

  @NonNull
  public final ConstraintLayout layoutNew;

  @NonNull
  public final ConstraintLayout layoutTheme;

  @NonNull
  public final TextView tvHot;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNew;

  private ItemWidgetThemeVerticalBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView imgLoading, @NonNull AppCompatImageView imgTheme,
      @NonNull RoundedImageView imgVip, @NonNull ConstraintLayout layoutNew,
      @NonNull ConstraintLayout layoutTheme, @NonNull TextView tvHot, @NonNull TextView tvName,
      @NonNull TextView tvNew) {
    this.rootView = rootView;
    this.imgLoading = imgLoading;
    this.imgTheme = imgTheme;
    this.imgVip = imgVip;
    this.layoutNew = layoutNew;
    this.layoutTheme = layoutTheme;
    this.tvHot = tvHot;
    this.tvName = tvName;
    this.tvNew = tvNew;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same ConstraintLayout that bind received, whether or not it has been attached to
    // a parent.
    return rootView;
  }

  @NonNull
  public static ItemWidgetThemeVerticalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWidgetThemeVerticalBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Using false and then addView means bind always gets the inflated root; parent, when given,
    // only contributes layout params here, and attachToParent true needs it to be non-null.
    View root = inflater.inflate(Layout.item_widget_theme_vertical, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWidgetThemeVerticalBinding bind(@NonNull View rootView) {
    int id;
    // Lookups stop at the first null, so a layout missing several ids reports only the earliest in
    // this order: img_loading, img_theme, img_vip, layout_new, layout_theme, tvHot, tv_name,
    // tv_new.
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

      id = ViewIds.img_vip;
      RoundedImageView imgVip = ViewBindings.findChildViewById(rootView, id);
      if (imgVip == null) {
        break missingId;
      }

      id = ViewIds.layout_new;
      ConstraintLayout layoutNew = ViewBindings.findChildViewById(rootView, id);
      if (layoutNew == null) {
        break missingId;
      }

      id = ViewIds.layout_theme;
      ConstraintLayout layoutTheme = ViewBindings.findChildViewById(rootView, id);
      if (layoutTheme == null) {
        break missingId;
      }

      id = ViewIds.tvHot;
      TextView tvHot = ViewBindings.findChildViewById(rootView, id);
      if (tvHot == null) {
        break missingId;
      }

      id = ViewIds.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = ViewIds.tv_new;
      TextView tvNew = ViewBindings.findChildViewById(rootView, id);
      if (tvNew == null) {
        break missingId;
      }

      // All eight children were found; a root of any type other than ConstraintLayout would fail
      // this cast.
      return new ItemWidgetThemeVerticalBinding((ConstraintLayout) rootView, imgLoading, imgTheme,
          imgVip, layoutNew, layoutTheme, tvHot, tvName, tvNew);
    }
    // Example: if layout_theme is absent, the five lookups up to it run, id holds
    // ViewIds.layout_theme, and the three text views are never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
