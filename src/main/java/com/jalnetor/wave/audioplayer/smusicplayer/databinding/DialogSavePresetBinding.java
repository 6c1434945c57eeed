/*
 * Binds the save-preset dialog layout, a ConstraintLayout root holding two FrameLayouts. One frame
 * serves as a fragment container and the other as the outside area. Both inflate overloads build
 * the tree and then call bind. bind resolves the two frames by ID in order and throws, naming the
 * resource, at the first one it cannot find.
 */
package com.jalnetor.wave.audioplayer.smusicplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res.Layout;
import app.res.ViewIds;

public final class DialogSavePresetBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout fragmentContainer;

  @NonNull
  public final FrameLayout frameOutside;

  /**
   * Only bind calls this constructor, so both frame fields are non-null once an instance exists.
   */
  private DialogSavePresetBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout fragmentContainer, @NonNull FrameLayout frameOutside) {
    this.rootView = rootView;
    this.fragmentContainer = fragmentContainer;
    this.frameOutside = frameOutside;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSavePresetBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, no parent-derived layout parameters are applied to the inflated root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSavePresetBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches the view itself; attachToParent is honoured by the addView call,
    // which fails on a null parent.
    View root = inflater.inflate(Layout.dialog_save_preset, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSavePresetBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup, so the error path below reports exactly the view that was
    // absent.
    missingId: {
      id = ViewIds.fragment_container;
      FrameLayout fragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainer == null) {
        break missingId;
      }

      id = ViewIds.frame_outside;
      FrameLayout frameOutside = ViewBindings.findChildViewById(rootView, id);
      if (frameOutside == null) {
        break missingId;
      }

      // Throws ClassCastException if the inflated root is not a ConstraintLayout.
      return new DialogSavePresetBinding((ConstraintLayout) rootView, fragmentContainer,
          frameOutside);
    }
    // getResourceName turns the numeric ID into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
