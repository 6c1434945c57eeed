/*
 * Binds Layout.layout_seekbar_input_2, holding its root ConstraintLayout, a SeekBar with ID
 * sb_input and a TextView with ID tv_progress. Creation goes through inflate or directly through
 * bind, which resolves both views before calling the private constructor. As a result, every
 * returned binding has both fields non-null.
 */
package com.jalnetor.wave.audioplayer.smusicplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res.Layout;
import app.res.ViewIds;

public final class LayoutSeekbarInput2Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SeekBar sbInput;

  @NonNull
  public final TextView tvProgress;

  private LayoutSeekbarInput2Binding(@NonNull ConstraintLayout rootView, @NonNull SeekBar sbInput,
      @NonNull TextView tvProgress) {
    this.rootView = rootView;
    this.sbInput = sbInput;
    this.tvProgress = tvProgress;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSeekbarInput2Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a container, so the root gets no layout params from a parent and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSeekbarInput2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout params. When attachToParent is true, the root is added to
    // parent below, so parent must then be non-null.
    View root = inflater.inflate(Layout.layout_seekbar_input_2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSeekbarInput2Binding bind(@NonNull View rootView) {
    // The last looked-up ID is kept so a missing view can be reported by name.
    int id;
    // sb_input is checked first, so if it is missing the message names sb_input even when
    // tv_progress is also absent.
    missingId: {
      id = ViewIds.sb_input;
      SeekBar sbInput = ViewBindings.findChildViewById(rootView, id);
      if (sbInput == null) {
        break missingId;
      }

      id = ViewIds.tv_progress;
      TextView tvProgress = ViewBindings.findChildViewById(rootView, id);
      if (tvProgress == null) {
        break missingId;
      }

      return new LayoutSeekbarInput2Binding((ConstraintLayout) rootView, sbInput, tvProgress);
    }
    // The thrown type is NullPointerException, carrying the resource name of the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
