/*
 * Binds the onboarding screen, whose root is a ConstraintLayout, to thirteen fields: text and
 * image buttons, an acceptance row, a get-started container, a TabLayout page indicator and a
 * ViewPager2. The inflate overloads inflate the layout and then delegate to bind. bind does twelve
 * id lookups in a fixed order and throws on the first one that is missing, naming it.
 * rlCreateAccount is not looked up at all, because it is the root view itself, so it and getRoot
 * refer to the same object.
 */
package com.jalnetor.wave.audioplayer.smusicplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import app.res.Layout;
import app.res.ViewIds;

public final class FragmentOnBoardingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView btnBack;

  @NonNull
  public final AppCompatTextView btnGetStarted;

  @NonNull
  public final AppCompatImageView btnNextStep;

  @NonNull
  public final AppCompatTextView btnSkip;

  @NonNull
  public final AppCompatImageView ivAccept;

  @NonNull
  public final AppCompatImageView layoutBackground;

  @NonNull
  public final ConstraintLayout llAccept;

  @NonNull
  public final ConstraintLayout llGetStarted;

  @NonNull
  public final TabLayout pageIndicator;

  @NonNull
  public final ConstraintLayout rlCreateAccount;

  @NonNull
  public final AppCompatTextView textView;

  @NonNull
  public final AppCompatTextView tvTermAndPolicy;

  @NonNull
  public final ViewPager2 viewPager;

  private FragmentOnBoardingBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView btnBack, @NonNull AppCompatTextView btnGetStarted,
      @NonNull AppCompatImageView btnNextStep, @NonNull AppCompatTextView btnSkip,
      @NonNull AppCompatImageView ivAccept, @NonNull AppCompatImageView layoutBackground,
      @NonNull ConstraintLayout llAccept, @NonNull ConstraintLayout llGetStarted,
      @NonNull TabLayout pageIndicator, @NonNull ConstraintLayout rlCreateAccount,
      @NonNull AppCompatTextView textView, @NonNull AppCompatTextView tvTermAndPolicy,
      @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnGetStarted = btnGetStarted;
    this.btnNextStep = btnNextStep;
    this.btnSkip = btnSkip;
    this.ivAccept = ivAccept;
    this.layoutBackground = layoutBackground;
    this.llAccept = llAccept;
    this.llGetStarted = llGetStarted;
    this.pageIndicator = pageIndicator;
    this.rlCreateAccount = rlCreateAccount;
    this.textView = textView;
    this.tvTermAndPolicy = tvTermAndPolicy;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOnBoardingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOnBoardingBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; when attachToParent is true the root is added by hand, which
    // requires a non-null parent.
    View root = inflater.inflate(Layout.fragment_on_boarding, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOnBoardingBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // A break leaves this block with id set to the failed lookup's id and falls to the throw
    // below.
    missingId: {
      id = ViewIds.btn_back;
      AppCompatTextView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = ViewIds.btn_get_started;
      AppCompatTextView btnGetStarted = ViewBindings.findChildViewById(rootView, id);
      if (btnGetStarted == null) {
        break missingId;
      }

      id = ViewIds.btn_next_step;
      AppCompatImageView btnNextStep = ViewBindings.findChildViewById(rootView, id);
      if (btnNextStep == null) {
        break missingId;
      }

      id = ViewIds.btn_skip;
      AppCompatTextView btnSkip = ViewBindings.findChildViewById(rootView, id);
      if (btnSkip == null) {
        break missingId;
      }

      id = ViewIds.iv_accept;
      AppCompatImageView ivAccept = ViewBindings.findChildViewById(rootView, id);
      if (ivAccept == null) {
        break missingId;
      }

      id = ViewIds.layoutBackground;
      AppCompatImageView layoutBackground = ViewBindings.findChildViewById(rootView, id);
      if (layoutBackground == null) {
        break missingId;
      }

      id = ViewIds.ll_accept;
      ConstraintLayout llAccept = ViewBindings.findChildViewById(rootView, id);
      if (llAccept == null) {
        break missingId;
      }

      id = ViewIds.ll_get_started;
      ConstraintLayout llGetStarted = ViewBindings.findChildViewById(rootView, id);
      if (llGetStarted == null) {
        break missingId;
      }

      id = ViewIds.pageIndicator;
      // A Material TabLayout bound as the page indicator, next to the ViewPager2 found later.
      TabLayout pageIndicator = ViewBindings.findChildViewById(rootView, id);
      if (pageIndicator == null) {
        break missingId;
      }

      // The root carries this view's id, so it is cast rather than searched for; no missing-view
      // check applies, and a root that is not a ConstraintLayout throws a ClassCastException here,
      // before the remaining lookups.
      ConstraintLayout rlCreateAccount = (ConstraintLayout) rootView;

      id = ViewIds.textView;
      AppCompatTextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = ViewIds.tv_term_and_policy;
      AppCompatTextView tvTermAndPolicy = ViewBindings.findChildViewById(rootView, id);
      if (tvTermAndPolicy == null) {
        break missingId;
      }

      id = ViewIds.viewPager;
      // Last lookup; if only this view were absent, the message would name viewPager after all
      // eleven earlier checks had passed.
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // rootView and rlCreateAccount are passed as the same object under two fields.
      return new FragmentOnBoardingBinding((ConstraintLayout) rootView, btnBack, btnGetStarted,
          btnNextStep, btnSkip, ivAccept, layoutBackground, llAccept, llGetStarted, pageIndicator,
          rlCreateAccount, textView, tvTermAndPolicy, viewPager);
    }
    // Resolves the numeric id to its resource name for the message; an unknown id makes this
    // lookup throw instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
