/*
 * Binds the bsdf_images_selector layout, whose ConstraintLayout root holds a MyCustomRecyclerView
 * and a ToolBar. The inflate overloads only create the view tree and defer to bind, so every path
 * that builds this object goes through the same lookup. The lookup either fills both public fields
 * or throws before any instance exists. Callers therefore never see a half-bound object with a
 * null child.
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

import com.jalnetor.wave.audioplayer.smusicplayer.feature.ui.custom_view.recyclerview.MyCustomRecyclerView;
import com.jalnetor.wave.audioplayer.smusicplayer.feature.ui.custom_view.view_inflater.ToolBar;

import app.res.Layout;
import app.res.ViewIds;

public final class BsdfImagesSelectorBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MyCustomRecyclerView rvImagesSelector;

  @NonNull
  public final ToolBar toolBar;

  private BsdfImagesSelectorBinding(@NonNull ConstraintLayout rootView,
      @NonNull MyCustomRecyclerView rvImagesSelector, @NonNull ToolBar toolBar) {
    this.rootView = rootView;
    this.rvImagesSelector = rvImagesSelector;
    this.toolBar = toolBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BsdfImagesSelectorBinding inflate(@NonNull LayoutInflater inflater) {
    // This overload leaves the result unattached, so the caller must add getRoot() to a container
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BsdfImagesSelectorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; the inflater never attaches, and the returned view
    // is the layout's own root.
    View root = inflater.inflate(Layout.bsdf_images_selector, parent, false);
    // With a null parent and true here, addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BsdfImagesSelectorBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = ViewIds.rv_images_selector;
      // Each view is looked up among the descendants of rootView, not the root itself. When
      // several are missing, the id of the first one checked (rv_images_selector) is the one
      // reported.
      MyCustomRecyclerView rvImagesSelector = ViewBindings.findChildViewById(rootView, id);
      if (rvImagesSelector == null) {
        break missingId;
      }

      id = ViewIds.tool_bar;
      ToolBar toolBar = ViewBindings.findChildViewById(rootView, id);
      if (toolBar == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout fails this cast with ClassCastException, even after
      // both children were found.
      return new BsdfImagesSelectorBinding((ConstraintLayout) rootView, rvImagesSelector, toolBar);
    }
    // id still holds the value assigned just before the failed lookup, so the message names
    // exactly that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
