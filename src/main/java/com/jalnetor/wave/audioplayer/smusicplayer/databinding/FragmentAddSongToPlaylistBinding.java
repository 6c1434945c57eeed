/*
 * Binds the fragment_add_song_to_playlist layout to fourteen typed fields, two of which are nested
 * bindings for the media_player and noResult includes. Either inflate overload creates the tree
 * and passes it to bind. bind checks each child in a fixed sequence and only builds the object
 * when none is missing. Otherwise it throws a NullPointerException naming the first id it could
 * not find, so a layout change that drops or renames an id fails at binding time instead of later.
 */
package com.jalnetor.wave.audioplayer.smusicplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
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

import app.res.Layout;
import app.res.ViewIds;

public final class FragmentAddSongToPlaylistBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final ImageView btnSubmit;

  @NonNull
  public final AppCompatCheckBox cbSelectAll;

  @NonNull
  public final AppCompatImageView ivDrop;

  @NonNull
  public final FrameLayout layoutHeader;

  @NonNull
  public final ConstraintLayout layoutSelectAll;

  @NonNull
  public final LinearLayout llSort;

  @NonNull
  public final LinearLayout llSvSong;

  /**
   * This is a nested binding for the included media player layout, not a plain view.
   */
  @NonNull
  public final LayoutMediaPlayerBinding mediaPlayer;

  /**
   * This is also a nested binding, wrapping the included no-result layout.
   */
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

  /**
   * The constructor is private, so every field comes from bind after its null check.
   */
  private FragmentAddSongToPlaylistBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView btnBack, @NonNull ImageView btnSubmit,
      @NonNull AppCompatCheckBox cbSelectAll, @NonNull AppCompatImageView ivDrop,
      @NonNull FrameLayout layoutHeader, @NonNull ConstraintLayout layoutSelectAll,
      @NonNull LinearLayout llSort, @NonNull LinearLayout llSvSong,
      @NonNull LayoutMediaPlayerBinding mediaPlayer, @NonNull LayoutNoResultBinding noResult,
      @NonNull RecyclerView rvSong, @NonNull SearchView svSong,
      @NonNull AppCompatTextView tvNameSort, @NonNull AppCompatTextView tvTitleAddSong) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnSubmit = btnSubmit;
    this.cbSelectAll = cbSelectAll;
    this.ivDrop = ivDrop;
    this.layoutHeader = layoutHeader;
    this.layoutSelectAll = layoutSelectAll;
    this.llSort = llSort;
    this.llSvSong = llSvSong;
    this.mediaPlayer = mediaPlayer;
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
  public static FragmentAddSongToPlaylistBinding inflate(@NonNull LayoutInflater inflater) {
    // This overload inflates without a parent and without attaching; the caller places getRoot()
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAddSongToPlaylistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attach false gives the root the parent's layout params while
    // leaving attachment to the check below. That check needs a non-null parent whenever
    // attachToParent is true.
    View root = inflater.inflate(Layout.fragment_add_song_to_playlist, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAddSongToPlaylistBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    // A break out of this block skips the return and lands on the throw, with id holding the
    // lookup that failed. Because the order is fixed, if both btn_submit and rv_song are absent,
    // the message names btn_submit.
    missingId: {
      id = ViewIds.btn_back;
      ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = ViewIds.btn_submit;
      ImageView btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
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
      FrameLayout layoutHeader = ViewBindings.findChildViewById(rootView, id);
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

      id = ViewIds.media_player;
      // The include is found as a View first, so its absence is reported under media_player before
      // any wrapping is tried.
      View mediaPlayer = ViewBindings.findChildViewById(rootView, id);
      if (mediaPlayer == null) {
        break missingId;
      }
      // LayoutMediaPlayerBinding.bind wraps the included view, and its binding, not the view, is
      // what the constructor receives.
      LayoutMediaPlayerBinding binding_mediaPlayer = LayoutMediaPlayerBinding.bind(mediaPlayer);

      id = ViewIds.noResult;
      View noResult = ViewBindings.findChildViewById(rootView, id);
      if (noResult == null) {
        break missingId;
      }
      // The no-result include is wrapped the same way after its own null check.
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

      // All fourteen children were found by this point. The root must still be a ConstraintLayout
      // for the cast to succeed.
      return new FragmentAddSongToPlaylistBinding((ConstraintLayout) rootView, btnBack, btnSubmit,
          cbSelectAll, ivDrop, layoutHeader, layoutSelectAll, llSort, llSvSong, binding_mediaPlayer,
          binding_noResult, rvSong, svSong, tvNameSort, tvTitleAddSong);
    }
    // The numeric id is converted to its resource name so the message reads as a layout id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
