/*
 * Binds the search screen's layout to typed fields. The layout holds a SearchView, a TabLayout and
 * a ViewPager2, a RecyclerView, three Guidelines, nested ConstraintLayouts, and text and image
 * views. The inflate overloads inflate the layout and give its root to bind, which looks up
 * nineteen child views by id in a fixed order and wraps the included filter layout in
 * ToolFilterBinding. The first lookup that returns null stops bind, which then throws with that
 * view's resource name; otherwise the private constructor receives every reference.
 */
package com.jalnetor.wave.audioplayer.smusicplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SearchView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import app.res.ViewIds;
import app.res.Layout;

public final class FragmentSearchBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Nested inside the root, so this is a different object from rootView even though both are
   * ConstraintLayouts.
   */
  @NonNull
  public final ConstraintLayout cslResultSearch;

  @NonNull
  public final ConstraintLayout cslSearchHistory;

  @NonNull
  public final ToolFilterBinding filter;

  @NonNull
  public final FrameLayout frTab;

  /**
   * Guidelines are looked up like any other view, so a layout lacking guideline1 fails bind even
   * though a Guideline draws nothing.
   */
  @NonNull
  public final Guideline guideline1;

  @NonNull
  public final Guideline guideline2;

  @NonNull
  public final Guideline guideline3;

  @NonNull
  public final AppCompatImageView ivButton;

  @NonNull
  public final AppCompatImageView ivButton1;

  /**
   * Typed only as View, so callers must cast it to use anything beyond View methods.
   */
  @NonNull
  public final View layoutCenter1;

  @NonNull
  public final AppCompatImageView layoutEvent;

  @NonNull
  public final RecyclerView rvKeySearch;

  /**
   * This is the AppCompat SearchView, not android.widget.SearchView. The layout must declare that
   * class, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final SearchView svAllTab;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ConstraintLayout topToolbar;

  @NonNull
  public final AppCompatTextView tvClearAllSearch;

  @NonNull
  public final AppCompatTextView tvNoRecentSearches;

  @NonNull
  public final AppCompatTextView tvRecentSearches;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Private and only called at the end of bind, after all nineteen references were checked
   * non-null.
   */
  private FragmentSearchBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout cslResultSearch, @NonNull ConstraintLayout cslSearchHistory,
      @NonNull ToolFilterBinding filter, @NonNull FrameLayout frTab, @NonNull Guideline guideline1,
      @NonNull Guideline guideline2, @NonNull Guideline guideline3,
      @NonNull AppCompatImageView ivButton, @NonNull AppCompatImageView ivButton1,
      @NonNull View layoutCenter1, @NonNull AppCompatImageView layoutEvent,
      @NonNull RecyclerView rvKeySearch, @NonNull SearchView svAllTab,
      @NonNull TabLayout tabLayout, @NonNull ConstraintLayout topToolbar,
      @NonNull AppCompatTextView tvClearAllSearch, @NonNull AppCompatTextView tvNoRecentSearches,
      @NonNull AppCompatTextView tvRecentSearches, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.cslResultSearch = cslResultSearch;
    this.cslSearchHistory = cslSearchHistory;
    this.filter = filter;
    this.frTab = frTab;
    this.guideline1 = guideline1;
    this.guideline2 = guideline2;
    this.guideline3 = guideline3;
    this.ivButton = ivButton;
    this.ivButton1 = ivButton1;
    this.layoutCenter1 = layoutCenter1;
    this.layoutEvent = layoutEvent;
    this.rvKeySearch = rvKeySearch;
    this.svAllTab = svAllTab;
    this.tabLayout = tabLayout;
    this.topToolbar = topToolbar;
    this.tvClearAllSearch = tvClearAllSearch;
    this.tvNoRecentSearches = tvNoRecentSearches;
    this.tvRecentSearches = tvRecentSearches;
    this.viewPager = viewPager;
  }

  /**
   * Narrows the return type to ConstraintLayout, so callers need no cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSearchBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot stays false so the result is the layout root rather than parent; addView below
    // attaches it when asked.
    View root = inflater.inflate(Layout.fragment_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in a fixed order and the first null ends them. For example, if tab_layout is
   * absent, the thirteen lookups before it succeed, id is left as ViewIds.tab_layout, and the
   * exception names it; top_toolbar, view_pager and the others after it are never looked up.
   */
  @NonNull
  public static FragmentSearchBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name
    int id;
    missingId: {
      id = ViewIds.csl_result_search;
      ConstraintLayout cslResultSearch = ViewBindings.findChildViewById(rootView, id);
      if (cslResultSearch == null) {
        break missingId;
      }

      id = ViewIds.csl_search_history;
      ConstraintLayout cslSearchHistory = ViewBindings.findChildViewById(rootView, id);
      if (cslSearchHistory == null) {
        break missingId;
      }

      id = ViewIds.filter;
      View filter = ViewBindings.findChildViewById(rootView, id);
      if (filter == null) {
        break missingId;
      }
      // Wrapped only after the null check, so ToolFilterBinding.bind never receives null here.
      ToolFilterBinding binding_filter = ToolFilterBinding.bind(filter);

      id = ViewIds.frTab;
      FrameLayout frTab = ViewBindings.findChildViewById(rootView, id);
      if (frTab == null) {
        break missingId;
      }

      id = ViewIds.guideline1;
      Guideline guideline1 = ViewBindings.findChildViewById(rootView, id);
      if (guideline1 == null) {
        break missingId;
      }

      id = ViewIds.guideline2;
      Guideline guideline2 = ViewBindings.findChildViewById(rootView, id);
      if (guideline2 == null) {
        break missingId;
      }

      id = ViewIds.guideline3;
      Guideline guideline3 = ViewBindings.findChildViewById(rootView, id);
      if (guideline3 == null) {
        break missingId;
      }

      id = ViewIds.ivButton;
      AppCompatImageView ivButton = ViewBindings.findChildViewById(rootView, id);
      if (ivButton == null) {
        break missingId;
      }

      id = ViewIds.ivButton1;
      AppCompatImageView ivButton1 = ViewBindings.findChildViewById(rootView, id);
      if (ivButton1 == null) {
        break missingId;
      }

      id = ViewIds.layoutCenter1;
      View layoutCenter1 = ViewBindings.findChildViewById(rootView, id);
      if (layoutCenter1 == null) {
        break missingId;
      }

      id = ViewIds.layoutEvent;
      AppCompatImageView layoutEvent = ViewBindings.findChildViewById(rootView, id);
      if (layoutEvent == null) {
        break missingId;
      }

      id = ViewIds.rv_key_search;
      RecyclerView rvKeySearch = ViewBindings.findChildViewById(rootView, id);
      if (rvKeySearch == null) {
        break missingId;
      }

      id = ViewIds.sv_all_tab;
      SearchView svAllTab = ViewBindings.findChildViewById(rootView, id);
      if (svAllTab == null) {
        break missingId;
      }

      id = ViewIds.tab_layout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = ViewIds.top_toolbar;
      ConstraintLayout topToolbar = ViewBindings.findChildViewById(rootView, id);
      if (topToolbar == null) {
        break missingId;
      }

      id = ViewIds.tv_clear_all_search;
      AppCompatTextView tvClearAllSearch = ViewBindings.findChildViewById(rootView, id);
      if (tvClearAllSearch == null) {
        break missingId;
      }

      id = ViewIds.tv_no_recent_searches;
      AppCompatTextView tvNoRecentSearches = ViewBindings.findChildViewById(rootView, id);
      if (tvNoRecentSearches == null) {
        break missingId;
      }

      id = ViewIds.tv_recent_searches;
      AppCompatTextView tvRecentSearches = ViewBindings.findChildViewById(rootView, id);
      if (tvRecentSearches == null) {
        break missingId;
      }

      id = ViewIds.view_pager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Reached only when all lookups succeeded; the cast assumes the layout's root is a
      // ConstraintLayout.
      return new FragmentSearchBinding((ConstraintLayout) rootView, cslResultSearch, cslSearchHistory,
          binding_filter, frTab, guideline1, guideline2, guideline3, ivButton, ivButton1,
          layoutCenter1, layoutEvent, rvKeySearch, svAllTab, tabLayout, topToolbar,
          tvClearAllSearch, tvNoRecentSearches, tvRecentSearches, viewPager);
    }
    // Only reached after a break, so id holds the failed lookup; getResourceName resolves it into
    // a package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
