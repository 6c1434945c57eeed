/*
 * Binds a settings panel made of an editor group, a seekbar input and a switch view, all custom
 * view types from the visualization editor. Both inflate overloads route through bind, which
 * checks the three children in a fixed order and throws on the first one missing. The field set,
 * ids and lookup order are the same as in the scaling-setting binding, and only the inflated
 * layout differs.
 */
package com.jalnetor.wave.audioplayer.smusicplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalnetor.wave.audioplayer.smusicplayer.feature.edit_visualization.process_prop.view.EditorGroupLayout;
import com.jalnetor.wave.audioplayer.smusicplayer.feature.edit_visualization.process_prop.view.SeekbarInputView;
import com.jalnetor.wave.audioplayer.smusicplayer.feature.edit_visualization.ui.view.SpectrumSwitchView;

import app.res.ViewIds;
import app.res.Layout;

public final class ItemEffectRotatingSettingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditorGroupLayout editorGroup;

  @NonNull
  public final SeekbarInputView seekbarScale;

  @NonNull
  public final SpectrumSwitchView switchEffect;

  private ItemEffectRotatingSettingBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditorGroupLayout editorGroup, @NonNull SeekbarInputView seekbarScale,
      @NonNull SpectrumSwitchView switchEffect) {
    this.rootView = rootView;
    this.editorGroup = editorGroup;
    this.seekbarScale = seekbarScale;
    this.switchEffect = switchEffect;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEffectRotatingSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a container: the root gets no parent layout params and stays detached until
    // the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEffectRotatingSettingBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied through addView instead of the inflater's own flag, so bind always
    // receives the inflated root and never the parent. A true flag with a null parent throws at
    // addView.
    View root = inflater.inflate(Layout.item_effect_rotating_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEffectRotatingSettingBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each search so that, after a break, it names the child that broke
    // the chain. For example, a layout lacking seekbar_scale stops there, and switch_effect is
    // never looked up.
    missingId: {
      id = ViewIds.editor_group;
      EditorGroupLayout editorGroup = ViewBindings.findChildViewById(rootView, id);
      if (editorGroup == null) {
        break missingId;
      }

      id = ViewIds.seekbar_scale;
      SeekbarInputView seekbarScale = ViewBindings.findChildViewById(rootView, id);
      if (seekbarScale == null) {
        break missingId;
      }

      id = ViewIds.switch_effect;
      SpectrumSwitchView switchEffect = ViewBindings.findChildViewById(rootView, id);
      if (switchEffect == null) {
        break missingId;
      }

      // The cast succeeds only when the layout root is a ConstraintLayout; any other root throws
      // ClassCastException here rather than the missing-view exception.
      return new ItemEffectRotatingSettingBinding((ConstraintLayout) rootView, editorGroup,
          seekbarScale, switchEffect);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
