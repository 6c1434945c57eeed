/*
 * Binds the item_setting_angle_random_shake layout. Its root is an EditorGroupLayout holding a
 * ConstraintLayout container, four SeekbarInputView sliders for the X and Y maximum and speed, and
 * a SpectrumSwitchView. inflate creates the tree and calls bind. bind fetches the children by id
 * in a fixed order and aborts with a NullPointerException naming the first absent one. The root is
 * exposed twice, through getRoot and through the editorGroup field, and both return the same
 * object.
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

public final class ItemSettingAngleRandomShakeBinding implements ViewBinding {
  @NonNull
  private final EditorGroupLayout rootView;

  @NonNull
  public final ConstraintLayout constraintContainer;

  /**
   * Not looked up by id: bind fills it with the root itself, so it always equals getRoot().
   */
  @NonNull
  public final EditorGroupLayout editorGroup;

  @NonNull
  public final SeekbarInputView seekbarMaxX;

  @NonNull
  public final SeekbarInputView seekbarMaxY;

  @NonNull
  public final SeekbarInputView seekbarSpeedX;

  @NonNull
  public final SeekbarInputView seekbarSpeedY;

  @NonNull
  public final SpectrumSwitchView switchEffect;

  private ItemSettingAngleRandomShakeBinding(@NonNull EditorGroupLayout rootView,
      @NonNull ConstraintLayout constraintContainer, @NonNull EditorGroupLayout editorGroup,
      @NonNull SeekbarInputView seekbarMaxX, @NonNull SeekbarInputView seekbarMaxY,
      @NonNull SeekbarInputView seekbarSpeedX, @NonNull SeekbarInputView seekbarSpeedY,
      @NonNull SpectrumSwitchView switchEffect) {
    this.rootView = rootView;
    this.constraintContainer = constraintContainer;
    this.editorGroup = editorGroup;
    this.seekbarMaxX = seekbarMaxX;
    this.seekbarMaxY = seekbarMaxY;
    this.seekbarSpeedX = seekbarSpeedX;
    this.seekbarSpeedY = seekbarSpeedY;
    this.switchEffect = switchEffect;
  }

  @Override
  @NonNull
  public EditorGroupLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSettingAngleRandomShakeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSettingAngleRandomShakeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated with attach false so the returned view is the new EditorGroupLayout root,
    // not the parent. bind casts that root, and a parent returned here would fail that cast.
    View root = inflater.inflate(Layout.item_setting_angle_random_shake, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSettingAngleRandomShakeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Order of checks: constraint_container, then the four sliders as max X, max Y, speed X, speed
    // Y, then switch_effect. The first one not found is the one reported.
    missingId: {
      id = ViewIds.constraint_container;
      ConstraintLayout constraintContainer = ViewBindings.findChildViewById(rootView, id);
      if (constraintContainer == null) {
        break missingId;
      }

      // The cast needs no null check, since rootView is the view being bound. It throws
      // ClassCastException if the layout's root is not an EditorGroupLayout.
      EditorGroupLayout editorGroup = (EditorGroupLayout) rootView;

      // The id resource uses an upper-case X, unlike seekbar_max_y, so any id lookup must match
      // that spelling.
      id = ViewIds.seekbar_max_X;
      SeekbarInputView seekbarMaxX = ViewBindings.findChildViewById(rootView, id);
      if (seekbarMaxX == null) {
        break missingId;
      }

      id = ViewIds.seekbar_max_y;
      SeekbarInputView seekbarMaxY = ViewBindings.findChildViewById(rootView, id);
      if (seekbarMaxY == null) {
        break missingId;
      }

      id = ViewIds.seekbar_speed_x;
      SeekbarInputView seekbarSpeedX = ViewBindings.findChildViewById(rootView, id);
      if (seekbarSpeedX == null) {
        break missingId;
      }

      id = ViewIds.seekbar_speed_y;
      SeekbarInputView seekbarSpeedY = ViewBindings.findChildViewById(rootView, id);
      if (seekbarSpeedY == null) {
        break missingId;
      }

      id = ViewIds.switch_effect;
      SpectrumSwitchView switchEffect = ViewBindings.findChildViewById(rootView, id);
      if (switchEffect == null) {
        break missingId;
      }

      // rootView is passed both as the root and, through editorGroup, as a child field, so these
      // two references share one view.
      return new ItemSettingAngleRandomShakeBinding((EditorGroupLayout) rootView,
          constraintContainer, editorGroup, seekbarMaxX, seekbarMaxY, seekbarSpeedX, seekbarSpeedY,
          switchEffect);
    }
    // If, say, only seekbar_speed_y is missing, id still holds that id here, and the message gives
    // its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
