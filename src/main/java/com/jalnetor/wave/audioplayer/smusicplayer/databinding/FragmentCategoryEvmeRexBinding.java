/*
 * Holds direct references to twenty-two child views of the fragment_category_theme_online layout,
 * so callers don't need repeated lookups. Either inflate overload builds the view tree and hands
 * it to bind. bind finds each ID below the root in a fixed order and creates the instance only
 * when all are present; otherwise it throws, naming the first ID that is missing. getRoot returns
 * the root ConstraintLayout to use as the fragment's view. Beyond these final references, set once
 * in the private constructor, an instance holds no state.
 */
package com.jalnetor.wave.audioplayer.smusicplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;

import app.res.Layout;
import app.res.ViewIds;

public final class FragmentCategoryEvmeRexBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot. It is typed ConstraintLayout because bind casts
   * the root to that class before building the instance.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final FrameLayout btnBack;

  @NonNull
  public final TextView btnContent;

  @NonNull
  public final TextView btnContent2;

  @NonNull
  public final TextView btnTry;

  @NonNull
  public final TextView btnTry2;

  @NonNull
  public final TextView descriptionBanner;

  @NonNull
  public final TextView headerBanner;

  @NonNull
  public final AppCompatImageView imgBanner;

  @NonNull
  public final AppCompatImageView imgLoading;

  @NonNull
  public final ConstraintLayout layoutImageBanner;

  @NonNull
  public final ConstraintLayout layoutLoading;

  /**
   * Typed as plain View, so callers get only View methods unless they cast.
   */
  @NonNull
  public final View layoutMargin;

  @NonNull
  public final ConstraintLayout layoutNoInternet;

  @NonNull
  public final ConstraintLayout layoutRequestFailed;

  /**
   * A Guideline is a ConstraintLayout helper that is not drawn. It is bound here so code can read
   * or move its position.
   */
  @NonNull
  public final Guideline lineCenter;

  @NonNull
  public final RecyclerView rcvTheme;

  @NonNull
  public final TextView tvDescriptionNoInternet;

  @NonNull
  public final TextView tvDescriptionRequestFailed;

  @NonNull
  public final TextView tvHeader;

  @NonNull
  public final TextView tvLabelNoInternet;

  @NonNull
  public final TextView tvLabelRequestFailed;

  /**
   * Private, so instances come only from bind, which passes every reference only after checking it
   * is non-null.
   */
  private FragmentCategoryEvmeRexBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull FrameLayout btnBack,
      @NonNull TextView btnContent, @NonNull TextView btnContent2, @NonNull TextView btnTry,
      @NonNull TextView btnTry2, @NonNull TextView descriptionBanner,
      @NonNull TextView headerBanner, @NonNull AppCompatImageView imgBanner,
      @NonNull AppCompatImageView imgLoading, @NonNull ConstraintLayout layoutImageBanner,
      @NonNull ConstraintLayout layoutLoading, @NonNull View layoutMargin,
      @NonNull ConstraintLayout layoutNoInternet, @NonNull ConstraintLayout layoutRequestFailed,
      @NonNull Guideline lineCenter, @NonNull RecyclerView rcvTheme,
      @NonNull TextView tvDescriptionNoInternet, @NonNull TextView tvDescriptionRequestFailed,
      @NonNull TextView tvHeader, @NonNull TextView tvLabelNoInternet,
      @NonNull TextView tvLabelRequestFailed) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.btnBack = btnBack;
    this.btnContent = btnContent;
    this.btnContent2 = btnContent2;
    this.btnTry = btnTry;
    this.btnTry2 = btnTry2;
    this.descriptionBanner = descriptionBanner;
    this.headerBanner = headerBanner;
    this.imgBanner = imgBanner;
    this.imgLoading = imgLoading;
    this.layoutImageBanner = layoutImageBanner;
    this.layoutLoading = layoutLoading;
    this.layoutMargin = layoutMargin;
    this.layoutNoInternet = layoutNoInternet;
    this.layoutRequestFailed = layoutRequestFailed;
    this.lineCenter = lineCenter;
    this.rcvTheme = rcvTheme;
    this.tvDescriptionNoInternet = tvDescriptionNoInternet;
    this.tvDescriptionRequestFailed = tvDescriptionRequestFailed;
    this.tvHeader = tvHeader;
    this.tvLabelNoInternet = tvLabelNoInternet;
    this.tvLabelRequestFailed = tvLabelRequestFailed;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCategoryEvmeRexBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCategoryEvmeRexBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params from the parent
    // but leaves the attach to the explicit addView below. bind then runs on the root whether it
    // was attached or not. When attachToParent is true, parent must be non-null, because addView
    // is called on it.
    View root = inflater.inflate(Layout.fragment_category_theme_online, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCategoryEvmeRexBinding bind(@NonNull View rootView) {
    // Holds the ID currently being looked up, so that after a break the throw below can report
    // exactly which view was absent.
    int id;
    // Any break leaves this labeled block, skips the return and falls through to the throw. The
    // lookup order decides what gets reported: if both btnBack and rcvTheme are missing, btnBack's
    // ID is named, because its check runs first.
    missingId: {
      id = ViewIds.appBarLayout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = ViewIds.btnBack;
      FrameLayout btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = ViewIds.btn_content;
      TextView btnContent = ViewBindings.findChildViewById(rootView, id);
      if (btnContent == null) {
        break missingId;
      }

      id = ViewIds.btn_content2;
      TextView btnContent2 = ViewBindings.findChildViewById(rootView, id);
      if (btnContent2 == null) {
        break missingId;
      }

      id = ViewIds.btn_try;
      TextView btnTry = ViewBindings.findChildViewById(rootView, id);
      if (btnTry == null) {
        break missingId;
      }

      id = ViewIds.btn_try2;
      TextView btnTry2 = ViewBindings.findChildViewById(rootView, id);
      if (btnTry2 == null) {
        break missingId;
      }

      id = ViewIds.descriptionBanner;
      TextView descriptionBanner = ViewBindings.findChildViewById(rootView, id);
      if (descriptionBanner == null) {
        break missingId;
      }

      id = ViewIds.headerBanner;
      TextView headerBanner = ViewBindings.findChildViewById(rootView, id);
      if (headerBanner == null) {
        break missingId;
      }

      id = ViewIds.img_banner;
      AppCompatImageView imgBanner = ViewBindings.findChildViewById(rootView, id);
      if (imgBanner == null) {
        break missingId;
      }

      id = ViewIds.img_loading;
      AppCompatImageView imgLoading = ViewBindings.findChildViewById(rootView, id);
      if (imgLoading == null) {
        break missingId;
      }

      id = ViewIds.layoutImageBanner;
      ConstraintLayout layoutImageBanner = ViewBindings.findChildViewById(rootView, id);
      if (layoutImageBanner == null) {
        break missingId;
      }

      id = ViewIds.layout_loading;
      ConstraintLayout layoutLoading = ViewBindings.findChildViewById(rootView, id);
      if (layoutLoading == null) {
        break missingId;
      }

      id = ViewIds.layoutMargin;
      View layoutMargin = ViewBindings.findChildViewById(rootView, id);
      if (layoutMargin == null) {
        break missingId;
      }

      id = ViewIds.layout_no_internet;
      ConstraintLayout layoutNoInternet = ViewBindings.findChildViewById(rootView, id);
      if (layoutNoInternet == null) {
        break missingId;
      }

      id = ViewIds.layout_request_failed;
      ConstraintLayout layoutRequestFailed = ViewBindings.findChildViewById(rootView, id);
      if (layoutRequestFailed == null) {
        break missingId;
      }

      id = ViewIds.lineCenter;
      Guideline lineCenter = ViewBindings.findChildViewById(rootView, id);
      if (lineCenter == null) {
        break missingId;
      }

      id = ViewIds.rcv_theme;
      RecyclerView rcvTheme = ViewBindings.findChildViewById(rootView, id);
      if (rcvTheme == null) {
        break missingId;
      }

      id = ViewIds.tv_description_no_internet;
      TextView tvDescriptionNoInternet = ViewBindings.findChildViewById(rootView, id);
      if (tvDescriptionNoInternet == null) {
        break missingId;
      }

      id = ViewIds.tv_description_request_failed;
      TextView tvDescriptionRequestFailed = ViewBindings.findChildViewById(rootView, id);
      if (tvDescriptionRequestFailed == null) {
        break missingId;
      }

      id = ViewIds.tvHeader;
      TextView tvHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvHeader == null) {
        break missingId;
      }

      id = ViewIds.tv_label_no_internet;
      TextView tvLabelNoInternet = ViewBindings.findChildViewById(rootView, id);
      if (tvLabelNoInternet == null) {
        break missingId;
      }

      id = ViewIds.tv_label_request_failed;
      TextView tvLabelRequestFailed = ViewBindings.findChildViewById(rootView, id);
      if (tvLabelRequestFailed == null) {
        break missingId;
      }

      // Reached only when all twenty-two lookups succeeded. The cast requires the root to be a
      // ConstraintLayout; any other root class throws ClassCastException here.
      return new FragmentCategoryEvmeRexBinding((ConstraintLayout) rootView, appBarLayout,
          btnBack, btnContent, btnContent2, btnTry, btnTry2, descriptionBanner, headerBanner,
          imgBanner, imgLoading, layoutImageBanner, layoutLoading, layoutMargin, layoutNoInternet,
          layoutRequestFailed, lineCenter, rcvTheme, tvDescriptionNoInternet,
          tvDescriptionRequestFailed, tvHeader, tvLabelNoInternet, tvLabelRequestFailed);
    }
    // getResourceName turns the numeric ID into a readable "package:type/entry" name for the
    // message, and throws Resources.NotFoundException if the ID is not a known resource.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here means bind never returns a binding with a null field, which is why every field
    // can be marked NonNull.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
