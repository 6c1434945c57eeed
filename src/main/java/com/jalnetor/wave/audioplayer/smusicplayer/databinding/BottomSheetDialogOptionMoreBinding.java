/*
 * Binds the more-options bottom sheet: an image, a name label, an options list and a FrameLayout
 * child. bind checks the four children in declaration order and returns a binding only when all of
 * them are found. Otherwise it throws, naming the first missing id. The inflate overloads only
 * create the view tree, and optionally attach it to a parent, before calling bind.
 */
package com.jalnetor.wave.audioplayer.smusicplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res.Layout;
import app.res.ViewIds;

/**
 * Built only through bind, so each public field refers to a child found under the bound root.
 */
public final class BottomSheetDialogOptionMoreBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivImage;

  @NonNull
  public final RecyclerView rvOption;

  @NonNull
  public final AppCompatTextView tvName;

  @NonNull
  public final FrameLayout view;

  private BottomSheetDialogOptionMoreBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivImage, @NonNull RecyclerView rvOption,
      @NonNull AppCompatTextView tvName, @NonNull FrameLayout view) {
    this.rootView = rootView;
    this.ivImage = ivImage;
    this.rvOption = rvOption;
    this.tvName = tvName;
    this.view = view;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetDialogOptionMoreBinding bind(@NonNull View rootView) {
    // Any missing child leaves the block with its id, which is reported below.
    int id;
    missingId: {
      // Checks run iv_image, rv_option, tv_name, then view. If the first two are both missing,
      // only iv_image appears in the error.
      id = ViewIds.iv_image;
      AppCompatImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      id = ViewIds.rv_option;
      RecyclerView rvOption = ViewBindings.findChildViewById(rootView, id);
      if (rvOption == null) {
        break missingId;
      }

      id = ViewIds.tv_name;
      AppCompatTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = ViewIds.view;
      FrameLayout view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // The cast assumes the bound view is the layout's ConstraintLayout root. Passing any other
      // view type fails here with ClassCastException.
      return new BottomSheetDialogOptionMoreBinding((ConstraintLayout) rootView, ivImage, rvOption,
          tvName, view);
    }
    // Only a break reaches this line, so id is the first id whose lookup returned null, turned
    // into a readable package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static BottomSheetDialogOptionMoreBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent, which leaves the root detached and without container layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetDialogOptionMoreBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the returned view is this layout's root. With true, inflate
    // would return the parent instead.
    View root = inflater.inflate(Layout.bottom_sheet_dialog_option_more, parent, false);
    if (attachToParent) {
      // parent is dereferenced only on this branch, so it may be null only when attachToParent is
      // false.
      parent.addView(root);
    }
    return bind(root);
  }
}
