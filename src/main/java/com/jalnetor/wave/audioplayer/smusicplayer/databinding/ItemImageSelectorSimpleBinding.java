/*
 * Inflates the item_image_selector_simple layout and exposes its single RoundedImageView child
 * alongside the ConstraintLayout root. The inflate overloads delegate to bind, which performs the
 * only id lookup and throws if it fails, so a returned object always has a non-null imgSelector.
 */
package com.jalnetor.wave.audioplayer.smusicplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.makeramen.roundedimageview.RoundedImageView;

import app.res.Layout;
import app.res.ViewIds;

public final class ItemImageSelectorSimpleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RoundedImageView imgSelector;

  private ItemImageSelectorSimpleBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundedImageView imgSelector) {
    this.rootView = rootView;
    this.imgSelector = imgSelector;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemImageSelectorSimpleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemImageSelectorSimpleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(Layout.item_image_selector_simple, parent, false);
    // If attachToParent is true with a null parent, this call throws a NullPointerException after
    // inflation has already happened.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemImageSelectorSimpleBinding bind(@NonNull View rootView) {
    // With one lookup, id can only hold ViewIds.img_selector when the block is left, so any
    // failure message names that id.
    int id;
    // Leaves the block with the id of the first missing view.
    missingId: {
      id = ViewIds.img_selector;
      RoundedImageView imgSelector = ViewBindings.findChildViewById(rootView, id);
      if (imgSelector == null) {
        break missingId;
      }

      // The cast assumes the layout's root element is a ConstraintLayout.
      return new ItemImageSelectorSimpleBinding((ConstraintLayout) rootView, imgSelector);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
