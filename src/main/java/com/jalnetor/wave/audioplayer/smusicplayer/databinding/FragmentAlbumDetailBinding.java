/*
 * Holds direct references to the views of the album detail layout, whose root is a
 * ConstraintLayout. These include the collapsing app bar with its toolbar, the singer and song
 * images, the blur container, the text fields for name, song count and total duration, the play
 * button and the song list. Both inflate overloads finish in bind, which is also the entry point
 * for a root view inflated elsewhere. bind resolves all fourteen required children by id, wraps
 * the included filter and no-data layouts in nested bindings, and passes everything to the private
 * constructor. If any child is missing it throws, so a constructed instance never holds a null
 * field.
 */
package com.jalnetor.wave.audioplayer.smusicplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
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

import de.hdodenhof.circleimageview.CircleImageView;

public final class FragmentAlbumDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final FloatingActionButton btnPlaySongs;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbarLayout;

  @NonNull
  public final ConstraintLayout cslDescription;

  /**
   * A nested binding for the included filter layout, not the raw view.
   */
  @NonNull
  public final ToolFilterBinding filter;

  /**
   * A CircleImageView from the hdodenhof library; the lookup in bind is typed to it, so the layout
   * must use that class for this id.
   */
  @NonNull
  public final CircleImageView ivSinger;

  @NonNull
  public final AppCompatImageView ivSong;

  @NonNull
  public final FrameLayout layoutBlurImage;

  /**
   * The no-data panel is an included layout wrapped in LayoutNoResultBinding; the id it is found
   * by is layout_no_data.
   */
  @NonNull
  public final LayoutNoResultBinding layoutNoData;

  @NonNull
  public final RecyclerView rvSongAlbum;

  /**
   * Unlike the list screens, the toolbar here is a plain Toolbar widget found directly, not an
   * included layout with its own binding.
   */
  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final AppCompatTextView tvCountSong;

  @NonNull
  public final AppCompatTextView tvNameSinger;

  @NonNull
  public final AppCompatTextView tvSumDuration;

  /**
   * Private so that the only way to get an instance is through bind, which has already checked all
   * fourteen views.
   */
  private FragmentAlbumDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull FloatingActionButton btnPlaySongs,
      @NonNull CollapsingToolbarLayout collapsingToolbarLayout,
      @NonNull ConstraintLayout cslDescription, @NonNull ToolFilterBinding filter,
      @NonNull CircleImageView ivSinger, @NonNull AppCompatImageView ivSong,
      @NonNull FrameLayout layoutBlurImage, @NonNull LayoutNoResultBinding layoutNoData,
      @NonNull RecyclerView rvSongAlbum, @NonNull Toolbar toolbar,
      @NonNull AppCompatTextView tvCountSong, @NonNull AppCompatTextView tvNameSinger,
      @NonNull AppCompatTextView tvSumDuration) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.btnPlaySongs = btnPlaySongs;
    this.collapsingToolbarLayout = collapsingToolbarLayout;
    this.cslDescription = cslDescription;
    this.filter = filter;
    this.ivSinger = ivSinger;
    this.ivSong = ivSong;
    this.layoutBlurImage = layoutBlurImage;
    this.layoutNoData = layoutNoData;
    this.rvSongAlbum = rvSongAlbum;
    this.toolbar = toolbar;
    this.tvCountSong = tvCountSong;
    this.tvNameSinger = tvNameSinger;
    this.tvSumDuration = tvSumDuration;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // The view passed to bind, already cast to ConstraintLayout.
    return rootView;
  }

  @NonNull
  public static FragmentAlbumDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no layout params from a container and is returned
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAlbumDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is always passed so the inflater never attaches; the parent, if any, is used only for
    // layout params.
    View root = inflater.inflate(Layout.fragment_album_detail, parent, false);
    if (attachToParent) {
      // Attachment is done here by hand; a null parent with attachToParent true throws at this
      // call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAlbumDetailBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Lookups run in declaration order and each first records its id, so when several views are
    // absent only the earliest, starting from appBarLayout, is named in the error.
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

      id = ViewIds.csl_description;
      ConstraintLayout cslDescription = ViewBindings.findChildViewById(rootView, id);
      if (cslDescription == null) {
        break missingId;
      }

      id = ViewIds.filter;
      // Taken as a plain View because only ToolFilterBinding.bind needs its concrete type.
      View filter = ViewBindings.findChildViewById(rootView, id);
      if (filter == null) {
        break missingId;
      }
      ToolFilterBinding binding_filter = ToolFilterBinding.bind(filter);

      id = ViewIds.iv_singer;
      CircleImageView ivSinger = ViewBindings.findChildViewById(rootView, id);
      if (ivSinger == null) {
        break missingId;
      }

      id = ViewIds.iv_song;
      AppCompatImageView ivSong = ViewBindings.findChildViewById(rootView, id);
      if (ivSong == null) {
        break missingId;
      }

      id = ViewIds.layout_blur_image;
      FrameLayout layoutBlurImage = ViewBindings.findChildViewById(rootView, id);
      if (layoutBlurImage == null) {
        break missingId;
      }

      id = ViewIds.layout_no_data;
      // Fetched as a plain View and turned into the nested binding below.
      View layoutNoData = ViewBindings.findChildViewById(rootView, id);
      if (layoutNoData == null) {
        break missingId;
      }
      LayoutNoResultBinding binding_layoutNoData = LayoutNoResultBinding.bind(layoutNoData);

      id = ViewIds.rv_song_album;
      RecyclerView rvSongAlbum = ViewBindings.findChildViewById(rootView, id);
      if (rvSongAlbum == null) {
        break missingId;
      }

      id = ViewIds.toolbar;
      // findChildViewById returns the type the variable expects, so a view with this id that is
      // not a Toolbar would fail with ClassCastException rather than a missing-view error.
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = ViewIds.tv_count_song;
      AppCompatTextView tvCountSong = ViewBindings.findChildViewById(rootView, id);
      if (tvCountSong == null) {
        break missingId;
      }

      id = ViewIds.tv_name_singer;
      AppCompatTextView tvNameSinger = ViewBindings.findChildViewById(rootView, id);
      if (tvNameSinger == null) {
        break missingId;
      }

      id = ViewIds.tv_sum_duration;
      AppCompatTextView tvSumDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvSumDuration == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups succeeded; the root cast requires the layout root
      // to be a ConstraintLayout.
      return new FragmentAlbumDetailBinding((ConstraintLayout) rootView, appBarLayout, btnPlaySongs,
          collapsingToolbarLayout, cslDescription, binding_filter, ivSinger, ivSong, layoutBlurImage,
          binding_layoutNoData, rvSongAlbum, toolbar, tvCountSong, tvNameSinger, tvSumDuration);
    }
    // Converts the recorded id into a readable name in the package:id/name form, such as one
    // ending in tv_sum_duration.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown instead of returning null so callers can rely on the non-null result of bind.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
