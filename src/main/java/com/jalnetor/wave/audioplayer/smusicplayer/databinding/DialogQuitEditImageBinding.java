/*
 * Binds the quit-edit-image layout to typed fields for cancel and quit buttons, a label and a
 * description, all TextView, under a ConstraintLayout root. Inflating goes through bind, which
 * looks up the four children by ID and builds the instance only when each one is present. A
 * missing child aborts with an exception naming its ID.
 */
package com.jalnetor.wave.audioplayer.smusicplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res.ViewIds;
import app.res.Layout;

public final class DialogQuitEditImageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnCancel;

  @NonNull
  public final TextView btnQuit;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvLabel;

  private DialogQuitEditImageBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btnCancel, @NonNull TextView btnQuit, @NonNull TextView tvDescription,
      @NonNull TextView tvLabel) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnQuit = btnQuit;
    this.tvDescription = tvDescription;
    this.tvLabel = tvLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogQuitEditImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogQuitEditImageBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(Layout.dialog_quit_edit_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogQuitEditImageBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run cancel, quit, description, label, and each assigns id before searching, so a
    // layout missing both quit and label reports only the quit ID.
    missingId: {
      id = ViewIds.btn_cancel;
      TextView btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      // The ID is referenced as btnQuit, so the layout must declare the view under that exact
      // name.
      id = ViewIds.btnQuit;
      TextView btnQuit = ViewBindings.findChildViewById(rootView, id);
      if (btnQuit == null) {
        break missingId;
      }

      id = ViewIds.tv_description;
      TextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = ViewIds.tv_label;
      TextView tvLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvLabel == null) {
        break missingId;
      }

      // Every child has been checked non-null by now, so the constructor's NonNull parameters
      // hold; only the root cast can still fail.
      return new DialogQuitEditImageBinding((ConstraintLayout) rootView, btnCancel, btnQuit,
          tvDescription, tvLabel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
