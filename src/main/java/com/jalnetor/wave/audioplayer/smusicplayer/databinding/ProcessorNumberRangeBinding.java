/*
 * Wraps the processor_number_range layout, pairing an AppCompatSeekBar with a TextView under a
 * ConstraintLayout root. Inflation goes through bind, which resolves the seek bar first and the
 * text view second, setting id before each lookup. The first lookup that returns null exits the
 * labelled block. The code after the block turns the last assigned id into a resource name for the
 * exception message, so a layout missing both views reports only seek_bar_number.
 */
package com.jalnetor.wave.audioplayer.smusicplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res.Layout;
import app.res.ViewIds;

public final class ProcessorNumberRangeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatSeekBar seekBarNumber;

  @NonNull
  public final TextView tvNumber;

  private ProcessorNumberRangeBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatSeekBar seekBarNumber, @NonNull TextView tvNumber) {
    this.rootView = rootView;
    this.seekBarNumber = seekBarNumber;
    this.tvNumber = tvNumber;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProcessorNumberRangeBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater ignores the layout parameters declared on the root, leaving
    // them to whatever container later adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProcessorNumberRangeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(Layout.processor_number_range, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProcessorNumberRangeBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      id = ViewIds.seek_bar_number;
      AppCompatSeekBar seekBarNumber = ViewBindings.findChildViewById(rootView, id);
      if (seekBarNumber == null) {
        break missingId;
      }

      // Reassigning id before this lookup is what makes a failure here report tv_number rather
      // than the seek bar's ID.
      id = ViewIds.tv_number;
      TextView tvNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvNumber == null) {
        break missingId;
      }

      return new ProcessorNumberRangeBinding((ConstraintLayout) rootView, seekBarNumber, tvNumber);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
