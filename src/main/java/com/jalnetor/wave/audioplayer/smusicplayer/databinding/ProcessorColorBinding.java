/*
 * Wraps the processor_color layout so callers get its ConstraintLayout root and its
 * SpectrumColorPickerView without looking views up themselves. Either inflate overload inflates
 * the layout and hands the root to bind. Callers holding an already inflated root can call bind
 * directly. bind resolves the picker by ID and builds the holder, and if the picker is absent it
 * throws a NullPointerException naming that ID.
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

import com.jalnetor.wave.audioplayer.smusicplayer.feature.edit_visualization.ui.view.SpectrumColorPickerView;

import app.res.Layout;
import app.res.ViewIds;

public final class ProcessorColorBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SpectrumColorPickerView colorPickerView;

  private ProcessorColorBinding(@NonNull ConstraintLayout rootView,
      @NonNull SpectrumColorPickerView colorPickerView) {
    this.rootView = rootView;
    this.colorPickerView = colorPickerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProcessorColorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProcessorColorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout parameters for the root.
    // Attaching is left false here and done by addView below, so bind receives the layout's own
    // root; with true, the inflater would return the parent instead.
    View root = inflater.inflate(Layout.processor_color, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProcessorColorBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      id = ViewIds.color_picker_view;
      SpectrumColorPickerView colorPickerView = ViewBindings.findChildViewById(rootView, id);
      if (colorPickerView == null) {
        break missingId;
      }

      return new ProcessorColorBinding((ConstraintLayout) rootView, colorPickerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
