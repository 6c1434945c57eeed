/*
 * Binds the item_playlist_default_home layout's eleven required children to typed final fields.
 * Both inflate overloads inflate the layout and hand its root to bind, which looks up each child
 * by id, throws with the first missing id's resource name, and otherwise builds the object through
 * the private constructor. Unlike the item_playlist_default binding above, it has one layoutEvent
 * image, its icon container is a FrameLayout, and it carries no guidelines beyond guideline1 and
 * no native ad view.
 */
package com.jalnetor.wave.audioplayer.smusicplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res.ViewIds;
import app.res.Layout;

public final class ItemPlaylistDefaultHomeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatCheckBox cbPlaylist;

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
  public final AppCompatImageView layoutEvent;

  /**
   * Must be a FrameLayout in this layout; the assignment in bind fails if the view with the
   * layoutIcon id is some other container type.
   */
  @NonNull
  public final FrameLayout layoutIcon;

  @NonNull
  public final AppCompatTextView tvNamePlaylist;

  @NonNull
  public final AppCompatTextView tvTotalSong;

  @NonNull
  public final View viewSelected;

  /**
   * Private, so the only way to get an instance is bind, which passes views it has already checked
   * for null.
   */
  private ItemPlaylistDefaultHomeBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatCheckBox cbPlaylist, @NonNull CardView cvIcon,
      @NonNull Guideline guideline1, @NonNull AppCompatImageView ivIcon,
      @NonNull AppCompatImageView ivOption, @NonNull AppCompatImageView ivPin,
      @NonNull AppCompatImageView layoutEvent, @NonNull FrameLayout layoutIcon,
      @NonNull AppCompatTextView tvNamePlaylist, @NonNull AppCompatTextView tvTotalSong,
      @NonNull View viewSelected) {
    this.rootView = rootView;
    this.cbPlaylist = cbPlaylist;
    this.cvIcon = cvIcon;
    this.guideline1 = guideline1;
    this.ivIcon = ivIcon;
    this.ivOption = ivOption;
    this.ivPin = ivPin;
    this.layoutEvent = layoutEvent;
    this.layoutIcon = layoutIcon;
    this.tvNamePlaylist = tvNamePlaylist;
    this.tvTotalSong = tvTotalSong;
    this.viewSelected = viewSelected;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPlaylistDefaultHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so nothing is attached and the root gets no layout params
    // from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPlaylistDefaultHomeBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the returned view is the layout root; it is added to parent
    // only on request, and parent must then be non-null.
    View root = inflater.inflate(Layout.item_playlist_default_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPlaylistDefaultHomeBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out with its id, reported below.
    int id;
    // id is assigned before each lookup, so after a break it holds the id that came back null; the
    // lookups run in field order, so with iv_pin and tv_total_song both absent the message names
    // iv_pin.
    missingId: {
      id = ViewIds.cb_playlist;
      AppCompatCheckBox cbPlaylist = ViewBindings.findChildViewById(rootView, id);
      if (cbPlaylist == null) {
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

      id = ViewIds.layoutEvent;
      AppCompatImageView layoutEvent = ViewBindings.findChildViewById(rootView, id);
      if (layoutEvent == null) {
        break missingId;
      }

      id = ViewIds.layoutIcon;
      FrameLayout layoutIcon = ViewBindings.findChildViewById(rootView, id);
      if (layoutIcon == null) {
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

      // The cast makes a root that is not a ConstraintLayout fail with ClassCastException, after
      // all lookups succeed.
      return new ItemPlaylistDefaultHomeBinding((ConstraintLayout) rootView, cbPlaylist, cvIcon,
          guideline1, ivIcon, ivOption, ivPin, layoutEvent, layoutIcon, tvNamePlaylist, tvTotalSong,
          viewSelected);
    }
    // getResourceName gives the id's full package:type/entry name and throws
    // Resources.NotFoundException for an id these resources do not know.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
