/*
 * Collects typed references to the views of the equalizer tutorial dialog layout, so callers can
 * reach the step buttons, the player controls, seek bar, labels, tab indicator and pager without
 * searching the tree themselves. Either inflate overload builds the view tree and passes its root
 * to bind, and bind also works on a root inflated elsewhere. bind looks up each required child by
 * id, top to bottom, and calls the private constructor only when all of them were found. On the
 * first missing child it throws a NullPointerException naming that id, so a constructed instance
 * never holds a null field.
 */
package com.jalnetor.wave.audioplayer.smusicplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import app.res.Layout;
import app.res.ViewIds;

public final class DialogTutorialChangeEqualizerBinding implements ViewBinding {
  /**
   * Top of the tree and the value getRoot returns; bind casts the view it receives to
   * ConstraintLayout, so a layout whose root is another type fails there with a
   * ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView btnBack;

  @NonNull
  public final AppCompatTextView btnNextStep;

  @NonNull
  public final AppCompatTextView btnSkip;

  @NonNull
  public final ConstraintLayout constraintBottom;

  @NonNull
  public final ConstraintLayout constraintControlMusic;

  @NonNull
  public final ConstraintLayout constraintSeekbar;

  @NonNull
  public final ConstraintLayout constraintVolume;

  @NonNull
  public final ImageView imgNext;

  @NonNull
  public final ImageView imgPrevious;

  @NonNull
  public final ImageView imgQueueMusic;

  @NonNull
  public final ImageView imgSMusic;

  @NonNull
  public final ImageView imgShuffled;

  @NonNull
  public final ImageView imgToggle;

  @NonNull
  public final ImageView imgVolume;

  @NonNull
  public final ImageView ivEqualizer;

  @NonNull
  public final ImageView ivVisualizer;

  @NonNull
  public final LinearLayout llInfoSong;

  @NonNull
  public final TabLayout pageIndicator;

  /**
   * Not looked up by id: bind assigns the root itself here, so this field and getRoot() are one
   * object and a change made through either shows on both.
   */
  @NonNull
  public final ConstraintLayout rlCreateAccount;

  @NonNull
  public final AppCompatImageView roundEqualizer;

  @NonNull
  public final AppCompatImageView roundVisualizer;

  @NonNull
  public final SeekBar sbMusic;

  @NonNull
  public final TextView tvDuration;

  @NonNull
  public final AppCompatTextView tvGotIt;

  @NonNull
  public final TextView tvNameArtist;

  @NonNull
  public final TextView tvNameSong;

  @NonNull
  public final TextView tvPosition;

  @NonNull
  public final TextView tvVolume;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Private, so instances come only from bind after every reference has been checked. Many
   * parameters share a type, so a reordered argument in bind's call would still compile and wire
   * one view into another's field; keep both lists in the same order.
   */
  private DialogTutorialChangeEqualizerBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView btnBack, @NonNull AppCompatTextView btnNextStep,
      @NonNull AppCompatTextView btnSkip, @NonNull ConstraintLayout constraintBottom,
      @NonNull ConstraintLayout constraintControlMusic, @NonNull ConstraintLayout constraintSeekbar,
      @NonNull ConstraintLayout constraintVolume, @NonNull ImageView imgNext,
      @NonNull ImageView imgPrevious, @NonNull ImageView imgQueueMusic, @NonNull ImageView imgSMusic,
      @NonNull ImageView imgShuffled, @NonNull ImageView imgToggle, @NonNull ImageView imgVolume,
      @NonNull ImageView ivEqualizer, @NonNull ImageView ivVisualizer,
      @NonNull LinearLayout llInfoSong, @NonNull TabLayout pageIndicator,
      @NonNull ConstraintLayout rlCreateAccount, @NonNull AppCompatImageView roundEqualizer,
      @NonNull AppCompatImageView roundVisualizer, @NonNull SeekBar sbMusic,
      @NonNull TextView tvDuration, @NonNull AppCompatTextView tvGotIt,
      @NonNull TextView tvNameArtist, @NonNull TextView tvNameSong, @NonNull TextView tvPosition,
      @NonNull TextView tvVolume, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnNextStep = btnNextStep;
    this.btnSkip = btnSkip;
    this.constraintBottom = constraintBottom;
    this.constraintControlMusic = constraintControlMusic;
    this.constraintSeekbar = constraintSeekbar;
    this.constraintVolume = constraintVolume;
    this.imgNext = imgNext;
    this.imgPrevious = imgPrevious;
    this.imgQueueMusic = imgQueueMusic;
    this.imgSMusic = imgSMusic;
    this.imgShuffled = imgShuffled;
    this.imgToggle = imgToggle;
    this.imgVolume = imgVolume;
    this.ivEqualizer = ivEqualizer;
    this.ivVisualizer = ivVisualizer;
    this.llInfoSong = llInfoSong;
    this.pageIndicator = pageIndicator;
    this.rlCreateAccount = rlCreateAccount;
    this.roundEqualizer = roundEqualizer;
    this.roundVisualizer = roundVisualizer;
    this.sbMusic = sbMusic;
    this.tvDuration = tvDuration;
    this.tvGotIt = tvGotIt;
    this.tvNameArtist = tvNameArtist;
    this.tvNameSong = tvNameSong;
    this.tvPosition = tvPosition;
    this.tvVolume = tvVolume;
    this.viewPager = viewPager;
  }

  /**
   * Returns the same object as rlCreateAccount; this is the view a caller places in a dialog or
   * parent.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut with no parent, so nothing is attached and the inflater has no parent from which to
   * build LayoutParams for the root.
   */
  @NonNull
  public static DialogTutorialChangeEqualizerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false; with true and a null parent, addView
   * throws a NullPointerException after inflation has already happened.
   */
  @NonNull
  public static DialogTutorialChangeEqualizerBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the inflater returns the layout's own root rather than
    // parent; a non-null parent still supplies LayoutParams for that root.
    View root = inflater.inflate(Layout.dialog_tutorial_change_equalizer, parent, false);
    if (attachToParent) {
      // Attaching separately keeps root pointing at the layout's own top view, which bind needs
      // for its cast and its lookups.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each lookup uses ViewBindings.findChildViewById, which searches the descendants of rootView
   * but not rootView itself, and each assignment casts the result to the declared type, so an id
   * that names a view of another class throws ClassCastException instead of being reported as
   * missing.
   */
  @NonNull
  public static DialogTutorialChangeEqualizerBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // The checks run top to bottom, so when several views are absent only the first is reported:
    // with btn_skip and tv_volume both missing, id still holds btn_skip's value when the break
    // leaves the block.
    missingId: {
      id = ViewIds.btn_back;
      AppCompatTextView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = ViewIds.btn_next_step;
      AppCompatTextView btnNextStep = ViewBindings.findChildViewById(rootView, id);
      if (btnNextStep == null) {
        break missingId;
      }

      id = ViewIds.btn_skip;
      AppCompatTextView btnSkip = ViewBindings.findChildViewById(rootView, id);
      if (btnSkip == null) {
        break missingId;
      }

      id = ViewIds.constraint_bottom;
      ConstraintLayout constraintBottom = ViewBindings.findChildViewById(rootView, id);
      if (constraintBottom == null) {
        break missingId;
      }

      id = ViewIds.constraint_control_music;
      ConstraintLayout constraintControlMusic = ViewBindings.findChildViewById(rootView, id);
      if (constraintControlMusic == null) {
        break missingId;
      }

      id = ViewIds.constraint_seekbar;
      ConstraintLayout constraintSeekbar = ViewBindings.findChildViewById(rootView, id);
      if (constraintSeekbar == null) {
        break missingId;
      }

      id = ViewIds.constraint_volume;
      ConstraintLayout constraintVolume = ViewBindings.findChildViewById(rootView, id);
      if (constraintVolume == null) {
        break missingId;
      }

      id = ViewIds.img_next;
      ImageView imgNext = ViewBindings.findChildViewById(rootView, id);
      if (imgNext == null) {
        break missingId;
      }

      id = ViewIds.img_previous;
      ImageView imgPrevious = ViewBindings.findChildViewById(rootView, id);
      if (imgPrevious == null) {
        break missingId;
      }

      id = ViewIds.img_queue_music;
      ImageView imgQueueMusic = ViewBindings.findChildViewById(rootView, id);
      if (imgQueueMusic == null) {
        break missingId;
      }

      id = ViewIds.img_s_music;
      ImageView imgSMusic = ViewBindings.findChildViewById(rootView, id);
      if (imgSMusic == null) {
        break missingId;
      }

      id = ViewIds.img_shuffled;
      ImageView imgShuffled = ViewBindings.findChildViewById(rootView, id);
      if (imgShuffled == null) {
        break missingId;
      }

      id = ViewIds.img_toggle;
      ImageView imgToggle = ViewBindings.findChildViewById(rootView, id);
      if (imgToggle == null) {
        break missingId;
      }

      id = ViewIds.img_volume;
      ImageView imgVolume = ViewBindings.findChildViewById(rootView, id);
      if (imgVolume == null) {
        break missingId;
      }

      id = ViewIds.iv_equalizer;
      ImageView ivEqualizer = ViewBindings.findChildViewById(rootView, id);
      if (ivEqualizer == null) {
        break missingId;
      }

      id = ViewIds.iv_visualizer;
      ImageView ivVisualizer = ViewBindings.findChildViewById(rootView, id);
      if (ivVisualizer == null) {
        break missingId;
      }

      id = ViewIds.ll_info_song;
      LinearLayout llInfoSong = ViewBindings.findChildViewById(rootView, id);
      if (llInfoSong == null) {
        break missingId;
      }

      id = ViewIds.pageIndicator;
      TabLayout pageIndicator = ViewBindings.findChildViewById(rootView, id);
      if (pageIndicator == null) {
        break missingId;
      }

      // No lookup happens here, so this step cannot fail and id keeps the value set for
      // pageIndicator; the cast is the same one applied to the root for the constructor.
      ConstraintLayout rlCreateAccount = (ConstraintLayout) rootView;

      id = ViewIds.round_equalizer;
      AppCompatImageView roundEqualizer = ViewBindings.findChildViewById(rootView, id);
      if (roundEqualizer == null) {
        break missingId;
      }

      id = ViewIds.round_visualizer;
      AppCompatImageView roundVisualizer = ViewBindings.findChildViewById(rootView, id);
      if (roundVisualizer == null) {
        break missingId;
      }

      id = ViewIds.sb_music;
      SeekBar sbMusic = ViewBindings.findChildViewById(rootView, id);
      if (sbMusic == null) {
        break missingId;
      }

      id = ViewIds.tv_duration;
      TextView tvDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvDuration == null) {
        break missingId;
      }

      id = ViewIds.tv_got_it;
      AppCompatTextView tvGotIt = ViewBindings.findChildViewById(rootView, id);
      if (tvGotIt == null) {
        break missingId;
      }

      id = ViewIds.tv_name_artist;
      TextView tvNameArtist = ViewBindings.findChildViewById(rootView, id);
      if (tvNameArtist == null) {
        break missingId;
      }

      id = ViewIds.tv_name_song;
      TextView tvNameSong = ViewBindings.findChildViewById(rootView, id);
      if (tvNameSong == null) {
        break missingId;
      }

      id = ViewIds.tv_position;
      TextView tvPosition = ViewBindings.findChildViewById(rootView, id);
      if (tvPosition == null) {
        break missingId;
      }

      id = ViewIds.tv_volume;
      TextView tvVolume = ViewBindings.findChildViewById(rootView, id);
      if (tvVolume == null) {
        break missingId;
      }

      id = ViewIds.viewPager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Reached only when all 28 lookups succeeded; the root passed first and rlCreateAccount are
      // the same view.
      return new DialogTutorialChangeEqualizerBinding((ConstraintLayout) rootView, btnBack,
          btnNextStep, btnSkip, constraintBottom, constraintControlMusic, constraintSeekbar,
          constraintVolume, imgNext, imgPrevious, imgQueueMusic, imgSMusic, imgShuffled, imgToggle,
          imgVolume, ivEqualizer, ivVisualizer, llInfoSong, pageIndicator, rlCreateAccount,
          roundEqualizer, roundVisualizer, sbMusic, tvDuration, tvGotIt, tvNameArtist, tvNameSong,
          tvPosition, tvVolume, viewPager);
    }
    // Turns the numeric id into its package:type/entry resource name for the message; an id
    // unknown to these resources makes getResourceName throw Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    // Unchecked, so it propagates out of both inflate overloads as well; a caller that inflates
    // this dialog sees the missing id in the exception message.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
