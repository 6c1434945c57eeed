/*
 * Gives typed access to four views in the layout in Layout.processor_animation_pack: a
 * ConstraintLayout, an ImageView, a MyCustomRecyclerView and a SwitchCompat. The inflate methods
 * build the layout and hand its top view to bind. bind finds the four views in a fixed order and
 * calls the private constructor only when all exist. The first missing id stops the lookups and is
 * reported in an exception, so a built instance never holds a null view.
 */
package com.jalnetor.wave.audioplayer.smusicplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalnetor.wave.audioplayer.smusicplayer.feature.ui.custom_view.recyclerview.MyCustomRecyclerView;

import app.res.ViewIds;
import app.res.Layout;

public final class ProcessorAnimationPackBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A ConstraintLayout below the top view; it is a separate object from rootView, which is also a
   * ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout constraintCoverSwitch;

  @NonNull
  public final ImageView imgImageThumb;

  @NonNull
  public final MyCustomRecyclerView rvImageSelector;

  @NonNull
  public final SwitchCompat switchImageCover;

  /**
   * Private, so every instance passes the null checks in bind first.
   */
  private ProcessorAnimationPackBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout constraintCoverSwitch, @NonNull ImageView imgImageThumb,
      @NonNull MyCustomRecyclerView rvImageSelector, @NonNull SwitchCompat switchImageCover) {
    this.rootView = rootView;
    this.constraintCoverSwitch = constraintCoverSwitch;
    this.imgImageThumb = imgImageThumb;
    this.rvImageSelector = rvImageSelector;
    this.switchImageCover = switchImageCover;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProcessorAnimationPackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProcessorAnimationPackBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns the layout's own top view rather than parent.
    // Attaching then happens by hand, and a true flag with a null parent throws
    // NullPointerException.
    View root = inflater.inflate(Layout.processor_animation_pack, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProcessorAnimationPackBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    // Because id is set before each search, the earliest missing view in this order is the one
    // reported. For example, with img_image_thumb and switch_image_cover both absent, only
    // img_image_thumb is named.
    missingId: {
      id = ViewIds.constraint_cover_switch;
      // Searches descendants only, never rootView itself, so the ConstraintLayout found here
      // cannot be the top view.
      ConstraintLayout constraintCoverSwitch = ViewBindings.findChildViewById(rootView, id);
      if (constraintCoverSwitch == null) {
        break missingId;
      }

      id = ViewIds.img_image_thumb;
      ImageView imgImageThumb = ViewBindings.findChildViewById(rootView, id);
      if (imgImageThumb == null) {
        break missingId;
      }

      id = ViewIds.rv_image_selector;
      MyCustomRecyclerView rvImageSelector = ViewBindings.findChildViewById(rootView, id);
      if (rvImageSelector == null) {
        break missingId;
      }

      id = ViewIds.switch_image_cover;
      SwitchCompat switchImageCover = ViewBindings.findChildViewById(rootView, id);
      if (switchImageCover == null) {
        break missingId;
      }

      // Reached only after all four lookups succeed; a top view that is not a ConstraintLayout
      // throws ClassCastException at this cast.
      return new ProcessorAnimationPackBinding((ConstraintLayout) rootView, constraintCoverSwitch,
          imgImageThumb, rvImageSelector, switchImageCover);
    }
    // Turns the id left by the break into its package:type/entry name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
