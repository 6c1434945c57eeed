/*
 * Binds the item_queue_song layout's guidelines, action icons and three text views to typed
 * fields. inflate passes the inflated root to bind, which reuses the root itself as cslToolbar and
 * looks up the other nine children by id. The first child that is not found makes bind throw with
 * its resource name; otherwise the private constructor stores the views.
 */
package com.jalnetor.wave.audioplayer.smusicplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res.ViewIds;
import app.res.Layout;

public final class ItemQueueSongBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Refers to the same object as rootView, so getRoot() and cslToolbar return one view; changes
   * through either show on both.
   */
  @NonNull
  public final ConstraintLayout cslToolbar;

  @NonNull
  public final Guideline guideline1;

  @NonNull
  public final Guideline guideline2;

  @NonNull
  public final Guideline guideline3;

  @NonNull
  public final AppCompatImageView ivFavorite;

  @NonNull
  public final AppCompatImageView ivQueueDrag;

  @NonNull
  public final AppCompatImageView ivRemove;

  @NonNull
  public final AppCompatTextView tvArtist;

  @NonNull
  public final AppCompatTextView tvDescriptionSong;

  @NonNull
  public final AppCompatTextView tvDurationSong;

  /**
   * Private; bind is the only caller, and it passes the root twice, once as rootView and once as
   * cslToolbar.
   */
  private ItemQueueSongBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout cslToolbar, @NonNull Guideline guideline1,
      @NonNull Guideline guideline2, @NonNull Guideline guideline3,
      @NonNull AppCompatImageView ivFavorite, @NonNull AppCompatImageView ivQueueDrag,
      @NonNull AppCompatImageView ivRemove, @NonNull AppCompatTextView tvArtist,
      @NonNull AppCompatTextView tvDescriptionSong, @NonNull AppCompatTextView tvDurationSong) {
    this.rootView = rootView;
    this.cslToolbar = cslToolbar;
    this.guideline1 = guideline1;
    this.guideline2 = guideline2;
    this.guideline3 = guideline3;
    this.ivFavorite = ivFavorite;
    this.ivQueueDrag = ivQueueDrag;
    this.ivRemove = ivRemove;
    this.tvArtist = tvArtist;
    this.tvDescriptionSong = tvDescriptionSong;
    this.tvDurationSong = tvDurationSong;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemQueueSongBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemQueueSongBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the layout root comes back; if attachToParent is true, parent
    // must be non-null for addView below.
    View root = inflater.inflate(Layout.item_queue_song, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemQueueSongBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out with its id, reported below.
    int id;
    missingId: {
      // Not a lookup: the root is cast directly, so no id is set and this step never breaks out. A
      // root that is not a ConstraintLayout throws ClassCastException here, before any child is
      // searched.
      ConstraintLayout cslToolbar = (ConstraintLayout) rootView;

      // Lookups start below the root; they run in field order, so with guideline2 and iv_remove
      // both absent the message names guideline2.
      id = ViewIds.guideline1;
      Guideline guideline1 = ViewBindings.findChildViewById(rootView, id);
      if (guideline1 == null) {
        break missingId;
      }

      id = ViewIds.guideline2;
      Guideline guideline2 = ViewBindings.findChildViewById(rootView, id);
      if (guideline2 == null) {
        break missingId;
      }

      id = ViewIds.guideline3;
      Guideline guideline3 = ViewBindings.findChildViewById(rootView, id);
      if (guideline3 == null) {
        break missingId;
      }

      id = ViewIds.iv_favorite;
      AppCompatImageView ivFavorite = ViewBindings.findChildViewById(rootView, id);
      if (ivFavorite == null) {
        break missingId;
      }

      id = ViewIds.iv_queue_drag;
      AppCompatImageView ivQueueDrag = ViewBindings.findChildViewById(rootView, id);
      if (ivQueueDrag == null) {
        break missingId;
      }

      id = ViewIds.iv_remove;
      AppCompatImageView ivRemove = ViewBindings.findChildViewById(rootView, id);
      if (ivRemove == null) {
        break missingId;
      }

      id = ViewIds.tv_artist;
      AppCompatTextView tvArtist = ViewBindings.findChildViewById(rootView, id);
      if (tvArtist == null) {
        break missingId;
      }

      id = ViewIds.tv_description_song;
      AppCompatTextView tvDescriptionSong = ViewBindings.findChildViewById(rootView, id);
      if (tvDescriptionSong == null) {
        break missingId;
      }

      id = ViewIds.tv_duration_song;
      AppCompatTextView tvDurationSong = ViewBindings.findChildViewById(rootView, id);
      if (tvDurationSong == null) {
        break missingId;
      }

      // The same cast is repeated for rootView, so both constructor arguments are one object; it
      // cannot fail here, since the cast above already succeeded.
      return new ItemQueueSongBinding((ConstraintLayout) rootView, cslToolbar, guideline1,
          guideline2, guideline3, ivFavorite, ivQueueDrag, ivRemove, tvArtist, tvDescriptionSong,
          tvDurationSong);
    }
    // getResourceName turns the failed id into its package:type/entry name and would itself throw
    // Resources.NotFoundException for an unknown id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
