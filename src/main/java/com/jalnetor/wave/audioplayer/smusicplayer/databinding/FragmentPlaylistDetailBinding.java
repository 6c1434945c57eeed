/*
 * Binds the playlist detail screen's layout to typed fields, so callers reach its views without
 * repeated lookups. Each inflate overload inflates the layout and passes its root to bind. bind
 * looks up fourteen child views by id in a fixed order and wraps the two included layouts in their
 * own binding types before it calls the private constructor. If any lookup returns null, bind
 * throws with that view's resource name, so a returned instance has every field set.
 */
package com.jalnetor.wave.audioplayer.smusicplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.jalnetor.wave.audioplayer.smusicplayer.common.ads.native_ad.NormalNativeTemplate;

import app.res.ViewIds;
import app.res.Layout;

public final class FragmentPlaylistDetailBinding implements ViewBinding {
  /**
   * Top view of the inflated layout, returned by getRoot; bind casts the view it is given to
   * ConstraintLayout, so a root of any other type throws ClassCastException there.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final FloatingActionButton btnAddSongs;

  @NonNull
  public final FloatingActionButton btnPlaySongs;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbarLayout;

  /**
   * Holds the ToolFilterBinding that bind builds from the view with id filter, not the view
   * itself.
   */
  @NonNull
  public final ToolFilterBinding filter;

  @NonNull
  public final AppCompatImageView ivPlaylist;

  @NonNull
  public final FrameLayout layoutBlurImage;

  @NonNull
  public final LayoutNoResultBinding layoutNoData;

  @NonNull
  public final LinearLayout llDescription;

  @NonNull
  public final NormalNativeTemplate nativeAdLayout;

  @NonNull
  public final RecyclerView rvSongPlaylist;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final AppCompatTextView tvCountSong;

  @NonNull
  public final AppCompatTextView tvSumDuration;

  /**
   * Private, so instances come only from bind or the inflate overloads that end in it; the
   * constructor stores the references as given and checks nothing.
   */
  private FragmentPlaylistDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull FloatingActionButton btnAddSongs,
      @NonNull FloatingActionButton btnPlaySongs,
      @NonNull CollapsingToolbarLayout collapsingToolbarLayout, @NonNull ToolFilterBinding filter,
      @NonNull AppCompatImageView ivPlaylist, @NonNull FrameLayout layoutBlurImage,
      @NonNull LayoutNoResultBinding layoutNoData, @NonNull LinearLayout llDescription,
      @NonNull NormalNativeTemplate nativeAdLayout, @NonNull RecyclerView rvSongPlaylist,
      @NonNull Toolbar toolbar, @NonNull AppCompatTextView tvCountSong,
      @NonNull AppCompatTextView tvSumDuration) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.btnAddSongs = btnAddSongs;
    this.btnPlaySongs = btnPlaySongs;
    this.collapsingToolbarLayout = collapsingToolbarLayout;
    this.filter = filter;
    this.ivPlaylist = ivPlaylist;
    this.layoutBlurImage = layoutBlurImage;
    this.layoutNoData = layoutNoData;
    this.llDescription = llDescription;
    this.nativeAdLayout = nativeAdLayout;
    this.rvSongPlaylist = rvSongPlaylist;
    this.toolbar = toolbar;
    this.tvCountSong = tvCountSong;
    this.tvSumDuration = tvSumDuration;
  }

  /**
   * Narrows the ViewBinding return type to ConstraintLayout, so callers can use layout-specific
   * methods without a cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root gets no layout params from a container and is attached nowhere.
   */
  @NonNull
  public static FragmentPlaylistDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPlaylistDetailBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false even when attaching, because LayoutInflater would otherwise
    // return parent instead of the inflated view; the view is added explicitly below, so bind
    // still receives the layout's own root.
    View root = inflater.inflate(Layout.fragment_playlist_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run top to bottom, and the first null breaks out of the labelled block with id still
   * naming that view. For example, if btn_play_songs is absent, the appBarLayout and btnAddSongs
   * lookups succeed, id is left as ViewIds.btn_play_songs, and the exception carries that id's
   * resource name; views after it are never looked up.
   */
  @NonNull
  public static FragmentPlaylistDetailBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name
    int id;
    missingId: {
      id = ViewIds.appBarLayout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = ViewIds.btn_add_songs;
      FloatingActionButton btnAddSongs = ViewBindings.findChildViewById(rootView, id);
      if (btnAddSongs == null) {
        break missingId;
      }

      id = ViewIds.btn_play_songs;
      FloatingActionButton btnPlaySongs = ViewBindings.findChildViewById(rootView, id);
      if (btnPlaySongs == null) {
        break missingId;
      }

      id = ViewIds.collapsingToolbarLayout;
      CollapsingToolbarLayout collapsingToolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (collapsingToolbarLayout == null) {
        break missingId;
      }

      id = ViewIds.filter;
      View filter = ViewBindings.findChildViewById(rootView, id);
      if (filter == null) {
        break missingId;
      }
      // Runs only after the null check, so ToolFilterBinding.bind never receives null here.
      ToolFilterBinding binding_filter = ToolFilterBinding.bind(filter);

      id = ViewIds.iv_playlist;
      AppCompatImageView ivPlaylist = ViewBindings.findChildViewById(rootView, id);
      if (ivPlaylist == null) {
        break missingId;
      }

      id = ViewIds.layout_blur_image;
      FrameLayout layoutBlurImage = ViewBindings.findChildViewById(rootView, id);
      if (layoutBlurImage == null) {
        break missingId;
      }

      id = ViewIds.layout_no_data;
      View layoutNoData = ViewBindings.findChildViewById(rootView, id);
      if (layoutNoData == null) {
        break missingId;
      }
      LayoutNoResultBinding binding_layoutNoData = LayoutNoResultBinding.bind(layoutNoData);

      id = ViewIds.ll_description;
      LinearLayout llDescription = ViewBindings.findChildViewById(rootView, id);
      if (llDescription == null) {
        break missingId;
      }

      id = ViewIds.native_ad_layout;
      NormalNativeTemplate nativeAdLayout = ViewBindings.findChildViewById(rootView, id);
      if (nativeAdLayout == null) {
        break missingId;
      }

      id = ViewIds.rv_song_playlist;
      RecyclerView rvSongPlaylist = ViewBindings.findChildViewById(rootView, id);
      if (rvSongPlaylist == null) {
        break missingId;
      }

      id = ViewIds.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = ViewIds.tv_count_song;
      AppCompatTextView tvCountSong = ViewBindings.findChildViewById(rootView, id);
      if (tvCountSong == null) {
        break missingId;
      }

      id = ViewIds.tv_sum_duration;
      AppCompatTextView tvSumDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvSumDuration == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded.
      return new FragmentPlaylistDetailBinding((ConstraintLayout) rootView, appBarLayout,
          btnAddSongs, btnPlaySongs, collapsingToolbarLayout, binding_filter, ivPlaylist,
          layoutBlurImage, binding_layoutNoData, llDescription, nativeAdLayout, rvSongPlaylist,
          toolbar, tvCountSong, tvSumDuration);
    }
    // Runs only after a break, so id holds the lookup that failed; getResourceName turns it into a
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
