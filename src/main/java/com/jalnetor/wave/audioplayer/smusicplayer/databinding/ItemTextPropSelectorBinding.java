/*
 * Gives typed access to a text-property selector item: an ImageView for content and an
 * ImageFilterView selector, under a ConstraintLayout root. inflate inflates the item layout,
 * attaches it to the parent only on request and hands it to bind. bind resolves both children by
 * id, in that order, and throws naming the first missing one.
 */
package com.jalnetor.wave.audioplayer.smusicplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res.Layout;
import app.res.ViewIds;

public final class ItemTextPropSelectorBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgContent;

  @NonNull
  public final ImageFilterView imgSelector;

  private ItemTextPropSelectorBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imgContent, @NonNull ImageFilterView imgSelector) {
    this.rootView = rootView;
    this.imgContent = imgContent;
    this.imgSelector = imgSelector;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTextPropSelectorBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the caller must add the root to a container, and it starts
    // without parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTextPropSelectorBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(Layout.item_text_prop_selector, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTextPropSelectorBinding bind(@NonNull View rootView) {
    int id;
    // img_content is looked up first, so if both views are missing the message names img_content.
    missingId: {
      id = ViewIds.img_content;
      ImageView imgContent = ViewBindings.findChildViewById(rootView, id);
      if (imgContent == null) {
        break missingId;
      }

      id = ViewIds.img_selector;
      ImageFilterView imgSelector = ViewBindings.findChildViewById(rootView, id);
      if (imgSelector == null) {
        break missingId;
      }

      return new ItemTextPropSelectorBinding((ConstraintLayout) rootView, imgContent, imgSelector);
    }
    // getResourceName renders the id in package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
