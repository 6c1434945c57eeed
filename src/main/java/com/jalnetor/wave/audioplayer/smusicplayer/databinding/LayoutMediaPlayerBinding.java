/*
 * Binds Layout.layout_media_player, whose root is a LinearLayout, to ten named children: a
 * ConstraintLayout, three AppCompatImageViews, a RoundedImageView, a LinearLayout, a ProgressBar
 * and three AppCompatTextViews. Inflation goes through one of the inflate overloads and always
 * ends in bind, which looks every child up by ID before calling the private constructor. Because
 * bind either returns a complete object or throws, code holding a binding can use each field
 * without null checks. The fields are final, so the references stay fixed for the binding's life.
 */
package com.jalnetor.wave.audioplayer.smusicplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.makeramen.roundedimageview.RoundedImageView;

import app.res.Layout;
import app.res.ViewIds;

public final class LayoutMediaPlayerBinding implements ViewBinding {
  /**
   * Unlike the other views, the root is not looked up: it is the view passed to bind, cast to
   * LinearLayout, and getRoot hands it back.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout cslMediaPlayer;

  @NonNull
  public final AppCompatImageView ivMusicQueue;

  @NonNull
  public final AppCompatImageView ivPlayerNext;

  @NonNull
  public final AppCompatImageView ivPlayerPlay;

  @NonNull
  public final RoundedImageView ivSong;

  @NonNull
  public final LinearLayout llInfoSong;

  @NonNull
  public final ProgressBar progressMusic;

  @NonNull
  public final AppCompatTextView tvNameArtist;

  @NonNull
  public final AppCompatTextView tvNameSong;

  @NonNull
  public final AppCompatTextView tvTapToPlay;

  private LayoutMediaPlayerBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout cslMediaPlayer, @NonNull AppCompatImageView ivMusicQueue,
      @NonNull AppCompatImageView ivPlayerNext, @NonNull AppCompatImageView ivPlayerPlay,
      @NonNull RoundedImageView ivSong, @NonNull LinearLayout llInfoSong,
      @NonNull ProgressBar progressMusic, @NonNull AppCompatTextView tvNameArtist,
      @NonNull AppCompatTextView tvNameSong, @NonNull AppCompatTextView tvTapToPlay) {
    this.rootView = rootView;
    this.cslMediaPlayer = cslMediaPlayer;
    this.ivMusicQueue = ivMusicQueue;
    this.ivPlayerNext = ivPlayerNext;
    this.ivPlayerPlay = ivPlayerPlay;
    this.ivSong = ivSong;
    this.llInfoSong = llInfoSong;
    this.progressMusic = progressMusic;
    this.tvNameArtist = tvNameArtist;
    this.tvNameSong = tvNameSong;
    this.tvTapToPlay = tvTapToPlay;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMediaPlayerBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so nothing is attached and no container supplies layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMediaPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed for attaching even when parent is given, so inflate returns the layout's own
    // root rather than parent. Attaching is done separately and needs a non-null parent.
    View root = inflater.inflate(Layout.layout_media_player, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMediaPlayerBinding bind(@NonNull View rootView) {
    // The last looked-up ID is kept so a missing view can be reported by name.
    int id;
    // The ten lookups run in order from csl_media_player to tv_tap_to_play. The first one that
    // returns null ends the search, and later views are not checked.
    missingId: {
      id = ViewIds.csl_media_player;
      ConstraintLayout cslMediaPlayer = ViewBindings.findChildViewById(rootView, id);
      if (cslMediaPlayer == null) {
        break missingId;
      }

      id = ViewIds.iv_music_queue;
      AppCompatImageView ivMusicQueue = ViewBindings.findChildViewById(rootView, id);
      if (ivMusicQueue == null) {
        break missingId;
      }

      id = ViewIds.iv_player_next;
      AppCompatImageView ivPlayerNext = ViewBindings.findChildViewById(rootView, id);
      if (ivPlayerNext == null) {
        break missingId;
      }

      id = ViewIds.iv_player_play;
      AppCompatImageView ivPlayerPlay = ViewBindings.findChildViewById(rootView, id);
      if (ivPlayerPlay == null) {
        break missingId;
      }

      id = ViewIds.ivSong;
      RoundedImageView ivSong = ViewBindings.findChildViewById(rootView, id);
      if (ivSong == null) {
        break missingId;
      }

      id = ViewIds.ll_info_song;
      LinearLayout llInfoSong = ViewBindings.findChildViewById(rootView, id);
      if (llInfoSong == null) {
        break missingId;
      }

      id = ViewIds.progress_music;
      ProgressBar progressMusic = ViewBindings.findChildViewById(rootView, id);
      if (progressMusic == null) {
        break missingId;
      }

      id = ViewIds.tv_name_artist;
      AppCompatTextView tvNameArtist = ViewBindings.findChildViewById(rootView, id);
      if (tvNameArtist == null) {
        break missingId;
      }

      id = ViewIds.tv_name_song;
      AppCompatTextView tvNameSong = ViewBindings.findChildViewById(rootView, id);
      if (tvNameSong == null) {
        break missingId;
      }

      id = ViewIds.tv_tap_to_play;
      AppCompatTextView tvTapToPlay = ViewBindings.findChildViewById(rootView, id);
      if (tvTapToPlay == null) {
        break missingId;
      }

      // Only reached after all ten lookups succeed. If the root is not a LinearLayout, the cast
      // throws ClassCastException instead.
      return new LayoutMediaPlayerBinding((LinearLayout) rootView, cslMediaPlayer, ivMusicQueue,
          ivPlayerNext, ivPlayerPlay, ivSong, llInfoSong, progressMusic, tvNameArtist, tvNameSong,
          tvTapToPlay);
    }
    // For instance, if everything through ll_info_song is found but progress_music is not, id
    // holds progress_music's ID. Its full resource name then appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
