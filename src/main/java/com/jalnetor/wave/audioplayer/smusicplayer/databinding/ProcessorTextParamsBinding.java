/*
 * Wraps the processor_text_params layout, whose FrameLayout root is exposed both through getRoot
 * and as fragmentContainer. Inflation delegates to bind, which performs no ID lookups and so
 * cannot fail on a missing child.
 */
package com.jalnetor.wave.audioplayer.smusicplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import app.res.Layout;

/**
 * A view binding implementation for the {@link Layout#processor_text_params}
 * layout resource file.
 */
public final class ProcessorTextParamsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout fragmentContainer;

  private ProcessorTextParamsBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout fragmentContainer) {
    this.rootView = rootView;
    this.fragmentContainer = fragmentContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProcessorTextParamsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProcessorTextParamsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(Layout.processor_text_params, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProcessorTextParamsBinding bind(@NonNull View rootView) {
    // bind has no child lookups that could fail, so this check is its only guard, and it reports a
    // null root by the parameter name.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // fragmentContainer is the root itself, not a child, so both fields point at the one
    // FrameLayout.
    FrameLayout fragmentContainer = (FrameLayout) rootView;

    return new ProcessorTextParamsBinding((FrameLayout) rootView, fragmentContainer);
  }
}
