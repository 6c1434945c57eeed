/*
 * Binds the views of the fragment_info_song layout into typed, final fields so callers can reach
 * them without their own ID lookups. A caller gets an instance from one of the inflate overloads,
 * which inflate the layout and pass its root to bind, or by calling bind on a view that is already
 * inflated. bind looks up sixteen views by ID in a fixed order and wraps the included toolbar in
 * its own ToolbarBinding. It builds the object only when every lookup succeeds; otherwise it
 * throws, naming the first ID it could not find.
 */
package com.jalnetor.wave.audioplayer.smusicplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res.Layout;
import app.res.ViewIds;

public final class FragmentInfoSongBinding implements ViewBinding {
  /**
   * The layout root is kept private and exposed only through getRoot, which the ViewBinding
   * interface requires.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatEditText edtAlbumName;

  @NonNull
  public final AppCompatEditText edtArtistName;

  @NonNull
  public final AppCompatEditText edtNameSong;

  @NonNull
  public final AppCompatImageView ivImage;

  @NonNull
  public final FrameLayout layoutAd;

  @NonNull
  public final LinearLayout llInfo;

  @NonNull
  public final LinearLayout llInfoEdit;

  /**
   * The toolbar is exposed as a nested binding rather than a raw View, so its children are reached
   * through ToolbarBinding's own fields.
   */
  @NonNull
  public final ToolbarBinding toolbar;

  @NonNull
  public final AppCompatTextView tvNameAlbum;

  @NonNull
  public final AppCompatTextView tvNameArtist;

  @NonNull
  public final AppCompatTextView tvNameSong;

  @NonNull
  public final AppCompatTextView tvSizeSong;

  @NonNull
  public final AppCompatTextView tvSongDateAdd;

  @NonNull
  public final AppCompatTextView tvSongFormat;

  @NonNull
  public final AppCompatTextView tvSongLength;

  @NonNull
  public final AppCompatTextView tvSongLocation;

  /**
   * Private so instances come only from bind, which guarantees that every argument was found in
   * the same inflated tree.
   */
  private FragmentInfoSongBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatEditText edtAlbumName, @NonNull AppCompatEditText edtArtistName,
      @NonNull AppCompatEditText edtNameSong, @NonNull AppCompatImageView ivImage,
      @NonNull FrameLayout layoutAd, @NonNull LinearLayout llInfo, @NonNull LinearLayout llInfoEdit,
      @NonNull ToolbarBinding toolbar, @NonNull AppCompatTextView tvNameAlbum,
      @NonNull AppCompatTextView tvNameArtist, @NonNull AppCompatTextView tvNameSong,
      @NonNull AppCompatTextView tvSizeSong, @NonNull AppCompatTextView tvSongDateAdd,
      @NonNull AppCompatTextView tvSongFormat, @NonNull AppCompatTextView tvSongLength,
      @NonNull AppCompatTextView tvSongLocation) {
    this.rootView = rootView;
    this.edtAlbumName = edtAlbumName;
    this.edtArtistName = edtArtistName;
    this.edtNameSong = edtNameSong;
    this.ivImage = ivImage;
    this.layoutAd = layoutAd;
    this.llInfo = llInfo;
    this.llInfoEdit = llInfoEdit;
    this.toolbar = toolbar;
    this.tvNameAlbum = tvNameAlbum;
    this.tvNameArtist = tvNameArtist;
    this.tvNameSong = tvNameSong;
    this.tvSizeSong = tvSizeSong;
    this.tvSongDateAdd = tvSongDateAdd;
    this.tvSongFormat = tvSongFormat;
    this.tvSongLength = tvSongLength;
    this.tvSongLocation = tvSongLocation;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container; the caller must
   * attach it, for example by returning it from onCreateView.
   */
  @NonNull
  public static FragmentInfoSongBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentInfoSongBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build layout params for the root, but attachToRoot
    // is false because inflate would then return the parent instead of the layout root, and bind
    // needs the layout root.
    View root = inflater.inflate(Layout.fragment_info_song, parent, false);
    // When attachToParent is true, parent must be non-null, or addView is called on null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentInfoSongBinding bind(@NonNull View rootView) {
    // Holds the ID of the lookup in progress, so after any break it names exactly the view that
    // was missing.
    int id;
    // Every failed lookup breaks out of this labeled block to the shared error path below; only
    // the first missing ID in this order is reported, even if several are absent.
    missingId: {
      id = ViewIds.edt_album_name;
      // findChildViewById searches below rootView, not rootView itself, and returns null when no
      // such descendant exists.
      AppCompatEditText edtAlbumName = ViewBindings.findChildViewById(rootView, id);
      if (edtAlbumName == null) {
        break missingId;
      }

      id = ViewIds.edt_artist_name;
      AppCompatEditText edtArtistName = ViewBindings.findChildViewById(rootView, id);
      if (edtArtistName == null) {
        break missingId;
      }

      id = ViewIds.edt_name_song;
      AppCompatEditText edtNameSong = ViewBindings.findChildViewById(rootView, id);
      if (edtNameSong == null) {
        break missingId;
      }

      id = ViewIds.iv_image;
      AppCompatImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      id = ViewIds.layout_ad;
      FrameLayout layoutAd = ViewBindings.findChildViewById(rootView, id);
      if (layoutAd == null) {
        break missingId;
      }

      id = ViewIds.ll_info;
      LinearLayout llInfo = ViewBindings.findChildViewById(rootView, id);
      if (llInfo == null) {
        break missingId;
      }

      id = ViewIds.ll_info_edit;
      LinearLayout llInfoEdit = ViewBindings.findChildViewById(rootView, id);
      if (llInfoEdit == null) {
        break missingId;
      }

      id = ViewIds.toolbar;
      // The toolbar is fetched as a plain View because it is the root of an included layout, and
      // ToolbarBinding.bind then binds that layout's own children.
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      ToolbarBinding binding_toolbar = ToolbarBinding.bind(toolbar);

      id = ViewIds.tv_name_album;
      AppCompatTextView tvNameAlbum = ViewBindings.findChildViewById(rootView, id);
      if (tvNameAlbum == null) {
        break missingId;
      }

      id = ViewIds.tv_name_artist;
      AppCompatTextView tvNameArtist = ViewBindings.findChildViewById(rootView, id);
      if (tvNameArtist == null) {
        break missingId;
      }

      id = ViewIds.tv_name_song;
      AppCompatTextView tvNameSong = ViewBindings.findChildViewById(rootView, id);
      if (tvNameSong == null) {
        break missingId;
      }

      id = ViewIds.tv_size_song;
      AppCompatTextView tvSizeSong = ViewBindings.findChildViewById(rootView, id);
      if (tvSizeSong == null) {
        break missingId;
      }

      id = ViewIds.tv_song_date_add;
      AppCompatTextView tvSongDateAdd = ViewBindings.findChildViewById(rootView, id);
      if (tvSongDateAdd == null) {
        break missingId;
      }

      id = ViewIds.tv_song_format;
      AppCompatTextView tvSongFormat = ViewBindings.findChildViewById(rootView, id);
      if (tvSongFormat == null) {
        break missingId;
      }

      id = ViewIds.tv_song_length;
      AppCompatTextView tvSongLength = ViewBindings.findChildViewById(rootView, id);
      if (tvSongLength == null) {
        break missingId;
      }

      id = ViewIds.tv_song_location;
      AppCompatTextView tvSongLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvSongLocation == null) {
        break missingId;
      }

      // Reached only when all sixteen lookups returned non-null; the cast assumes the layout root
      // is a ConstraintLayout and throws ClassCastException if it is not.
      return new FragmentInfoSongBinding((ConstraintLayout) rootView, edtAlbumName, edtArtistName,
          edtNameSong, ivImage, layoutAd, llInfo, llInfoEdit, binding_toolbar, tvNameAlbum,
          tvNameArtist, tvNameSong, tvSizeSong, tvSongDateAdd, tvSongFormat, tvSongLength,
          tvSongLocation);
    }
    // getResourceName turns the numeric ID into its full resource name (package, type and entry),
    // which makes the message readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
