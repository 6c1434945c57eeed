/*
 * Wraps Layout.dialog_audio_preset, whose only required child is the RecyclerView presetList. The
 * inflate overloads inflate that layout and pass the root to bind. bind returns a binding if
 * presetList is found and otherwise throws a NullPointerException naming its id.
 */
package com.jalnetor.wave.audioplayer.smusicplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res.Layout;
import app.res.ViewIds;

public final class DialogPrineNoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This is the single required child. A binding cannot be created without it.
   */
  @NonNull
  public final RecyclerView presetList;

  private DialogPrineNoBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView presetList) {
    this.rootView = rootView;
    this.presetList = presetList;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPrineNoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPrineNoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflated resource is Layout.dialog_audio_preset. attachToRoot is false so that root is
    // that layout rather than parent, and parent must be non-null if attachToParent is true.
    View root = inflater.inflate(Layout.dialog_audio_preset, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPrineNoBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      // With only one lookup, any failure always reports presetList.
      id = ViewIds.presetList;
      RecyclerView presetList = ViewBindings.findChildViewById(rootView, id);
      if (presetList == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout after presetList is found, so a root of another type
      // throws a ClassCastException.
      return new DialogPrineNoBinding((ConstraintLayout) rootView, presetList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
