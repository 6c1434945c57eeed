/*
 * Binds the item_shaking_effect_setting layout. The root is an EditorGroupLayout around a
 * ConstraintLayout container, three SeekbarInputView sliders for shake X, shake Y and speed, and a
 * SpectrumSwitchView. Both inflate overloads produce the tree and delegate to bind. bind collects
 * the children by id, stopping with a NullPointerException at the first missing one. editorGroup
 * and getRoot refer to the same root view.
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

import com.jalnetor.wave.audioplayer.smusicplayer.feature.edit_visualization.process_prop.view.EditorGroupLayout;
import com.jalnetor.wave.audioplayer.smusicplayer.feature.edit_visualization.process_prop.view.SeekbarInputView;
import com.jalnetor.wave.audioplayer.smusicplayer.feature.edit_visualization.ui.view.SpectrumSwitchView;

import app.res.Layout;
import app.res.ViewIds;

public final class ItemShakingEffectSettingBinding implements ViewBinding {
  @NonNull
  private final EditorGroupLayout rootView;

  @NonNull
  public final ConstraintLayout constraintContainer;

  /**
   * Filled with the root view itself rather than a looked-up child, so it is identical to the
   * object getRoot returns.
   */
  @NonNull
  public final EditorGroupLayout editorGroup;

  @NonNull
  public final SeekbarInputView seekbarShakeX;

  @NonNull
  public final SeekbarInputView seekbarShakeY;

  @NonNull
  public final SeekbarInputView seekbarSpeed;

  @NonNull
  public final SpectrumSwitchView switchEffect;

  private ItemShakingEffectSettingBinding(@NonNull EditorGroupLayout rootView,
      @NonNull ConstraintLayout constraintContainer, @NonNull EditorGroupLayout editorGroup,
      @NonNull SeekbarInputView seekbarShakeX, @NonNull SeekbarInputView seekbarShakeY,
      @NonNull SeekbarInputView seekbarSpeed, @NonNull SpectrumSwitchView switchEffect) {
    this.rootView = rootView;
    this.constraintContainer = constraintContainer;
    this.editorGroup = editorGroup;
    this.seekbarShakeX = seekbarShakeX;
    this.seekbarShakeY = seekbarShakeY;
    this.seekbarSpeed = seekbarSpeed;
    this.switchEffect = switchEffect;
  }

  @Override
  @NonNull
  public EditorGroupLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemShakingEffectSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemShakingEffectSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false so LayoutInflater returns the new root. Passing the parent still lets
    // the root take layout params suited to that container.
    View root = inflater.inflate(Layout.item_shaking_effect_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemShakingEffectSettingBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Checks run container first, then shake X, shake Y, speed and the switch. Fixing one missing
    // id can reveal the next missing one on the following run.
    missingId: {
      id = ViewIds.constraint_container;
      ConstraintLayout constraintContainer = ViewBindings.findChildViewById(rootView, id);
      if (constraintContainer == null) {
        break missingId;
      }

      // The root cast can only fail by type mismatch, never by absence, so it sits between lookups
      // without a null check.
      EditorGroupLayout editorGroup = (EditorGroupLayout) rootView;

      id = ViewIds.seekbar_shake_x;
      SeekbarInputView seekbarShakeX = ViewBindings.findChildViewById(rootView, id);
      if (seekbarShakeX == null) {
        break missingId;
      }

      id = ViewIds.seekbar_shake_y;
      SeekbarInputView seekbarShakeY = ViewBindings.findChildViewById(rootView, id);
      if (seekbarShakeY == null) {
        break missingId;
      }

      id = ViewIds.seekbar_speed;
      SeekbarInputView seekbarSpeed = ViewBindings.findChildViewById(rootView, id);
      if (seekbarSpeed == null) {
        break missingId;
      }

      id = ViewIds.switch_effect;
      // The same switch_effect id is read in the angle random shake binding, so both layouts must
      // declare a SpectrumSwitchView under that id.
      SpectrumSwitchView switchEffect = ViewBindings.findChildViewById(rootView, id);
      if (switchEffect == null) {
        break missingId;
      }

      // All six lookups succeeded here. The root is cast again for the private field, and it is
      // the same object as editorGroup.
      return new ItemShakingEffectSettingBinding((EditorGroupLayout) rootView, constraintContainer,
          editorGroup, seekbarShakeX, seekbarShakeY, seekbarSpeed, switchEffect);
    }
    // getResourceName gives the full resource name for the stored id, so the error identifies the
    // missing view by name rather than by number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
