/*
 * Binds the theme-selector dialog layout under a ConstraintLayout root. The fields cover
 * create-new and store buttons built as LinearLayouts, a guideline, cancel and confirm icons, an
 * options row, a Lottie animation view, an included toolbar, a title, a tab indicator and a
 * ViewPager2. Both inflate overloads build the tree from the layout resource and call bind. bind
 * resolves the eleven views in a fixed order. It wraps the toolbar's included root in a
 * ToolbarBinding. The first missing ID stops binding with a NullPointerException naming that
 * resource, so a returned instance has every field non-null.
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
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.airbnb.lottie.LottieAnimationView;
import com.jalnetor.wave.audioplayer.smusicplayer.feature.ui.custom_view.ViewPagerTabIndicator;

import app.res.Layout;
import app.res.ViewIds;

public final class DialogThemeSelectorBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A LinearLayout used as a button; click handling is not set up in this binding.
   */
  @NonNull
  public final LinearLayout btnCreateNew;

  @NonNull
  public final LinearLayout btnStore;

  /**
   * A guideline is required like the other views, even though it only positions its siblings.
   */
  @NonNull
  public final Guideline guideLine;

  @NonNull
  public final AppCompatImageView ivCancel;

  @NonNull
  public final AppCompatImageView ivConfirm;

  @NonNull
  public final LinearLayout llOption;

  /**
   * Exposed as the Lottie view itself; which animation it plays is not set here.
   */
  @NonNull
  public final LottieAnimationView lottieIconView;

  /**
   * Nested binding for the included toolbar, so its child views are reached through
   * ToolbarBinding's fields.
   */
  @NonNull
  public final ToolbarBinding toolbar;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final ViewPagerTabIndicator viewIndicator;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Private; bind is the only caller, and it passes the ToolbarBinding in place of the raw toolbar
   * view.
   */
  private DialogThemeSelectorBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout btnCreateNew, @NonNull LinearLayout btnStore,
      @NonNull Guideline guideLine, @NonNull AppCompatImageView ivCancel,
      @NonNull AppCompatImageView ivConfirm, @NonNull LinearLayout llOption,
      @NonNull LottieAnimationView lottieIconView, @NonNull ToolbarBinding toolbar,
      @NonNull TextView tvTitle, @NonNull ViewPagerTabIndicator viewIndicator,
      @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.btnCreateNew = btnCreateNew;
    this.btnStore = btnStore;
    this.guideLine = guideLine;
    this.ivCancel = ivCancel;
    this.ivConfirm = ivConfirm;
    this.llOption = llOption;
    this.lottieIconView = lottieIconView;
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
  public static DialogThemeSelectorBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with a null parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogThemeSelectorBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Passing false here leaves attachment to the addView below, which throws if attachToParent is
    // true but parent is null.
    View root = inflater.inflate(Layout.dialog_theme_selector, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogThemeSelectorBinding bind(@NonNull View rootView) {
    int id;
    // The order of these lookups sets which ID is reported. For example, if both iv_confirm and
    // view_pager are missing, the message names iv_confirm, since it comes fifth of eleven and
    // breaks out first.
    missingId: {
      id = ViewIds.btn_create_new;
      LinearLayout btnCreateNew = ViewBindings.findChildViewById(rootView, id);
      if (btnCreateNew == null) {
        break missingId;
      }

      id = ViewIds.btn_store;
      LinearLayout btnStore = ViewBindings.findChildViewById(rootView, id);
      if (btnStore == null) {
        break missingId;
      }

      id = ViewIds.guide_line;
      Guideline guideLine = ViewBindings.findChildViewById(rootView, id);
      if (guideLine == null) {
        break missingId;
      }

      id = ViewIds.iv_cancel;
      AppCompatImageView ivCancel = ViewBindings.findChildViewById(rootView, id);
      if (ivCancel == null) {
        break missingId;
      }

      id = ViewIds.iv_confirm;
      AppCompatImageView ivConfirm = ViewBindings.findChildViewById(rootView, id);
      if (ivConfirm == null) {
        break missingId;
      }

      id = ViewIds.ll_option;
      LinearLayout llOption = ViewBindings.findChildViewById(rootView, id);
      if (llOption == null) {
        break missingId;
      }

      id = ViewIds.lottie_icon_view;
      LottieAnimationView lottieIconView = ViewBindings.findChildViewById(rootView, id);
      if (lottieIconView == null) {
        break missingId;
      }

      id = ViewIds.toolbar;
      // The included toolbar layout is found by its include ID and typed only as View until
      // ToolbarBinding binds it.
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // Bound before tv_title, view_indicator and view_pager are checked, so a failure in those
      // comes after this nested bind has already run.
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

      // The cast needs the root to be a ConstraintLayout, otherwise a ClassCastException is
      // thrown.
      return new DialogThemeSelectorBinding((ConstraintLayout) rootView, btnCreateNew, btnStore,
          guideLine, ivCancel, ivConfirm, llOption, lottieIconView, binding_toolbar, tvTitle,
          viewIndicator, viewPager);
    }
    // Resolves the last ID tried, which is the missing one, to its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
