/*
 * Binds the fragment_main layout, whose root is a DrawerLayout, using the same inflate-then-bind
 * flow: bind finds four required views below the root, throws naming the first missing ID, and
 * otherwise builds the binding. Both rootView and drawerLayout hold the same object, so either
 * field can be used for drawer calls.
 */
package com.jalnetor.wave.audioplayer.smusicplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.navigation.NavigationView;
import com.jalnetor.wave.audioplayer.smusicplayer.feature.ui.home.equalizer.customview.EventViewLayout;

import app.res.Layout;
import app.res.ViewIds;

public final class FragmentMainBinding implements ViewBinding {
  @NonNull
  private final DrawerLayout rootView;

  @NonNull
  public final ConstraintLayout contentView;

  /**
   * The same object as rootView and getRoot; it is filled from the root, not from a lookup.
   */
  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final EventViewLayout layoutEvent;

  @NonNull
  public final NavigationView navView;

  @NonNull
  public final ViewPager2 viewPager;

  private FragmentMainBinding(@NonNull DrawerLayout rootView,
      @NonNull ConstraintLayout contentView, @NonNull DrawerLayout drawerLayout,
      @NonNull EventViewLayout layoutEvent, @NonNull NavigationView navView,
      @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.contentView = contentView;
    this.drawerLayout = drawerLayout;
    this.layoutEvent = layoutEvent;
    this.navView = navView;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMainBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that the returned view is the drawer root and not the parent,
    // then attaches by hand if asked; parent must be non-null in that case.
    View root = inflater.inflate(Layout.fragment_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMainBinding bind(@NonNull View rootView) {
    int id;
    // Each null lookup breaks here, leaving id set to the missing view's ID for the message below.
    missingId: {
      id = ViewIds.content_view;
      ConstraintLayout contentView = ViewBindings.findChildViewById(rootView, id);
      if (contentView == null) {
        break missingId;
      }

      // The root view itself is the drawer.
      DrawerLayout drawerLayout = (DrawerLayout) rootView;

      // Unlike the other IDs, this resource ID is camelCase, so it must match the layout exactly
      // as written.
      id = ViewIds.layoutEvent;
      EventViewLayout layoutEvent = ViewBindings.findChildViewById(rootView, id);
      if (layoutEvent == null) {
        break missingId;
      }

      id = ViewIds.nav_view;
      NavigationView navView = ViewBindings.findChildViewById(rootView, id);
      if (navView == null) {
        break missingId;
      }

      id = ViewIds.view_pager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The cast cannot fail at this point, because the same cast to DrawerLayout above already
      // succeeded.
      return new FragmentMainBinding((DrawerLayout) rootView, contentView, drawerLayout, layoutEvent,
          navView, viewPager);
    }
    // Reached only through a break; getResourceName makes the numeric ID readable in the exception
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
