/*
 * Wraps the seek-bar input layout in one holder object. inflate builds the view tree from its
 * layout resource and passes the root to bind. bind looks up a SeekBar and two TextViews by id and
 * keeps them, with the root, in final fields. Both entry points go through the same lookup, so a
 * caller gets either a holder with every view set or an exception, never a partly filled holder.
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

import app.res.ViewIds;
import app.res.Layout;

public final class LayoutSeekbarInputBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SeekBar sbInput;

  @NonNull
  public final TextView tvLabel;

  @NonNull
  public final TextView tvPercent;

  private LayoutSeekbarInputBinding(@NonNull ConstraintLayout rootView, @NonNull SeekBar sbInput,
      @NonNull TextView tvLabel, @NonNull TextView tvPercent) {
    this.rootView = rootView;
    this.sbInput = sbInput;
    this.tvLabel = tvLabel;
    this.tvPercent = tvPercent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSeekbarInputBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and stays detached from any
    // view tree.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSeekbarInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so it returns the layout's own root rather than
    // the parent. When a parent is given, the root still gets that parent's layout params. Passing
    // true with a null parent throws at addView.
    View root = inflater.inflate(Layout.layout_seekbar_input, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSeekbarInputBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      id = ViewIds.sb_input;
      SeekBar sbInput = ViewBindings.findChildViewById(rootView, id);
      if (sbInput == null) {
        break missingId;
      }

      id = ViewIds.tv_label;
      TextView tvLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvLabel == null) {
        break missingId;
      }

      id = ViewIds.tv_percent;
      TextView tvPercent = ViewBindings.findChildViewById(rootView, id);
      if (tvPercent == null) {
        break missingId;
      }

      // The cast needs the layout's root to be a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new LayoutSeekbarInputBinding((ConstraintLayout) rootView, sbInput, tvLabel,
          tvPercent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
