/*
 * Binds Layout.layout_progress_loading_recycleview: the root ConstraintLayout and one ProgressBar
 * with ID pg_loading. Both inflate overloads end in bind. bind returns a binding only when
 * pg_loading exists below the root, and otherwise throws NullPointerException naming it.
 */
package com.jalnetor.wave.audioplayer.smusicplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res.Layout;
import app.res.ViewIds;

public final class LayoutProgressLoadingRecycleviewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ProgressBar pgLoading;

  private LayoutProgressLoadingRecycleviewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ProgressBar pgLoading) {
    this.rootView = rootView;
    this.pgLoading = pgLoading;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutProgressLoadingRecycleviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutProgressLoadingRecycleviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here, so the return value is the layout's root. Attaching happens
    // next and fails with NullPointerException if parent is null.
    View root = inflater.inflate(Layout.layout_progress_loading_recycleview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutProgressLoadingRecycleviewBinding bind(@NonNull View rootView) {
    // The last looked-up ID is kept so a missing view can be reported by name.
    int id;
    missingId: {
      id = ViewIds.pg_loading;
      // The search covers the root's descendants but not the root itself, so a root that carries
      // pg_loading is not matched.
      ProgressBar pgLoading = ViewBindings.findChildViewById(rootView, id);
      if (pgLoading == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout or this cast throws.
      return new LayoutProgressLoadingRecycleviewBinding((ConstraintLayout) rootView, pgLoading);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
