/*
 * Inflates the item_image_local_selector layout, whose root must be a CardView, and keeps that
 * root plus a FrameLayout and two ImageView children as final fields. Callers either inflate
 * through one of the two overloads or hand an existing tree to bind directly; either way bind does
 * the id lookups and is the one place the object is built. Lookups run frameOverlay, imgCover,
 * imgSelected, and the first that fails stops the rest.
 */
package com.jalnetor.wave.audioplayer.smusicplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res.Layout;
import app.res.ViewIds;

public final class ItemImageLocalSelectorBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final FrameLayout frameOverlay;

  @NonNull
  public final ImageView imgCover;

  @NonNull
  public final ImageView imgSelected;

  private ItemImageLocalSelectorBinding(@NonNull CardView rootView,
      @NonNull FrameLayout frameOverlay, @NonNull ImageView imgCover,
      @NonNull ImageView imgSelected) {
    this.rootView = rootView;
    this.frameOverlay = frameOverlay;
    this.imgCover = imgCover;
    this.imgSelected = imgSelected;
  }

  /**
   * Returns the same CardView instance that bind received; the field is private, so the root is
   * reachable only through this method.
   */
  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemImageLocalSelectorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemImageLocalSelectorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(Layout.item_image_local_selector, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemImageLocalSelectorBinding bind(@NonNull View rootView) {
    int id;
    // Leaves the block with the id of the first missing view.
    missingId: {
      id = ViewIds.frame_overlay;
      FrameLayout frameOverlay = ViewBindings.findChildViewById(rootView, id);
      if (frameOverlay == null) {
        break missingId;
      }

      id = ViewIds.img_cover;
      ImageView imgCover = ViewBindings.findChildViewById(rootView, id);
      if (imgCover == null) {
        break missingId;
      }

      id = ViewIds.img_selected;
      ImageView imgSelected = ViewBindings.findChildViewById(rootView, id);
      if (imgSelected == null) {
        break missingId;
      }

      return new ItemImageLocalSelectorBinding((CardView) rootView, frameOverlay, imgCover,
          imgSelected);
    }
    // Worked case: if frameOverlay is found but imgCover is not, id was last set to
    // ViewIds.img_cover, so that name is resolved here and imgSelected is never searched for.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
