/*
 * Holds typed references to the splash layout's children under a ConstraintLayout root: four
 * Guidelines, two AppCompatImageViews, a ProgressBar and a TextView. inflate creates the tree from
 * the layout resource and delegates to bind. bind looks up each child in declaration order and
 * returns a binding only when all eight are present; otherwise it throws with the resource name of
 * the first missing ID.
 */
package com.jalnetor.wave.audioplayer.smusicplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res.Layout;
import app.res.ViewIds;

public final class FragmentSplashBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Guidelines are required like visible views, so removing one from the layout makes bind throw.
   */
  @NonNull
  public final Guideline guideline;

  @NonNull
  public final Guideline guideline1;

  @NonNull
  public final Guideline guideline2;

  @NonNull
  public final Guideline guideline3;

  @NonNull
  public final AppCompatImageView imageView;

  /**
   * Typed as AppCompatImageView, so the layout must declare a view of that type or a subclass
   * under this ID. Otherwise the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final AppCompatImageView lottiePlaying;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView tvNameApp;

  private FragmentSplashBinding(@NonNull ConstraintLayout rootView, @NonNull Guideline guideline,
      @NonNull Guideline guideline1, @NonNull Guideline guideline2, @NonNull Guideline guideline3,
      @NonNull AppCompatImageView imageView, @NonNull AppCompatImageView lottiePlaying,
      @NonNull ProgressBar progressBar, @NonNull TextView tvNameApp) {
    this.rootView = rootView;
    this.guideline = guideline;
    this.guideline1 = guideline1;
    this.guideline2 = guideline2;
    this.guideline3 = guideline3;
    this.imageView = imageView;
    this.lottiePlaying = lottiePlaying;
    this.progressBar = progressBar;
    this.tvNameApp = tvNameApp;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSplashBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSplashBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflated unattached in every case; attachment happens only through the addView below, which
    // needs a non-null parent.
    View root = inflater.inflate(Layout.fragment_splash, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSplashBinding bind(@NonNull View rootView) {
    // Holds the ID being looked up, so the exception can name it after a break.
    int id;
    missingId: {
      // The checks run in a fixed order. If guideline2 and tv_name_app are both absent, the
      // message names guideline2, since the walk stops at the first null.
      id = ViewIds.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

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

      id = ViewIds.imageView;
      AppCompatImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = ViewIds.lottie_playing;
      AppCompatImageView lottiePlaying = ViewBindings.findChildViewById(rootView, id);
      if (lottiePlaying == null) {
        break missingId;
      }

      id = ViewIds.progress_bar;
      // A view of a different type under this ID throws ClassCastException at this assignment
      // instead of breaking out.
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = ViewIds.tv_name_app;
      TextView tvNameApp = ViewBindings.findChildViewById(rootView, id);
      if (tvNameApp == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ConstraintLayout, even when all
      // eight children were found.
      return new FragmentSplashBinding((ConstraintLayout) rootView, guideline, guideline1,
          guideline2, guideline3, imageView, lottiePlaying, progressBar, tvNameApp);
    }
    // Only reached through a break, so id holds the first ID whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
