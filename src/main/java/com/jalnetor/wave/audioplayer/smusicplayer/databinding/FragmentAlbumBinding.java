/*
 * Holds direct references to the child views of the album screen layout, whose root is a
 * FrameLayout, so callers reach each child without repeated lookups. Both inflate overloads end in
 * bind, and bind also accepts a root view that was already inflated elsewhere. bind looks up every
 * required child by id and wraps the included sub-layouts (filter, permission panel, no-result
 * panel, toolbar) in their own binding objects. It then passes everything to the private
 * constructor. If any required view is absent, bind throws instead of returning, so every public
 * field of an existing instance is non-null.
 */
package com.jalnetor.wave.audioplayer.smusicplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res.Layout;
import app.res.ViewIds;

public final class FragmentAlbumBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ConstraintLayout cslContainer;

  /**
   * A nested binding rather than a raw view, so the filter's own children are reached through this
   * object.
   */
  @NonNull
  public final ToolFilterBinding filter;

  @NonNull
  public final FrameLayout frameDetail;

  @NonNull
  public final LayoutFileAndMediaPermissionBinding llPermission;

  @NonNull
  public final LayoutNoResultBinding noResult;

  @NonNull
  public final RecyclerView rvAlbum;

  /**
   * A second list separate from rvAlbum; both must exist in the layout for bind to succeed.
   */
  @NonNull
  public final RecyclerView rvAlbumList;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final ToolbarBinding toolbar;

  /**
   * Private so instances come only from bind, after every argument has been found.
   */
  private FragmentAlbumBinding(@NonNull FrameLayout rootView,
      @NonNull ConstraintLayout cslContainer, @NonNull ToolFilterBinding filter,
      @NonNull FrameLayout frameDetail, @NonNull LayoutFileAndMediaPermissionBinding llPermission,
      @NonNull LayoutNoResultBinding noResult, @NonNull RecyclerView rvAlbum,
      @NonNull RecyclerView rvAlbumList, @NonNull SwipeRefreshLayout swipeRefreshLayout,
      @NonNull ToolbarBinding toolbar) {
    this.rootView = rootView;
    this.cslContainer = cslContainer;
    this.filter = filter;
    this.frameDetail = frameDetail;
    this.llPermission = llPermission;
    this.noResult = noResult;
    this.rvAlbum = rvAlbum;
    this.rvAlbumList = rvAlbumList;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    // The same view that was given to bind, already cast to FrameLayout there.
    return rootView;
  }

  @NonNull
  public static FragmentAlbumBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the inflater has no container to build the root's layout params from, and the
    // view stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAlbumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach; the parent, when given, still shapes the root's
    // layout params.
    View root = inflater.inflate(Layout.fragment_album, parent, false);
    if (attachToParent) {
      // Attachment happens here instead, so parent must be non-null whenever attachToParent is
      // true or this call throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAlbumBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Every lookup writes its id into id before searching, so the checks below run in a fixed
    // order and the first absent view of the nine is the one reported.
    missingId: {
      id = ViewIds.cslContainer;
      ConstraintLayout cslContainer = ViewBindings.findChildViewById(rootView, id);
      if (cslContainer == null) {
        break missingId;
      }

      id = ViewIds.filter;
      // Fetched as a plain View and handed to ToolFilterBinding.bind, which builds the nested
      // binding from it.
      View filter = ViewBindings.findChildViewById(rootView, id);
      if (filter == null) {
        break missingId;
      }
      ToolFilterBinding binding_filter = ToolFilterBinding.bind(filter);

      id = ViewIds.frameDetail;
      FrameLayout frameDetail = ViewBindings.findChildViewById(rootView, id);
      if (frameDetail == null) {
        break missingId;
      }

      id = ViewIds.ll_permission;
      View llPermission = ViewBindings.findChildViewById(rootView, id);
      if (llPermission == null) {
        break missingId;
      }
      LayoutFileAndMediaPermissionBinding binding_llPermission = LayoutFileAndMediaPermissionBinding.bind(llPermission);

      id = ViewIds.noResult;
      View noResult = ViewBindings.findChildViewById(rootView, id);
      if (noResult == null) {
        break missingId;
      }
      LayoutNoResultBinding binding_noResult = LayoutNoResultBinding.bind(noResult);

      id = ViewIds.rv_album;
      RecyclerView rvAlbum = ViewBindings.findChildViewById(rootView, id);
      if (rvAlbum == null) {
        break missingId;
      }

      id = ViewIds.rv_album_list;
      RecyclerView rvAlbumList = ViewBindings.findChildViewById(rootView, id);
      if (rvAlbumList == null) {
        break missingId;
      }

      id = ViewIds.swipeRefreshLayout;
      SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      id = ViewIds.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      ToolbarBinding binding_toolbar = ToolbarBinding.bind(toolbar);

      // The cast assumes the layout root is a FrameLayout; any other root type fails here with
      // ClassCastException.
      return new FragmentAlbumBinding((FrameLayout) rootView, cslContainer, binding_filter,
          frameDetail, binding_llPermission, binding_noResult, rvAlbum, rvAlbumList,
          swipeRefreshLayout, binding_toolbar);
    }
    // Turns the numeric id into its resource name in the package:id/name form, so the message
    // names the view, for example rv_album_list.
    String missingId = rootView.getResources().getResourceName(id);
    // The error is thrown rather than returned, so a half-bound object never reaches a caller.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
