/*
 * Binds the item_popup_window_selector layout's image and title views to typed fields. inflate
 * hands the inflated root to bind, which throws naming the first missing id, or else builds the
 * binding around the ConstraintLayout root.
 */
package com.jalnetor.wave.audioplayer.smusicplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res.ViewIds;
import app.res.Layout;

public final class ItemPopupWindowSelectorBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgItemSelect;

  @NonNull
  public final TextView tvTitle;

  private ItemPopupWindowSelectorBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imgItemSelect, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.imgItemSelect = imgItemSelect;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPopupWindowSelectorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPopupWindowSelectorBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Not attached during inflation; parent is added to only when attachToParent is true and must
    // then be non-null.
    View root = inflater.inflate(Layout.item_popup_window_selector, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPopupWindowSelectorBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out with its id, reported below.
    int id;
    // img_item_select is checked before tv_title, so if both are missing the message names
    // img_item_select.
    missingId: {
      id = ViewIds.img_item_select;
      ImageView imgItemSelect = ViewBindings.findChildViewById(rootView, id);
      if (imgItemSelect == null) {
        break missingId;
      }

      id = ViewIds.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ItemPopupWindowSelectorBinding((ConstraintLayout) rootView, imgItemSelect,
          tvTitle);
    }
    // The resource name printed is the full package:type/entry form of the id left by the failed
    // lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
