/*
 * Binds the effect-moving dialog layout to typed fields: a content container, an image, a
 * MyCustomRecyclerView selector and apply, cancel and title text views. inflate reads the layout
 * and hands its root to bind. bind resolves the six children in order by ID and constructs the
 * binding only when none is absent; otherwise it throws with the name of the first missing ID.
 */
package com.jalnetor.wave.audioplayer.smusicplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalnetor.wave.audioplayer.smusicplayer.feature.ui.custom_view.recyclerview.MyCustomRecyclerView;

import app.res.ViewIds;
import app.res.Layout;

public final class DialogEffectMovingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout constraintContent;

  @NonNull
  public final ImageView imgSol;

  @NonNull
  public final MyCustomRecyclerView rvSelector;

  @NonNull
  public final TextView tvApply;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvTitle;

  private DialogEffectMovingBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout constraintContent, @NonNull ImageView imgSol,
      @NonNull MyCustomRecyclerView rvSelector, @NonNull TextView tvApply,
      @NonNull TextView tvCancel, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.constraintContent = constraintContent;
    this.imgSol = imgSol;
    this.rvSelector = rvSelector;
    this.tvApply = tvApply;
    this.tvCancel = tvCancel;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogEffectMovingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogEffectMovingBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(Layout.dialog_effect_moving, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogEffectMovingBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = ViewIds.constraint_content;
      // Found among the descendants of rootView, so it is a nested container distinct from the
      // root returned by getRoot, even though both are ConstraintLayout.
      ConstraintLayout constraintContent = ViewBindings.findChildViewById(rootView, id);
      if (constraintContent == null) {
        break missingId;
      }

      id = ViewIds.img_sol;
      ImageView imgSol = ViewBindings.findChildViewById(rootView, id);
      if (imgSol == null) {
        break missingId;
      }

      id = ViewIds.rv_selector;
      // The lookup's generic result is cast to MyCustomRecyclerView on assignment, so the view
      // under rv_selector must be that class or a subclass, or a ClassCastException is thrown
      // here.
      MyCustomRecyclerView rvSelector = ViewBindings.findChildViewById(rootView, id);
      if (rvSelector == null) {
        break missingId;
      }

      id = ViewIds.tv_apply;
      TextView tvApply = ViewBindings.findChildViewById(rootView, id);
      if (tvApply == null) {
        break missingId;
      }

      id = ViewIds.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = ViewIds.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast to succeed; the fields are then fixed
      // for the life of the binding.
      return new DialogEffectMovingBinding((ConstraintLayout) rootView, constraintContent, imgSol,
          rvSelector, tvApply, tvCancel, tvTitle);
    }
    // Reached only through a break, with id holding the first ID whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
