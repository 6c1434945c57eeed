/*
 * Binds a ConstraintLayout-rooted screen holding a RecyclerView and an included toolbar, which is
 * wrapped in its own ToolbarBinding. Both inflate overloads end in bind. bind looks up rcv_theme
 * first and then toolbar, and throws with the resource name of the first one that is missing. It
 * returns a binding only when both are present.
 */
package com.jalnetor.wave.audioplayer.smusicplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res.Layout;
import app.res.ViewIds;

public final class FragmentMyVisualizerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rcvTheme;

  /**
   * Nested binding over the child found under ViewIds.toolbar, not the raw view.
   */
  @NonNull
  public final ToolbarBinding toolbar;

  private FragmentMyVisualizerBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rcvTheme, @NonNull ToolbarBinding toolbar) {
    this.rootView = rootView;
    this.rcvTheme = rcvTheme;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMyVisualizerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMyVisualizerBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Not attached by the inflater; the parent only supplies layout params, and a true
    // attachToParent needs a non-null parent.
    View root = inflater.inflate(Layout.fragment_my_visualizer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMyVisualizerBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // A break jumps to the throw with id naming the failed lookup; falling through reaches the
    // return.
    missingId: {
      id = ViewIds.rcv_theme;
      RecyclerView rcvTheme = ViewBindings.findChildViewById(rootView, id);
      if (rcvTheme == null) {
        break missingId;
      }

      id = ViewIds.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // Built only after the toolbar view was found; any check inside ToolbarBinding.bind happens
      // before the binding is returned.
      ToolbarBinding binding_toolbar = ToolbarBinding.bind(toolbar);

      // The layout's root must be a ConstraintLayout, or this cast throws.
      return new FragmentMyVisualizerBinding((ConstraintLayout) rootView, rcvTheme,
          binding_toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
