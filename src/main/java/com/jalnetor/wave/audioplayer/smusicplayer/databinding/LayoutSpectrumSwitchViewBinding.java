/*
 * Wraps a layout holding a SwitchCompat and two TextViews in one holder, with the ConstraintLayout
 * root exposed through getRoot. inflate creates the tree from its layout resource and always ends
 * in bind. bind checks the switch, then the label, then the selector, and either builds the holder
 * or throws. Because the fields are final and all set in the private constructor, a holder's views
 * never change after binding.
 */
package com.jalnetor.wave.audioplayer.smusicplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res.ViewIds;
import app.res.Layout;

public final class LayoutSpectrumSwitchViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Declared as androidx SwitchCompat, so the layout must use that class or a subclass for the
   * generic lookup's result to be assigned here.
   */
  @NonNull
  public final SwitchCompat switchEffect;

  @NonNull
  public final TextView tvLabel;

  @NonNull
  public final TextView tvSelector;

  private LayoutSpectrumSwitchViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull SwitchCompat switchEffect, @NonNull TextView tvLabel, @NonNull TextView tvSelector) {
    this.rootView = rootView;
    this.switchEffect = switchEffect;
    this.tvLabel = tvLabel;
    this.tvSelector = tvSelector;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSpectrumSwitchViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Short form for callers with no container. It is the same as passing a null parent and false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSpectrumSwitchViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching by hand after inflating with false means the returned binding always wraps the
    // layout root itself. A parent only lends its layout params.
    View root = inflater.inflate(Layout.layout_spectrum_switch_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSpectrumSwitchViewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      id = ViewIds.switch_effect;
      SwitchCompat switchEffect = ViewBindings.findChildViewById(rootView, id);
      if (switchEffect == null) {
        break missingId;
      }

      id = ViewIds.tv_label;
      TextView tvLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvLabel == null) {
        break missingId;
      }

      // Unlike the other ids in this lookup, this one is written in camel case as
      // ViewIds.tvSelector, so renaming the view in the layout changes this constant's name.
      id = ViewIds.tvSelector;
      TextView tvSelector = ViewBindings.findChildViewById(rootView, id);
      if (tvSelector == null) {
        break missingId;
      }

      // Reached only when all three lookups succeeded. The root must be a ConstraintLayout or the
      // cast throws.
      return new LayoutSpectrumSwitchViewBinding((ConstraintLayout) rootView, switchEffect, tvLabel,
          tvSelector);
    }
    // The reported name comes from whichever id was assigned last before the break, that is, the
    // first view not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
