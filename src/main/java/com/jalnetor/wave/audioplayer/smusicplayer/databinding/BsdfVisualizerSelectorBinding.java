/*
 * Binds the bsdf_visualizer_selector layout, whose ConstraintLayout root holds a single
 * MyCustomRecyclerView. Both inflate overloads create the tree and defer to bind. bind returns the
 * pair of root and list only when the list is found, and throws otherwise, so rvVisualizerSelector
 * is never null on a built instance.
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

import app.res.Layout;
import app.res.ViewIds;

public final class BsdfVisualizerSelectorBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MyCustomRecyclerView rvVisualizerSelector;

  private BsdfVisualizerSelectorBinding(@NonNull ConstraintLayout rootView,
      @NonNull MyCustomRecyclerView rvVisualizerSelector) {
    this.rootView = rootView;
    this.rvVisualizerSelector = rvVisualizerSelector;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BsdfVisualizerSelectorBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching; the caller is responsible for adding getRoot() to
    // a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BsdfVisualizerSelectorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so the returned view is the inflated root and not the parent,
    // which serves only to build layout params.
    View root = inflater.inflate(Layout.bsdf_visualizer_selector, parent, false);
    // A null parent with attachToParent true throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BsdfVisualizerSelectorBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = ViewIds.rv_visualizer_selector;
      // findChildViewById looks below rootView's direct children, including nested ones, but never
      // matches rootView itself.
      MyCustomRecyclerView rvVisualizerSelector = ViewBindings.findChildViewById(rootView, id);
      if (rvVisualizerSelector == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root and throws ClassCastException for any other root
      // type.
      return new BsdfVisualizerSelectorBinding((ConstraintLayout) rootView,
          rvVisualizerSelector);
    }
    // The message carries the id's package:type/name form; getResourceName throws
    // Resources.NotFoundException if the id is not defined.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
