/*
 * Binds the item_album_artist layout, a ConstraintLayout root with six required children. inflate
 * produces the root, optionally adds it to a parent, and calls bind. bind looks the children up in
 * declaration order, stops at the first one not found and throws naming it, or otherwise passes
 * all six to the private constructor. layoutCenter is held as a plain View, while layoutEvent is
 * typed AppCompatImageView.
 */
package com.jalnetor.wave.audioplayer.smusicplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res.Layout;
import app.res.ViewIds;

public final class ItemAlbumArtistBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivAlbum;

  /**
   * Held as View, so a view of any type with id layoutCenter satisfies bind.
   */
  @NonNull
  public final View layoutCenter;

  @NonNull
  public final LinearLayout layoutDetail;

  /**
   * Typed as AppCompatImageView, so the assignment in bind fails with a ClassCastException if the
   * view with id layoutEvent has another type.
   */
  @NonNull
  public final AppCompatImageView layoutEvent;

  @NonNull
  public final AppCompatTextView tvNameAlbum;

  @NonNull
  public final AppCompatTextView tvTotalSong;

  private ItemAlbumArtistBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivAlbum, @NonNull View layoutCenter,
      @NonNull LinearLayout layoutDetail, @NonNull AppCompatImageView layoutEvent,
      @NonNull AppCompatTextView tvNameAlbum, @NonNull AppCompatTextView tvTotalSong) {
    this.rootView = rootView;
    this.ivAlbum = ivAlbum;
    this.layoutCenter = layoutCenter;
    this.layoutDetail = layoutDetail;
    this.layoutEvent = layoutEvent;
    this.tvNameAlbum = tvNameAlbum;
    this.tvTotalSong = tvTotalSong;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAlbumArtistBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAlbumArtistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned view the layout root. Attaching is done next and needs
    // a non-null parent when attachToParent is true.
    View root = inflater.inflate(Layout.item_album_artist, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAlbumArtistBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view still in id.
    int id;
    // Example: with iv_album, layoutCenter and layout_detail found but layoutEvent absent, the
    // break leaves id at ViewIds.layoutEvent, and tv_name_album and tv_total_song are never
    // searched.
    missingId: {
      id = ViewIds.iv_album;
      AppCompatImageView ivAlbum = ViewBindings.findChildViewById(rootView, id);
      if (ivAlbum == null) {
        break missingId;
      }

      id = ViewIds.layoutCenter;
      View layoutCenter = ViewBindings.findChildViewById(rootView, id);
      if (layoutCenter == null) {
        break missingId;
      }

      id = ViewIds.layout_detail;
      LinearLayout layoutDetail = ViewBindings.findChildViewById(rootView, id);
      if (layoutDetail == null) {
        break missingId;
      }

      id = ViewIds.layoutEvent;
      AppCompatImageView layoutEvent = ViewBindings.findChildViewById(rootView, id);
      if (layoutEvent == null) {
        break missingId;
      }

      id = ViewIds.tv_name_album;
      AppCompatTextView tvNameAlbum = ViewBindings.findChildViewById(rootView, id);
      if (tvNameAlbum == null) {
        break missingId;
      }

      id = ViewIds.tv_total_song;
      AppCompatTextView tvTotalSong = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalSong == null) {
        break missingId;
      }

      return new ItemAlbumArtistBinding((ConstraintLayout) rootView, ivAlbum, layoutCenter,
          layoutDetail, layoutEvent, tvNameAlbum, tvTotalSong);
    }
    // getResourceName makes the message readable. The failure is reported by throwing a
    // NullPointerException, not by returning null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
