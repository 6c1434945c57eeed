/*
 * Binds a folder list row whose FrameLayout root holds a content block (folder icon, option icon,
 * folder name and song count) and a native ad template. Both inflate overloads pass the new tree
 * to bind. bind requires all six children, the ad template included, and throws on the first one
 * not found. A returned instance therefore exposes the content views and the ad view together.
 */
package com.jalnetor.wave.audioplayer.smusicplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalnetor.wave.audioplayer.smusicplayer.common.ads.native_ad.NormalNativeTemplate;

import app.res.ViewIds;
import app.res.Layout;

public final class ItemFolderBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppCompatImageView ivFolder;

  @NonNull
  public final AppCompatImageView ivOption;

  @NonNull
  public final ConstraintLayout layoutContent;

  @NonNull
  public final NormalNativeTemplate nativeAdLayout;

  @NonNull
  public final AppCompatTextView tvNameFolder;

  @NonNull
  public final AppCompatTextView tvTotalSong;

  private ItemFolderBinding(@NonNull FrameLayout rootView, @NonNull AppCompatImageView ivFolder,
      @NonNull AppCompatImageView ivOption, @NonNull ConstraintLayout layoutContent,
      @NonNull NormalNativeTemplate nativeAdLayout, @NonNull AppCompatTextView tvNameFolder,
      @NonNull AppCompatTextView tvTotalSong) {
    this.rootView = rootView;
    this.ivFolder = ivFolder;
    this.ivOption = ivOption;
    this.layoutContent = layoutContent;
    this.nativeAdLayout = nativeAdLayout;
    this.tvNameFolder = tvNameFolder;
    this.tvTotalSong = tvTotalSong;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFolderBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form that uses no parent, so the row gets no container layout params and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFolderBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Supplying parent while passing false lets the inflater build layout params for that parent
    // without adding the row. attachToParent is then honoured by the explicit addView, which needs
    // a non-null parent.
    View root = inflater.inflate(Layout.item_folder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFolderBinding bind(@NonNull View rootView) {
    int id;
    // Six lookups share one failure path. Each sets id first, so a break reports the first absent
    // child in this order: folder icon, option icon, content block, ad template, name text,
    // song-count text.
    missingId: {
      id = ViewIds.iv_folder;
      AppCompatImageView ivFolder = ViewBindings.findChildViewById(rootView, id);
      if (ivFolder == null) {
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

      // The ad template is checked like every other child, so a layout without native_ad_layout
      // cannot be bound even if the content views are all present.
      id = ViewIds.native_ad_layout;
      NormalNativeTemplate nativeAdLayout = ViewBindings.findChildViewById(rootView, id);
      if (nativeAdLayout == null) {
        break missingId;
      }

      id = ViewIds.tv_name_folder;
      AppCompatTextView tvNameFolder = ViewBindings.findChildViewById(rootView, id);
      if (tvNameFolder == null) {
        break missingId;
      }

      id = ViewIds.tv_total_song;
      AppCompatTextView tvTotalSong = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalSong == null) {
        break missingId;
      }

      // Unlike the other rows, this root is cast to FrameLayout, so the layout's top element must
      // be a FrameLayout or a subclass of it.
      return new ItemFolderBinding((FrameLayout) rootView, ivFolder, ivOption, layoutContent,
          nativeAdLayout, tvNameFolder, tvTotalSong);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
