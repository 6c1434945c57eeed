/*
 * Binds the select-image bottom sheet. It has a tab area, a drop icon, an ad container, a bottom
 * area, a shimmer placeholder, an image list, an empty-state label, a select-folder label and an
 * included toolbar. bind walks the nine children in a fixed order and wraps the toolbar child in
 * its own ToolbarBinding. It throws, naming the first child found missing, before any binding is
 * built. Both inflate overloads inflate the layout without attaching, optionally add the result to
 * the parent, and then pass it to bind. The result is that all fields are set together or none
 * are.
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

import com.facebook.shimmer.ShimmerFrameLayout;

import app.res.Layout;
import app.res.ViewIds;

public final class BottomSheetDialogSelectImageBinding implements ViewBinding {
  /**
   * getRoot exposes this view. bind casts the passed root to ConstraintLayout to fill it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout cslTab;

  @NonNull
  public final AppCompatImageView ivDrop;

  @NonNull
  public final FrameLayout layoutAd;

  @NonNull
  public final ConstraintLayout layoutBottom;

  /**
   * A ShimmerFrameLayout from the Facebook Shimmer library. The lookup in bind is typed to that
   * class.
   */
  @NonNull
  public final ShimmerFrameLayout layoutShimmer;

  @NonNull
  public final RecyclerView rvImage;

  /**
   * Holds the binding made from the toolbar child, not the child view itself.
   */
  @NonNull
  public final ToolbarBinding toolbar;

  @NonNull
  public final AppCompatTextView tvNoImage;

  @NonNull
  public final AppCompatTextView tvSelectFolder;

  private BottomSheetDialogSelectImageBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout cslTab, @NonNull AppCompatImageView ivDrop,
      @NonNull FrameLayout layoutAd, @NonNull ConstraintLayout layoutBottom,
      @NonNull ShimmerFrameLayout layoutShimmer, @NonNull RecyclerView rvImage,
      @NonNull ToolbarBinding toolbar, @NonNull AppCompatTextView tvNoImage,
      @NonNull AppCompatTextView tvSelectFolder) {
    this.rootView = rootView;
    this.cslTab = cslTab;
    this.ivDrop = ivDrop;
    this.layoutAd = layoutAd;
    this.layoutBottom = layoutBottom;
    this.layoutShimmer = layoutShimmer;
    this.rvImage = rvImage;
    this.toolbar = toolbar;
    this.tvNoImage = tvNoImage;
    this.tvSelectFolder = tvSelectFolder;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetDialogSelectImageBinding bind(@NonNull View rootView) {
    // Any missing child leaves the block with its id, which is reported below.
    int id;
    missingId: {
      // With cslTab and layout_ad both missing, the message names cslTab, because it is checked
      // first.
      id = ViewIds.cslTab;
      ConstraintLayout cslTab = ViewBindings.findChildViewById(rootView, id);
      if (cslTab == null) {
        break missingId;
      }

      id = ViewIds.iv_drop;
      AppCompatImageView ivDrop = ViewBindings.findChildViewById(rootView, id);
      if (ivDrop == null) {
        break missingId;
      }

      id = ViewIds.layout_ad;
      FrameLayout layoutAd = ViewBindings.findChildViewById(rootView, id);
      if (layoutAd == null) {
        break missingId;
      }

      id = ViewIds.layout_bottom;
      ConstraintLayout layoutBottom = ViewBindings.findChildViewById(rootView, id);
      if (layoutBottom == null) {
        break missingId;
      }

      id = ViewIds.layout_shimmer;
      ShimmerFrameLayout layoutShimmer = ViewBindings.findChildViewById(rootView, id);
      if (layoutShimmer == null) {
        break missingId;
      }

      id = ViewIds.rv_image;
      RecyclerView rvImage = ViewBindings.findChildViewById(rootView, id);
      if (rvImage == null) {
        break missingId;
      }

      id = ViewIds.toolbar;
      // The toolbar is looked up as plain View. It only needs to be non-null before
      // ToolbarBinding.bind takes over.
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // Only null lookups in this method lead to the missing-id report. Any exception from
      // ToolbarBinding.bind propagates directly from here.
      ToolbarBinding binding_toolbar = ToolbarBinding.bind(toolbar);

      id = ViewIds.tv_no_image;
      AppCompatTextView tvNoImage = ViewBindings.findChildViewById(rootView, id);
      if (tvNoImage == null) {
        break missingId;
      }

      id = ViewIds.tv_select_folder;
      AppCompatTextView tvSelectFolder = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectFolder == null) {
        break missingId;
      }

      // Reached only after all nine lookups return non-null. The unchecked cast fails with
      // ClassCastException if the passed view is not a ConstraintLayout.
      return new BottomSheetDialogSelectImageBinding((ConstraintLayout) rootView, cslTab, ivDrop,
          layoutAd, layoutBottom, layoutShimmer, rvImage, binding_toolbar, tvNoImage, tvSelectFolder);
    }
    // id is left at the value of the failing lookup. getResourceName turns it into the
    // package:type/entry form, for example one ending in id/layout_shimmer when the shimmer view
    // is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static BottomSheetDialogSelectImageBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent keeps the root detached and without layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetDialogSelectImageBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns this layout's root rather than the parent.
    View root = inflater.inflate(Layout.bottom_sheet_dialog_select_image, parent, false);
    if (attachToParent) {
      // parent is used only here, so it must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }
}
