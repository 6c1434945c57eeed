/*
 * Binds the Layout.fragment_term_condition layout, whose top element is a ConstraintLayout, to
 * fifteen typed view fields: a start button, six guidelines, several images, the nested llAccept
 * ConstraintLayout and several text views. The inflate overloads create the layout and pass its
 * root to bind. bind resolves each child by ID in declaration order and constructs the binding
 * only when all fifteen are present; otherwise it throws with the name of the first missing ID.
 * Fields are final and set once, so a binding always refers to the views of the one tree it was
 * built from.
 */
package com.jalnetor.wave.audioplayer.smusicplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res.Layout;
import app.res.ViewIds;

import de.hdodenhof.circleimageview.CircleImageView;

public final class FragmentTermConditionBinding implements ViewBinding {
  /**
   * Private, so callers reach the top ConstraintLayout only through getRoot. bind casts the
   * inflated root to ConstraintLayout, so a layout with another top element type fails with
   * ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView btnStart;

  /**
   * Guidelines are looked up like the other views, so each of the six must exist in the layout
   * even though a Guideline only positions constraints and draws nothing; removing one from the
   * layout makes bind throw.
   */
  @NonNull
  public final Guideline guideline1;

  @NonNull
  public final Guideline guideline2;

  @NonNull
  public final Guideline guideline3;

  @NonNull
  public final Guideline guideline4;

  @NonNull
  public final Guideline guideline5;

  @NonNull
  public final Guideline guideline6;

  @NonNull
  public final CircleImageView imageView;

  @NonNull
  public final AppCompatImageView layoutBackground;

  @NonNull
  public final ConstraintLayout llAccept;

  /**
   * Declared as AppCompatImageView, so the view with ID lottie_playing must be that type or a
   * subclass, or the generic lookup in bind fails with ClassCastException at the assignment.
   */
  @NonNull
  public final AppCompatImageView lottiePlaying;

  @NonNull
  public final AppCompatTextView textView;

  @NonNull
  public final TextView tvNameApp;

  @NonNull
  public final AppCompatTextView tvTermAndPolicy;

  @NonNull
  public final TextView tvWelcome;

  private FragmentTermConditionBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView btnStart, @NonNull Guideline guideline1,
      @NonNull Guideline guideline2, @NonNull Guideline guideline3, @NonNull Guideline guideline4,
      @NonNull Guideline guideline5, @NonNull Guideline guideline6,
      @NonNull CircleImageView imageView, @NonNull AppCompatImageView layoutBackground,
      @NonNull ConstraintLayout llAccept, @NonNull AppCompatImageView lottiePlaying,
      @NonNull AppCompatTextView textView, @NonNull TextView tvNameApp,
      @NonNull AppCompatTextView tvTermAndPolicy, @NonNull TextView tvWelcome) {
    this.rootView = rootView;
    this.btnStart = btnStart;
    this.guideline1 = guideline1;
    this.guideline2 = guideline2;
    this.guideline3 = guideline3;
    this.guideline4 = guideline4;
    this.guideline5 = guideline5;
    this.guideline6 = guideline6;
    this.imageView = imageView;
    this.layoutBackground = layoutBackground;
    this.llAccept = llAccept;
    this.lottiePlaying = lottiePlaying;
    this.textView = textView;
    this.tvNameApp = tvNameApp;
    this.tvTermAndPolicy = tvTermAndPolicy;
    this.tvWelcome = tvWelcome;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTermConditionBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root is created detached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTermConditionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false makes the inflater return the layout root instead of the parent,
    // which is what bind and getRoot need. The explicit addView then attaches it only on request,
    // and that path requires a non-null parent.
    View root = inflater.inflate(Layout.fragment_term_condition, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTermConditionBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out of this block with id still holding the ID that was not found.
    // Because lookups run in this fixed order, only the first missing view is reported: if
    // guideline4 and tv_welcome are both absent, the message names guideline4.
    missingId: {
      id = ViewIds.btn_start;
      AppCompatTextView btnStart = ViewBindings.findChildViewById(rootView, id);
      if (btnStart == null) {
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

      id = ViewIds.guideline4;
      Guideline guideline4 = ViewBindings.findChildViewById(rootView, id);
      if (guideline4 == null) {
        break missingId;
      }

      id = ViewIds.guideline5;
      Guideline guideline5 = ViewBindings.findChildViewById(rootView, id);
      if (guideline5 == null) {
        break missingId;
      }

      id = ViewIds.guideline6;
      Guideline guideline6 = ViewBindings.findChildViewById(rootView, id);
      if (guideline6 == null) {
        break missingId;
      }

      id = ViewIds.imageView;
      CircleImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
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

      id = ViewIds.lottie_playing;
      AppCompatImageView lottiePlaying = ViewBindings.findChildViewById(rootView, id);
      if (lottiePlaying == null) {
        break missingId;
      }

      id = ViewIds.textView;
      AppCompatTextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = ViewIds.tv_name_app;
      TextView tvNameApp = ViewBindings.findChildViewById(rootView, id);
      if (tvNameApp == null) {
        break missingId;
      }

      id = ViewIds.tv_term_and_policy;
      AppCompatTextView tvTermAndPolicy = ViewBindings.findChildViewById(rootView, id);
      if (tvTermAndPolicy == null) {
        break missingId;
      }

      id = ViewIds.tv_welcome;
      TextView tvWelcome = ViewBindings.findChildViewById(rootView, id);
      if (tvWelcome == null) {
        break missingId;
      }

      // Every local is non-null at this point, which keeps the @NonNull contract on all fields.
      return new FragmentTermConditionBinding((ConstraintLayout) rootView, btnStart, guideline1,
          guideline2, guideline3, guideline4, guideline5, guideline6, imageView, layoutBackground,
          llAccept, lottiePlaying, textView, tvNameApp, tvTermAndPolicy, tvWelcome);
    }
    // Resolves the failing ID to its package:type/entry resource name and reports it in a
    // NullPointerException instead of returning a partial binding.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
