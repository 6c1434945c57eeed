/*
 * Binds the activity_main layout, a FrameLayout-rooted tree holding a bottom navigation bar,
 * several FrameLayout containers, two plain views and an included media-player layout. inflate
 * builds the tree and hands the root to bind, which looks up the nine required children in a fixed
 * order and fails on the first absent one. The media-player child is wrapped in its own
 * LayoutMediaPlayerBinding rather than kept as a raw view. The result is an immutable holder whose
 * public fields callers read directly.
 */
package com.jalnetor.wave.audioplayer.smusicplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import app.res.Layout;
import app.res.ViewIds;

public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final BottomNavigationView bottomNavigation;

  @NonNull
  public final ConstraintLayout constraintParent;

  @NonNull
  public final FrameLayout detailMusicContainer;

  @NonNull
  public final FrameLayout frContainer;

  @NonNull
  public final FrameLayout frameBottomSheet;

  @NonNull
  public final LayoutMediaPlayerBinding mediaPlayer;

  @NonNull
  public final FrameLayout subFrameContainer;

  @NonNull
  public final View viewBottom;

  @NonNull
  public final View viewTop;

  private ActivityMainBinding(@NonNull FrameLayout rootView,
      @NonNull BottomNavigationView bottomNavigation, @NonNull ConstraintLayout constraintParent,
      @NonNull FrameLayout detailMusicContainer, @NonNull FrameLayout frContainer,
      @NonNull FrameLayout frameBottomSheet, @NonNull LayoutMediaPlayerBinding mediaPlayer,
      @NonNull FrameLayout subFrameContainer, @NonNull View viewBottom, @NonNull View viewTop) {
    this.rootView = rootView;
    this.bottomNavigation = bottomNavigation;
    this.constraintParent = constraintParent;
    this.detailMusicContainer = detailMusicContainer;
    this.frContainer = frContainer;
    this.frameBottomSheet = frameBottomSheet;
    this.mediaPlayer = mediaPlayer;
    this.subFrameContainer = subFrameContainer;
    this.viewBottom = viewBottom;
    this.viewTop = viewTop;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflating with the parent but attachToRoot false lets the root take the parent's layout
    // params while this method decides on attaching. A null parent with attachToParent true fails
    // at addView.
    View root = inflater.inflate(Layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view, which is reported below.
    int id;
    // Example: if frContainer is absent, the first three lookups succeed and id is left at
    // ViewIds.frContainer. The message then ends with that id's resource name, in the form
    // package:id/frContainer.
    missingId: {
      id = ViewIds.bottom_navigation;
      BottomNavigationView bottomNavigation = ViewBindings.findChildViewById(rootView, id);
      if (bottomNavigation == null) {
        break missingId;
      }

      id = ViewIds.constraint_parent;
      ConstraintLayout constraintParent = ViewBindings.findChildViewById(rootView, id);
      if (constraintParent == null) {
        break missingId;
      }

      id = ViewIds.detail_music_container;
      FrameLayout detailMusicContainer = ViewBindings.findChildViewById(rootView, id);
      if (detailMusicContainer == null) {
        break missingId;
      }

      id = ViewIds.frContainer;
      FrameLayout frContainer = ViewBindings.findChildViewById(rootView, id);
      if (frContainer == null) {
        break missingId;
      }

      id = ViewIds.frame_bottom_sheet;
      FrameLayout frameBottomSheet = ViewBindings.findChildViewById(rootView, id);
      if (frameBottomSheet == null) {
        break missingId;
      }

      id = ViewIds.media_player;
      // Typed as plain View because only the root of the included layout is needed here. Its
      // children are reached through the nested binding.
      View mediaPlayer = ViewBindings.findChildViewById(rootView, id);
      if (mediaPlayer == null) {
        break missingId;
      }
      // The nested binding is made at once, before subFrameContainer and the later ids are
      // checked. Any exception from LayoutMediaPlayerBinding.bind is therefore raised ahead of a
      // missing later view.
      LayoutMediaPlayerBinding binding_mediaPlayer = LayoutMediaPlayerBinding.bind(mediaPlayer);

      id = ViewIds.subFrameContainer;
      FrameLayout subFrameContainer = ViewBindings.findChildViewById(rootView, id);
      if (subFrameContainer == null) {
        break missingId;
      }

      id = ViewIds.view_bottom;
      View viewBottom = ViewBindings.findChildViewById(rootView, id);
      if (viewBottom == null) {
        break missingId;
      }

      id = ViewIds.view_top;
      View viewTop = ViewBindings.findChildViewById(rootView, id);
      if (viewTop == null) {
        break missingId;
      }

      // Every local here is non-null by the checks above, which matches the @NonNull fields. The
      // root must be a FrameLayout, or the cast throws.
      return new ActivityMainBinding((FrameLayout) rootView, bottomNavigation, constraintParent,
          detailMusicContainer, frContainer, frameBottomSheet, binding_mediaPlayer,
          subFrameContainer, viewBottom, viewTop);
    }
    // getResourceName turns the integer id into a readable name for the message. It can itself
    // throw Resources.NotFoundException for an id unknown to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
