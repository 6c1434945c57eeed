/*
 * Gives typed access to the views of the activity_get_more_theme_visualizer layout. inflate builds
 * the view tree and passes its root to bind, which looks up the one required child,
 * frContainerTheme, and stores it with the root in an immutable holder. If that child is absent,
 * bind throws a NullPointerException that names the id, so a caller either gets every field filled
 * or no object at all.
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

public final class ActivityGetMoreThemeVisualizerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout frContainerTheme;

  private ActivityGetMoreThemeVisualizerBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout frContainerTheme) {
    this.rootView = rootView;
    this.frContainerTheme = frContainerTheme;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGetMoreThemeVisualizerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGetMoreThemeVisualizerBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The parent is passed to the inflater only so the root gets that parent's layout params,
    // while attaching waits for the next step. A null parent with attachToParent true fails at
    // addView.
    View root = inflater.inflate(Layout.activity_get_more_theme_visualizer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGetMoreThemeVisualizerBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the missing view, which is reported below.
    int id;
    missingId: {
      id = ViewIds.frContainerTheme;
      FrameLayout frContainerTheme = ViewBindings.findChildViewById(rootView, id);
      if (frContainerTheme == null) {
        break missingId;
      }

      // The layout's root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new ActivityGetMoreThemeVisualizerBinding((ConstraintLayout) rootView,
          frContainerTheme);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
