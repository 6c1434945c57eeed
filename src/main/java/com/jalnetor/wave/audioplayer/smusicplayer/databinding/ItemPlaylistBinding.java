/*
 * Binds an inflated item_playlist view tree whose root is a FrameLayout and exposes thirteen of
 * its children as final fields, among them a NormalNativeTemplate and two nested
 * ConstraintLayouts. The inflate overloads build the tree from the layout and pass its root to
 * bind. bind resolves each child by id in a fixed order and creates the object only after every
 * lookup succeeds. The first absent child stops binding with a NullPointerException naming its id,
 * so every one of these ids must exist in any variant of the layout.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res.Layout;
import app.res.ViewIds;

import com.jalnetor.wave.audioplayer.smusicplayer.common.ads.native_ad.NormalNativeTemplate;

public final class ItemPlaylistBinding implements ViewBinding {
  /**
   * Unlike the other item bindings, the root here is a FrameLayout; bind casts to it, so the
   * layout root must be a FrameLayout or a subclass.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Guideline column1;

  @NonNull
  public final Guideline column2;

  @NonNull
  public final AppCompatImageView ivOption;

  @NonNull
  public final AppCompatImageView ivPin;

  @NonNull
  public final AppCompatImageView ivPlaylist;

  @NonNull
  public final ConstraintLayout layoutContent;

  @NonNull
  public final AppCompatImageView layoutEvent1;

  @NonNull
  public final AppCompatImageView layoutEvent2;

  @NonNull
  public final ConstraintLayout layoutImage;

  /**
   * Required like every other child: bind throws if no view with native_ad_layout is found, even
   * though its type is a project class rather than a platform widget.
   */
  @NonNull
  public final NormalNativeTemplate nativeAdLayout;

  @NonNull
  public final Guideline row1;

  @NonNull
  public final AppCompatTextView tvNamePlaylist;

  @NonNull
  public final AppCompatTextView tvTotalSong;

  /**
   * Private; bind is the only caller, and it calls only after all thirteen children were found.
   */
  private ItemPlaylistBinding(@NonNull FrameLayout rootView, @NonNull Guideline column1,
      @NonNull Guideline column2, @NonNull AppCompatImageView ivOption,
      @NonNull AppCompatImageView ivPin, @NonNull AppCompatImageView ivPlaylist,
      @NonNull ConstraintLayout layoutContent, @NonNull AppCompatImageView layoutEvent1,
      @NonNull AppCompatImageView layoutEvent2, @NonNull ConstraintLayout layoutImage,
      @NonNull NormalNativeTemplate nativeAdLayout, @NonNull Guideline row1,
      @NonNull AppCompatTextView tvNamePlaylist, @NonNull AppCompatTextView tvTotalSong) {
    this.rootView = rootView;
    this.column1 = column1;
    this.column2 = column2;
    this.ivOption = ivOption;
    this.ivPin = ivPin;
    this.ivPlaylist = ivPlaylist;
    this.layoutContent = layoutContent;
    this.layoutEvent1 = layoutEvent1;
    this.layoutEvent2 = layoutEvent2;
    this.layoutImage = layoutImage;
    this.nativeAdLayout = nativeAdLayout;
    this.row1 = row1;
    this.tvNamePlaylist = tvNamePlaylist;
    this.tvTotalSong = tvTotalSong;
  }

  /**
   * Returns the FrameLayout root, typed so callers need no cast.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPlaylistBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPlaylistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root receives fitting layout parameters. Attachment is done
    // by the addView below, which fails if attachToParent is true and parent is null.
    View root = inflater.inflate(Layout.item_playlist, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPlaylistBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its id.
    int id;
    // id is set before each lookup, so a break leaves it naming the missing view. For example, if
    // layout_content is absent, the six lookups before it succeeded, binding stops there, and the
    // message reports layout_content.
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

      id = ViewIds.iv_option;
      AppCompatImageView ivOption = ViewBindings.findChildViewById(rootView, id);
      if (ivOption == null) {
        break missingId;
      }

      id = ViewIds.iv_pin;
      AppCompatImageView ivPin = ViewBindings.findChildViewById(rootView, id);
      if (ivPin == null) {
        break missingId;
      }

      id = ViewIds.iv_playlist;
      AppCompatImageView ivPlaylist = ViewBindings.findChildViewById(rootView, id);
      if (ivPlaylist == null) {
        break missingId;
      }

      id = ViewIds.layout_content;
      ConstraintLayout layoutContent = ViewBindings.findChildViewById(rootView, id);
      if (layoutContent == null) {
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

      id = ViewIds.native_ad_layout;
      // findChildViewById is generic, so assigning its result casts implicitly; a view with this
      // id that is not a NormalNativeTemplate throws ClassCastException here rather than breaking
      // out.
      NormalNativeTemplate nativeAdLayout = ViewBindings.findChildViewById(rootView, id);
      if (nativeAdLayout == null) {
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

      // Reached only when all thirteen lookups returned views; the root must be a FrameLayout for
      // this cast.
      return new ItemPlaylistBinding((FrameLayout) rootView, column1, column2, ivOption, ivPin,
          ivPlaylist, layoutContent, layoutEvent1, layoutEvent2, layoutImage, nativeAdLayout, row1,
          tvNamePlaylist, tvTotalSong);
    }
    // Turns the failing numeric id into its package:type/entry resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
