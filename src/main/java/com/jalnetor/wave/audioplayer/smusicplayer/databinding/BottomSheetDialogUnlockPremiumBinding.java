/*
 * Wraps Layout.bottom_sheet_dialog_unlock_premium, exposing its LinearLayout root and eight
 * children: two ConstraintLayout containers, two image views and four text views. The inflate
 * overloads build the tree and call bind, which resolves each child by id in field order. bind
 * returns an instance only when all eight are present; otherwise it throws a NullPointerException
 * naming the first missing id. The binding holds references only and sets no listeners, text or
 * visibility.
 */
package com.jalnetor.wave.audioplayer.smusicplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res.Layout;
import app.res.ViewIds;

public final class BottomSheetDialogUnlockPremiumBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView btnGoPremium;

  @NonNull
  public final AppCompatTextView btnUnlock;

  /**
   * Bound as ConstraintLayout, so the views at csl_premium and csl_unlock must be
   * ConstraintLayouts or subclasses. Views nested inside them are still found by bind, because
   * each lookup searches the subtree of every child of the root.
   */
  @NonNull
  public final ConstraintLayout cslPremium;

  @NonNull
  public final ConstraintLayout cslUnlock;

  @NonNull
  public final AppCompatImageView ivCancel;

  @NonNull
  public final AppCompatImageView ivVipLarge;

  @NonNull
  public final AppCompatTextView titleUnlock;

  @NonNull
  public final AppCompatTextView titleUnlockAllFeature;

  private BottomSheetDialogUnlockPremiumBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatTextView btnGoPremium, @NonNull AppCompatTextView btnUnlock,
      @NonNull ConstraintLayout cslPremium, @NonNull ConstraintLayout cslUnlock,
      @NonNull AppCompatImageView ivCancel, @NonNull AppCompatImageView ivVipLarge,
      @NonNull AppCompatTextView titleUnlock, @NonNull AppCompatTextView titleUnlockAllFeature) {
    this.rootView = rootView;
    this.btnGoPremium = btnGoPremium;
    this.btnUnlock = btnUnlock;
    this.cslPremium = cslPremium;
    this.cslUnlock = cslUnlock;
    this.ivCancel = ivCancel;
    this.ivVipLarge = ivVipLarge;
    this.titleUnlock = titleUnlock;
    this.titleUnlockAllFeature = titleUnlockAllFeature;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetDialogUnlockPremiumBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetDialogUnlockPremiumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, supplies layout params during inflation, and adding the view happens
    // separately below. attachToParent set to true with a null parent makes addView throw.
    View root = inflater.inflate(Layout.bottom_sheet_dialog_unlock_premium, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetDialogUnlockPremiumBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // A failed lookup breaks out with id set to that view, skipping the remaining lookups and the
    // constructor.
    missingId: {
      id = ViewIds.btn_go_premium;
      AppCompatTextView btnGoPremium = ViewBindings.findChildViewById(rootView, id);
      if (btnGoPremium == null) {
        break missingId;
      }

      id = ViewIds.btn_unlock;
      AppCompatTextView btnUnlock = ViewBindings.findChildViewById(rootView, id);
      if (btnUnlock == null) {
        break missingId;
      }

      id = ViewIds.csl_premium;
      ConstraintLayout cslPremium = ViewBindings.findChildViewById(rootView, id);
      if (cslPremium == null) {
        break missingId;
      }

      id = ViewIds.csl_unlock;
      ConstraintLayout cslUnlock = ViewBindings.findChildViewById(rootView, id);
      if (cslUnlock == null) {
        break missingId;
      }

      id = ViewIds.iv_cancel;
      AppCompatImageView ivCancel = ViewBindings.findChildViewById(rootView, id);
      if (ivCancel == null) {
        break missingId;
      }

      id = ViewIds.iv_vip_large;
      AppCompatImageView ivVipLarge = ViewBindings.findChildViewById(rootView, id);
      if (ivVipLarge == null) {
        break missingId;
      }

      id = ViewIds.title_unlock;
      AppCompatTextView titleUnlock = ViewBindings.findChildViewById(rootView, id);
      if (titleUnlock == null) {
        break missingId;
      }

      id = ViewIds.title_unlock_all_feature;
      AppCompatTextView titleUnlockAllFeature = ViewBindings.findChildViewById(rootView, id);
      if (titleUnlockAllFeature == null) {
        break missingId;
      }

      // Reached only when all eight views were found. The root is then cast to LinearLayout, which
      // throws ClassCastException if the layout's top element is another type.
      return new BottomSheetDialogUnlockPremiumBinding((LinearLayout) rootView, btnGoPremium,
          btnUnlock, cslPremium, cslUnlock, ivCancel, ivVipLarge, titleUnlock,
          titleUnlockAllFeature);
    }
    // For example, if iv_cancel is absent, id equals ViewIds.iv_cancel here, and the message ends
    // with that id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
