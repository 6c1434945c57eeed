/*
 * Wraps Layout.bottom_sheet_dialog_theme_fragment, exposing its ConstraintLayout root and four
 * children: two text views, a text label and an image. inflate creates the tree, optionally
 * attaches it, and delegates to bind. bind requires all four children and reports the first
 * missing one by resource name.
 */
package com.jalnetor.wave.audioplayer.smusicplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res.Layout;
import app.res.ViewIds;

public final class BottomSheetDialogThemeFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView btnDelete;

  @NonNull
  public final AppCompatTextView btnRename;

  /**
   * Typed as a plain ImageView rather than AppCompatImageView, so any ImageView subclass at
   * iv_theme satisfies the lookup.
   */
  @NonNull
  public final ImageView ivTheme;

  @NonNull
  public final AppCompatTextView tvNameTheme;

  private BottomSheetDialogThemeFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView btnDelete, @NonNull AppCompatTextView btnRename,
      @NonNull ImageView ivTheme, @NonNull AppCompatTextView tvNameTheme) {
    this.rootView = rootView;
    this.btnDelete = btnDelete;
    this.btnRename = btnRename;
    this.ivTheme = ivTheme;
    this.tvNameTheme = tvNameTheme;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetDialogThemeFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetDialogThemeFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, and attaching happens below only when requested. In that
    // case parent must be non-null.
    View root = inflater.inflate(Layout.bottom_sheet_dialog_theme_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetDialogThemeFragmentBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // Lookups run in the same order as the fields. A missing btn_delete is reported even if later
    // views are also missing.
    missingId: {
      id = ViewIds.btn_delete;
      AppCompatTextView btnDelete = ViewBindings.findChildViewById(rootView, id);
      if (btnDelete == null) {
        break missingId;
      }

      id = ViewIds.btn_rename;
      AppCompatTextView btnRename = ViewBindings.findChildViewById(rootView, id);
      if (btnRename == null) {
        break missingId;
      }

      id = ViewIds.iv_theme;
      ImageView ivTheme = ViewBindings.findChildViewById(rootView, id);
      if (ivTheme == null) {
        break missingId;
      }

      id = ViewIds.tv_name_theme;
      AppCompatTextView tvNameTheme = ViewBindings.findChildViewById(rootView, id);
      if (tvNameTheme == null) {
        break missingId;
      }

      // The ConstraintLayout cast runs after all four lookups pass.
      return new BottomSheetDialogThemeFragmentBinding((ConstraintLayout) rootView, btnDelete,
          btnRename, ivTheme, tvNameTheme);
    }
    // id still holds the id whose lookup failed, so the message names exactly that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
