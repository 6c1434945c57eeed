/*
 * Binds the item_add_new_picture layout: a ConstraintLayout root holding a single required
 * ImageView with id img_add. inflate produces the root and hands it to bind, which can also be
 * used on its own with a root inflated elsewhere. bind returns an instance only when img_add is
 * found, and throws otherwise.
 */
package com.jalnetor.wave.audioplayer.smusicplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res.Layout;
import app.res.ViewIds;

public final class ItemAddNewPictureBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgAdd;

  private ItemAddNewPictureBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imgAdd) {
    this.rootView = rootView;
    this.imgAdd = imgAdd;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAddNewPictureBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAddNewPictureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters here. The root is attached separately so that
    // bind gets the inflated root, and attachToParent true with a null parent throws.
    View root = inflater.inflate(Layout.item_add_new_picture, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAddNewPictureBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the missing view still in id.
    int id;
    missingId: {
      id = ViewIds.img_add;
      ImageView imgAdd = ViewBindings.findChildViewById(rootView, id);
      if (imgAdd == null) {
        break missingId;
      }

      return new ItemAddNewPictureBinding((ConstraintLayout) rootView, imgAdd);
    }
    // Runs only after the break, so id is ViewIds.img_add, and its resource name goes into the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
