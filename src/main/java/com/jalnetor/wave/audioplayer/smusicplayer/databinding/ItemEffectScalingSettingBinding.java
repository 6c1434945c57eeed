/*
 * Binds a scaling-settings panel with the same three children as the rotating-setting binding: an
 * editor group, a seekbar input and a switch view. Inflation and binding work the same way:
 * inflate builds the tree from its own layout, and bind resolves each child by id, throws on the
 * first gap, and otherwise returns an instance whose fields are all non-null.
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

public final class ItemEffectScalingSettingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditorGroupLayout editorGroup;

  @NonNull
  public final SeekbarInputView seekbarScale;

  @NonNull
  public final SpectrumSwitchView switchEffect;

  private ItemEffectScalingSettingBinding(@NonNull ConstraintLayout rootView,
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
  public static ItemEffectScalingSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with a null parent and no attach, so the returned root carries no layout params
    // from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEffectScalingSettingBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Because the inflater is told not to attach, it returns the row's own root, which is what
    // bind expects. The explicit addView then attaches it only on request and requires a non-null
    // parent in that case.
    View root = inflater.inflate(Layout.item_effect_scaling_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEffectScalingSettingBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block lets every lookup share a single failure path: any null result breaks out
    // to the exception code, and id still holds the value that was being searched for.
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

      // All three references are known non-null at this point. The root is cast to
      // ConstraintLayout, which the layout's root element must match.
      return new ItemEffectScalingSettingBinding((ConstraintLayout) rootView, editorGroup,
          seekbarScale, switchEffect);
    }
    // The exception code can only be reached by a break. getResourceName turns the int into a
    // readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
