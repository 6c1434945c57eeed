/*
 * Wraps one inflated item_my_playlist view tree and exposes ten of its children as typed final
 * fields, so callers skip repeated id lookups. Either inflate overload builds the tree from the
 * layout and passes its root to bind, or a caller hands an existing root straight to bind. bind
 * resolves every child by id in a fixed order and builds the object only when all of them are
 * present; otherwise it throws and names the first absent id. The fields are set once in the
 * private constructor and never change afterwards.
 */
package com.jalnetor.wave.audioplayer.smusicplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res.Layout;
import app.res.ViewIds;

public final class ItemMyPlaylistBinding implements ViewBinding {
  /**
   * Root of the tree; bind casts the view it receives to ConstraintLayout, so the layout's root
   * must be that type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Guideline column1;

  @NonNull
  public final Guideline column2;

  @NonNull
  public final AppCompatImageView ivMyPlaylist;

  @NonNull
  public final AppCompatImageView ivPin;

  @NonNull
  public final AppCompatImageView layoutEvent1;

  @NonNull
  public final AppCompatImageView layoutEvent2;

  @NonNull
  public final ConstraintLayout layoutImage;

  @NonNull
  public final Guideline row1;

  @NonNull
  public final AppCompatTextView tvNamePlaylist;

  @NonNull
  public final AppCompatTextView tvTotalSong;

  /**
   * Private, so instances come only from bind, after every child has passed its null check.
   */
  private ItemMyPlaylistBinding(@NonNull ConstraintLayout rootView, @NonNull Guideline column1,
      @NonNull Guideline column2, @NonNull AppCompatImageView ivMyPlaylist,
      @NonNull AppCompatImageView ivPin, @NonNull AppCompatImageView layoutEvent1,
      @NonNull AppCompatImageView layoutEvent2, @NonNull ConstraintLayout layoutImage,
      @NonNull Guideline row1, @NonNull AppCompatTextView tvNamePlaylist,
      @NonNull AppCompatTextView tvTotalSong) {
    this.rootView = rootView;
    this.column1 = column1;
    this.column2 = column2;
    this.ivMyPlaylist = ivMyPlaylist;
    this.ivPin = ivPin;
    this.layoutEvent1 = layoutEvent1;
    this.layoutEvent2 = layoutEvent2;
    this.layoutImage = layoutImage;
    this.row1 = row1;
    this.tvNamePlaylist = tvNamePlaylist;
    this.tvTotalSong = tvTotalSong;
  }

  /**
   * Returns the same root that was passed to bind, which is the view a caller places into a
   * hierarchy.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMyPlaylistBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with attachToParent false inflates the root without layout parameters from any
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMyPlaylistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given to inflate only so the root gets layout parameters generated for it.
    // Attaching is left to the explicit addView below, so attachToParent true with a null parent
    // fails at that call.
    View root = inflater.inflate(Layout.item_my_playlist, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMyPlaylistBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its id.
    int id;
    // Each step stores the id before its lookup, so when a break leaves this block, id still names
    // the view that was not found. For example, if iv_pin is absent, then column1, column2 and
    // iv_my_playlist were found and the message reports iv_pin.
    missingId: {
      id = ViewIds.column1;
      Guideline column1 = ViewBindings.findChildViewById(rootView, id);
      if (column1 == null) {
        break missingId;
      }

      id = ViewIds.column2;
      Guideline column2 = ViewBindings.findChildViewById(rootView, id);
      if (column2 == null) {
        break missingId;
      }

      id = ViewIds.iv_my_playlist;
      AppCompatImageView ivMyPlaylist = ViewBindings.findChildViewById(rootView, id);
      if (ivMyPlaylist == null) {
        break missingId;
      }

      id = ViewIds.iv_pin;
      AppCompatImageView ivPin = ViewBindings.findChildViewById(rootView, id);
      if (ivPin == null) {
        break missingId;
      }

      id = ViewIds.layoutEvent1;
      AppCompatImageView layoutEvent1 = ViewBindings.findChildViewById(rootView, id);
      if (layoutEvent1 == null) {
        break missingId;
      }

      id = ViewIds.layoutEvent2;
      AppCompatImageView layoutEvent2 = ViewBindings.findChildViewById(rootView, id);
      if (layoutEvent2 == null) {
        break missingId;
      }

      id = ViewIds.layoutImage;
      ConstraintLayout layoutImage = ViewBindings.findChildViewById(rootView, id);
      if (layoutImage == null) {
        break missingId;
      }

      id = ViewIds.row1;
      Guideline row1 = ViewBindings.findChildViewById(rootView, id);
      if (row1 == null) {
        break missingId;
      }

      id = ViewIds.tv_name_playlist;
      AppCompatTextView tvNamePlaylist = ViewBindings.findChildViewById(rootView, id);
      if (tvNamePlaylist == null) {
        break missingId;
      }

      id = ViewIds.tv_total_song;
      AppCompatTextView tvTotalSong = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalSong == null) {
        break missingId;
      }

      // Reached only when all ten lookups succeeded. A root of any other type throws
      // ClassCastException at this cast.
      return new ItemMyPlaylistBinding((ConstraintLayout) rootView, column1, column2, ivMyPlaylist,
          ivPin, layoutEvent1, layoutEvent2, layoutImage, row1, tvNamePlaylist, tvTotalSong);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so the message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
