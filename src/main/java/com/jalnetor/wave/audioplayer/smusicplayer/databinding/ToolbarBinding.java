/*
 * Binds the toolbar layout, whose root is a ConstraintLayout, to typed fields. Its lookups match
 * those of ToolFilterBinding except that imgTitle and ivButton take the place of ivFilter. inflate
 * builds the layout and hands the root to bind. bind resolves each child once in a fixed order and
 * creates the binding only when every lookup has found a view; otherwise it throws an exception
 * naming the first missing id. The root is reachable both from getRoot and from cslToolbar.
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

public final class ToolbarBinding implements ViewBinding {
  /**
   * getRoot returns this view, which bind sets by casting the passed view, so the layout's top
   * element must be a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout cslActionFilter;

  /**
   * This is the same object as rootView, because bind fills it from a cast of the root rather than
   * from a child lookup.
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
  public final AppCompatImageView imgTitle;

  @NonNull
  public final AppCompatImageView ivButton;

  @NonNull
  public final AppCompatImageView ivButton1;

  @NonNull
  public final AppCompatImageView ivButton2;

  @NonNull
  public final LottieAnimationView lottieIconView;

  @NonNull
  public final ConstraintLayout topToolbar;

  @NonNull
  public final TextView tvTitle;

  private ToolbarBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout cslActionFilter, @NonNull ConstraintLayout cslToolbar,
      @NonNull Guideline guideline1, @NonNull Guideline guideline2, @NonNull Guideline guideline3,
      @NonNull Guideline guideline4, @NonNull AppCompatImageView imgTitle,
      @NonNull AppCompatImageView ivButton, @NonNull AppCompatImageView ivButton1,
      @NonNull AppCompatImageView ivButton2, @NonNull LottieAnimationView lottieIconView,
      @NonNull ConstraintLayout topToolbar, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.cslActionFilter = cslActionFilter;
    this.cslToolbar = cslToolbar;
    this.guideline1 = guideline1;
    this.guideline2 = guideline2;
    this.guideline3 = guideline3;
    this.guideline4 = guideline4;
    this.imgTitle = imgTitle;
    this.ivButton = ivButton;
    this.ivButton1 = ivButton1;
    this.ivButton2 = ivButton2;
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
  public static ToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attach, so the root has no container-derived layout params until
    // someone adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolbarBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The parent is used only for layout params during inflation. It is attached on the next line
    // when attachToParent is true, which then requires parent to be non-null.
    View root = inflater.inflate(Layout.toolbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolbarBinding bind(@NonNull View rootView) {
    // On a missing child view, id holds the id that was not found.
    int id;
    // Each id is stored before its lookup, so a break leaves id on the missing view. Because the
    // lookups run in a fixed order, only the first absent id is reported: if imgTitle and
    // top_toolbar are both absent, the message names imgTitle.
    missingId: {
      id = ViewIds.csl_action_filter;
      // A null from this lookup, or from any later one, jumps past the constructor to the throw at
      // the end.
      ConstraintLayout cslActionFilter = ViewBindings.findChildViewById(rootView, id);
      if (cslActionFilter == null) {
        break missingId;
      }

      // This cast comes after csl_action_filter is found and before the guidelines are checked. A
      // root of another type therefore fails here with ClassCastException instead of the
      // missing-view exception.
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

      // imgTitle and ivButton are looked up here and in no other lookup in this document; a layout
      // without them cannot be bound by this class.
      id = ViewIds.imgTitle;
      AppCompatImageView imgTitle = ViewBindings.findChildViewById(rootView, id);
      if (imgTitle == null) {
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

      id = ViewIds.ivButton2;
      AppCompatImageView ivButton2 = ViewBindings.findChildViewById(rootView, id);
      if (ivButton2 == null) {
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

      // This line runs only when every lookup found a view, and it receives the root as both
      // rootView and cslToolbar.
      return new ToolbarBinding((ConstraintLayout) rootView, cslActionFilter, cslToolbar,
          guideline1, guideline2, guideline3, guideline4, imgTitle, ivButton, ivButton1, ivButton2,
          lottieIconView, topToolbar, tvTitle);
    }
    // Converts the numeric id into its resource name, so the message points at the absent layout
    // entry.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view ends in NullPointerException rather than a partial binding, so losing one of
    // these ids from the layout fails at bind time instead of at first use.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
