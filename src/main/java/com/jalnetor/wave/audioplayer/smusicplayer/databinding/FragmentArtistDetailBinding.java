/*
 * Holds direct references to the views of the layout Layout.fragment_artist_detail, so callers
 * reach them without repeated id searches. The inflate overloads build the view tree and hand its
 * root to bind, which looks up fourteen required children by id and creates a binding only when
 * every one is found. The two included sections, filter and layoutNoData, are found as plain views
 * and then wrapped by the bind methods of their own binding classes. getRoot returns the
 * ConstraintLayout that bind cast from its argument.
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

import app.res.Layout;
import app.res.ViewIds;

public final class FragmentArtistDetailBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot; it is the same object bind received, cast to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final FloatingActionButton btnPlaySongs;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbarLayout;

  @NonNull
  public final ConstraintLayout cslAlbumSong;

  /**
   * Nested binding built from the view with id filter; that section's children are reached through
   * this object, not through fields of this class.
   */
  @NonNull
  public final ToolFilterBinding filter;

  @NonNull
  public final AppCompatImageView ivArtist;

  @NonNull
  public final FrameLayout layoutBlurImage;

  /**
   * Nested binding built from the view with id layout_no_data by LayoutNoResultBinding.bind, so
   * its children are reached through that binding.
   */
  @NonNull
  public final LayoutNoResultBinding layoutNoData;

  @NonNull
  public final LinearLayout llDescription;

  @NonNull
  public final RecyclerView rvAlbumArtist;

  @NonNull
  public final RecyclerView rvSongArtist;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final AppCompatTextView tvCountSong;

  @NonNull
  public final AppCompatTextView tvSumDuration;

  /**
   * Private so that instances come only from bind, which has already checked every argument; the
   * constructor itself only stores the references and checks nothing.
   */
  private FragmentArtistDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull FloatingActionButton btnPlaySongs,
      @NonNull CollapsingToolbarLayout collapsingToolbarLayout,
      @NonNull ConstraintLayout cslAlbumSong, @NonNull ToolFilterBinding filter,
      @NonNull AppCompatImageView ivArtist, @NonNull FrameLayout layoutBlurImage,
      @NonNull LayoutNoResultBinding layoutNoData, @NonNull LinearLayout llDescription,
      @NonNull RecyclerView rvAlbumArtist, @NonNull RecyclerView rvSongArtist,
      @NonNull Toolbar toolbar, @NonNull AppCompatTextView tvCountSong,
      @NonNull AppCompatTextView tvSumDuration) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.btnPlaySongs = btnPlaySongs;
    this.collapsingToolbarLayout = collapsingToolbarLayout;
    this.cslAlbumSong = cslAlbumSong;
    this.filter = filter;
    this.ivArtist = ivArtist;
    this.layoutBlurImage = layoutBlurImage;
    this.layoutNoData = layoutNoData;
    this.llDescription = llDescription;
    this.rvAlbumArtist = rvAlbumArtist;
    this.rvSongArtist = rvSongArtist;
    this.toolbar = toolbar;
    this.tvCountSong = tvCountSong;
    this.tvSumDuration = tvSumDuration;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentArtistDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout parameters from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentArtistDetailBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters here; attachment is always refused in this call
    // and done by addView below, because inflating with attach set would return the parent instead
    // of the layout root that bind needs. When attachToParent is true, parent must be non-null or
    // addView throws.
    View root = inflater.inflate(Layout.fragment_artist_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentArtistDetailBinding bind(@NonNull View rootView) {
    // id is set before each lookup, so when the labelled block is left early it still holds the id
    // of the view that was not found.
    int id;
    // Lookups run in a fixed order and the first absent view ends the block; if both toolbar and
    // tv_count_song are missing, only the toolbar id is reported.
    missingId: {
      id = ViewIds.appBarLayout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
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

      id = ViewIds.csl_album_song;
      ConstraintLayout cslAlbumSong = ViewBindings.findChildViewById(rootView, id);
      if (cslAlbumSong == null) {
        break missingId;
      }

      id = ViewIds.filter;
      // Held as a plain View because it is wrapped by ToolFilterBinding.bind just below; a null
      // here is reported before that bind is ever called.
      View filter = ViewBindings.findChildViewById(rootView, id);
      if (filter == null) {
        break missingId;
      }
      ToolFilterBinding binding_filter = ToolFilterBinding.bind(filter);

      id = ViewIds.iv_artist;
      AppCompatImageView ivArtist = ViewBindings.findChildViewById(rootView, id);
      if (ivArtist == null) {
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

      id = ViewIds.rv_album_artist;
      RecyclerView rvAlbumArtist = ViewBindings.findChildViewById(rootView, id);
      if (rvAlbumArtist == null) {
        break missingId;
      }

      id = ViewIds.rv_song_artist;
      RecyclerView rvSongArtist = ViewBindings.findChildViewById(rootView, id);
      if (rvSongArtist == null) {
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

      // The cast assumes the layout root is a ConstraintLayout; any other root type fails here
      // with ClassCastException, and only after all fourteen lookups have succeeded.
      return new FragmentArtistDetailBinding((ConstraintLayout) rootView, appBarLayout,
          btnPlaySongs, collapsingToolbarLayout, cslAlbumSong, binding_filter, ivArtist,
          layoutBlurImage, binding_layoutNoData, llDescription, rvAlbumArtist, rvSongArtist,
          toolbar, tvCountSong, tvSumDuration);
    }
    // Reached only through a break; getResourceName turns the saved id into its package:type/entry
    // name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
