/*
 * Holds typed references to the visualizer theme-store layout's children under a ConstraintLayout
 * root: a RecyclerView, a TabLayout and a ViewPager2. bind resolves them in that order and returns
 * a filled binding. If one is absent, it throws naming that ID. inflate creates the tree from the
 * layout resource and then delegates to bind.
 */
package com.jalnetor.wave.audioplayer.smusicplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import app.res.Layout;
import app.res.ViewIds;

public final class FragmentStoreThemeVisualizerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvSectionTheme;

  /**
   * Holds the TabLayout and ViewPager2 side by side. Nothing in this class links them, so callers
   * must connect them.
   */
  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ViewPager2 viewPager;

  private FragmentStoreThemeVisualizerBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rvSectionTheme, @NonNull TabLayout tabLayout,
      @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.rvSectionTheme = rvSectionTheme;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentStoreThemeVisualizerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentStoreThemeVisualizerBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The root is always inflated unattached; addView below attaches it when asked, which requires
    // a non-null parent.
    View root = inflater.inflate(Layout.fragment_store_theme_visualizer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentStoreThemeVisualizerBinding bind(@NonNull View rootView) {
    // Keeps the ID of the current lookup, so the failure message can name the missing view.
    int id;
    missingId: {
      id = ViewIds.rv_section_theme;
      RecyclerView rvSectionTheme = ViewBindings.findChildViewById(rootView, id);
      if (rvSectionTheme == null) {
        break missingId;
      }

      // Looked up after rv_section_theme. When both are absent, the error reports
      // rv_section_theme.
      id = ViewIds.tab_layout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = ViewIds.view_pager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout throws ClassCastException here, after all three
      // lookups succeed.
      return new FragmentStoreThemeVisualizerBinding((ConstraintLayout) rootView, rvSectionTheme,
          tabLayout, viewPager);
    }
    // getResourceName gives the full resource name of the failed ID. It throws NotFoundException
    // if the ID is unknown to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
