/*
 * Binds the eight ID'd child views of the fragment_create_new_preset layout: a name field, a
 * thumbnail list, text views, and the action container. inflate creates the tree and delegates to
 * bind. bind looks up each ID under the root in declaration order and builds the instance only
 * when all are found, throwing otherwise with the first missing ID's name.
 */
package com.jalnetor.wave.audioplayer.smusicplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalnetor.wave.audioplayer.smusicplayer.feature.ui.custom_view.recyclerview.MyCustomRecyclerView;

import app.res.Layout;
import app.res.ViewIds;

public final class FragmentCreateNewPresetBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout constraintAction;

  @NonNull
  public final EditText edtName;

  /**
   * Uses the project's MyCustomRecyclerView type. The generic lookup result is checked against
   * this declared type at the assignment, so a view with this ID of another class throws
   * ClassCastException.
   */
  @NonNull
  public final MyCustomRecyclerView rvThumbnail;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvSave;

  @NonNull
  public final TextView tvThumbnail;

  @NonNull
  public final TextView tvTitle;

  private FragmentCreateNewPresetBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout constraintAction, @NonNull EditText edtName,
      @NonNull MyCustomRecyclerView rvThumbnail, @NonNull TextView tvCancel,
      @NonNull TextView tvName, @NonNull TextView tvSave, @NonNull TextView tvThumbnail,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.constraintAction = constraintAction;
    this.edtName = edtName;
    this.rvThumbnail = rvThumbnail;
    this.tvCancel = tvCancel;
    this.tvName = tvName;
    this.tvSave = tvSave;
    this.tvThumbnail = tvThumbnail;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCreateNewPresetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCreateNewPresetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here, and the attach happens through addView.
    // attachToParent true with a null parent therefore fails at that call.
    View root = inflater.inflate(Layout.fragment_create_new_preset, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCreateNewPresetBinding bind(@NonNull View rootView) {
    int id;
    // A break from any failed lookup jumps past the return to the throw below, and id still holds
    // the failing ID. If, for example, tv_save is absent, the message names tv_save, not the later
    // tv_title.
    missingId: {
      id = ViewIds.constraint_action;
      ConstraintLayout constraintAction = ViewBindings.findChildViewById(rootView, id);
      if (constraintAction == null) {
        break missingId;
      }

      id = ViewIds.edt_name;
      EditText edtName = ViewBindings.findChildViewById(rootView, id);
      if (edtName == null) {
        break missingId;
      }

      id = ViewIds.rv_thumbnail;
      MyCustomRecyclerView rvThumbnail = ViewBindings.findChildViewById(rootView, id);
      if (rvThumbnail == null) {
        break missingId;
      }

      id = ViewIds.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = ViewIds.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = ViewIds.tv_save;
      TextView tvSave = ViewBindings.findChildViewById(rootView, id);
      if (tvSave == null) {
        break missingId;
      }

      id = ViewIds.tv_thumbnail;
      TextView tvThumbnail = ViewBindings.findChildViewById(rootView, id);
      if (tvThumbnail == null) {
        break missingId;
      }

      id = ViewIds.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root must itself be a ConstraintLayout, or this cast throws ClassCastException even
      // though every child was found.
      return new FragmentCreateNewPresetBinding((ConstraintLayout) rootView, constraintAction,
          edtName, rvThumbnail, tvCancel, tvName, tvSave, tvThumbnail, tvTitle);
    }
    // The numeric ID is converted to its resource name for the message; an unknown ID makes
    // getResourceName throw Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
