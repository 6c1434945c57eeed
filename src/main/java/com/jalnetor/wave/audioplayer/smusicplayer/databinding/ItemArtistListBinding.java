/*
 * Gives typed access to the views of the artist list item. inflate builds the view tree from
 * Layout.item_artist_list and hands it to bind. bind looks up ten required children by id and only
 * then builds the binding through the private constructor. Because bind rejects every null lookup
 * before construction, each public field of a returned instance refers to a view that was found
 * under the root.
 */
package com.jalnetor.wave.audioplayer.smusicplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalnetor.wave.audioplayer.smusicplayer.common.ads.native_ad.NormalNativeTemplate;

import app.res.Layout;
import app.res.ViewIds;

public final class ItemArtistListBinding implements ViewBinding {
  /**
   * Exposed only through getRoot, which can return it as a ConstraintLayout because bind casts the
   * root to that type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView cvArtist;

  @NonNull
  public final Guideline guideline1;

  @NonNull
  public final AppCompatImageView ivArtist;

  @NonNull
  public final AppCompatImageView ivOption;

  @NonNull
  public final ConstraintLayout layoutContent;

  @NonNull
  public final NormalNativeTemplate nativeAdLayout;

  @NonNull
  public final AppCompatTextView tvCountSong;

  @NonNull
  public final TextView tvNameArtist;

  @NonNull
  public final AppCompatTextView tvSumAlbum;

  @NonNull
  public final View viewSelected;

  /**
   * Private, so instances come only from bind, which has already checked each argument for null.
   */
  private ItemArtistListBinding(@NonNull ConstraintLayout rootView, @NonNull CardView cvArtist,
      @NonNull Guideline guideline1, @NonNull AppCompatImageView ivArtist,
      @NonNull AppCompatImageView ivOption, @NonNull ConstraintLayout layoutContent,
      @NonNull NormalNativeTemplate nativeAdLayout, @NonNull AppCompatTextView tvCountSong,
      @NonNull TextView tvNameArtist, @NonNull AppCompatTextView tvSumAlbum,
      @NonNull View viewSelected) {
    this.rootView = rootView;
    this.cvArtist = cvArtist;
    this.guideline1 = guideline1;
    this.ivArtist = ivArtist;
    this.ivOption = ivOption;
    this.layoutContent = layoutContent;
    this.nativeAdLayout = nativeAdLayout;
    this.tvCountSong = tvCountSong;
    this.tvNameArtist = tvNameArtist;
    this.tvSumAlbum = tvSumAlbum;
    this.viewSelected = viewSelected;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemArtistListBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes have no container to build LayoutParams from,
    // and the view is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemArtistListBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Passing parent lets the root get LayoutParams for that container. Attach is fixed at false
    // so the inflater returns the item root rather than parent. When attachToParent is true,
    // parent must be non-null because addView is called on it directly.
    View root = inflater.inflate(Layout.item_artist_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemArtistListBinding bind(@NonNull View rootView) {
    // Each step writes this before its lookup, so after a break it holds the id of the view that
    // was not found.
    int id;
    // Any failed lookup breaks out of this labelled block to the error code below; only a full set
    // of views reaches the return.
    missingId: {
      id = ViewIds.cv_artist;
      // Lookups run in this fixed order and stop at the first miss. For example, if cv_artist is
      // found but guideline1 is not, the message names guideline1 and no later id is checked.
      CardView cvArtist = ViewBindings.findChildViewById(rootView, id);
      if (cvArtist == null) {
        break missingId;
      }

      id = ViewIds.guideline1;
      Guideline guideline1 = ViewBindings.findChildViewById(rootView, id);
      if (guideline1 == null) {
        break missingId;
      }

      id = ViewIds.iv_artist;
      AppCompatImageView ivArtist = ViewBindings.findChildViewById(rootView, id);
      if (ivArtist == null) {
        break missingId;
      }

      id = ViewIds.iv_option;
      AppCompatImageView ivOption = ViewBindings.findChildViewById(rootView, id);
      if (ivOption == null) {
        break missingId;
      }

      id = ViewIds.layout_content;
      ConstraintLayout layoutContent = ViewBindings.findChildViewById(rootView, id);
      if (layoutContent == null) {
        break missingId;
      }

      id = ViewIds.native_ad_layout;
      NormalNativeTemplate nativeAdLayout = ViewBindings.findChildViewById(rootView, id);
      if (nativeAdLayout == null) {
        break missingId;
      }

      id = ViewIds.tv_count_song;
      AppCompatTextView tvCountSong = ViewBindings.findChildViewById(rootView, id);
      if (tvCountSong == null) {
        break missingId;
      }

      id = ViewIds.tv_name_artist;
      TextView tvNameArtist = ViewBindings.findChildViewById(rootView, id);
      if (tvNameArtist == null) {
        break missingId;
      }

      id = ViewIds.tv_sum_album;
      AppCompatTextView tvSumAlbum = ViewBindings.findChildViewById(rootView, id);
      if (tvSumAlbum == null) {
        break missingId;
      }

      id = ViewIds.view_selected;
      View viewSelected = ViewBindings.findChildViewById(rootView, id);
      if (viewSelected == null) {
        break missingId;
      }

      // The cast is reached only after all ten lookups pass; a root of any other type fails here
      // with ClassCastException.
      return new ItemArtistListBinding((ConstraintLayout) rootView, cvArtist, guideline1, ivArtist,
          ivOption, layoutContent, nativeAdLayout, tvCountSong, tvNameArtist, tvSumAlbum,
          viewSelected);
    }
    // Turns the numeric id into its resource name, so the message says which view the layout
    // lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
