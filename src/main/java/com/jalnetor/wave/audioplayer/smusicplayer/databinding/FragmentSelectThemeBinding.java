/*
 * Holds typed references to the theme-selection layout's children under a ConstraintLayout root:
 * an AppCompatTextView button, a toolbar included as its own layout, and a ViewPager2. bind
 * resolves them in that order, wraps the toolbar's root in a ToolbarBinding, and either returns a
 * complete binding or throws naming the first absent ID. inflate creates the tree from the layout
 * resource and then delegates to bind.
 */
package com.jalnetor.wave.audioplayer.smusicplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import app.res.Layout;
import app.res.ViewIds;

public final class FragmentSelectThemeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView btnUse;

  @NonNull
  public final ToolbarBinding toolbar;

  @NonNull
  public final ViewPager2 viewPager;

  private FragmentSelectThemeBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView btnUse, @NonNull ToolbarBinding toolbar,
      @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.btnUse = btnUse;
    this.toolbar = toolbar;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSelectThemeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSelectThemeBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached even when attachToParent is true; addView below does the
    // attaching. That means parent must be non-null in that case.
    View root = inflater.inflate(Layout.fragment_select_theme, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSelectThemeBinding bind(@NonNull View rootView) {
    // Records the ID being searched, so a break out of the block can report which view was not
    // found.
    int id;
    missingId: {
      id = ViewIds.btn_use;
      AppCompatTextView btnUse = ViewBindings.findChildViewById(rootView, id);
      if (btnUse == null) {
        break missingId;
      }

      id = ViewIds.toolbar;
      // Found as a plain View and passed to ToolbarBinding.bind. The toolbar field stores that
      // wrapper, and any exception it throws propagates out of this method.
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      ToolbarBinding binding_toolbar = ToolbarBinding.bind(toolbar);

      // Checked after the toolbar, so when both are absent the error names the toolbar.
      id = ViewIds.view_pager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      return new FragmentSelectThemeBinding((ConstraintLayout) rootView, btnUse, binding_toolbar,
          viewPager);
    }
    // The resource name of the last ID tried is the one whose lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
