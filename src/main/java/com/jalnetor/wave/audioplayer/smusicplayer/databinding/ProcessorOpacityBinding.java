/*
 * Wraps the processor_opacity layout, whose NestedScrollView root holds a SpectrumColorPickerView
 * and three SeekbarInputView controls with IDs seekbar_from, seekbar_opacity and seekbar_to. It
 * also holds a SpectrumSwitchView. Both inflate overloads end in bind, which checks the five
 * children in a fixed order and builds the holder only when every one is found. The holder keeps
 * nothing but these final references, set once in the constructor.
 */
package com.jalnetor.wave.audioplayer.smusicplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalnetor.wave.audioplayer.smusicplayer.feature.edit_visualization.process_prop.view.SeekbarInputView;
import com.jalnetor.wave.audioplayer.smusicplayer.feature.edit_visualization.ui.view.SpectrumColorPickerView;
import com.jalnetor.wave.audioplayer.smusicplayer.feature.edit_visualization.ui.view.SpectrumSwitchView;

import app.res.Layout;
import app.res.ViewIds;

public final class ProcessorOpacityBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final SpectrumColorPickerView colorPickerView;

  @NonNull
  public final SeekbarInputView seekbarFrom;

  @NonNull
  public final SeekbarInputView seekbarOpacity;

  @NonNull
  public final SeekbarInputView seekbarTo;

  @NonNull
  public final SpectrumSwitchView switchEffect;

  private ProcessorOpacityBinding(@NonNull NestedScrollView rootView,
      @NonNull SpectrumColorPickerView colorPickerView, @NonNull SeekbarInputView seekbarFrom,
      @NonNull SeekbarInputView seekbarOpacity, @NonNull SeekbarInputView seekbarTo,
      @NonNull SpectrumSwitchView switchEffect) {
    this.rootView = rootView;
    this.colorPickerView = colorPickerView;
    this.seekbarFrom = seekbarFrom;
    this.seekbarOpacity = seekbarOpacity;
    this.seekbarTo = seekbarTo;
    this.switchEffect = switchEffect;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ProcessorOpacityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProcessorOpacityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is never requested from the inflater itself: with true it would return the
    // parent, but bind needs the layout's own root to find its children and to cast it to
    // NestedScrollView.
    View root = inflater.inflate(Layout.processor_opacity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProcessorOpacityBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a missing one can be reported by name.
    int id;
    // Lookups run in the order colorPickerView, seekbarFrom, seekbarOpacity, seekbarTo,
    // switchEffect. If, say, seekbarFrom and switchEffect are both absent, the block exits at
    // seekbarFrom and the message names only seekbar_from, so restoring one missing ID can reveal
    // the next on the following run.
    missingId: {
      id = ViewIds.color_picker_view;
      SpectrumColorPickerView colorPickerView = ViewBindings.findChildViewById(rootView, id);
      if (colorPickerView == null) {
        break missingId;
      }

      id = ViewIds.seekbar_from;
      SeekbarInputView seekbarFrom = ViewBindings.findChildViewById(rootView, id);
      if (seekbarFrom == null) {
        break missingId;
      }

      id = ViewIds.seekbar_opacity;
      SeekbarInputView seekbarOpacity = ViewBindings.findChildViewById(rootView, id);
      if (seekbarOpacity == null) {
        break missingId;
      }

      id = ViewIds.seekbar_to;
      SeekbarInputView seekbarTo = ViewBindings.findChildViewById(rootView, id);
      if (seekbarTo == null) {
        break missingId;
      }

      id = ViewIds.switch_effect;
      SpectrumSwitchView switchEffect = ViewBindings.findChildViewById(rootView, id);
      if (switchEffect == null) {
        break missingId;
      }

      return new ProcessorOpacityBinding((NestedScrollView) rootView, colorPickerView, seekbarFrom,
          seekbarOpacity, seekbarTo, switchEffect);
    }
    // Reached only by a break out of the labelled block, since the block otherwise returns; id
    // then holds the ID whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
