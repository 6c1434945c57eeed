/*
 * Binds the random-shake angle editor panel, whose root is an EditorGroupLayout, to typed
 * references for its container, two seekbar inputs and an effect switch. inflate produces the
 * panel, and bind resolves the four child views by ID in order, throwing on the first one that is
 * absent. The root is exposed twice, through getRoot and through the editorGroup field, because
 * the layout's editor group is the root itself rather than a child found by lookup.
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

import app.res.Layout;
import app.res.ViewIds;

public final class ItemAngleRandomShakeBinding implements ViewBinding {
  @NonNull
  private final EditorGroupLayout rootView;

  @NonNull
  public final ConstraintLayout constraintContainer;

  @NonNull
  public final EditorGroupLayout editorGroup;

  @NonNull
  public final SeekbarInputView seekbarMaxAngle;

  @NonNull
  public final SeekbarInputView seekbarSpeed;

  @NonNull
  public final SpectrumSwitchView switchEffect;

  private ItemAngleRandomShakeBinding(@NonNull EditorGroupLayout rootView,
      @NonNull ConstraintLayout constraintContainer, @NonNull EditorGroupLayout editorGroup,
      @NonNull SeekbarInputView seekbarMaxAngle, @NonNull SeekbarInputView seekbarSpeed,
      @NonNull SpectrumSwitchView switchEffect) {
    this.rootView = rootView;
    this.constraintContainer = constraintContainer;
    this.editorGroup = editorGroup;
    this.seekbarMaxAngle = seekbarMaxAngle;
    this.seekbarSpeed = seekbarSpeed;
    this.switchEffect = switchEffect;
  }

  @Override
  @NonNull
  public EditorGroupLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAngleRandomShakeBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the panel's root loses parent-dependent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAngleRandomShakeBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attachToParent is forced to false here so inflate returns the panel root, not the parent.
    View root = inflater.inflate(Layout.item_angle_random_shake, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true while parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAngleRandomShakeBinding bind(@NonNull View rootView) {
    // Tracks the ID under test so the exception after the block reports the missing view.
    int id;
    missingId: {
      id = ViewIds.constraint_container;
      ConstraintLayout constraintContainer = ViewBindings.findChildViewById(rootView, id);
      if (constraintContainer == null) {
        break missingId;
      }

      // The root view itself is the editor group
      EditorGroupLayout editorGroup = (EditorGroupLayout) rootView;

      // A seekbar is only looked up once the container has been found; if both seekbars are
      // absent, only seekbar_max_angle is reported.
      id = ViewIds.seekbar_max_angle;
      SeekbarInputView seekbarMaxAngle = ViewBindings.findChildViewById(rootView, id);
      if (seekbarMaxAngle == null) {
        break missingId;
      }

      id = ViewIds.seekbar_speed;
      SeekbarInputView seekbarSpeed = ViewBindings.findChildViewById(rootView, id);
      if (seekbarSpeed == null) {
        break missingId;
      }

      id = ViewIds.switch_effect;
      SpectrumSwitchView switchEffect = ViewBindings.findChildViewById(rootView, id);
      if (switchEffect == null) {
        break missingId;
      }

      // Casts rootView again for the private root field; a root of any other type fails earlier,
      // at the editorGroup cast, with ClassCastException.
      return new ItemAngleRandomShakeBinding((EditorGroupLayout) rootView, constraintContainer,
          editorGroup, seekbarMaxAngle, seekbarSpeed, switchEffect);
    }
    // Reached only via break, with id set to the first missing view, such as switch_effect when
    // all the others resolved.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
