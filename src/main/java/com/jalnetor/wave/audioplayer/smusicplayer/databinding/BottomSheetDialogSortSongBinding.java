/*
 * Wraps the view tree of Layout.bottom_sheet_dialog_sort_song and exposes its FrameLayout root
 * plus thirteen children as typed final fields. Of those children, eight are radio buttons, two
 * are image views, two are text views and one is a Guideline. The inflate overloads create the
 * tree and hand it to bind. bind finds each child by id in declaration order and constructs the
 * object only when none is missing; otherwise it throws a NullPointerException naming the first
 * missing id. Nothing here reads or changes view state, so checked options and click handling
 * belong to callers.
 */
package com.jalnetor.wave.audioplayer.smusicplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res.Layout;
import app.res.ViewIds;

public final class BottomSheetDialogSortSongBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the supplied root to FrameLayout, so the layout's top element
   * must be a FrameLayout or a subclass.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * A Guideline only positions siblings inside a ConstraintLayout, so the layout holds one below
   * this FrameLayout. It is still required like any other child, and removing it from the layout
   * makes bind throw.
   */
  @NonNull
  public final Guideline guideline1;

  @NonNull
  public final AppCompatImageView layoutEvent;

  @NonNull
  public final AppCompatImageView layoutNormal;

  /**
   * Each radio button is a separate field, and this class sets no checked state and links none of
   * them together. Any rule about which options exclude each other lives in the layout or in the
   * caller.
   */
  @NonNull
  public final RadioButton radAlbumNumber;

  @NonNull
  public final RadioButton radAlpha;

  @NonNull
  public final RadioButton radAsc;

  @NonNull
  public final RadioButton radDesc;

  @NonNull
  public final RadioButton radDuration;

  @NonNull
  public final RadioButton radFavoriteTime;

  @NonNull
  public final RadioButton radSongNumber;

  @NonNull
  public final RadioButton radTimeAdd;

  @NonNull
  public final AppCompatTextView tvApply;

  @NonNull
  public final AppCompatTextView tvCancel;

  /**
   * Private, so only bind can create instances, and only after finding every view.
   */
  private BottomSheetDialogSortSongBinding(@NonNull FrameLayout rootView,
      @NonNull Guideline guideline1, @NonNull AppCompatImageView layoutEvent,
      @NonNull AppCompatImageView layoutNormal, @NonNull RadioButton radAlbumNumber,
      @NonNull RadioButton radAlpha, @NonNull RadioButton radAsc, @NonNull RadioButton radDesc,
      @NonNull RadioButton radDuration, @NonNull RadioButton radFavoriteTime,
      @NonNull RadioButton radSongNumber, @NonNull RadioButton radTimeAdd,
      @NonNull AppCompatTextView tvApply, @NonNull AppCompatTextView tvCancel) {
    this.rootView = rootView;
    this.guideline1 = guideline1;
    this.layoutEvent = layoutEvent;
    this.layoutNormal = layoutNormal;
    this.radAlbumNumber = radAlbumNumber;
    this.radAlpha = radAlpha;
    this.radAsc = radAsc;
    this.radDesc = radDesc;
    this.radDuration = radDuration;
    this.radFavoriteTime = radFavoriteTime;
    this.radSongNumber = radSongNumber;
    this.radTimeAdd = radTimeAdd;
    this.tvApply = tvApply;
    this.tvCancel = tvCancel;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetDialogSortSongBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetDialogSortSongBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater receives the parent only to build layout params, and attachToRoot stays false.
    // When attachToParent is true the view is added by hand, which requires a non-null parent.
    View root = inflater.inflate(Layout.bottom_sheet_dialog_sort_song, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetDialogSortSongBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // All thirteen lookups share one exit. A break skips the constructor call and falls through to
    // the error code after the block, with id set to the view that was not found.
    missingId: {
      id = ViewIds.guideline1;
      Guideline guideline1 = ViewBindings.findChildViewById(rootView, id);
      if (guideline1 == null) {
        break missingId;
      }

      id = ViewIds.layoutEvent;
      AppCompatImageView layoutEvent = ViewBindings.findChildViewById(rootView, id);
      if (layoutEvent == null) {
        break missingId;
      }

      id = ViewIds.layoutNormal;
      AppCompatImageView layoutNormal = ViewBindings.findChildViewById(rootView, id);
      if (layoutNormal == null) {
        break missingId;
      }

      id = ViewIds.rad_album_number;
      RadioButton radAlbumNumber = ViewBindings.findChildViewById(rootView, id);
      if (radAlbumNumber == null) {
        break missingId;
      }

      id = ViewIds.rad_alpha;
      RadioButton radAlpha = ViewBindings.findChildViewById(rootView, id);
      if (radAlpha == null) {
        break missingId;
      }

      id = ViewIds.rad_asc;
      RadioButton radAsc = ViewBindings.findChildViewById(rootView, id);
      if (radAsc == null) {
        break missingId;
      }

      id = ViewIds.rad_desc;
      RadioButton radDesc = ViewBindings.findChildViewById(rootView, id);
      if (radDesc == null) {
        break missingId;
      }

      id = ViewIds.rad_duration;
      RadioButton radDuration = ViewBindings.findChildViewById(rootView, id);
      if (radDuration == null) {
        break missingId;
      }

      id = ViewIds.rad_favorite_time;
      RadioButton radFavoriteTime = ViewBindings.findChildViewById(rootView, id);
      if (radFavoriteTime == null) {
        break missingId;
      }

      id = ViewIds.rad_song_number;
      RadioButton radSongNumber = ViewBindings.findChildViewById(rootView, id);
      if (radSongNumber == null) {
        break missingId;
      }

      id = ViewIds.rad_time_add;
      RadioButton radTimeAdd = ViewBindings.findChildViewById(rootView, id);
      if (radTimeAdd == null) {
        break missingId;
      }

      id = ViewIds.tv_apply;
      AppCompatTextView tvApply = ViewBindings.findChildViewById(rootView, id);
      if (tvApply == null) {
        break missingId;
      }

      id = ViewIds.tv_cancel;
      AppCompatTextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      // Reached only when every lookup returned non-null. The FrameLayout cast comes last, so a
      // wrong root type shows up as ClassCastException rather than a missing-view error.
      return new BottomSheetDialogSortSongBinding((FrameLayout) rootView, guideline1, layoutEvent,
          layoutNormal, radAlbumNumber, radAlpha, radAsc, radDesc, radDuration, radFavoriteTime,
          radSongNumber, radTimeAdd, tvApply, tvCancel);
    }
    // For example, if rad_duration is absent, the block exits with id equal to
    // ViewIds.rad_duration. getResourceName then turns that id into its full resource name for the
    // message, or throws if the id is not a known resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
