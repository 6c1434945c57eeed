/*
 * Binds the CardView-rooted item_widget_category layout to typed fields. Both inflate overloads
 * build the view tree and pass it to bind. bind looks up the three required children in a fixed
 * order and, if any is missing, throws with the name of the first absent id.
 */
package com.jalnetor.wave.audioplayer.smusicplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res.Layout;
import app.res.ViewIds;

public final class ItemWidgetCategoryBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final AppCompatImageView imgCategory;

  @NonNull
  public final AppCompatImageView imgLoading;

  @NonNull
  public final TextView tvName;

  private ItemWidgetCategoryBinding(@NonNull CardView rootView,
      @NonNull AppCompatImageView imgCategory, @NonNull AppCompatImageView imgLoading,
      @NonNull TextView tvName) {
    this.rootView = rootView;
    this.imgCategory = imgCategory;
    this.imgLoading = imgLoading;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWidgetCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWidgetCategoryBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false and adding the view afterwards keeps root as the layout
    // itself rather than the parent, while a non-null parent still supplies layout params;
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(Layout.item_widget_category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWidgetCategoryBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so a break leaves it holding the missing one: if img_category
    // is found but imgLoading is not, the message names imgLoading.
    missingId: {
      id = ViewIds.img_category;
      AppCompatImageView imgCategory = ViewBindings.findChildViewById(rootView, id);
      if (imgCategory == null) {
        break missingId;
      }

      id = ViewIds.imgLoading;
      AppCompatImageView imgLoading = ViewBindings.findChildViewById(rootView, id);
      if (imgLoading == null) {
        break missingId;
      }

      id = ViewIds.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // Throws ClassCastException if the bound root is not a CardView.
      return new ItemWidgetCategoryBinding((CardView) rootView, imgCategory, imgLoading, tvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
