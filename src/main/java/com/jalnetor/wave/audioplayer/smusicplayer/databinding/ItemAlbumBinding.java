/*
 * Binds the item_album layout, whose root is a FrameLayout, to seven typed children, one of them a
 * NormalNativeTemplate from the app's own ads package. inflate creates the root without attaching
 * it, optionally adds it to parent, and hands it to bind. bind resolves iv_album, iv_option,
 * layout_content, native_ad_layout, tv_name_album, tv_name_singer and tv_total_song in that order.
 * The first id not found ends the lookup with a NullPointerException naming it, so a returned
 * instance always has all seven fields set.
 */
package com.jalnetor.wave.audioplayer.smusicplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalnetor.wave.audioplayer.smusicplayer.common.ads.native_ad.NormalNativeTemplate;

import app.res.Layout;
import app.res.ViewIds;

public final class ItemAlbumBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppCompatImageView ivAlbum;

  @NonNull
  public final AppCompatImageView ivOption;

  @NonNull
  public final LinearLayout layoutContent;

  /**
   * Required like the other children: a root without a native_ad_layout child makes bind throw, so
   * this class cannot bind a layout that lacks it.
   */
  @NonNull
  public final NormalNativeTemplate nativeAdLayout;

  @NonNull
  public final AppCompatTextView tvNameAlbum;

  @NonNull
  public final AppCompatTextView tvNameSinger;

  @NonNull
  public final AppCompatTextView tvTotalSong;

  private ItemAlbumBinding(@NonNull FrameLayout rootView, @NonNull AppCompatImageView ivAlbum,
      @NonNull AppCompatImageView ivOption, @NonNull LinearLayout layoutContent,
      @NonNull NormalNativeTemplate nativeAdLayout, @NonNull AppCompatTextView tvNameAlbum,
      @NonNull AppCompatTextView tvNameSinger, @NonNull AppCompatTextView tvTotalSong) {
    this.rootView = rootView;
    this.ivAlbum = ivAlbum;
    this.ivOption = ivOption;
    this.layoutContent = layoutContent;
    this.nativeAdLayout = nativeAdLayout;
    this.tvNameAlbum = tvNameAlbum;
    this.tvNameSinger = tvNameSinger;
    this.tvTotalSong = tvTotalSong;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand with no parent: the root is neither attached nor given layout parameters from a
   * container.
   */
  @NonNull
  public static ItemAlbumBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAlbumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed for layout parameters only. Attaching here would make inflate return
    // parent instead of the layout root that bind needs.
    View root = inflater.inflate(Layout.item_album, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAlbumBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view still in id.
    int id;
    // Example: if native_ad_layout is missing, id holds ViewIds.native_ad_layout on exit, the
    // three text views are never searched, and the message reports that id's name.
    missingId: {
      id = ViewIds.iv_album;
      AppCompatImageView ivAlbum = ViewBindings.findChildViewById(rootView, id);
      if (ivAlbum == null) {
        break missingId;
      }

      id = ViewIds.iv_option;
      AppCompatImageView ivOption = ViewBindings.findChildViewById(rootView, id);
      if (ivOption == null) {
        break missingId;
      }

      id = ViewIds.layout_content;
      LinearLayout layoutContent = ViewBindings.findChildViewById(rootView, id);
      if (layoutContent == null) {
        break missingId;
      }

      id = ViewIds.native_ad_layout;
      NormalNativeTemplate nativeAdLayout = ViewBindings.findChildViewById(rootView, id);
      if (nativeAdLayout == null) {
        break missingId;
      }

      id = ViewIds.tv_name_album;
      AppCompatTextView tvNameAlbum = ViewBindings.findChildViewById(rootView, id);
      if (tvNameAlbum == null) {
        break missingId;
      }

      id = ViewIds.tv_name_singer;
      AppCompatTextView tvNameSinger = ViewBindings.findChildViewById(rootView, id);
      if (tvNameSinger == null) {
        break missingId;
      }

      id = ViewIds.tv_total_song;
      AppCompatTextView tvTotalSong = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalSong == null) {
        break missingId;
      }

      // The cast requires the root to be a FrameLayout, and all seven arguments are non-null by
      // this point.
      return new ItemAlbumBinding((FrameLayout) rootView, ivAlbum, ivOption, layoutContent,
          nativeAdLayout, tvNameAlbum, tvNameSinger, tvTotalSong);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
