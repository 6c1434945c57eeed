/*
 * Holds typed references to the views of the tool_filter layout, a toolbar whose root is a
 * ConstraintLayout. The layout includes four guidelines, button and filter images, an animated
 * icon and a title. inflate builds the layout and passes it to bind. bind finds each child once in
 * a fixed order and builds the binding only when all of them are present; otherwise it throws an
 * exception naming the first missing id. The root is exposed twice, through getRoot and through
 * cslToolbar.
 */
package com.jalnetor.wave.audioplayer.smusicplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;

import app.res.Layout;
import app.res.ViewIds;

public final class ToolFilterBinding implements ViewBinding {
  /**
   * getRoot returns this view, and bind fills it by casting the passed view to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout cslActionFilter;

  /**
   * This is the same object as rootView, because bind fills it with a cast of the root and never
   * looks it up as a child.
   */
  @NonNull
  public final ConstraintLayout cslToolbar;

  @NonNull
  public final Guideline guideline1;

  @NonNull
  public final Guideline guideline2;

  @NonNull
  public final Guideline guideline3;

  @NonNull
  public final Guideline guideline4;

  @NonNull
  public final AppCompatImageView ivButton1;

  @NonNull
  public final AppCompatImageView ivButton2;

  @NonNull
  public final AppCompatImageView ivFilter;

  @NonNull
  public final LottieAnimationView lottieIconView;

  @NonNull
  public final ConstraintLayout topToolbar;

  @NonNull
  public final TextView tvTitle;

  private ToolFilterBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout cslActionFilter, @NonNull ConstraintLayout cslToolbar,
      @NonNull Guideline guideline1, @NonNull Guideline guideline2, @NonNull Guideline guideline3,
      @NonNull Guideline guideline4, @NonNull AppCompatImageView ivButton1,
      @NonNull AppCompatImageView ivButton2, @NonNull AppCompatImageView ivFilter,
      @NonNull LottieAnimationView lottieIconView, @NonNull ConstraintLayout topToolbar,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.cslActionFilter = cslActionFilter;
    this.cslToolbar = cslToolbar;
    this.guideline1 = guideline1;
    this.guideline2 = guideline2;
    this.guideline3 = guideline3;
    this.guideline4 = guideline4;
    this.ivButton1 = ivButton1;
    this.ivButton2 = ivButton2;
    this.ivFilter = ivFilter;
    this.lottieIconView = lottieIconView;
    this.topToolbar = topToolbar;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolFilterBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root is neither attached nor given layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolFilterBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The parent only supplies layout params during inflation. The root joins parent below, and
    // only when attachToParent is true; in that case a null parent makes addView fail.
    View root = inflater.inflate(Layout.tool_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolFilterBinding bind(@NonNull View rootView) {
    // On a missing child view, id holds the id that was not found.
    int id;
    // Every lookup sets id first, so a break leaves id on the view that was missing. Lookups stop
    // at the first absent id, and that id is the only one reported: with guideline2 and tv_title
    // both absent, the message names guideline2.
    missingId: {
      id = ViewIds.csl_action_filter;
      // A null result means no matching view was found, and the break sends control to the throw
      // at the end of the method.
      ConstraintLayout cslActionFilter = ViewBindings.findChildViewById(rootView, id);
      if (cslActionFilter == null) {
        break missingId;
      }

      // This cast runs after csl_action_filter is found but before any guideline is checked. A
      // root that is not a ConstraintLayout therefore throws ClassCastException here, before any
      // later id is checked.
      ConstraintLayout cslToolbar = (ConstraintLayout) rootView;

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

      id = ViewIds.guideline4;
      Guideline guideline4 = ViewBindings.findChildViewById(rootView, id);
      if (guideline4 == null) {
        break missingId;
      }

      id = ViewIds.ivButton1;
      AppCompatImageView ivButton1 = ViewBindings.findChildViewById(rootView, id);
      if (ivButton1 == null) {
        break missingId;
      }

      id = ViewIds.ivButton2;
      AppCompatImageView ivButton2 = ViewBindings.findChildViewById(rootView, id);
      if (ivButton2 == null) {
        break missingId;
      }

      id = ViewIds.ivFilter;
      AppCompatImageView ivFilter = ViewBindings.findChildViewById(rootView, id);
      if (ivFilter == null) {
        break missingId;
      }

      id = ViewIds.lottie_icon_view;
      LottieAnimationView lottieIconView = ViewBindings.findChildViewById(rootView, id);
      if (lottieIconView == null) {
        break missingId;
      }

      id = ViewIds.top_toolbar;
      ConstraintLayout topToolbar = ViewBindings.findChildViewById(rootView, id);
      if (topToolbar == null) {
        break missingId;
      }

      id = ViewIds.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // This line is reached only after all lookups succeed, and the root is passed as both
      // rootView and cslToolbar.
      return new ToolFilterBinding((ConstraintLayout) rootView, cslActionFilter, cslToolbar,
          guideline1, guideline2, guideline3, guideline4, ivButton1, ivButton2, ivFilter,
          lottieIconView, topToolbar, tvTitle);
    }
    // Turns the numeric id into its full resource name, so the message points to the entry the
    // layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here keeps a binding from ever holding a missing view, so a layout that drops or
    // renames one of these ids fails at bind time.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
