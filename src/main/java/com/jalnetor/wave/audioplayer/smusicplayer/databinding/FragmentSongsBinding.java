/*
 * Holds typed references to the song-list screen's children. Its root is a SwipeRefreshLayout
 * rather than a ConstraintLayout. bind collects a FloatingActionButton, a ConstraintLayout, a
 * RecyclerView and a plain View. It also wraps four included layouts (filter, permission panel,
 * no-result panel and toolbar) in their own binding classes. It then either returns a complete
 * binding or throws naming the first required ID it could not find. inflate builds the tree and
 * delegates to bind.
 */
package com.jalnetor.wave.audioplayer.smusicplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import app.res.Layout;
import app.res.ViewIds;

public final class FragmentSongsBinding implements ViewBinding {
  /**
   * The same object as swipeRefreshLayout below, so refresh state set through either reference is
   * shared.
   */
  @NonNull
  private final SwipeRefreshLayout rootView;

  @NonNull
  public final FloatingActionButton btnPlaySongs;

  @NonNull
  public final ConstraintLayout cslContainer;

  /**
   * A nested binding. Its views are reached through this wrapper rather than directly.
   */
  @NonNull
  public final ToolFilterBinding filter;

  @NonNull
  public final LayoutFileAndMediaPermissionBinding llPermission;

  @NonNull
  public final LayoutNoResultBinding noResult;

  @NonNull
  public final RecyclerView rvSongs;

  /**
   * Not looked up by ID; bind fills it with the root itself.
   */
  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final ToolbarBinding toolbar;

  @NonNull
  public final View viewBottom;

  private FragmentSongsBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull FloatingActionButton btnPlaySongs, @NonNull ConstraintLayout cslContainer,
      @NonNull ToolFilterBinding filter, @NonNull LayoutFileAndMediaPermissionBinding llPermission,
      @NonNull LayoutNoResultBinding noResult, @NonNull RecyclerView rvSongs,
      @NonNull SwipeRefreshLayout swipeRefreshLayout, @NonNull ToolbarBinding toolbar,
      @NonNull View viewBottom) {
    this.rootView = rootView;
    this.btnPlaySongs = btnPlaySongs;
    this.cslContainer = cslContainer;
    this.filter = filter;
    this.llPermission = llPermission;
    this.noResult = noResult;
    this.rvSongs = rvSongs;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.toolbar = toolbar;
    this.viewBottom = viewBottom;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSongsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With attachToParent true, parent must be non-null, since the root is inflated unattached and
   * added by the addView below.
   */
  @NonNull
  public static FragmentSongsBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(Layout.fragment_songs, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSongsBinding bind(@NonNull View rootView) {
    // Updated before every lookup, so after a break it names the view that was missing.
    int id;
    missingId: {
      id = ViewIds.btn_play_songs;
      FloatingActionButton btnPlaySongs = ViewBindings.findChildViewById(rootView, id);
      if (btnPlaySongs == null) {
        break missingId;
      }

      id = ViewIds.cslContainer;
      ConstraintLayout cslContainer = ViewBindings.findChildViewById(rootView, id);
      if (cslContainer == null) {
        break missingId;
      }

      id = ViewIds.filter;
      // Included layouts are found as plain View and passed to their binding class's bind. The
      // field keeps the wrapper, and any exception from that bind propagates.
      View filter = ViewBindings.findChildViewById(rootView, id);
      if (filter == null) {
        break missingId;
      }
      ToolFilterBinding binding_filter = ToolFilterBinding.bind(filter);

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

      id = ViewIds.rv_songs;
      RecyclerView rvSongs = ViewBindings.findChildViewById(rootView, id);
      if (rvSongs == null) {
        break missingId;
      }

      // The root itself is the refresh layout, so it is cast rather than searched and cannot
      // trigger a break. A root of another type throws ClassCastException here, before the toolbar
      // and view_bottom lookups run.
      SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) rootView;

      id = ViewIds.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      ToolbarBinding binding_toolbar = ToolbarBinding.bind(toolbar);

      id = ViewIds.view_bottom;
      // Typed as plain View, so any view type under this ID satisfies the lookup.
      View viewBottom = ViewBindings.findChildViewById(rootView, id);
      if (viewBottom == null) {
        break missingId;
      }

      // The root is passed twice, as rootView and as swipeRefreshLayout, which keeps getRoot and
      // the field identical.
      return new FragmentSongsBinding((SwipeRefreshLayout) rootView, btnPlaySongs, cslContainer,
          binding_filter, binding_llPermission, binding_noResult, rvSongs, swipeRefreshLayout,
          binding_toolbar, viewBottom);
    }
    // Reached only after a break. For example, if ll_permission is absent, the message names it,
    // and noResult and later IDs are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
