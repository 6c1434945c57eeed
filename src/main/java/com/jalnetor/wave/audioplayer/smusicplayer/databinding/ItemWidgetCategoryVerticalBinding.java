/*
 * Binds the ConstraintLayout-rooted item_widget_category_vertical layout, exposing its rounded
 * category image and its name text. inflate builds the tree and hands it to bind, which requires
 * both children and otherwise fails with the missing id's resource name.
 */
package com.jalnetor.wave.audioplayer.smusicplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.makeramen.roundedimageview.RoundedImageView;

import app.res.Layout;
import app.res.ViewIds;

public final class ItemWidgetCategoryVerticalBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RoundedImageView imgCategory;

  @NonNull
  public final TextView tvName;

  private ItemWidgetCategoryVerticalBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundedImageView imgCategory, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.imgCategory = imgCategory;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWidgetCategoryVerticalBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is created without container layout params and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWidgetCategoryVerticalBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here; attachment is done by addView so that bind receives the
    // inflated root and not parent.
    View root = inflater.inflate(Layout.item_widget_category_vertical, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWidgetCategoryVerticalBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in order img_category then tv_name; the first null breaks out with id still
    // naming it.
    missingId: {
      id = ViewIds.img_category;
      RoundedImageView imgCategory = ViewBindings.findChildViewById(rootView, id);
      if (imgCategory == null) {
        break missingId;
      }

      id = ViewIds.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      return new ItemWidgetCategoryVerticalBinding((ConstraintLayout) rootView, imgCategory, tvName);
    }
    // getResourceName turns the numeric id into a readable name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
