/*
 * Binds the item from Layout.item_edit_model_type_management, which pairs an image under
 * img_setting with a label under tv_label inside a ConstraintLayout root. inflate builds the tree,
 * and bind checks both children before building the binding through the private constructor.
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

import app.res.Layout;
import app.res.ViewIds;

public final class ItemEditModelTypeManagementBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgSetting;

  @NonNull
  public final TextView tvLabel;

  private ItemEditModelTypeManagementBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imgSetting, @NonNull TextView tvLabel) {
    this.rootView = rootView;
    this.imgSetting = imgSetting;
    this.tvLabel = tvLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEditModelTypeManagementBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEditModelTypeManagementBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Attach stays false so the returned view is the item root rather than parent. When
    // attachToParent is true, parent must be non-null for addView.
    View root = inflater.inflate(Layout.item_edit_model_type_management, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEditModelTypeManagementBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // img_setting is looked up first, so when both children are absent it is the id named in the
      // exception.
      id = ViewIds.img_setting;
      ImageView imgSetting = ViewBindings.findChildViewById(rootView, id);
      if (imgSetting == null) {
        break missingId;
      }

      id = ViewIds.tv_label;
      TextView tvLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvLabel == null) {
        break missingId;
      }

      return new ItemEditModelTypeManagementBinding((ConstraintLayout) rootView, imgSetting,
          tvLabel);
    }
    // Reached only through a break, when id still holds the id of the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
