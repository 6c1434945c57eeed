/*
 * Binds the preset-saver edit layout to typed references. inflate builds the tree from
 * Layout.fragment_edit_mode_preset_saver and passes it to bind. bind finds each of the seven
 * required children by id and builds the binding with the root cast to ConstraintLayout. A missing
 * child ends bind with a NullPointerException naming it, so a constructed binding never holds a
 * null field.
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

import com.jalnetor.wave.audioplayer.smusicplayer.feature.ui.custom_view.recyclerview.MyCustomRecyclerView;

import app.res.Layout;
import app.res.ViewIds;

public final class FragmentEditModePresetSaverBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout constraintAction;

  /**
   * Typed as the app's own recycler view class, so the rv_selector element must be that class or a
   * subclass; a plain RecyclerView in the layout would fail the implicit cast in bind.
   */
  @NonNull
  public final MyCustomRecyclerView rvSelector;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvSave;

  @NonNull
  public final TextView tvTitle;

  /**
   * Typed as a bare View, so any widget class under view_divider is accepted.
   */
  @NonNull
  public final View viewDivider;

  private FragmentEditModePresetSaverBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout constraintAction, @NonNull MyCustomRecyclerView rvSelector,
      @NonNull TextView tvCancel, @NonNull TextView tvDescription, @NonNull TextView tvSave,
      @NonNull TextView tvTitle, @NonNull View viewDivider) {
    this.rootView = rootView;
    this.constraintAction = constraintAction;
    this.rvSelector = rvSelector;
    this.tvCancel = tvCancel;
    this.tvDescription = tvDescription;
    this.tvSave = tvSave;
    this.tvTitle = tvTitle;
    this.viewDivider = viewDivider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEditModePresetSaverBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEditModePresetSaverBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand below so the inflater returns this layout's root; parent still
    // supplies LayoutParams and must be non-null when attachToParent is true.
    View root = inflater.inflate(Layout.fragment_edit_mode_preset_saver, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEditModePresetSaverBinding bind(@NonNull View rootView) {
    int id;
    // id keeps the id of the first failed lookup, checked in the order below, so the throw after
    // this block can name it; a successful pass returns from inside.
    missingId: {
      id = ViewIds.constraint_action;
      ConstraintLayout constraintAction = ViewBindings.findChildViewById(rootView, id);
      if (constraintAction == null) {
        break missingId;
      }

      id = ViewIds.rv_selector;
      MyCustomRecyclerView rvSelector = ViewBindings.findChildViewById(rootView, id);
      if (rvSelector == null) {
        break missingId;
      }

      id = ViewIds.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = ViewIds.tv_description;
      TextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = ViewIds.tv_save;
      TextView tvSave = ViewBindings.findChildViewById(rootView, id);
      if (tvSave == null) {
        break missingId;
      }

      id = ViewIds.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = ViewIds.view_divider;
      View viewDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewDivider == null) {
        break missingId;
      }

      // Throws ClassCastException if the root passed to bind is not a ConstraintLayout.
      return new FragmentEditModePresetSaverBinding((ConstraintLayout) rootView, constraintAction,
          rvSelector, tvCancel, tvDescription, tvSave, tvTitle, viewDivider);
    }
    // Converts the failed id into its resource name so the error text identifies the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
