/*
 * Binds the animation-pack edit item, a ConstraintLayout row with an image and a label, to typed
 * references. inflate builds the row, and bind resolves both children by ID, image first, throwing
 * with the resource name of the first one missing.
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

public final class ItemAnimationPackModelEditBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgAnimationPack;

  @NonNull
  public final TextView tvLabel;

  private ItemAnimationPackModelEditBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imgAnimationPack, @NonNull TextView tvLabel) {
    this.rootView = rootView;
    this.imgAnimationPack = imgAnimationPack;
    this.tvLabel = tvLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAnimationPackModelEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAnimationPackModelEditBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the returned View is the row itself; when attaching is requested, the
    // addView below does it, which needs a non-null parent.
    View root = inflater.inflate(Layout.item_animation_pack_model_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAnimationPackModelEditBinding bind(@NonNull View rootView) {
    // Set before each lookup so the error names the failing ID; if img_animation_pack is missing,
    // tv_label is never checked.
    int id;
    missingId: {
      id = ViewIds.img_animation_pack;
      ImageView imgAnimationPack = ViewBindings.findChildViewById(rootView, id);
      if (imgAnimationPack == null) {
        break missingId;
      }

      id = ViewIds.tv_label;
      TextView tvLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvLabel == null) {
        break missingId;
      }

      // Fails with ClassCastException when rootView is not a ConstraintLayout.
      return new ItemAnimationPackModelEditBinding((ConstraintLayout) rootView, imgAnimationPack,
          tvLabel);
    }
    // Runs only after a break; a complete pass returns above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
