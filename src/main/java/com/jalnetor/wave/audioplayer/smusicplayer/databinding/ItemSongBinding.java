/*
 * Wraps an inflated song-list row so callers get typed, non-null references to its thirteen child
 * views instead of calling findViewById themselves. A caller either uses inflate, or calls bind on
 * a row that already exists. inflate inflates the row layout, adds it to a parent if asked and
 * hands the root to bind. bind looks up each child by id in a fixed order and builds the binding
 * only when all of them are present; otherwise it throws, naming the first id it could not find.
 * The object holds only these references and keeps no other state.
 */
package com.jalnetor.wave.audioplayer.smusicplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;

import app.res.Layout;
import app.res.ViewIds;

public final class ItemSongBinding implements ViewBinding {
  /**
   * Root of the row, typed as FrameLayout because bind casts the passed view to that type; getRoot
   * returns it.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppCompatCheckBox cbSong;

  @NonNull
  public final CardView frPosition;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final AppCompatImageView ivDrag;

  @NonNull
  public final AppCompatImageView ivFavorite;

  @NonNull
  public final AppCompatImageView ivOption;

  @NonNull
  public final AppCompatImageView ivWave;

  @NonNull
  public final ConstraintLayout layoutItem;

  @NonNull
  public final LinearLayoutCompat lnAction;

  @NonNull
  public final LottieAnimationView lottiePlaying;

  /**
   * Native-ad template view inside the row; it is required like every other child, so a row layout
   * without it fails in bind.
   */
  @NonNull
  public final com.jalnetor.wave.audioplayer.smusicplayer.common.ads.native_ad.NormalNativeTemplate nativeAdLayout;

  @NonNull
  public final AppCompatTextView tvNameArtist;

  @NonNull
  public final AppCompatTextView tvNameSong;

  /**
   * Private, so the only caller is bind, which reaches it only after every lookup succeeded; that
   * is what backs the NonNull annotations on the public fields.
   */
  private ItemSongBinding(@NonNull FrameLayout rootView, @NonNull AppCompatCheckBox cbSong,
      @NonNull CardView frPosition, @NonNull Guideline guideline, @NonNull AppCompatImageView ivDrag,
      @NonNull AppCompatImageView ivFavorite, @NonNull AppCompatImageView ivOption,
      @NonNull AppCompatImageView ivWave, @NonNull ConstraintLayout layoutItem,
      @NonNull LinearLayoutCompat lnAction, @NonNull LottieAnimationView lottiePlaying,
      @NonNull com.jalnetor.wave.audioplayer.smusicplayer.common.ads.native_ad.NormalNativeTemplate nativeAdLayout,
      @NonNull AppCompatTextView tvNameArtist, @NonNull AppCompatTextView tvNameSong) {
    this.rootView = rootView;
    this.cbSong = cbSong;
    this.frPosition = frPosition;
    this.guideline = guideline;
    this.ivDrag = ivDrag;
    this.ivFavorite = ivFavorite;
    this.ivOption = ivOption;
    this.ivWave = ivWave;
    this.layoutItem = layoutItem;
    this.lnAction = lnAction;
    this.lottiePlaying = lottiePlaying;
    this.nativeAdLayout = nativeAdLayout;
    this.tvNameArtist = tvNameArtist;
    this.tvNameSong = tvNameSong;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSongBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the root has no parent-derived layout params
    // until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSongBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The parent is passed with attachToRoot false so the inflater can build layout params from it
    // while the adding is done below; when attachToParent is true, parent must be non-null or
    // addView throws a NullPointerException.
    View root = inflater.inflate(Layout.item_song, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSongBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so after a break it names exactly the view that was
    // not found.
    int id;
    // Each failed lookup breaks out of this labeled block to the throw; only a run in which all
    // thirteen lookups succeed reaches the return. For example, if cb_song is found but
    // fr_position is not, id still equals fr_position at the break, the message names it, and the
    // later ids are never checked.
    missingId: {
      id = ViewIds.cb_song;
      AppCompatCheckBox cbSong = ViewBindings.findChildViewById(rootView, id);
      if (cbSong == null) {
        break missingId;
      }

      id = ViewIds.fr_position;
      CardView frPosition = ViewBindings.findChildViewById(rootView, id);
      if (frPosition == null) {
        break missingId;
      }

      id = ViewIds.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = ViewIds.iv_drag;
      AppCompatImageView ivDrag = ViewBindings.findChildViewById(rootView, id);
      if (ivDrag == null) {
        break missingId;
      }

      id = ViewIds.iv_favorite;
      AppCompatImageView ivFavorite = ViewBindings.findChildViewById(rootView, id);
      if (ivFavorite == null) {
        break missingId;
      }

      id = ViewIds.iv_option;
      AppCompatImageView ivOption = ViewBindings.findChildViewById(rootView, id);
      if (ivOption == null) {
        break missingId;
      }

      id = ViewIds.iv_wave;
      AppCompatImageView ivWave = ViewBindings.findChildViewById(rootView, id);
      if (ivWave == null) {
        break missingId;
      }

      id = ViewIds.layout_item;
      ConstraintLayout layoutItem = ViewBindings.findChildViewById(rootView, id);
      if (layoutItem == null) {
        break missingId;
      }

      id = ViewIds.lnAction;
      LinearLayoutCompat lnAction = ViewBindings.findChildViewById(rootView, id);
      if (lnAction == null) {
        break missingId;
      }

      id = ViewIds.lottie_playing;
      LottieAnimationView lottiePlaying = ViewBindings.findChildViewById(rootView, id);
      if (lottiePlaying == null) {
        break missingId;
      }

      id = ViewIds.native_ad_layout;
      com.jalnetor.wave.audioplayer.smusicplayer.common.ads.native_ad.NormalNativeTemplate nativeAdLayout = ViewBindings.findChildViewById(rootView, id);
      if (nativeAdLayout == null) {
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

      // The cast requires the row's root to be a FrameLayout; any other root type fails here with
      // a ClassCastException.
      return new ItemSongBinding((FrameLayout) rootView, cbSong, frPosition, guideline, ivDrag,
          ivFavorite, ivOption, ivWave, layoutItem, lnAction, lottiePlaying, nativeAdLayout,
          tvNameArtist, tvNameSong);
    }
    // Converts the numeric id to its resource name so the message shows the view's name rather
    // than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
