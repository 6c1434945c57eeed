/*
 * Binds an album-list row layout to typed references for nine child views plus a FrameLayout root.
 * One of the inflate methods inflates the row, and bind looks up the child views by ID and hands
 * them to the private constructor. bind checks the IDs in a fixed order and stops at the first
 * missing one, throwing with that view's resource name, so a binding either holds every view or is
 * never created. Callers read the public fields directly after construction; the class holds no
 * other state and all fields are final.
 */
package com.jalnetor.wave.audioplayer.smusicplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalnetor.wave.audioplayer.smusicplayer.common.ads.native_ad.NormalNativeTemplate;

import app.res.Layout;
import app.res.ViewIds;

public final class ItemAlbumListBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CardView cvIcon;

  @NonNull
  public final Guideline guideline1;

  @NonNull
  public final AppCompatImageView ivIcon;

  @NonNull
  public final AppCompatImageView ivOption;

  @NonNull
  public final ConstraintLayout layoutContent;

  @NonNull
  public final NormalNativeTemplate nativeAdLayout;

  @NonNull
  public final TextView tvNameAlbum;

  @NonNull
  public final TextView tvNameSinger;

  @NonNull
  public final View viewSelected;

  /**
   * Only reachable through bind, which has already checked that every argument is non-null before
   * calling here.
   */
  private ItemAlbumListBinding(@NonNull FrameLayout rootView, @NonNull CardView cvIcon,
      @NonNull Guideline guideline1, @NonNull AppCompatImageView ivIcon,
      @NonNull AppCompatImageView ivOption, @NonNull ConstraintLayout layoutContent,
      @NonNull NormalNativeTemplate nativeAdLayout, @NonNull TextView tvNameAlbum,
      @NonNull TextView tvNameSinger, @NonNull View viewSelected) {
    this.rootView = rootView;
    this.cvIcon = cvIcon;
    this.guideline1 = guideline1;
    this.ivIcon = ivIcon;
    this.ivOption = ivOption;
    this.layoutContent = layoutContent;
    this.nativeAdLayout = nativeAdLayout;
    this.tvNameAlbum = tvNameAlbum;
    this.tvNameSinger = tvNameSinger;
    this.viewSelected = viewSelected;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAlbumListBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater cannot build layout params for the row's root, so its layout_
    // attributes are dropped; use the three-argument form when inflating inside a list.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAlbumListBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToParent false so the returned View is the row root rather than
    // the parent, while the parent still supplies layout params; attaching is done by hand just
    // below.
    View root = inflater.inflate(Layout.item_album_list, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null or this throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAlbumListBinding bind(@NonNull View rootView) {
    // Holds the ID being checked, so after a break it names exactly the view that was missing.
    int id;
    missingId: {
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

      id = ViewIds.tv_name_album;
      TextView tvNameAlbum = ViewBindings.findChildViewById(rootView, id);
      if (tvNameAlbum == null) {
        break missingId;
      }

      id = ViewIds.tv_name_singer;
      TextView tvNameSinger = ViewBindings.findChildViewById(rootView, id);
      if (tvNameSinger == null) {
        break missingId;
      }

      id = ViewIds.view_selected;
      View viewSelected = ViewBindings.findChildViewById(rootView, id);
      if (viewSelected == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a FrameLayout, for example when bind
      // is handed a view from a different layout.
      return new ItemAlbumListBinding((FrameLayout) rootView, cvIcon, guideline1, ivIcon, ivOption,
          layoutContent, nativeAdLayout, tvNameAlbum, tvNameSinger, viewSelected);
    }
    // getResourceName yields the full name, e.g. package:id/guideline1 when cv_icon was found but
    // guideline1 was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
