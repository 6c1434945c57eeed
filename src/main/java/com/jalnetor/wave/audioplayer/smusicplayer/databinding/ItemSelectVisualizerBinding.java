/*
 * Binds the item_select_visualizer layout, a ConstraintLayout with a rounded thumbnail image and a
 * border view. Both inflate overloads end in bind, which finds the two children by id, checks each
 * for null, and wraps them with the root. A missing child ends binding with a NullPointerException
 * carrying that child's resource name.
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

public final class ItemSelectVisualizerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RoundedImageView imgVisualizerThumb;

  /**
   * Typed as plain View, so the layout may use any widget for the border without changing this
   * field.
   */
  @NonNull
  public final View viewBorder;

  private ItemSelectVisualizerBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundedImageView imgVisualizerThumb, @NonNull View viewBorder) {
    this.rootView = rootView;
    this.imgVisualizerThumb = imgVisualizerThumb;
    this.viewBorder = viewBorder;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSelectVisualizerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSelectVisualizerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so it returns the new root for bind. Attaching, when
    // asked for, happens on the next lines.
    View root = inflater.inflate(Layout.item_select_visualizer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSelectVisualizerBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = ViewIds.img_visualizer_thumb;
      RoundedImageView imgVisualizerThumb = ViewBindings.findChildViewById(rootView, id);
      if (imgVisualizerThumb == null) {
        break missingId;
      }

      id = ViewIds.view_border;
      // A View-typed lookup accepts any widget carrying view_border, so this step only fails when
      // the id is absent.
      View viewBorder = ViewBindings.findChildViewById(rootView, id);
      if (viewBorder == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so the layout's top element must be that type or a
      // ClassCastException follows.
      return new ItemSelectVisualizerBinding((ConstraintLayout) rootView, imgVisualizerThumb,
          viewBorder);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
