/*
 * Binds the fragment_add_one_song_to_playlist layout: thirteen children, including two included
 * layouts exposed as nested bindings. Either inflate overload builds the tree and passes it to
 * bind. bind looks up each child in order, and the first miss stops the chain and becomes a
 * NullPointerException naming that id. Callers get the root from getRoot() and use the public
 * final fields, which bind has already checked for null.
 */
package com.jalnetor.wave.audioplayer.smusicplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SearchView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import app.res.Layout;
import app.res.ViewIds;

public final class FragmentAddOneSongToPlaylistBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FloatingActionButton btnCreatePlaylist;

  @NonNull
  public final AppCompatCheckBox cbSelectAll;

  @NonNull
  public final AppCompatImageView ivDrop;

  /**
   * This field holds a nested binding for an included layout rather than a raw view, so its own
   * children are reached through it.
   */
  @NonNull
  public final LayoutNoResultBinding layoutNoData;

  @NonNull
  public final ConstraintLayout layoutSelectAll;

  @NonNull
  public final LinearLayout llSort;

  @NonNull
  public final LinearLayout llSvPlaylist;

  @NonNull
  public final RecyclerView rvPlaylist;

  @NonNull
  public final SearchView svPlaylist;

  /**
   * This is also a nested binding: the toolbar include is found as a plain View and then wrapped.
   */
  @NonNull
  public final ToolbarBinding toolbar;

  @NonNull
  public final AppCompatTextView tvNameSort;

  @NonNull
  public final AppCompatTextView tvTitleAddSong;

  @NonNull
  public final View viewBottom;

  /**
   * The constructor is private, so an instance exists only after bind has found every child passed
   * here.
   */
  private FragmentAddOneSongToPlaylistBinding(@NonNull ConstraintLayout rootView,
      @NonNull FloatingActionButton btnCreatePlaylist, @NonNull AppCompatCheckBox cbSelectAll,
      @NonNull AppCompatImageView ivDrop, @NonNull LayoutNoResultBinding layoutNoData,
      @NonNull ConstraintLayout layoutSelectAll, @NonNull LinearLayout llSort,
      @NonNull LinearLayout llSvPlaylist, @NonNull RecyclerView rvPlaylist,
      @NonNull SearchView svPlaylist, @NonNull ToolbarBinding toolbar,
      @NonNull AppCompatTextView tvNameSort, @NonNull AppCompatTextView tvTitleAddSong,
      @NonNull View viewBottom) {
    this.rootView = rootView;
    this.btnCreatePlaylist = btnCreatePlaylist;
    this.cbSelectAll = cbSelectAll;
    this.ivDrop = ivDrop;
    this.layoutNoData = layoutNoData;
    this.layoutSelectAll = layoutSelectAll;
    this.llSort = llSort;
    this.llSvPlaylist = llSvPlaylist;
    this.rvPlaylist = rvPlaylist;
    this.svPlaylist = svPlaylist;
    this.toolbar = toolbar;
    this.tvNameSort = tvNameSort;
    this.tvTitleAddSong = tvTitleAddSong;
    this.viewBottom = viewBottom;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAddOneSongToPlaylistBinding inflate(@NonNull LayoutInflater inflater) {
    // This form has no parent and never attaches, so the caller must add getRoot() to a hierarchy
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAddOneSongToPlaylistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, only supplies layout params here. The root is attached on the next
    // lines only when attachToParent is true, and then a null parent would fail at addView.
    View root = inflater.inflate(Layout.fragment_add_one_song_to_playlist, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAddOneSongToPlaylistBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    // The labelled block lets any failed lookup jump straight to the throw below. Lookups run in
    // declaration order, so with several views absent the one reported is the earliest, for
    // example btn_create_playlist before cb_selectAll.
    missingId: {
      id = ViewIds.btn_create_playlist;
      FloatingActionButton btnCreatePlaylist = ViewBindings.findChildViewById(rootView, id);
      if (btnCreatePlaylist == null) {
        break missingId;
      }

      id = ViewIds.cb_selectAll;
      AppCompatCheckBox cbSelectAll = ViewBindings.findChildViewById(rootView, id);
      if (cbSelectAll == null) {
        break missingId;
      }

      id = ViewIds.iv_drop;
      AppCompatImageView ivDrop = ViewBindings.findChildViewById(rootView, id);
      if (ivDrop == null) {
        break missingId;
      }

      id = ViewIds.layout_no_data;
      // The include is first found as a plain View, so a missing include breaks out with
      // layout_no_data as the reported id.
      View layoutNoData = ViewBindings.findChildViewById(rootView, id);
      if (layoutNoData == null) {
        break missingId;
      }
      // The found view is handed to LayoutNoResultBinding.bind, so the field receives that
      // binding, not the view.
      LayoutNoResultBinding binding_layoutNoData = LayoutNoResultBinding.bind(layoutNoData);

      id = ViewIds.layout_select_all;
      ConstraintLayout layoutSelectAll = ViewBindings.findChildViewById(rootView, id);
      if (layoutSelectAll == null) {
        break missingId;
      }

      id = ViewIds.ll_sort;
      LinearLayout llSort = ViewBindings.findChildViewById(rootView, id);
      if (llSort == null) {
        break missingId;
      }

      id = ViewIds.ll_svPlaylist;
      LinearLayout llSvPlaylist = ViewBindings.findChildViewById(rootView, id);
      if (llSvPlaylist == null) {
        break missingId;
      }

      id = ViewIds.rv_playlist;
      RecyclerView rvPlaylist = ViewBindings.findChildViewById(rootView, id);
      if (rvPlaylist == null) {
        break missingId;
      }

      id = ViewIds.svPlaylist;
      SearchView svPlaylist = ViewBindings.findChildViewById(rootView, id);
      if (svPlaylist == null) {
        break missingId;
      }

      id = ViewIds.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // This wraps the toolbar view the same way, and the ToolbarBinding goes into the constructor
      // in place of the raw view.
      ToolbarBinding binding_toolbar = ToolbarBinding.bind(toolbar);

      id = ViewIds.tv_name_sort;
      AppCompatTextView tvNameSort = ViewBindings.findChildViewById(rootView, id);
      if (tvNameSort == null) {
        break missingId;
      }

      id = ViewIds.tv_title_add_song;
      AppCompatTextView tvTitleAddSong = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleAddSong == null) {
        break missingId;
      }

      id = ViewIds.view_bottom;
      View viewBottom = ViewBindings.findChildViewById(rootView, id);
      if (viewBottom == null) {
        break missingId;
      }

      // Reaching this line means all thirteen lookups succeeded. The cast still requires the
      // layout's root to be a ConstraintLayout.
      return new FragmentAddOneSongToPlaylistBinding((ConstraintLayout) rootView, btnCreatePlaylist,
          cbSelectAll, ivDrop, binding_layoutNoData, layoutSelectAll, llSort, llSvPlaylist,
          rvPlaylist, svPlaylist, binding_toolbar, tvNameSort, tvTitleAddSong, viewBottom);
    }
    // getResourceName turns the numeric id left in id into its readable resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
