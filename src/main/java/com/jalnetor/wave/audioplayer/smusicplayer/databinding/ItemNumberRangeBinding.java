/*
 * Binds an inflated item_number_range view tree and exposes its seek bar and two text views as
 * final fields. inflate builds the root from the layout and calls bind. bind checks
 * seek_bar_number, tv_label and tv_number in that order and builds the object only if all three
 * exist. The first absent view aborts binding with a NullPointerException naming that id.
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

public final class ItemNumberRangeBinding implements ViewBinding {
  /**
   * The layout root, which bind requires to be a ConstraintLayout because it casts to that type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatSeekBar seekBarNumber;

  @NonNull
  public final TextView tvLabel;

  @NonNull
  public final TextView tvNumber;

  /**
   * Private, so bind is the only way to create an instance, and it does so only after its null
   * checks.
   */
  private ItemNumberRangeBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatSeekBar seekBarNumber, @NonNull TextView tvLabel,
      @NonNull TextView tvNumber) {
    this.rootView = rootView;
    this.seekBarNumber = seekBarNumber;
    this.tvLabel = tvLabel;
    this.tvNumber = tvNumber;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNumberRangeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNumberRangeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the parent only shapes layout parameters; the addView below
    // needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(Layout.item_number_range, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNumberRangeBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its id.
    int id;
    // Because id is assigned before each lookup, a break carries the missing view's id out of the
    // block. For example, a layout lacking tv_number fails after the first two checks and reports
    // tv_number.
    missingId: {
      id = ViewIds.seek_bar_number;
      AppCompatSeekBar seekBarNumber = ViewBindings.findChildViewById(rootView, id);
      if (seekBarNumber == null) {
        break missingId;
      }

      id = ViewIds.tv_label;
      TextView tvLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvLabel == null) {
        break missingId;
      }

      id = ViewIds.tv_number;
      TextView tvNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvNumber == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ConstraintLayout.
      return new ItemNumberRangeBinding((ConstraintLayout) rootView, seekBarNumber, tvLabel,
          tvNumber);
    }
    // Converts the numeric id into its resource name for the error text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
