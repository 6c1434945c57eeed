/*
 * Gives typed access to the children of the fragment_folder_detail layout, whose root is a
 * SwipeRefreshLayout, with three included layouts (filter, noResult, toolbar) wrapped in their own
 * bindings. The inflate methods inflate the layout and hand its root to bind. bind looks up each
 * child by ID in order and throws a NullPointerException naming the first one missing; otherwise
 * it calls the private constructor. The root is stored twice, as rootView and as
 * swipeRefreshLayout, both the same object.
 */
package com.jalnetor.wave.audioplayer.smusicplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import app.res.Layout;
import app.res.ViewIds;

public final class FragmentFolderDetailBinding implements ViewBinding {
  @NonNull
  private final SwipeRefreshLayout rootView;

  @NonNull
  public final FloatingActionButton btnPlaySongs;

  /**
   * Nested bindings, built in bind from the views found under ViewIds.filter, ViewIds.noResult and
   * ViewIds.toolbar.
   */
  @NonNull
  public final ToolFilterBinding filter;

  @NonNull
  public final LinearLayout llTitle;

  @NonNull
  public final LayoutNoResultBinding noResult;

  @NonNull
  public final RecyclerView rvSongs;

  /**
   * Same object as rootView; bind takes it from the root itself instead of looking it up.
   */
  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final ToolbarBinding toolbar;

  @NonNull
  public final AppCompatTextView tvCountSong;

  @NonNull
  public final TextView tvNameFolder;

  @NonNull
  public final AppCompatTextView tvSumDuration;

  /**
   * Typed as plain View, so any view class under ViewIds.view_bottom satisfies the lookup.
   */
  @NonNull
  public final View viewBottom;

  private FragmentFolderDetailBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull FloatingActionButton btnPlaySongs, @NonNull ToolFilterBinding filter,
      @NonNull LinearLayout llTitle, @NonNull LayoutNoResultBinding noResult,
      @NonNull RecyclerView rvSongs, @NonNull SwipeRefreshLayout swipeRefreshLayout,
      @NonNull ToolbarBinding toolbar, @NonNull AppCompatTextView tvCountSong,
      @NonNull TextView tvNameFolder, @NonNull AppCompatTextView tvSumDuration,
      @NonNull View viewBottom) {
    this.rootView = rootView;
    this.btnPlaySongs = btnPlaySongs;
    this.filter = filter;
    this.llTitle = llTitle;
    this.noResult = noResult;
    this.rvSongs = rvSongs;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.toolbar = toolbar;
    this.tvCountSong = tvCountSong;
    this.tvNameFolder = tvNameFolder;
    this.tvSumDuration = tvSumDuration;
    this.viewBottom = viewBottom;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFolderDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFolderDetailBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Always inflates unattached so the layout's root is returned; attaching, if asked, is done by
    // addView on parent, which must then be non-null.
    View root = inflater.inflate(Layout.fragment_folder_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFolderDetailBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    // The order sets which ID is reported when several are missing: btn_play_songs is checked
    // first, view_bottom last.
    missingId: {
      id = ViewIds.btn_play_songs;
      FloatingActionButton btnPlaySongs = ViewBindings.findChildViewById(rootView, id);
      if (btnPlaySongs == null) {
        break missingId;
      }

      id = ViewIds.filter;
      View filter = ViewBindings.findChildViewById(rootView, id);
      if (filter == null) {
        break missingId;
      }
      // Only the included root is null-checked here; whatever ToolFilterBinding.bind throws leaves
      // this method directly, not through the missing-view message.
      ToolFilterBinding binding_filter = ToolFilterBinding.bind(filter);

      id = ViewIds.ll_title;
      LinearLayout llTitle = ViewBindings.findChildViewById(rootView, id);
      if (llTitle == null) {
        break missingId;
      }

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

      // Not looked up or null-checked, since it is rootView. The cast runs before the remaining
      // lookups, so a root that is not a SwipeRefreshLayout throws ClassCastException here even
      // if, say, tv_count_song is also missing.
      SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) rootView;

      id = ViewIds.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      ToolbarBinding binding_toolbar = ToolbarBinding.bind(toolbar);

      id = ViewIds.tv_count_song;
      AppCompatTextView tvCountSong = ViewBindings.findChildViewById(rootView, id);
      if (tvCountSong == null) {
        break missingId;
      }

      id = ViewIds.tv_name_folder;
      TextView tvNameFolder = ViewBindings.findChildViewById(rootView, id);
      if (tvNameFolder == null) {
        break missingId;
      }

      id = ViewIds.tv_sum_duration;
      AppCompatTextView tvSumDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvSumDuration == null) {
        break missingId;
      }

      id = ViewIds.view_bottom;
      View viewBottom = ViewBindings.findChildViewById(rootView, id);
      if (viewBottom == null) {
        break missingId;
      }

      // rootView and swipeRefreshLayout receive the same object, cast twice.
      return new FragmentFolderDetailBinding((SwipeRefreshLayout) rootView, btnPlaySongs,
          binding_filter, llTitle, binding_noResult, rvSongs, swipeRefreshLayout, binding_toolbar,
          tvCountSong, tvNameFolder, tvSumDuration, viewBottom);
    }
    // id holds the failed lookup's ID, turned into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
