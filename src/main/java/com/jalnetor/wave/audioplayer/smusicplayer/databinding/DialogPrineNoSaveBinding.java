/*
 * Binds Layout.dialog_audio_preset_save, which has six required descendants: two button text
 * views, a name field, a loading FrameLayout, a guideline and a label. Each inflate overload
 * inflates that layout and returns bind on its root. bind checks the ids in the order written and
 * constructs the binding only when all six resolve; otherwise it throws a NullPointerException
 * naming the first failure. The fields are final, so they always refer to the views found at bind
 * time.
 */
package com.jalnetor.wave.audioplayer.smusicplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res.Layout;
import app.res.ViewIds;

public final class DialogPrineNoSaveBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnCancel;

  @NonNull
  public final TextView btnSave;

  @NonNull
  public final AppCompatEditText edtName;

  /**
   * This view is required like the others, so a layout without layout_loading cannot be bound at
   * all.
   */
  @NonNull
  public final FrameLayout layoutLoading;

  /**
   * The field is named line1, but the id it is looked up under is ViewIds.line_1.
   */
  @NonNull
  public final Guideline line1;

  @NonNull
  public final TextView tvLabel;

  /**
   * The constructor is private, so only bind, after resolving all six views, can create an
   * instance.
   */
  private DialogPrineNoSaveBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btnCancel, @NonNull TextView btnSave, @NonNull AppCompatEditText edtName,
      @NonNull FrameLayout layoutLoading, @NonNull Guideline line1, @NonNull TextView tvLabel) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnSave = btnSave;
    this.edtName = edtName;
    this.layoutLoading = layoutLoading;
    this.line1 = line1;
    this.tvLabel = tvLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPrineNoSaveBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is supplied, so the root returned is detached and has no layout params from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPrineNoSaveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps root equal to the inflated layout, which bind needs to cast and
    // search. Attaching happens below only when requested and needs a non-null parent.
    View root = inflater.inflate(Layout.dialog_audio_preset_save, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPrineNoSaveBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      // ViewIds.btn_cancel is also used by other dialog layouts. Because lookups are scoped to
      // this rootView, the shared id causes no clash. A view under this id that is not a TextView
      // would throw a ClassCastException here.
      id = ViewIds.btn_cancel;
      TextView btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = ViewIds.btn_save;
      TextView btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      // This view must be an AppCompatEditText, which is narrower than the TextView type used for
      // the buttons.
      id = ViewIds.edt_name;
      AppCompatEditText edtName = ViewBindings.findChildViewById(rootView, id);
      if (edtName == null) {
        break missingId;
      }

      id = ViewIds.layout_loading;
      FrameLayout layoutLoading = ViewBindings.findChildViewById(rootView, id);
      if (layoutLoading == null) {
        break missingId;
      }

      id = ViewIds.line_1;
      Guideline line1 = ViewBindings.findChildViewById(rootView, id);
      if (line1 == null) {
        break missingId;
      }

      id = ViewIds.tv_label;
      TextView tvLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvLabel == null) {
        break missingId;
      }

      // All six lookups succeeded when control reaches this point. Only the cast of the root can
      // still fail.
      return new DialogPrineNoSaveBinding((ConstraintLayout) rootView, btnCancel, btnSave,
          edtName, layoutLoading, line1, tvLabel);
    }
    // id holds the first unresolved view id. For example, if layout_loading is absent, the message
    // names that id, and line_1 and tv_label are never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
