/*
 * Collects the nineteen views of Layout.activity_vip into non-null final fields. They include
 * buttons, text views, containers for billing, error and loading, a guideline and three rounder
 * views. inflate builds the tree and calls bind. bind resolves every id beneath the root in a
 * fixed order and stops at the first absent one, throwing a NullPointerException with that
 * resource's name. An instance therefore exists only when the whole layout matched. After
 * construction the object just returns its references and holds no other state.
 */
package com.jalnetor.wave.audioplayer.smusicplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res.Layout;
import app.res.ViewIds;

public final class ActivityVipBinding implements ViewBinding {
  /**
   * Root returned by getRoot. It is the view bind searches under, and bind casts it to
   * ConstraintLayout when building the instance.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed here as ImageView. The view with id btn_close must be an ImageView or a subclass of it.
   */
  @NonNull
  public final ImageView btnClose;

  @NonNull
  public final TextView btnMonth;

  @NonNull
  public final TextView btnTryAgain;

  @NonNull
  public final LinearLayout btnYear;

  @NonNull
  public final AppCompatImageView imgBackground;

  @NonNull
  public final LinearLayout layoutBilling;

  @NonNull
  public final LinearLayout layoutError;

  @NonNull
  public final FrameLayout layoutLoading;

  /**
   * Declared as plain View, so bind's cast accepts any view class carrying id rounder_1. The same
   * holds for rounder2, while rounder3 must be an ImageView.
   */
  @NonNull
  public final View rounder1;

  @NonNull
  public final View rounder2;

  @NonNull
  public final ImageView rounder3;

  /**
   * A ConstraintLayout Guideline is still a View with an id, so bind looks it up like the other
   * children.
   */
  @NonNull
  public final Guideline rowCenter;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tv2;

  @NonNull
  public final TextView tv3;

  @NonNull
  public final TextView tvLabel;

  @NonNull
  public final TextView tvSubManager;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvYearPrice;

  /**
   * Parameters follow field declaration order one to one. Only bind calls this, once all nineteen
   * lookups have returned non-null views.
   */
  private ActivityVipBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView btnClose,
      @NonNull TextView btnMonth, @NonNull TextView btnTryAgain, @NonNull LinearLayout btnYear,
      @NonNull AppCompatImageView imgBackground, @NonNull LinearLayout layoutBilling,
      @NonNull LinearLayout layoutError, @NonNull FrameLayout layoutLoading,
      @NonNull View rounder1, @NonNull View rounder2, @NonNull ImageView rounder3,
      @NonNull Guideline rowCenter, @NonNull TextView tv1, @NonNull TextView tv2,
      @NonNull TextView tv3, @NonNull TextView tvLabel, @NonNull TextView tvSubManager,
      @NonNull TextView tvTitle, @NonNull TextView tvYearPrice) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.btnMonth = btnMonth;
    this.btnTryAgain = btnTryAgain;
    this.btnYear = btnYear;
    this.imgBackground = imgBackground;
    this.layoutBilling = layoutBilling;
    this.layoutError = layoutError;
    this.layoutLoading = layoutLoading;
    this.rounder1 = rounder1;
    this.rounder2 = rounder2;
    this.rounder3 = rounder3;
    this.rowCenter = rowCenter;
    this.tv1 = tv1;
    this.tv2 = tv2;
    this.tv3 = tv3;
    this.tvLabel = tvLabel;
    this.tvSubManager = tvSubManager;
    this.tvTitle = tvTitle;
    this.tvYearPrice = tvYearPrice;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVipBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVipBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflates with attach set to false. A non-null parent only supplies layout params here.
    // Actual attaching is done by addView below, which requires a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(Layout.activity_vip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs on the root whether or not it was attached, so lookups never depend on the parent.
    return bind(root);
  }

  @NonNull
  public static ActivityVipBinding bind(@NonNull View rootView) {
    // Set before every lookup. If a lookup returns null, this variable alone tells the error path
    // which id was missing.
    int id;
    missingId: {
      id = ViewIds.btn_close;
      // findChildViewById searches beneath rootView and returns null when no descendant has the
      // id. A match of the wrong class throws ClassCastException at this assignment.
      ImageView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = ViewIds.btn_month;
      TextView btnMonth = ViewBindings.findChildViewById(rootView, id);
      if (btnMonth == null) {
        break missingId;
      }

      id = ViewIds.btn_try_again;
      TextView btnTryAgain = ViewBindings.findChildViewById(rootView, id);
      if (btnTryAgain == null) {
        break missingId;
      }

      id = ViewIds.btn_year;
      LinearLayout btnYear = ViewBindings.findChildViewById(rootView, id);
      if (btnYear == null) {
        break missingId;
      }

      id = ViewIds.imgBackground;
      AppCompatImageView imgBackground = ViewBindings.findChildViewById(rootView, id);
      if (imgBackground == null) {
        break missingId;
      }

      id = ViewIds.layout_billing;
      LinearLayout layoutBilling = ViewBindings.findChildViewById(rootView, id);
      if (layoutBilling == null) {
        break missingId;
      }

      id = ViewIds.layout_error;
      LinearLayout layoutError = ViewBindings.findChildViewById(rootView, id);
      if (layoutError == null) {
        break missingId;
      }

      id = ViewIds.layout_loading;
      FrameLayout layoutLoading = ViewBindings.findChildViewById(rootView, id);
      if (layoutLoading == null) {
        break missingId;
      }

      id = ViewIds.rounder_1;
      // Only the null check guards this step. The cast to View cannot fail, so any class with id
      // rounder_1 is accepted.
      View rounder1 = ViewBindings.findChildViewById(rootView, id);
      if (rounder1 == null) {
        break missingId;
      }

      id = ViewIds.rounder_2;
      View rounder2 = ViewBindings.findChildViewById(rootView, id);
      if (rounder2 == null) {
        break missingId;
      }

      id = ViewIds.rounder_3;
      ImageView rounder3 = ViewBindings.findChildViewById(rootView, id);
      if (rounder3 == null) {
        break missingId;
      }

      id = ViewIds.row_center;
      // The guideline must exist in the tree like any other view. Its absence also stops the bind.
      Guideline rowCenter = ViewBindings.findChildViewById(rootView, id);
      if (rowCenter == null) {
        break missingId;
      }

      id = ViewIds.tv_1;
      TextView tv1 = ViewBindings.findChildViewById(rootView, id);
      if (tv1 == null) {
        break missingId;
      }

      id = ViewIds.tv_2;
      TextView tv2 = ViewBindings.findChildViewById(rootView, id);
      if (tv2 == null) {
        break missingId;
      }

      id = ViewIds.tv_3;
      TextView tv3 = ViewBindings.findChildViewById(rootView, id);
      if (tv3 == null) {
        break missingId;
      }

      id = ViewIds.tv_label;
      TextView tvLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvLabel == null) {
        break missingId;
      }

      id = ViewIds.tv_sub_manager;
      TextView tvSubManager = ViewBindings.findChildViewById(rootView, id);
      if (tvSubManager == null) {
        break missingId;
      }

      id = ViewIds.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = ViewIds.tv_year_price;
      TextView tvYearPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvYearPrice == null) {
        break missingId;
      }

      // Reached only when every one of the nineteen lookups succeeded. A root that is not a
      // ConstraintLayout still fails at this cast.
      return new ActivityVipBinding((ConstraintLayout) rootView, btnClose, btnMonth, btnTryAgain,
          btnYear, imgBackground, layoutBilling, layoutError, layoutLoading, rounder1, rounder2,
          rounder3, rowCenter, tv1, tv2, tv3, tvLabel, tvSubManager, tvTitle, tvYearPrice);
    }
    // Looks up the resource name of the id that failed. For example, if only tv_year_price, the
    // last lookup, is missing, all eighteen earlier views were found and the message ends in
    // ":id/tv_year_price". If btn_close is missing, nothing after it is checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
