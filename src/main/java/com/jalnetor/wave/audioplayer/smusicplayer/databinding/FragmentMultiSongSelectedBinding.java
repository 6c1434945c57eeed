/*
 * Wraps the multi-song selection screen, whose root is a ConstraintLayout, and exposes each
 * required child view as a final field. The inflate overloads build the view tree and then always
 * finish in bind, so bind is the single place where views are looked up and checked. bind looks up
 * the children by id in a fixed order and stops at the first one that is absent, throwing with
 * that id's resource name. It only constructs the binding once every lookup has succeeded. The
 * noResult child is not kept as a raw view but handed on to LayoutNoResultBinding.bind.
 */
package com.jalnetor.wave.audioplayer.smusicplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SearchView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res.Layout;
import app.res.ViewIds;

public final class FragmentMultiSongSelectedBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView btnAddToPlaylist;

  @NonNull
  public final ImageView btnAddToQueue;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final ImageView btnDelete;

  @NonNull
  public final ImageView btnShare;

  @NonNull
  public final AppCompatCheckBox cbSelectAll;

  @NonNull
  public final AppCompatImageView ivDrop;

  @NonNull
  public final ConstraintLayout layoutHeader;

  @NonNull
  public final ConstraintLayout layoutSelectAll;

  @NonNull
  public final LinearLayout llSort;

  @NonNull
  public final LinearLayout llSvSong;

  @NonNull
  public final LayoutNoResultBinding noResult;

  @NonNull
  public final RecyclerView rvSong;

  @NonNull
  public final SearchView svSong;

  @NonNull
  public final AppCompatTextView tvNameSort;

  @NonNull
  public final AppCompatTextView tvTitleAddSong;

  private FragmentMultiSongSelectedBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView btnAddToPlaylist, @NonNull ImageView btnAddToQueue,
      @NonNull ImageView btnBack, @NonNull ImageView btnDelete, @NonNull ImageView btnShare,
      @NonNull AppCompatCheckBox cbSelectAll, @NonNull AppCompatImageView ivDrop,
      @NonNull ConstraintLayout layoutHeader, @NonNull ConstraintLayout layoutSelectAll,
      @NonNull LinearLayout llSort, @NonNull LinearLayout llSvSong,
      @NonNull LayoutNoResultBinding noResult, @NonNull RecyclerView rvSong,
      @NonNull SearchView svSong, @NonNull AppCompatTextView tvNameSort,
      @NonNull AppCompatTextView tvTitleAddSong) {
    this.rootView = rootView;
    this.btnAddToPlaylist = btnAddToPlaylist;
    this.btnAddToQueue = btnAddToQueue;
    this.btnBack = btnBack;
    this.btnDelete = btnDelete;
    this.btnShare = btnShare;
    this.cbSelectAll = cbSelectAll;
    this.ivDrop = ivDrop;
    this.layoutHeader = layoutHeader;
    this.layoutSelectAll = layoutSelectAll;
    this.llSort = llSort;
    this.llSvSong = llSvSong;
    this.noResult = noResult;
    this.rvSong = rvSong;
    this.svSong = svSong;
    this.tvNameSort = tvNameSort;
    this.tvTitleAddSong = tvTitleAddSong;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMultiSongSelectedBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes have no container to resolve against when
    // inflated.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMultiSongSelectedBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach; parent is still passed so the root gets layout
    // params, and attaching is done by hand below.
    View root = inflater.inflate(Layout.fragment_multi_song_selected, parent, false);
    if (attachToParent) {
      // attachToParent set to true requires a non-null parent, otherwise this call throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMultiSongSelectedBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Any break leaves this labelled block early, skips the return and lands on the throw below,
    // with id still holding the id of the lookup that failed.
    missingId: {
      // Lookup order decides which id is reported: if both btn_back and rv_song were absent,
      // btn_back is checked first and is the one named in the message.
      id = ViewIds.btn_add_to_playlist;
      ImageView btnAddToPlaylist = ViewBindings.findChildViewById(rootView, id);
      if (btnAddToPlaylist == null) {
        break missingId;
      }

      id = ViewIds.btn_add_to_queue;
      ImageView btnAddToQueue = ViewBindings.findChildViewById(rootView, id);
      if (btnAddToQueue == null) {
        break missingId;
      }

      id = ViewIds.btn_back;
      ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = ViewIds.btn_delete;
      ImageView btnDelete = ViewBindings.findChildViewById(rootView, id);
      if (btnDelete == null) {
        break missingId;
      }

      id = ViewIds.btnShare;
      ImageView btnShare = ViewBindings.findChildViewById(rootView, id);
      if (btnShare == null) {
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

      id = ViewIds.layout_header;
      ConstraintLayout layoutHeader = ViewBindings.findChildViewById(rootView, id);
      if (layoutHeader == null) {
        break missingId;
      }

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

      id = ViewIds.ll_svSong;
      LinearLayout llSvSong = ViewBindings.findChildViewById(rootView, id);
      if (llSvSong == null) {
        break missingId;
      }

      id = ViewIds.noResult;
      // Fetched as a plain View because only the nested binding needs its concrete type.
      View noResult = ViewBindings.findChildViewById(rootView, id);
      if (noResult == null) {
        break missingId;
      }
      // Runs before the remaining lookups, so if the nested bind throws, the ids after this point
      // are never checked.
      LayoutNoResultBinding binding_noResult = LayoutNoResultBinding.bind(noResult);

      id = ViewIds.rv_song;
      RecyclerView rvSong = ViewBindings.findChildViewById(rootView, id);
      if (rvSong == null) {
        break missingId;
      }

      id = ViewIds.svSong;
      SearchView svSong = ViewBindings.findChildViewById(rootView, id);
      if (svSong == null) {
        break missingId;
      }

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

      // The cast requires the layout's root to be a ConstraintLayout; any other root type fails
      // here with a ClassCastException.
      return new FragmentMultiSongSelectedBinding((ConstraintLayout) rootView, btnAddToPlaylist,
          btnAddToQueue, btnBack, btnDelete, btnShare, cbSelectAll, ivDrop, layoutHeader,
          layoutSelectAll, llSort, llSvSong, binding_noResult, rvSong, svSong, tvNameSort,
          tvTitleAddSong);
    }
    // Turns the numeric id into its full resource name (package, type and entry) for the message;
    // an id unknown to these resources makes this call throw instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
