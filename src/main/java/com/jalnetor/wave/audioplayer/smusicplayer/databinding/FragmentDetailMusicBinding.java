/*
 * Binds the detail-music fragment layout to typed view references. The inflate overloads build the
 * view tree from Layout.fragment_detail_music and hand its root to bind. bind looks up each of the
 * 27 required children by id and passes them, with the root cast to ConstraintLayout, to the
 * private constructor. Callers reach the widgets through the public final fields and the root
 * through getRoot. If any child is absent, bind throws rather than returning a partly filled
 * object, so every field of a constructed binding is non-null.
 */
package com.jalnetor.wave.audioplayer.smusicplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;

import app.res.Layout;
import app.res.ViewIds;

public final class FragmentDetailMusicBinding implements ViewBinding {
  /**
   * Top of the inflated tree, reached only through getRoot; it is the same view bind received,
   * cast to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The public final view fields below are set once by the constructor and never reassigned; each
   * refers to a descendant of rootView found by its id in bind.
   */
  @NonNull
  public final ConstraintLayout constraintBottom;

  @NonNull
  public final ConstraintLayout constraintControlMusic;

  @NonNull
  public final ConstraintLayout constraintSeekbar;

  @NonNull
  public final ConstraintLayout constraintTop;

  @NonNull
  public final ConstraintLayout constraintVolume;

  /**
   * The binding only holds this reference; nothing here places content inside the container.
   */
  @NonNull
  public final FrameLayout fragmentContainer;

  @NonNull
  public final ImageView imgAction1;

  @NonNull
  public final ImageView imgAction2;

  @NonNull
  public final ImageView imgCollapsed;

  @NonNull
  public final ImageView imgFavorite;

  @NonNull
  public final ImageView imgListNavigator;

  @NonNull
  public final ImageView imgNext;

  @NonNull
  public final ImageView imgOption;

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
  public final LinearLayout llInfoSong;

  /**
   * Because this field is typed as the Lottie animation view, the element with id
   * lottie_visualizer must be that class or a subclass, or the implicit cast at its assignment in
   * bind throws ClassCastException; the same holds for every typed field.
   */
  @NonNull
  public final LottieAnimationView lottieVisualizer;

  @NonNull
  public final SeekBar sbMusic;

  @NonNull
  public final TextView tvDuration;

  @NonNull
  public final TextView tvNameArtist;

  @NonNull
  public final TextView tvNameSong;

  @NonNull
  public final TextView tvPosition;

  @NonNull
  public final TextView tvVolume;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null;
   * it just stores each one in its field.
   */
  private FragmentDetailMusicBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout constraintBottom, @NonNull ConstraintLayout constraintControlMusic,
      @NonNull ConstraintLayout constraintSeekbar, @NonNull ConstraintLayout constraintTop,
      @NonNull ConstraintLayout constraintVolume, @NonNull FrameLayout fragmentContainer,
      @NonNull ImageView imgAction1, @NonNull ImageView imgAction2,
      @NonNull ImageView imgCollapsed, @NonNull ImageView imgFavorite,
      @NonNull ImageView imgListNavigator, @NonNull ImageView imgNext, @NonNull ImageView imgOption,
      @NonNull ImageView imgPrevious, @NonNull ImageView imgQueueMusic,
      @NonNull ImageView imgSMusic, @NonNull ImageView imgShuffled, @NonNull ImageView imgToggle,
      @NonNull ImageView imgVolume, @NonNull LinearLayout llInfoSong,
      @NonNull LottieAnimationView lottieVisualizer, @NonNull SeekBar sbMusic,
      @NonNull TextView tvDuration, @NonNull TextView tvNameArtist, @NonNull TextView tvNameSong,
      @NonNull TextView tvPosition, @NonNull TextView tvVolume) {
    this.rootView = rootView;
    this.constraintBottom = constraintBottom;
    this.constraintControlMusic = constraintControlMusic;
    this.constraintSeekbar = constraintSeekbar;
    this.constraintTop = constraintTop;
    this.constraintVolume = constraintVolume;
    this.fragmentContainer = fragmentContainer;
    this.imgAction1 = imgAction1;
    this.imgAction2 = imgAction2;
    this.imgCollapsed = imgCollapsed;
    this.imgFavorite = imgFavorite;
    this.imgListNavigator = imgListNavigator;
    this.imgNext = imgNext;
    this.imgOption = imgOption;
    this.imgPrevious = imgPrevious;
    this.imgQueueMusic = imgQueueMusic;
    this.imgSMusic = imgSMusic;
    this.imgShuffled = imgShuffled;
    this.imgToggle = imgToggle;
    this.imgVolume = imgVolume;
    this.llInfoSong = llInfoSong;
    this.lottieVisualizer = lottieVisualizer;
    this.sbMusic = sbMusic;
    this.tvDuration = tvDuration;
    this.tvNameArtist = tvNameArtist;
    this.tvNameSong = tvNameSong;
    this.tvPosition = tvPosition;
    this.tvVolume = tvVolume;
  }

  /**
   * Satisfies ViewBinding while narrowing the return type to ConstraintLayout, so callers need no
   * cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching, so the root gets no LayoutParams from a
   * container; use the three-argument form when a parent is known.
   */
  @NonNull
  public static FragmentDetailMusicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDetailMusicBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // parent is passed only so the inflater can build matching LayoutParams for the root;
    // attaching is forced to false and done by hand below, so the inflater returns the layout root
    // itself rather than parent, which is what bind needs.
    View root = inflater.inflate(Layout.fragment_detail_music, parent, false);
    // parent may be null only when attachToParent is false; with true and a null parent, addView
    // is called on null and throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts a root inflated from the matching layout by any means and checks that every required
   * child is present before building the binding.
   */
  @NonNull
  public static FragmentDetailMusicBinding bind(@NonNull View rootView) {
    // Declared outside the labelled block so that after any break it still holds the id whose
    // lookup failed, which the error message below reports.
    int id;
    // Each break leaves this block and skips the return, so control reaches the throw only when a
    // lookup returned null.
    missingId: {
      // Lookups run in this fixed order and stop at the first null, so when several views are
      // missing only the first is named; for example, if both img_next and tv_volume are absent,
      // the message names img_next.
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

      id = ViewIds.constraint_top;
      ConstraintLayout constraintTop = ViewBindings.findChildViewById(rootView, id);
      if (constraintTop == null) {
        break missingId;
      }

      id = ViewIds.constraint_volume;
      ConstraintLayout constraintVolume = ViewBindings.findChildViewById(rootView, id);
      if (constraintVolume == null) {
        break missingId;
      }

      id = ViewIds.fragment_container;
      FrameLayout fragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainer == null) {
        break missingId;
      }

      id = ViewIds.img_action_1;
      ImageView imgAction1 = ViewBindings.findChildViewById(rootView, id);
      if (imgAction1 == null) {
        break missingId;
      }

      id = ViewIds.img_action_2;
      ImageView imgAction2 = ViewBindings.findChildViewById(rootView, id);
      if (imgAction2 == null) {
        break missingId;
      }

      id = ViewIds.img_collapsed;
      ImageView imgCollapsed = ViewBindings.findChildViewById(rootView, id);
      if (imgCollapsed == null) {
        break missingId;
      }

      id = ViewIds.img_favorite;
      ImageView imgFavorite = ViewBindings.findChildViewById(rootView, id);
      if (imgFavorite == null) {
        break missingId;
      }

      id = ViewIds.img_list_navigator;
      ImageView imgListNavigator = ViewBindings.findChildViewById(rootView, id);
      if (imgListNavigator == null) {
        break missingId;
      }

      id = ViewIds.img_next;
      ImageView imgNext = ViewBindings.findChildViewById(rootView, id);
      if (imgNext == null) {
        break missingId;
      }

      id = ViewIds.img_option;
      ImageView imgOption = ViewBindings.findChildViewById(rootView, id);
      if (imgOption == null) {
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

      id = ViewIds.ll_info_song;
      LinearLayout llInfoSong = ViewBindings.findChildViewById(rootView, id);
      if (llInfoSong == null) {
        break missingId;
      }

      id = ViewIds.lottie_visualizer;
      LottieAnimationView lottieVisualizer = ViewBindings.findChildViewById(rootView, id);
      if (lottieVisualizer == null) {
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

      // The cast assumes the root is a ConstraintLayout; any other root type throws
      // ClassCastException here, even after all children were found.
      return new FragmentDetailMusicBinding((ConstraintLayout) rootView, constraintBottom,
          constraintControlMusic, constraintSeekbar, constraintTop, constraintVolume,
          fragmentContainer, imgAction1, imgAction2, imgCollapsed, imgFavorite, imgListNavigator,
          imgNext, imgOption, imgPrevious, imgQueueMusic, imgSMusic, imgShuffled, imgToggle,
          imgVolume, llInfoSong, lottieVisualizer, sbMusic, tvDuration, tvNameArtist, tvNameSong,
          tvPosition, tvVolume);
    }
    // Turns the failed integer id back into its resource name (package:type/entry), so the message
    // shows which view is absent instead of a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    // An unchecked NullPointerException signals a layout that does not match this binding; callers
    // get no partial result.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
