/*
 * Wraps the activity_launch layout, whose root FrameLayout is itself the frameLaunch view, so bind
 * does no child lookup and both fields hold the same object.
 */
package com.jalnetor.wave.audioplayer.smusicplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import app.res.Layout;

public final class ActivityLaunchBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout frameLaunch;

  private ActivityLaunchBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout frameLaunch) {
    this.rootView = rootView;
    this.frameLaunch = frameLaunch;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLaunchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLaunchBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(Layout.activity_launch, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLaunchBinding bind(@NonNull View rootView) {
    // The check stays in despite the @NonNull mark, so a null root fails here with the name
    // rootView rather than at the cast below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // frameLaunch is the root itself, and a root that is not a FrameLayout throws
    // ClassCastException here.
    FrameLayout frameLaunch = (FrameLayout) rootView;

    return new ActivityLaunchBinding((FrameLayout) rootView, frameLaunch);
  }
}
