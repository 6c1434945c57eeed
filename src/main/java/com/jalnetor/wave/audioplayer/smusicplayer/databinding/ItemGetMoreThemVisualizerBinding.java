/*
 * Binds a theme entry row made of an image and a name text inside a ConstraintLayout. Callers
 * inflate through either overload, and both delegate to bind, or they pass an existing view to
 * bind. bind checks the two children in order and throws a NullPointerException naming the first
 * missing id; otherwise it returns a binding whose two fields are both set.
 */
package com.jalnetor.wave.audioplayer.smusicplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res.ViewIds;
import app.res.Layout;

public final class ItemGetMoreThemVisualizerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivTheme;

  @NonNull
  public final AppCompatTextView tvNameVisualizer;

  private ItemGetMoreThemVisualizerBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivTheme, @NonNull AppCompatTextView tvNameVisualizer) {
    this.rootView = rootView;
    this.ivTheme = ivTheme;
    this.tvNameVisualizer = tvNameVisualizer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGetMoreThemVisualizerBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates the row with no parent, leaving it detached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGetMoreThemVisualizerBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Attach is fixed to false so the inflater hands back the row root for bind. attachToParent is
    // honoured afterwards through addView, which requires parent to be non-null.
    View root = inflater.inflate(Layout.item_get_more_them_visualizer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGetMoreThemVisualizerBinding bind(@NonNull View rootView) {
    int id;
    // A break from either check lands at the exception code with id still holding the value being
    // searched, so iv_theme is reported ahead of tv_name_visualizer when both are missing.
    missingId: {
      id = ViewIds.iv_theme;
      AppCompatImageView ivTheme = ViewBindings.findChildViewById(rootView, id);
      if (ivTheme == null) {
        break missingId;
      }

      id = ViewIds.tv_name_visualizer;
      AppCompatTextView tvNameVisualizer = ViewBindings.findChildViewById(rootView, id);
      if (tvNameVisualizer == null) {
        break missingId;
      }

      return new ItemGetMoreThemVisualizerBinding((ConstraintLayout) rootView, ivTheme,
          tvNameVisualizer);
    }
    // Reachable only through a break. The numeric id is turned into its resource name so the
    // message identifies the child that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
