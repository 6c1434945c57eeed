/*
 * Gives typed access to the buttons, text views, images, layouts and progress bar of the layout in
 * Layout.new_notification. The inflate methods build that layout and pass its top view to bind.
 * bind looks up the twelve child views in order and builds an instance through the private
 * constructor only when all of them exist. The first missing id ends the lookups with an exception
 * that names it.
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
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res.ViewIds;
import app.res.Layout;

public final class NewNotificationBinding implements ViewBinding {
  /**
   * Top view of the layout; bind casts it to FrameLayout, so another top-level type fails there
   * with ClassCastException.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageButton actionExpand;

  @NonNull
  public final ImageButton actionNext;

  @NonNull
  public final ImageButton actionPlayPause;

  @NonNull
  public final ImageButton actionPrev;

  @NonNull
  public final TextView artistName;

  @NonNull
  public final ImageView iconMusic;

  @NonNull
  public final ImageView ivSinger;

  @NonNull
  public final LinearLayout mediaActions;

  @NonNull
  public final LinearLayout mediaTitles;

  @NonNull
  public final ProgressBar miniProgress;

  /**
   * A LinearLayout found under ViewIds.root below the top view. It is distinct from rootView,
   * which getRoot returns.
   */
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final TextView title;

  /**
   * Reachable only from bind, which guarantees that no argument is null.
   */
  private NewNotificationBinding(@NonNull FrameLayout rootView,
      @NonNull ImageButton actionExpand, @NonNull ImageButton actionNext,
      @NonNull ImageButton actionPlayPause, @NonNull ImageButton actionPrev,
      @NonNull TextView artistName, @NonNull ImageView iconMusic, @NonNull ImageView ivSinger,
      @NonNull LinearLayout mediaActions, @NonNull LinearLayout mediaTitles,
      @NonNull ProgressBar miniProgress, @NonNull LinearLayout root, @NonNull TextView title) {
    this.rootView = rootView;
    this.actionExpand = actionExpand;
    this.actionNext = actionNext;
    this.actionPlayPause = actionPlayPause;
    this.actionPrev = actionPrev;
    this.artistName = artistName;
    this.iconMusic = iconMusic;
    this.ivSinger = ivSinger;
    this.mediaActions = mediaActions;
    this.mediaTitles = mediaTitles;
    this.miniProgress = miniProgress;
    this.root = root;
    this.title = title;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewNotificationBinding inflate(@NonNull LayoutInflater inflater) {
    // The null parent means no layout parameters come from a container and the view is left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewNotificationBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attachToRoot is kept false so inflate returns the layout's own top view rather than parent.
    // That top view is what bind casts and searches.
    View root = inflater.inflate(Layout.new_notification, parent, false);
    // A true flag with a null parent makes addView run on null and throw NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewNotificationBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    // id is updated before every search, so when several views are absent the earliest in this
    // order is reported. For example, with iv_singer and title both missing, the message names
    // iv_singer.
    missingId: {
      id = ViewIds.action_expand;
      // The search covers descendants only, not rootView itself, and finds nothing when rootView
      // is not a ViewGroup.
      ImageButton actionExpand = ViewBindings.findChildViewById(rootView, id);
      if (actionExpand == null) {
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

      id = ViewIds.artistName;
      TextView artistName = ViewBindings.findChildViewById(rootView, id);
      if (artistName == null) {
        break missingId;
      }

      id = ViewIds.icon_music;
      ImageView iconMusic = ViewBindings.findChildViewById(rootView, id);
      if (iconMusic == null) {
        break missingId;
      }

      id = ViewIds.iv_singer;
      ImageView ivSinger = ViewBindings.findChildViewById(rootView, id);
      if (ivSinger == null) {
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

      id = ViewIds.root;
      LinearLayout root = ViewBindings.findChildViewById(rootView, id);
      if (root == null) {
        break missingId;
      }

      id = ViewIds.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Reached only when all twelve lookups returned a view.
      return new NewNotificationBinding((FrameLayout) rootView, actionExpand, actionNext,
          actionPlayPause, actionPrev, artistName, iconMusic, ivSinger, mediaActions, mediaTitles,
          miniProgress, root, title);
    }
    // Converts the id into its package:type/entry resource name so the exception message names the
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
