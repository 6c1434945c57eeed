/*
 * Binds a layout rooted at a SwipeRefreshLayout to typed references for its child views and for
 * three included layouts, each held as its own binding. Both inflate overloads end in bind, and a
 * caller holding an already inflated root can call bind directly. bind resolves every required id
 * before calling the private constructor, so a binding object exists only with all its final
 * fields filled.
 */
package com.jalnetor.wave.audioplayer.smusicplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res.Layout;
import app.res.ViewIds;

public final class FragmentFoldersBinding implements ViewBinding {
  /**
   * Exposed through getRoot, and holds the same object as swipeRefreshLayout because bind fills
   * both from the root.
   */
  @NonNull
  private final SwipeRefreshLayout rootView;

  @NonNull
  public final ConstraintLayout cslContainer;

  /**
   * This is a nested binding, not a view: bind finds the included layout's root by id and hands it
   * to ToolFilterBinding.bind.
   */
  @NonNull
  public final ToolFilterBinding filter;

  @NonNull
  public final LinearLayout ivScan;

  @NonNull
  public final LayoutNoResultBinding layoutNoData;

  @NonNull
  public final LayoutFileAndMediaPermissionBinding llPermission;

  @NonNull
  public final RecyclerView rvFolder;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final ToolbarBinding toolbar;

  @NonNull
  public final AppCompatTextView tvScan;

  private FragmentFoldersBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull ConstraintLayout cslContainer, @NonNull ToolFilterBinding filter,
      @NonNull LinearLayout ivScan, @NonNull LayoutNoResultBinding layoutNoData,
      @NonNull LayoutFileAndMediaPermissionBinding llPermission, @NonNull RecyclerView rvFolder,
      @NonNull SwipeRefreshLayout swipeRefreshLayout, @NonNull ToolbarBinding toolbar,
      @NonNull AppCompatTextView tvScan) {
    this.rootView = rootView;
    this.cslContainer = cslContainer;
    this.filter = filter;
    this.ivScan = ivScan;
    this.layoutNoData = layoutNoData;
    this.llPermission = llPermission;
    this.rvFolder = rvFolder;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.toolbar = toolbar;
    this.tvScan = tvScan;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFoldersBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater gets no container to build layout params for the root, and the
    // root is attached nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFoldersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can give the root layout params. Attaching is done
    // separately, so the value returned is the layout's root rather than the parent.
    View root = inflater.inflate(Layout.fragment_folders, parent, false);
    // If attachToParent is true, the parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFoldersBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup leaves this labeled block with id still holding the id just tried, and the
    // code after the block turns that id into the error message.
    missingId: {
      id = ViewIds.cslContainer;
      ConstraintLayout cslContainer = ViewBindings.findChildViewById(rootView, id);
      if (cslContainer == null) {
        break missingId;
      }

      id = ViewIds.filter;
      View filter = ViewBindings.findChildViewById(rootView, id);
      if (filter == null) {
        break missingId;
      }
      ToolFilterBinding filterBinding = ToolFilterBinding.bind(filter);

      id = ViewIds.iv_scan;
      LinearLayout ivScan = ViewBindings.findChildViewById(rootView, id);
      if (ivScan == null) {
        break missingId;
      }

      id = ViewIds.layout_no_data;
      View layoutNoData = ViewBindings.findChildViewById(rootView, id);
      if (layoutNoData == null) {
        break missingId;
      }
      LayoutNoResultBinding layoutNoDataBinding = LayoutNoResultBinding.bind(layoutNoData);

      id = ViewIds.ll_permission;
      View llPermission = ViewBindings.findChildViewById(rootView, id);
      if (llPermission == null) {
        break missingId;
      }
      LayoutFileAndMediaPermissionBinding llPermissionBinding = LayoutFileAndMediaPermissionBinding.bind(llPermission);

      id = ViewIds.rv_folder;
      RecyclerView rvFolder = ViewBindings.findChildViewById(rootView, id);
      if (rvFolder == null) {
        break missingId;
      }

      // The root is reused rather than looked up, so no check can fail here. A root of another
      // type throws ClassCastException at this cast.
      SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) rootView;

      id = ViewIds.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      ToolbarBinding toolbarBinding = ToolbarBinding.bind(toolbar);

      id = ViewIds.tv_scan;
      AppCompatTextView tvScan = ViewBindings.findChildViewById(rootView, id);
      if (tvScan == null) {
        break missingId;
      }

      return new FragmentFoldersBinding((SwipeRefreshLayout) rootView, cslContainer, filterBinding,
          ivScan, layoutNoDataBinding, llPermissionBinding, rvFolder, swipeRefreshLayout,
          toolbarBinding, tvScan);
    }
    // Lookups run in the order above. If both layout_no_data and rv_folder are absent,
    // layout_no_data is the one reported, because it is checked first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
