/*
 * Holds typed references to the views of the visualizer-store tutorial dialog: three guidelines,
 * two image views, a Lottie animation view and three text views. inflate builds the layout and
 * passes the root to bind, which finds each child by id in declaration order and builds the
 * binding only when none is missing; otherwise it throws a NullPointerException carrying the
 * resource name of the first absent id.
 */
package com.jalnetor.wave.audioplayer.smusicplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;

import app.res.Layout;
import app.res.ViewIds;

public final class DialogTutorialVisualizerStoreBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Guidelines are views inside the ConstraintLayout, so they are bound and checked like the
   * visible children; a layout without one of them fails binding.
   */
  @NonNull
  public final Guideline guideline1;

  @NonNull
  public final Guideline guideline2;

  @NonNull
  public final Guideline guideline3;

  @NonNull
  public final AppCompatImageView ivButton1;

  @NonNull
  public final AppCompatImageView ivChangeCover;

  @NonNull
  public final LottieAnimationView lottieIconView;

  @NonNull
  public final AppCompatTextView title;

  @NonNull
  public final AppCompatTextView tvGotIt;

  @NonNull
  public final AppCompatTextView tvVisualizer;

  /**
   * Private; bind is the only caller and passes its arguments in field order, with the root first.
   */
  private DialogTutorialVisualizerStoreBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline guideline1, @NonNull Guideline guideline2, @NonNull Guideline guideline3,
      @NonNull AppCompatImageView ivButton1, @NonNull AppCompatImageView ivChangeCover,
      @NonNull LottieAnimationView lottieIconView, @NonNull AppCompatTextView title,
      @NonNull AppCompatTextView tvGotIt, @NonNull AppCompatTextView tvVisualizer) {
    this.rootView = rootView;
    this.guideline1 = guideline1;
    this.guideline2 = guideline2;
    this.guideline3 = guideline3;
    this.ivButton1 = ivButton1;
    this.ivChangeCover = ivChangeCover;
    this.lottieIconView = lottieIconView;
    this.title = title;
    this.tvGotIt = tvGotIt;
    this.tvVisualizer = tvVisualizer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTutorialVisualizerStoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTutorialVisualizerStoreBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps root as the layout's own top view, which bind casts; a non-null
    // parent only lends LayoutParams. addView then attaches it, and throws if attachToParent is
    // true with a null parent.
    View root = inflater.inflate(Layout.dialog_tutorial_visualizer_store, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTutorialVisualizerStoreBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Order matters for the report: if guideline2 and title are both absent, id still holds
    // guideline2's value when the block is left.
    missingId: {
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

      id = ViewIds.ivButton1;
      AppCompatImageView ivButton1 = ViewBindings.findChildViewById(rootView, id);
      if (ivButton1 == null) {
        break missingId;
      }

      id = ViewIds.iv_change_cover;
      AppCompatImageView ivChangeCover = ViewBindings.findChildViewById(rootView, id);
      if (ivChangeCover == null) {
        break missingId;
      }

      id = ViewIds.lottie_icon_view;
      // The assignment casts to LottieAnimationView, so a view of another class carrying this id
      // throws ClassCastException rather than breaking out.
      LottieAnimationView lottieIconView = ViewBindings.findChildViewById(rootView, id);
      if (lottieIconView == null) {
        break missingId;
      }

      id = ViewIds.title;
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = ViewIds.tv_got_it;
      AppCompatTextView tvGotIt = ViewBindings.findChildViewById(rootView, id);
      if (tvGotIt == null) {
        break missingId;
      }

      id = ViewIds.tv_visualizer;
      AppCompatTextView tvVisualizer = ViewBindings.findChildViewById(rootView, id);
      if (tvVisualizer == null) {
        break missingId;
      }

      // Reached only after all nine lookups succeeded; the cast fails with ClassCastException if
      // the layout's root is not a ConstraintLayout.
      return new DialogTutorialVisualizerStoreBinding((ConstraintLayout) rootView, guideline1,
          guideline2, guideline3, ivButton1, ivChangeCover, lottieIconView, title, tvGotIt,
          tvVisualizer);
    }
    // The resource name, in package:type/entry form, goes into the message so the failing id is
    // readable without looking up the number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
