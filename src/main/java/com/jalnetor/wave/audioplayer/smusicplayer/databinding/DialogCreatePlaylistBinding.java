/*
 * Binds the create-playlist dialog layout, which has nine required descendants: an edit field, two
 * guidelines, a nested content layout, a BigNativeTemplate and four text views. The inflate
 * overloads inflate Layout.dialog_create_playlist and delegate to bind. bind checks each id in the
 * order written and either builds the binding with all nine views or throws a NullPointerException
 * that names the first id it could not find. Because the constructor is private and every field is
 * final, a binding that exists always holds non-null references for the lifetime of its view tree.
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

public final class DialogCreatePlaylistBinding implements ViewBinding {
  /**
   * getRoot exposes this view. It is the outer ConstraintLayout, which is distinct from
   * layoutContent below.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatEditText edtNamePlaylist;

  @NonNull
  public final Guideline guideline1;

  @NonNull
  public final Guideline guideline2;

  /**
   * This is a second ConstraintLayout nested under the root. The lookup reaches views inside it
   * too, because the search runs through all descendants.
   */
  @NonNull
  public final ConstraintLayout layoutContent;

  /**
   * This view is required like the others. If the layout lacks the native_ad_layout id, bind fails
   * even though every text view is present.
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

  /**
   * The constructor only stores references. It performs no null checks of its own and relies on
   * bind having verified each argument.
   */
  private DialogCreatePlaylistBinding(@NonNull ConstraintLayout rootView,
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
  public static DialogCreatePlaylistBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent set to false, so the result is a root that
    // is not attached to anything.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCreatePlaylistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false here so that the returned view is the layout root, which bind
    // casts. Otherwise it would be parent. Attaching is done separately, and it needs parent to be
    // non-null when attachToParent is true.
    View root = inflater.inflate(Layout.dialog_create_playlist, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCreatePlaylistBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      // The lookup order is fixed, so only the first absent view is reported. For example, if both
      // guideline2 and tv_skip were absent, the error would name guideline2, because the lookup
      // breaks before tv_skip is searched.
      id = ViewIds.edt_name_playlist;
      AppCompatEditText edtNamePlaylist = ViewBindings.findChildViewById(rootView, id);
      if (edtNamePlaylist == null) {
        break missingId;
      }

      id = ViewIds.guideline1;
      // Guideline is a View subclass, so it is resolved in the same way as the visible children. A
      // view under this id of another type would throw a ClassCastException here.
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

      // The root is cast only after all nine children are found. A root that is not a
      // ConstraintLayout therefore throws a ClassCastException instead of producing the
      // missing-view error.
      return new DialogCreatePlaylistBinding((ConstraintLayout) rootView, edtNamePlaylist,
          guideline1, guideline2, layoutContent, nativeAdLayout, tvCancel, tvCreate, tvSkip,
          tvTitleName);
    }
    // The name comes from the resources of rootView, so it resolves against the same package that
    // the ids came from.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
