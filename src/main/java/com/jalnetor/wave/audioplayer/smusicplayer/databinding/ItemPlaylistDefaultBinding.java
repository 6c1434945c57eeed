/*
 * Holds typed references to the views of the item_playlist_default layout, so callers reach its
 * checkbox, icons, texts, guidelines and embedded NormalNativeTemplate without repeated lookups.
 * Both inflate overloads inflate the layout and pass the result to bind. bind looks up each
 * required child by id and calls the private constructor only when all seventeen are found;
 * otherwise it throws, naming the first id it could not find. The fields are final and point at
 * the very views in the inflated tree, so changes made through them show in that tree.
 */
package com.jalnetor.wave.audioplayer.smusicplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalnetor.wave.audioplayer.smusicplayer.common.ads.native_ad.NormalNativeTemplate;

import app.res.ViewIds;
import app.res.Layout;

public final class ItemPlaylistDefaultBinding implements ViewBinding {
  /**
   * Root of the inflated layout, exposed only through getRoot; bind casts the view it receives to
   * ConstraintLayout, so the layout's top element must be one.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatCheckBox cbPlaylist;

  @NonNull
  public final Guideline column1;

  @NonNull
  public final Guideline column2;

  @NonNull
  public final CardView cvIcon;

  @NonNull
  public final Guideline guideline1;

  @NonNull
  public final AppCompatImageView ivIcon;

  @NonNull
  public final AppCompatImageView ivOption;

  @NonNull
  public final AppCompatImageView ivPin;

  @NonNull
  public final ConstraintLayout layoutContent;

  @NonNull
  public final AppCompatImageView layoutEvent1;

  @NonNull
  public final AppCompatImageView layoutEvent2;

  @NonNull
  public final ConstraintLayout layoutIcon;

  /**
   * Looked up by its concrete type like the other children, so the view under native_ad_layout
   * must be a NormalNativeTemplate for the assignment in bind to succeed.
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
   * Typed only as View, so any view class carrying the view_selected id satisfies bind; callers
   * needing a subtype must cast it themselves.
   */
  @NonNull
  public final View viewSelected;

  /**
   * Private, so instances come only from bind, which has already checked that every argument is a
   * non-null view found under rootView.
   */
  private ItemPlaylistDefaultBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatCheckBox cbPlaylist, @NonNull Guideline column1,
      @NonNull Guideline column2, @NonNull CardView cvIcon, @NonNull Guideline guideline1,
      @NonNull AppCompatImageView ivIcon, @NonNull AppCompatImageView ivOption,
      @NonNull AppCompatImageView ivPin, @NonNull ConstraintLayout layoutContent,
      @NonNull AppCompatImageView layoutEvent1, @NonNull AppCompatImageView layoutEvent2,
      @NonNull ConstraintLayout layoutIcon, @NonNull NormalNativeTemplate nativeAdLayout,
      @NonNull Guideline row1, @NonNull AppCompatTextView tvNamePlaylist,
      @NonNull AppCompatTextView tvTotalSong, @NonNull View viewSelected) {
    this.rootView = rootView;
    this.cbPlaylist = cbPlaylist;
    this.column1 = column1;
    this.column2 = column2;
    this.cvIcon = cvIcon;
    this.guideline1 = guideline1;
    this.ivIcon = ivIcon;
    this.ivOption = ivOption;
    this.ivPin = ivPin;
    this.layoutContent = layoutContent;
    this.layoutEvent1 = layoutEvent1;
    this.layoutEvent2 = layoutEvent2;
    this.layoutIcon = layoutIcon;
    this.nativeAdLayout = nativeAdLayout;
    this.row1 = row1;
    this.tvNamePlaylist = tvNamePlaylist;
    this.tvTotalSong = tvTotalSong;
    this.viewSelected = viewSelected;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and attaches nothing, so the layout's root gets no layout params
   * derived from a container.
   */
  @NonNull
  public static ItemPlaylistDefaultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPlaylistDefaultBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the inflater returns the layout's own root rather than
    // the parent, while the parent still supplies suitable layout params; attaching is done by
    // hand below.
    View root = inflater.inflate(Layout.item_playlist_default, parent, false);
    // When attachToParent is true, parent must be non-null or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPlaylistDefaultBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out with its id, reported below.
    int id;
    // The labeled block lets any failed lookup skip the constructor call and fall through to the
    // error path. Lookups run in field order, so if both cb_playlist and row1 are absent, the
    // message names cb_playlist.
    missingId: {
      id = ViewIds.cb_playlist;
      // findChildViewById searches the views below rootView, not rootView itself, and yields null
      // when nothing carries the id.
      AppCompatCheckBox cbPlaylist = ViewBindings.findChildViewById(rootView, id);
      if (cbPlaylist == null) {
        break missingId;
      }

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

      id = ViewIds.cv_icon;
      CardView cvIcon = ViewBindings.findChildViewById(rootView, id);
      if (cvIcon == null) {
        break missingId;
      }

      id = ViewIds.guideline1;
      Guideline guideline1 = ViewBindings.findChildViewById(rootView, id);
      if (guideline1 == null) {
        break missingId;
      }

      id = ViewIds.ivIcon;
      AppCompatImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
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

      id = ViewIds.layoutIcon;
      ConstraintLayout layoutIcon = ViewBindings.findChildViewById(rootView, id);
      if (layoutIcon == null) {
        break missingId;
      }

      id = ViewIds.native_ad_layout;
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

      id = ViewIds.view_selected;
      View viewSelected = ViewBindings.findChildViewById(rootView, id);
      if (viewSelected == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout fails here with ClassCastException, after all
      // lookups succeeded, instead of with the missing-view message.
      return new ItemPlaylistDefaultBinding((ConstraintLayout) rootView, cbPlaylist, column1,
          column2, cvIcon, guideline1, ivIcon, ivOption, ivPin, layoutContent, layoutEvent1,
          layoutEvent2, layoutIcon, nativeAdLayout, row1, tvNamePlaylist, tvTotalSong,
          viewSelected);
    }
    // getResourceName expands the numeric id to its full package:type/entry name for the message;
    // an id unknown to these resources makes it throw Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
