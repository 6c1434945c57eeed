/*
 * Binds the theme-creator template dialog layout under a ConstraintLayout root. The fields cover a
 * cancel icon, an options row, a title, a tab indicator, a ViewPager2 and an included toolbar that
 * is exposed through its own ToolbarBinding. Both inflate overloads build the tree and delegate to
 * bind. bind resolves the views in a fixed order and wraps the toolbar's view with
 * ToolbarBinding.bind. A missing ID ends binding with a NullPointerException naming the first
 * absent resource.
 */
package com.jalnetor.wave.audioplayer.smusicplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.jalnetor.wave.audioplayer.smusicplayer.feature.ui.custom_view.ViewPagerTabIndicator;

import app.res.Layout;
import app.res.ViewIds;

public final class DialogThemeCreatorTemplateBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivCancel;

  @NonNull
  public final LinearLayout llOption;

  /**
   * Holds a nested binding rather than a View, so callers reach the included toolbar's children
   * through its own fields.
   */
  @NonNull
  public final ToolbarBinding toolbar;

  @NonNull
  public final TextView tvTitle;

  /**
   * The indicator and the pager are bound as separate views; nothing in this class connects them.
   */
  @NonNull
  public final ViewPagerTabIndicator viewIndicator;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Private; only bind constructs instances, after all six lookups succeed.
   */
  private DialogThemeCreatorTemplateBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivCancel, @NonNull LinearLayout llOption,
      @NonNull ToolbarBinding toolbar, @NonNull TextView tvTitle,
      @NonNull ViewPagerTabIndicator viewIndicator, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.ivCancel = ivCancel;
    this.llOption = llOption;
    this.toolbar = toolbar;
    this.tvTitle = tvTitle;
    this.viewIndicator = viewIndicator;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogThemeCreatorTemplateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogThemeCreatorTemplateBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so attachment happens only through addView below, which requires
    // parent to be non-null when attachToParent is true.
    View root = inflater.inflate(Layout.dialog_theme_creator_template, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogThemeCreatorTemplateBinding bind(@NonNull View rootView) {
    int id;
    // id is overwritten before each lookup so the error path reports the view that stopped
    // binding.
    missingId: {
      id = ViewIds.iv_cancel;
      AppCompatImageView ivCancel = ViewBindings.findChildViewById(rootView, id);
      if (ivCancel == null) {
        break missingId;
      }

      id = ViewIds.ll_option;
      LinearLayout llOption = ViewBindings.findChildViewById(rootView, id);
      if (llOption == null) {
        break missingId;
      }

      id = ViewIds.toolbar;
      // Looked up as a plain View because it is the root of an included layout, which is then
      // handed to ToolbarBinding for its own typed fields.
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // Runs before tv_title is checked, so the toolbar is bound even when a later lookup then
      // fails.
      ToolbarBinding binding_toolbar = ToolbarBinding.bind(toolbar);

      id = ViewIds.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = ViewIds.view_indicator;
      ViewPagerTabIndicator viewIndicator = ViewBindings.findChildViewById(rootView, id);
      if (viewIndicator == null) {
        break missingId;
      }

      id = ViewIds.view_pager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout, or a ClassCastException is
      // thrown.
      return new DialogThemeCreatorTemplateBinding((ConstraintLayout) rootView, ivCancel, llOption,
          binding_toolbar, tvTitle, viewIndicator, viewPager);
    }
    // Turns the numeric ID into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
