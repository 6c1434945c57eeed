/*
 * Binds the property editor layout, a ConstraintLayout root with one required FrameLayout, to
 * typed fields. inflate passes the root to bind, which looks up frame_editor and throws with its
 * resource name if it is absent; otherwise bind builds the binding.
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

import app.res.ViewIds;
import app.res.Layout;

public final class FragmentPropEditorBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout frameEditor;

  private FragmentPropEditorBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout frameEditor) {
    this.rootView = rootView;
    this.frameEditor = frameEditor;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPropEditorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPropEditorBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the result is the layout root, not parent; addView below
    // attaches it when asked.
    View root = inflater.inflate(Layout.fragment_prop_editor, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPropEditorBinding bind(@NonNull View rootView) {
    int id;
    // With a single lookup, any break here means frame_editor is missing, so the message names it.
    missingId: {
      id = ViewIds.frame_editor;
      FrameLayout frameEditor = ViewBindings.findChildViewById(rootView, id);
      if (frameEditor == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a ConstraintLayout.
      return new FragmentPropEditorBinding((ConstraintLayout) rootView, frameEditor);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
