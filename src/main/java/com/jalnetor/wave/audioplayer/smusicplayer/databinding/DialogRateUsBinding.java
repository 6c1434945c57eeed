/*
 * Binds the rate-us dialog layout to typed fields under a FrameLayout root: a guideline, collapse
 * and rate image views, a rating bar and four text views. Both inflate overloads read the layout
 * and pass its root to bind. bind resolves the eight children one by one in declared order and
 * constructs the binding only when all are present; otherwise it throws with the resource name of
 * the first missing ID.
 */
package com.jalnetor.wave.audioplayer.smusicplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatRatingBar;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res.ViewIds;
import app.res.Layout;

public final class DialogRateUsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Guideline guideline1;

  @NonNull
  public final AppCompatImageView ivCollapse;

  @NonNull
  public final AppCompatImageView ivRate;

  @NonNull
  public final AppCompatRatingBar ratingBar;

  @NonNull
  public final AppCompatTextView title;

  @NonNull
  public final AppCompatTextView tvLater;

  @NonNull
  public final AppCompatTextView tvRate;

  @NonNull
  public final AppCompatTextView tvVisualizer;

  private DialogRateUsBinding(@NonNull FrameLayout rootView, @NonNull Guideline guideline1,
      @NonNull AppCompatImageView ivCollapse, @NonNull AppCompatImageView ivRate,
      @NonNull AppCompatRatingBar ratingBar, @NonNull AppCompatTextView title,
      @NonNull AppCompatTextView tvLater, @NonNull AppCompatTextView tvRate,
      @NonNull AppCompatTextView tvVisualizer) {
    this.rootView = rootView;
    this.guideline1 = guideline1;
    this.ivCollapse = ivCollapse;
    this.ivRate = ivRate;
    this.ratingBar = ratingBar;
    this.title = title;
    this.tvLater = tvLater;
    this.tvRate = tvRate;
    this.tvVisualizer = tvVisualizer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRateUsBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to passing a null parent and false, so the root's layout_ attributes are not
    // turned into layout parameters and the view comes back unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRateUsBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Attaching stays false at inflation because otherwise inflate would return parent rather than
    // the layout's root, and bind would search and wrap the wrong view.
    View root = inflater.inflate(Layout.dialog_rate_us, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRateUsBinding bind(@NonNull View rootView) {
    int id;
    // For example, if tv_later is absent, the guideline, both images, the rating bar and title are
    // found first. The break then leaves id at tv_later, and tv_rate and tv_visualizer are never
    // searched.
    missingId: {
      id = ViewIds.guideline1;
      Guideline guideline1 = ViewBindings.findChildViewById(rootView, id);
      if (guideline1 == null) {
        break missingId;
      }

      id = ViewIds.iv_collapse;
      AppCompatImageView ivCollapse = ViewBindings.findChildViewById(rootView, id);
      if (ivCollapse == null) {
        break missingId;
      }

      id = ViewIds.iv_rate;
      AppCompatImageView ivRate = ViewBindings.findChildViewById(rootView, id);
      if (ivRate == null) {
        break missingId;
      }

      id = ViewIds.rating_bar;
      // The view under rating_bar must be an AppCompatRatingBar or a subclass, since the result is
      // cast to that type on assignment.
      AppCompatRatingBar ratingBar = ViewBindings.findChildViewById(rootView, id);
      if (ratingBar == null) {
        break missingId;
      }

      id = ViewIds.title;
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = ViewIds.tv_later;
      AppCompatTextView tvLater = ViewBindings.findChildViewById(rootView, id);
      if (tvLater == null) {
        break missingId;
      }

      id = ViewIds.tv_rate;
      AppCompatTextView tvRate = ViewBindings.findChildViewById(rootView, id);
      if (tvRate == null) {
        break missingId;
      }

      id = ViewIds.tv_visualizer;
      AppCompatTextView tvVisualizer = ViewBindings.findChildViewById(rootView, id);
      if (tvVisualizer == null) {
        break missingId;
      }

      // The cast needs a FrameLayout root; with all eight children found, every public field of
      // the binding is non-null.
      return new DialogRateUsBinding((FrameLayout) rootView, guideline1, ivCollapse, ivRate,
          ratingBar, title, tvLater, tvRate, tvVisualizer);
    }
    // Only the first missing ID reaches this message, rendered by getResourceName in
    // package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
