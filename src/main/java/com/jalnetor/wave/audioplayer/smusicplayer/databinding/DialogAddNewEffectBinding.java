/*
 * Binds the dialog_add_new_effect layout: under a ConstraintLayout root it holds two
 * AppCompatTextView buttons, an AppCompatSpinner and a TextView. The inflate overloads build the
 * view tree and hand its root to bind. bind finds the four children in a fixed order and builds
 * the binding only when all are present. Otherwise it throws NullPointerException with the first
 * missing id.
 */
package com.jalnetor.wave.audioplayer.smusicplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res.Layout;
import app.res.ViewIds;

public final class DialogAddNewEffectBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * btnCancel and btnOk share a type, so only the order of arguments in bind decides which view
   * lands in which field.
   */
  @NonNull
  public final AppCompatTextView btnCancel;

  @NonNull
  public final AppCompatTextView btnOk;

  @NonNull
  public final AppCompatSpinner spnSelectEffect;

  @NonNull
  public final TextView tv1;

  private DialogAddNewEffectBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView btnCancel, @NonNull AppCompatTextView btnOk,
      @NonNull AppCompatSpinner spnSelectEffect, @NonNull TextView tv1) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnOk = btnOk;
    this.spnSelectEffect = spnSelectEffect;
    this.tv1 = tv1;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAddNewEffectBinding inflate(@NonNull LayoutInflater inflater) {
    // The returned view is not attached to anything, and its root's layout attributes wait for a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAddNewEffectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here, so root is the layout root; the parent only lends its
    // layout params type.
    View root = inflater.inflate(Layout.dialog_add_new_effect, parent, false);
    // With parent null and attachToParent true, addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAddNewEffectBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Checks go btn_cancel, btn_ok, spn_select_effect, tv1. If btn_ok and tv1 are both missing,
      // only btn_ok is named.
      id = ViewIds.btn_cancel;
      AppCompatTextView btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = ViewIds.btn_ok;
      AppCompatTextView btnOk = ViewBindings.findChildViewById(rootView, id);
      if (btnOk == null) {
        break missingId;
      }

      id = ViewIds.spn_select_effect;
      AppCompatSpinner spnSelectEffect = ViewBindings.findChildViewById(rootView, id);
      if (spnSelectEffect == null) {
        break missingId;
      }

      id = ViewIds.tv1;
      TextView tv1 = ViewBindings.findChildViewById(rootView, id);
      if (tv1 == null) {
        break missingId;
      }

      // btnCancel must precede btnOk to match the constructor. Swapping them compiles, since both
      // are AppCompatTextView, but would wire each click target to the wrong view. A root that is
      // not a ConstraintLayout throws ClassCastException here.
      return new DialogAddNewEffectBinding((ConstraintLayout) rootView, btnCancel, btnOk,
          spnSelectEffect, tv1);
    }
    // id holds the last id tried, which is the one whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
