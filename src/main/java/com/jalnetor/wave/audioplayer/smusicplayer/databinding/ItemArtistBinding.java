/*
 * Binds an artist-list row whose FrameLayout root holds both a content layout and a native ad
 * template, giving callers typed references to seven child views. inflate produces the row, then
 * bind looks the children up by ID in order and passes them to the private constructor only if
 * none is missing. A missing ID stops the lookups and raises a NullPointerException naming that
 * ID.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalnetor.wave.audioplayer.smusicplayer.common.ads.native_ad.NormalNativeTemplate;

import app.res.Layout;
import app.res.ViewIds;

public final class ItemArtistBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppCompatImageView ivArtist;

  @NonNull
  public final AppCompatImageView ivOption;

  @NonNull
  public final LinearLayout layoutContent;

  @NonNull
  public final NormalNativeTemplate nativeAdLayout;

  @NonNull
  public final AppCompatTextView tvCountSong;

  @NonNull
  public final AppCompatTextView tvNameArtist;

  @NonNull
  public final AppCompatTextView tvSumAlbum;

  /**
   * Reached only from bind, so every argument has passed its null check.
   */
  private ItemArtistBinding(@NonNull FrameLayout rootView, @NonNull AppCompatImageView ivArtist,
      @NonNull AppCompatImageView ivOption, @NonNull LinearLayout layoutContent,
      @NonNull NormalNativeTemplate nativeAdLayout, @NonNull AppCompatTextView tvCountSong,
      @NonNull AppCompatTextView tvNameArtist, @NonNull AppCompatTextView tvSumAlbum) {
    this.rootView = rootView;
    this.ivArtist = ivArtist;
    this.ivOption = ivOption;
    this.layoutContent = layoutContent;
    this.nativeAdLayout = nativeAdLayout;
    this.tvCountSong = tvCountSong;
    this.tvNameArtist = tvNameArtist;
    this.tvSumAlbum = tvSumAlbum;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemArtistBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the inflater does not generate the row root's layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemArtistBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the result is the row root; attaching is left to the addView below.
    View root = inflater.inflate(Layout.item_artist, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemArtistBinding bind(@NonNull View rootView) {
    // Carries the last attempted ID out of the labelled block for the error message.
    int id;
    missingId: {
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
      // Typed as LinearLayout here, unlike the album row's ConstraintLayout; the lookup's generic
      // type is inferred from this variable, so a view of another type under this ID fails with
      // ClassCastException.
      LinearLayout layoutContent = ViewBindings.findChildViewById(rootView, id);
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
      AppCompatTextView tvNameArtist = ViewBindings.findChildViewById(rootView, id);
      if (tvNameArtist == null) {
        break missingId;
      }

      id = ViewIds.tv_sum_album;
      AppCompatTextView tvSumAlbum = ViewBindings.findChildViewById(rootView, id);
      if (tvSumAlbum == null) {
        break missingId;
      }

      // Requires rootView to be a FrameLayout; otherwise the cast throws ClassCastException.
      return new ItemArtistBinding((FrameLayout) rootView, ivArtist, ivOption, layoutContent,
          nativeAdLayout, tvCountSong, tvNameArtist, tvSumAlbum);
    }
    // For example, if only tv_sum_album is absent, every earlier lookup succeeds and the message
    // names tv_sum_album.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
