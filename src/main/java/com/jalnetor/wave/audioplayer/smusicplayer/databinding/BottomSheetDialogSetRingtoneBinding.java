/*
 * Wraps the view tree of Layout.bottom_sheet_dialog_set_ringtone and holds typed references to its
 * root LinearLayout and ten child views, so callers use fields instead of repeated id lookups.
 * Both inflate overloads end in bind, which looks up each child by id in a fixed order and builds
 * the object only when every lookup succeeds. The first absent view stops binding with a
 * NullPointerException that names its resource, so a layout edit that drops a view fails at bind
 * time rather than on first use. All references are final and never change after construction.
 */
package com.jalnetor.wave.audioplayer.smusicplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalnetor.wave.audioplayer.smusicplayer.feature.ui.custom_view.CustomTimeSeekbar;

import app.res.Layout;
import app.res.ViewIds;

public final class BottomSheetDialogSetRingtoneBinding implements ViewBinding {
  /**
   * Root of the inflated tree, kept private and exposed only through getRoot. Because bind casts
   * the given view to LinearLayout, the layout's top element must be a LinearLayout or a subclass.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView ivExport;

  @NonNull
  public final AppCompatImageView ivPlayAudio;

  @NonNull
  public final AppCompatImageView ivPlushLeft;

  @NonNull
  public final AppCompatImageView ivPlushRight;

  @NonNull
  public final AppCompatImageView ivReduceLeft;

  @NonNull
  public final AppCompatImageView ivReduceRight;

  /**
   * Typed as the app's CustomTimeSeekbar, so the view at sb_time_audio must be that class or a
   * subclass, or the typed assignment in bind throws ClassCastException.
   */
  @NonNull
  public final CustomTimeSeekbar sbTimeAudio;

  @NonNull
  public final AppCompatTextView tvTimeAudio;

  @NonNull
  public final AppCompatTextView tvTimeEnd;

  @NonNull
  public final AppCompatTextView tvTimeStart;

  /**
   * Private, so instances come only from bind, which passes this constructor only views it has
   * already found.
   */
  private BottomSheetDialogSetRingtoneBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView ivExport, @NonNull AppCompatImageView ivPlayAudio,
      @NonNull AppCompatImageView ivPlushLeft, @NonNull AppCompatImageView ivPlushRight,
      @NonNull AppCompatImageView ivReduceLeft, @NonNull AppCompatImageView ivReduceRight,
      @NonNull CustomTimeSeekbar sbTimeAudio, @NonNull AppCompatTextView tvTimeAudio,
      @NonNull AppCompatTextView tvTimeEnd, @NonNull AppCompatTextView tvTimeStart) {
    this.rootView = rootView;
    this.ivExport = ivExport;
    this.ivPlayAudio = ivPlayAudio;
    this.ivPlushLeft = ivPlushLeft;
    this.ivPlushRight = ivPlushRight;
    this.ivReduceLeft = ivReduceLeft;
    this.ivReduceRight = ivReduceRight;
    this.sbTimeAudio = sbTimeAudio;
    this.tvTimeAudio = tvTimeAudio;
    this.tvTimeEnd = tvTimeEnd;
    this.tvTimeStart = tvTimeStart;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout_ attributes have no container to build layout
   * params from and are not applied.
   */
  @NonNull
  public static BottomSheetDialogSetRingtoneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetDialogSetRingtoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params from the parent
    // without adding the view, and attaching is then done by hand. When attachToParent is true,
    // parent must be non-null or addView throws.
    View root = inflater.inflate(Layout.bottom_sheet_dialog_set_ringtone, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetDialogSetRingtoneBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // The labeled block gives every lookup one shared error path, and reaching the constructor
    // call means all ten views were found.
    missingId: {
      id = ViewIds.iv_export;
      AppCompatImageView ivExport = ViewBindings.findChildViewById(rootView, id);
      if (ivExport == null) {
        break missingId;
      }

      id = ViewIds.iv_play_audio;
      AppCompatImageView ivPlayAudio = ViewBindings.findChildViewById(rootView, id);
      if (ivPlayAudio == null) {
        break missingId;
      }

      id = ViewIds.iv_plush_left;
      AppCompatImageView ivPlushLeft = ViewBindings.findChildViewById(rootView, id);
      if (ivPlushLeft == null) {
        break missingId;
      }

      id = ViewIds.iv_plush_right;
      AppCompatImageView ivPlushRight = ViewBindings.findChildViewById(rootView, id);
      if (ivPlushRight == null) {
        break missingId;
      }

      id = ViewIds.iv_reduce_left;
      AppCompatImageView ivReduceLeft = ViewBindings.findChildViewById(rootView, id);
      if (ivReduceLeft == null) {
        break missingId;
      }

      id = ViewIds.iv_reduce_right;
      AppCompatImageView ivReduceRight = ViewBindings.findChildViewById(rootView, id);
      if (ivReduceRight == null) {
        break missingId;
      }

      id = ViewIds.sb_time_audio;
      CustomTimeSeekbar sbTimeAudio = ViewBindings.findChildViewById(rootView, id);
      if (sbTimeAudio == null) {
        break missingId;
      }

      id = ViewIds.tv_time_audio;
      AppCompatTextView tvTimeAudio = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeAudio == null) {
        break missingId;
      }

      id = ViewIds.tv_time_end;
      AppCompatTextView tvTimeEnd = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeEnd == null) {
        break missingId;
      }

      id = ViewIds.tv_time_start;
      AppCompatTextView tvTimeStart = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeStart == null) {
        break missingId;
      }

      // The root cast runs only after all lookups succeed. A root that is not a LinearLayout
      // throws ClassCastException here, not the missing-view error.
      return new BottomSheetDialogSetRingtoneBinding((LinearLayout) rootView, ivExport, ivPlayAudio,
          ivPlushLeft, ivPlushRight, ivReduceLeft, ivReduceRight, sbTimeAudio, tvTimeAudio,
          tvTimeEnd, tvTimeStart);
    }
    // Reached only through a break, while id still holds the failing lookup's id. For example, if
    // iv_play_audio is absent, the block exits with id equal to ViewIds.iv_play_audio, and the
    // message ends with that id's full resource name in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
