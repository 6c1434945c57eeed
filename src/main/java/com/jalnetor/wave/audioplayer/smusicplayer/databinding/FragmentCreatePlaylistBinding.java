/*
 * Binds the nine ID'd child views of the fragment_create_playlist layout: a playlist name field,
 * two guidelines, a content container, a native ad template, and four text actions. inflate builds
 * the tree and passes it to bind, which resolves every ID below the root in a fixed order. It
 * returns a filled instance, or throws naming the first ID it could not find. The root
 * ConstraintLayout is exposed only through getRoot.
 */
package com.jalnetor.wave.audioplayer.smusicplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalnetor.wave.audioplayer.smusicplayer.common.ads.native_ad.BigNativeTemplate;

import app.res.Layout;
import app.res.ViewIds;

public final class FragmentCreatePlaylistBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatEditText edtNamePlaylist;

  /**
   * Both guidelines are ConstraintLayout helpers that are not drawn; they are bound so their
   * positions can be read or changed in code.
   */
  @NonNull
  public final Guideline guideline1;

  @NonNull
  public final Guideline guideline2;

  @NonNull
  public final ConstraintLayout layoutContent;

  /**
   * Typed as the project's BigNativeTemplate. The lookup result is checked against that class at
   * the assignment in bind, so a view with this ID of another type throws ClassCastException.
   */
  @NonNull
  public final BigNativeTemplate nativeAdLayout;

  @NonNull
  public final AppCompatTextView tvCancel;

  @NonNull
  public final AppCompatTextView tvCreate;

  @NonNull
  public final AppCompatTextView tvSkip;

  @NonNull
  public final AppCompatTextView tvTitleName;

  private FragmentCreatePlaylistBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatEditText edtNamePlaylist, @NonNull Guideline guideline1,
      @NonNull Guideline guideline2, @NonNull ConstraintLayout layoutContent,
      @NonNull BigNativeTemplate nativeAdLayout, @NonNull AppCompatTextView tvCancel,
      @NonNull AppCompatTextView tvCreate, @NonNull AppCompatTextView tvSkip,
      @NonNull AppCompatTextView tvTitleName) {
    this.rootView = rootView;
    this.edtNamePlaylist = edtNamePlaylist;
    this.guideline1 = guideline1;
    this.guideline2 = guideline2;
    this.layoutContent = layoutContent;
    this.nativeAdLayout = nativeAdLayout;
    this.tvCancel = tvCancel;
    this.tvCreate = tvCreate;
    this.tvSkip = tvSkip;
    this.tvTitleName = tvTitleName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCreatePlaylistBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCreatePlaylistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false still uses parent for layout params, while the attach is
    // left to addView. When attachToParent is true, a non-null parent is required.
    View root = inflater.inflate(Layout.fragment_create_playlist, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCreatePlaylistBinding bind(@NonNull View rootView) {
    int id;
    // Each null check breaks out of this labeled block to the throw. The first absent view in
    // lookup order is the one reported: with both tv_cancel and tv_skip missing, tv_cancel is
    // named.
    missingId: {
      id = ViewIds.edt_name_playlist;
      AppCompatEditText edtNamePlaylist = ViewBindings.findChildViewById(rootView, id);
      if (edtNamePlaylist == null) {
        break missingId;
      }

      id = ViewIds.guideline1;
      Guideline guideline1 = ViewBindings.findChildViewById(rootView, id);
      if (guideline1 == null) {
        break missingId;
      }

      id = ViewIds.guideline2;
      Guideline guideline2 = ViewBindings.findChildViewById(rootView, id);
      if (guideline2 == null) {
        break missingId;
      }

      id = ViewIds.layout_content;
      ConstraintLayout layoutContent = ViewBindings.findChildViewById(rootView, id);
      if (layoutContent == null) {
        break missingId;
      }

      id = ViewIds.native_ad_layout;
      BigNativeTemplate nativeAdLayout = ViewBindings.findChildViewById(rootView, id);
      if (nativeAdLayout == null) {
        break missingId;
      }

      id = ViewIds.tv_cancel;
      AppCompatTextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = ViewIds.tv_create;
      AppCompatTextView tvCreate = ViewBindings.findChildViewById(rootView, id);
      if (tvCreate == null) {
        break missingId;
      }

      id = ViewIds.tv_skip;
      AppCompatTextView tvSkip = ViewBindings.findChildViewById(rootView, id);
      if (tvSkip == null) {
        break missingId;
      }

      id = ViewIds.tv_title_name;
      AppCompatTextView tvTitleName = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleName == null) {
        break missingId;
      }

      // Reached only when all nine lookups returned non-null. The cast requires the layout's root
      // to be a ConstraintLayout, else ClassCastException.
      return new FragmentCreatePlaylistBinding((ConstraintLayout) rootView, edtNamePlaylist,
          guideline1, guideline2, layoutContent, nativeAdLayout, tvCancel, tvCreate, tvSkip,
          tvTitleName);
    }
    // Builds the error message from the resource name of the failing ID. getResourceName throws
    // Resources.NotFoundException if that ID is not a known resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
