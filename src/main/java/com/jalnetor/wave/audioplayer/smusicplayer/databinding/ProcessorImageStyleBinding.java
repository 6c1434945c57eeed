/*
 * Wraps the processor_image_style layout, exposing its ConstraintLayout root and the
 * MyCustomRecyclerView with ID rv_shape. Inflation funnels into bind, which looks the list up by
 * ID among the root's children and constructs the holder. Callers with an existing root can call
 * bind themselves. If the list is absent, bind throws a NullPointerException carrying the ID's
 * resource name instead of returning a partial holder.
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

public final class ProcessorImageStyleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MyCustomRecyclerView rvShape;

  private ProcessorImageStyleBinding(@NonNull ConstraintLayout rootView,
      @NonNull MyCustomRecyclerView rvShape) {
    this.rootView = rootView;
    this.rvShape = rvShape;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProcessorImageStyleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProcessorImageStyleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(Layout.processor_image_style, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProcessorImageStyleBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      id = ViewIds.rv_shape;
      MyCustomRecyclerView rvShape = ViewBindings.findChildViewById(rootView, id);
      if (rvShape == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so bind must receive the root of this layout; a root
      // of another type fails the cast with a ClassCastException.
      return new ProcessorImageStyleBinding((ConstraintLayout) rootView, rvShape);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
