/*
 * Binds the change-cover bottom sheet. It has a tab area with a guideline, a drop icon, an ad
 * container, an image list, an empty-state label, a select-folder label and an included toolbar.
 * bind checks each child in a fixed order and stops at the first one missing, then throws with
 * that id's resource name. The toolbar child is not stored as a view: it is wrapped in its own
 * ToolbarBinding. Both inflate overloads build the view tree first and then call bind, so every
 * instance comes from a fully checked tree.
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
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res.Layout;
import app.res.ViewIds;

public final class BottomSheetDialogChangeCoverBinding implements ViewBinding {
  /**
   * getRoot returns this root. Its static type is ConstraintLayout because bind casts the passed
   * view to that type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout cslTab;

  @NonNull
  public final Guideline guideline1;

  @NonNull
  public final AppCompatImageView ivDrop;

  @NonNull
  public final FrameLayout layoutAd;

  @NonNull
  public final RecyclerView rvImage;

  /**
   * Holds the nested binding built from the toolbar child rather than the toolbar view itself.
   */
  @NonNull
  public final ToolbarBinding toolbar;

  @NonNull
  public final AppCompatTextView tvNoImage;

  @NonNull
  public final AppCompatTextView tvSelectFolder;

  private BottomSheetDialogChangeCoverBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout cslTab, @NonNull Guideline guideline1,
      @NonNull AppCompatImageView ivDrop, @NonNull FrameLayout layoutAd,
      @NonNull RecyclerView rvImage, @NonNull ToolbarBinding toolbar,
      @NonNull AppCompatTextView tvNoImage, @NonNull AppCompatTextView tvSelectFolder) {
    this.rootView = rootView;
    this.cslTab = cslTab;
    this.guideline1 = guideline1;
    this.ivDrop = ivDrop;
    this.layoutAd = layoutAd;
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
  public static BottomSheetDialogChangeCoverBinding bind(@NonNull View rootView) {
    // Any missing child leaves the block with its id, which is reported below.
    int id;
    missingId: {
      // The order of these checks sets which id is reported. With both cslTab and guideline1
      // missing, the message names cslTab only.
      id = ViewIds.cslTab;
      ConstraintLayout cslTab = ViewBindings.findChildViewById(rootView, id);
      if (cslTab == null) {
        break missingId;
      }

      id = ViewIds.guideline1;
      Guideline guideline1 = ViewBindings.findChildViewById(rootView, id);
      if (guideline1 == null) {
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

      id = ViewIds.rv_image;
      RecyclerView rvImage = ViewBindings.findChildViewById(rootView, id);
      if (rvImage == null) {
        break missingId;
      }

      id = ViewIds.toolbar;
      // The lookup is typed as plain View because it only has to be non-null before it is handed
      // to ToolbarBinding.bind.
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // Only null results from the lookups here break out to the report below. Any exception
      // thrown inside ToolbarBinding.bind propagates from that call instead.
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

      // This is reached only after all eight lookups succeed. The root cast throws
      // ClassCastException if the view passed in is not a ConstraintLayout.
      return new BottomSheetDialogChangeCoverBinding((ConstraintLayout) rootView, cslTab,
          guideline1, ivDrop, layoutAd, rvImage, binding_toolbar, tvNoImage, tvSelectFolder);
    }
    // id still holds the value set just before the failing lookup, so the name belongs to the
    // first missing child.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static BottomSheetDialogChangeCoverBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root is inflated without container layout params and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetDialogChangeCoverBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns the layout root itself. When attaching, the
    // parent is added to by hand below.
    View root = inflater.inflate(Layout.bottom_sheet_dialog_change_cover, parent, false);
    if (attachToParent) {
      // A null parent together with attachToParent set to true throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }
}
