/*
 * Gives typed access to the buttons, images, text views, layouts and progress bars of the layout
 * in Layout.new_notification_big, so callers need not look each one up by id. Both inflate methods
 * build that layout and hand its top view to bind. bind looks up all eighteen child views in a
 * fixed order and passes them, with the top view, to the private constructor only when every one
 * is found. The first absent id stops the lookups and becomes an exception, so a constructed
 * instance never holds a null view, and its final fields are set once.
 */
package com.jalnetor.wave.audioplayer.smusicplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res.ViewIds;
import app.res.Layout;

public final class NewNotificationBigBinding implements ViewBinding {
  /**
   * Top view of the layout, not a child of it; bind casts it to FrameLayout, so a layout whose top
   * view is some other type fails there with ClassCastException.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageButton actionCollapse;

  @NonNull
  public final ImageView actionFav;

  @NonNull
  public final ImageButton actionNext;

  @NonNull
  public final ImageButton actionPlayPause;

  @NonNull
  public final ImageButton actionPrev;

  @NonNull
  public final ImageButton actionQuit;

  @NonNull
  public final TextView artistName;

  @NonNull
  public final ImageView image;

  @NonNull
  public final ImageView ivSinger;

  @NonNull
  public final LinearLayout llMedia;

  @NonNull
  public final LinearLayout mediaActions;

  @NonNull
  public final LinearLayout mediaTitles;

  @NonNull
  public final ProgressBar miniProgress;

  @NonNull
  public final ProgressBar progressMusic;

  /**
   * A RelativeLayout found under ViewIds.root somewhere below rootView. It is a separate object
   * from the FrameLayout that getRoot returns, despite the similar name.
   */
  @NonNull
  public final RelativeLayout root;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView tvDuration;

  @NonNull
  public final TextView tvPosition;

  /**
   * Private, so every instance comes through bind, which has already checked each argument for
   * null; the constructor only stores the references.
   */
  private NewNotificationBigBinding(@NonNull FrameLayout rootView,
      @NonNull ImageButton actionCollapse, @NonNull ImageView actionFav,
      @NonNull ImageButton actionNext, @NonNull ImageButton actionPlayPause,
      @NonNull ImageButton actionPrev, @NonNull ImageButton actionQuit,
      @NonNull TextView artistName, @NonNull ImageView image, @NonNull ImageView ivSinger,
      @NonNull LinearLayout llMedia, @NonNull LinearLayout mediaActions,
      @NonNull LinearLayout mediaTitles, @NonNull ProgressBar miniProgress,
      @NonNull ProgressBar progressMusic, @NonNull RelativeLayout root, @NonNull TextView title,
      @NonNull TextView tvDuration, @NonNull TextView tvPosition) {
    this.rootView = rootView;
    this.actionCollapse = actionCollapse;
    this.actionFav = actionFav;
    this.actionNext = actionNext;
    this.actionPlayPause = actionPlayPause;
    this.actionPrev = actionPrev;
    this.actionQuit = actionQuit;
    this.artistName = artistName;
    this.image = image;
    this.ivSinger = ivSinger;
    this.llMedia = llMedia;
    this.mediaActions = mediaActions;
    this.mediaTitles = mediaTitles;
    this.miniProgress = miniProgress;
    this.progressMusic = progressMusic;
    this.root = root;
    this.title = title;
    this.tvDuration = tvDuration;
    this.tvPosition = tvPosition;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    // Returns the same object that was passed to bind, narrowed to FrameLayout by the return type,
    // so callers need no cast.
    return rootView;
  }

  @NonNull
  public static NewNotificationBigBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to build layout parameters from, so the top
    // view gets none from a parent and stays detached until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewNotificationBigBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Always inflated with attachToRoot false, because inflate would otherwise return parent
    // instead of the layout's own top view, and bind needs that top view to cast and search.
    // Passing parent still lets the inflater build matching layout parameters for it.
    View root = inflater.inflate(Layout.new_notification_big, parent, false);
    // Attaching is done by hand after inflating. If attachToParent is true while parent is null,
    // addView is called on null and throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewNotificationBigBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    // Each step sets id before its search, so after a break id still names the view just searched.
    // The order of the steps decides which id is reported when several are missing: with both
    // action_fav and title absent, only action_fav appears in the message.
    missingId: {
      id = ViewIds.action_collapse;
      // findChildViewById searches below rootView but never matches rootView itself. It returns
      // null when rootView is not a ViewGroup, so a plain View fails at this first step.
      ImageButton actionCollapse = ViewBindings.findChildViewById(rootView, id);
      if (actionCollapse == null) {
        break missingId;
      }

      id = ViewIds.action_fav;
      ImageView actionFav = ViewBindings.findChildViewById(rootView, id);
      if (actionFav == null) {
        break missingId;
      }

      id = ViewIds.action_next;
      ImageButton actionNext = ViewBindings.findChildViewById(rootView, id);
      if (actionNext == null) {
        break missingId;
      }

      id = ViewIds.action_play_pause;
      ImageButton actionPlayPause = ViewBindings.findChildViewById(rootView, id);
      if (actionPlayPause == null) {
        break missingId;
      }

      id = ViewIds.action_prev;
      ImageButton actionPrev = ViewBindings.findChildViewById(rootView, id);
      if (actionPrev == null) {
        break missingId;
      }

      id = ViewIds.action_quit;
      ImageButton actionQuit = ViewBindings.findChildViewById(rootView, id);
      if (actionQuit == null) {
        break missingId;
      }

      id = ViewIds.artistName;
      TextView artistName = ViewBindings.findChildViewById(rootView, id);
      if (artistName == null) {
        break missingId;
      }

      id = ViewIds.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = ViewIds.iv_singer;
      ImageView ivSinger = ViewBindings.findChildViewById(rootView, id);
      if (ivSinger == null) {
        break missingId;
      }

      id = ViewIds.ll_media;
      LinearLayout llMedia = ViewBindings.findChildViewById(rootView, id);
      if (llMedia == null) {
        break missingId;
      }

      id = ViewIds.media_actions;
      LinearLayout mediaActions = ViewBindings.findChildViewById(rootView, id);
      if (mediaActions == null) {
        break missingId;
      }

      id = ViewIds.media_titles;
      LinearLayout mediaTitles = ViewBindings.findChildViewById(rootView, id);
      if (mediaTitles == null) {
        break missingId;
      }

      id = ViewIds.mini_progress;
      ProgressBar miniProgress = ViewBindings.findChildViewById(rootView, id);
      if (miniProgress == null) {
        break missingId;
      }

      id = ViewIds.progress_music;
      ProgressBar progressMusic = ViewBindings.findChildViewById(rootView, id);
      if (progressMusic == null) {
        break missingId;
      }

      id = ViewIds.root;
      RelativeLayout root = ViewBindings.findChildViewById(rootView, id);
      if (root == null) {
        break missingId;
      }

      id = ViewIds.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = ViewIds.tv_duration;
      TextView tvDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvDuration == null) {
        break missingId;
      }

      id = ViewIds.tv_position;
      TextView tvPosition = ViewBindings.findChildViewById(rootView, id);
      if (tvPosition == null) {
        break missingId;
      }

      // Reached only after all eighteen lookups returned a view.
      return new NewNotificationBigBinding((FrameLayout) rootView, actionCollapse, actionFav,
          actionNext, actionPlayPause, actionPrev, actionQuit, artistName, image, ivSinger, llMedia,
          mediaActions, mediaTitles, miniProgress, progressMusic, root, title, tvDuration,
          tvPosition);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the message. The
    // local String may share the label's name because labels and variables live in separate
    // namespaces.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means bind and both inflate methods give either a
    // complete binding or an exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
