/*
 * Gives typed access to the color-setting item from Layout.item_edit_colors_model. inflate builds
 * the tree, bind looks up five required children under the ConstraintLayout root, and the private
 * constructor only receives views that bind has found. One child is typed as the app's
 * SpectrumSwitchView, so the layout must declare that class or a subclass under switch_effect, or
 * the typed assignment from the lookup fails.
 */
package com.jalnetor.wave.audioplayer.smusicplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalnetor.wave.audioplayer.smusicplayer.feature.edit_visualization.ui.view.SpectrumSwitchView;

import app.res.Layout;
import app.res.ViewIds;

public final class ItemEditColorsModelBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout frameColor;

  @NonNull
  public final LinearLayout lnColorPicker;

  @NonNull
  public final SpectrumSwitchView switchEffect;

  @NonNull
  public final TextView tvColor;

  @NonNull
  public final TextView tvLabel;

  /**
   * Private, so every instance comes from bind with all five views already checked for null.
   */
  private ItemEditColorsModelBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout frameColor, @NonNull LinearLayout lnColorPicker,
      @NonNull SpectrumSwitchView switchEffect, @NonNull TextView tvColor,
      @NonNull TextView tvLabel) {
    this.rootView = rootView;
    this.frameColor = frameColor;
    this.lnColorPicker = lnColorPicker;
    this.switchEffect = switchEffect;
    this.tvColor = tvColor;
    this.tvLabel = tvLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEditColorsModelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEditColorsModelBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Attach is fixed at false so the inflated item root is what reaches bind. Parent only
    // supplies layout params, and it must be non-null if attachToParent is true.
    View root = inflater.inflate(Layout.item_edit_colors_model, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEditColorsModelBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup writes id first and breaks on a miss, so the view reported is the first one
    // absent in the order frame_color, ln_color_picker, switch_effect, tv_color, tv_label. For
    // example, a layout lacking both tv_color and tv_label reports tv_color.
    missingId: {
      id = ViewIds.frame_color;
      FrameLayout frameColor = ViewBindings.findChildViewById(rootView, id);
      if (frameColor == null) {
        break missingId;
      }

      id = ViewIds.ln_color_picker;
      LinearLayout lnColorPicker = ViewBindings.findChildViewById(rootView, id);
      if (lnColorPicker == null) {
        break missingId;
      }

      id = ViewIds.switch_effect;
      SpectrumSwitchView switchEffect = ViewBindings.findChildViewById(rootView, id);
      if (switchEffect == null) {
        break missingId;
      }

      id = ViewIds.tv_color;
      TextView tvColor = ViewBindings.findChildViewById(rootView, id);
      if (tvColor == null) {
        break missingId;
      }

      id = ViewIds.tv_label;
      TextView tvLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvLabel == null) {
        break missingId;
      }

      return new ItemEditColorsModelBinding((ConstraintLayout) rootView, frameColor, lnColorPicker,
          switchEffect, tvColor, tvLabel);
    }
    // getResourceName turns the numeric id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
