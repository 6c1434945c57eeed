/*
 * Holds direct references to the views of the artist screen layout, whose root is a FrameLayout.
 * Both inflate overloads finish in bind, which also serves callers that already have the root
 * view. bind finds each required child by id, turns the included filter, permission, no-result and
 * toolbar layouts into nested bindings, and passes everything to the private constructor. Any
 * missing child makes bind throw, so no instance exists with a null field.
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

public final class FragmentArtistBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ConstraintLayout cslContainer;

  /**
   * Nested binding for the included filter layout; its children are reached through it rather than
   * through this class.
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
  public final RecyclerView rvArtist;

  /**
   * A second list kept apart from rvArtist; bind fails if either is absent.
   */
  @NonNull
  public final RecyclerView rvArtistList;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  /**
   * An included toolbar layout wrapped in its own binding, not a Toolbar widget.
   */
  @NonNull
  public final ToolbarBinding toolbar;

  /**
   * Private so instances come only from bind, after all nine children were found.
   */
  private FragmentArtistBinding(@NonNull FrameLayout rootView,
      @NonNull ConstraintLayout cslContainer, @NonNull ToolFilterBinding filter,
      @NonNull FrameLayout frameDetail, @NonNull LayoutFileAndMediaPermissionBinding llPermission,
      @NonNull LayoutNoResultBinding noResult, @NonNull RecyclerView rvArtist,
      @NonNull RecyclerView rvArtistList, @NonNull SwipeRefreshLayout swipeRefreshLayout,
      @NonNull ToolbarBinding toolbar) {
    this.rootView = rootView;
    this.cslContainer = cslContainer;
    this.filter = filter;
    this.frameDetail = frameDetail;
    this.llPermission = llPermission;
    this.noResult = noResult;
    this.rvArtist = rvArtist;
    this.rvArtistList = rvArtistList;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    // Returns the root given to bind, already cast to FrameLayout.
    return rootView;
  }

  @NonNull
  public static FragmentArtistBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root's layout params are not built from any container, and the view is
    // left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentArtistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view itself; a non-null parent only supplies layout params.
    View root = inflater.inflate(Layout.fragment_artist, parent, false);
    if (attachToParent) {
      // Attaching is done here, so a null parent combined with attachToParent true throws at this
      // call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentArtistBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Each id is stored before its lookup, so on a break id names the first of the nine views, in
    // the order below, that was not found.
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
      ToolFilterBinding binding_filter = ToolFilterBinding.bind(filter);

      id = ViewIds.frameDetail;
      FrameLayout frameDetail = ViewBindings.findChildViewById(rootView, id);
      if (frameDetail == null) {
        break missingId;
      }

      id = ViewIds.ll_permission;
      // Found as a plain View and passed to LayoutFileAndMediaPermissionBinding.bind to build the
      // nested binding.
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

      id = ViewIds.rv_artist;
      RecyclerView rvArtist = ViewBindings.findChildViewById(rootView, id);
      if (rvArtist == null) {
        break missingId;
      }

      // This lookup uses the camel-case id rvArtistList while the list above uses rv_artist; the
      // layout must declare exactly these ids.
      id = ViewIds.rvArtistList;
      RecyclerView rvArtistList = ViewBindings.findChildViewById(rootView, id);
      if (rvArtistList == null) {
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

      // The cast requires a FrameLayout root; another root type fails with ClassCastException
      // here.
      return new FragmentArtistBinding((FrameLayout) rootView, cslContainer, binding_filter,
          frameDetail, binding_llPermission, binding_noResult, rvArtist, rvArtistList,
          swipeRefreshLayout, binding_toolbar);
    }
    // Maps the stored id to its package:id/name resource name for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here means bind never hands back a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
