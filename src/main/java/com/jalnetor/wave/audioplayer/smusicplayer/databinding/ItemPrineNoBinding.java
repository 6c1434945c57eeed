/*
 * Binds the preset row inflated from Layout.item_audio_preset. inflate builds the tree, and bind
 * looks up four required children before wrapping them with the ConstraintLayout root. The ids
 * bind searches for must keep matching the ones declared in item_audio_preset, since that is the
 * layout inflated here.
 */
package com.jalnetor.wave.audioplayer.smusicplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res.Layout;
import app.res.ViewIds;

public final class ItemPrineNoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout btnDelete;

  @NonNull
  public final AppCompatImageView img3d;

  @NonNull
  public final AppCompatImageView imgDelete;

  @NonNull
  public final TextView tvName;

  private ItemPrineNoBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout btnDelete, @NonNull AppCompatImageView img3d,
      @NonNull AppCompatImageView imgDelete, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.btnDelete = btnDelete;
    this.img3d = img3d;
    this.imgDelete = imgDelete;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPrineNoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPrineNoBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflated without attaching so the item root is returned and bound. Parent must be non-null
    // when attachToParent is true, because addView is called on it.
    View root = inflater.inflate(Layout.item_audio_preset, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPrineNoBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run btn_delete, img_3d, img_delete, tv_name and stop at the first miss. For
      // example, a row lacking only img_delete reports img_delete after the first two lookups
      // succeed.
      id = ViewIds.btn_delete;
      FrameLayout btnDelete = ViewBindings.findChildViewById(rootView, id);
      if (btnDelete == null) {
        break missingId;
      }

      id = ViewIds.img_3d;
      AppCompatImageView img3d = ViewBindings.findChildViewById(rootView, id);
      if (img3d == null) {
        break missingId;
      }

      id = ViewIds.img_delete;
      AppCompatImageView imgDelete = ViewBindings.findChildViewById(rootView, id);
      if (imgDelete == null) {
        break missingId;
      }

      id = ViewIds.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      return new ItemPrineNoBinding((ConstraintLayout) rootView, btnDelete, img3d, imgDelete,
          tvName);
    }
    // getResourceName turns the missing id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
