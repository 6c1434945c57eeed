/*
 * Gives typed access to the root LinearLayout and the eight children of the fragment_feedback
 * layout, including the included toolbar wrapped in its own ToolbarBinding. The inflate methods
 * inflate the layout and pass its root to bind. bind looks up the children by ID in order and
 * stops at the first missing one with a NullPointerException naming it. Otherwise it builds the
 * instance through the private constructor.
 */
package com.jalnetor.wave.audioplayer.smusicplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.chip.ChipGroup;

import app.res.Layout;
import app.res.ViewIds;

public final class FragmentFeedbackBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView btnSendFeedback;

  @NonNull
  public final ChipGroup chipGroup;

  @NonNull
  public final AppCompatEditText edtFeedback;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final Guideline guideline1;

  @NonNull
  public final AppCompatImageView icFeedback;

  /**
   * A nested binding rather than a view, built by bind from the view found under ViewIds.toolbar;
   * the toolbar's views are reached through it.
   */
  @NonNull
  public final ToolbarBinding toolbar;

  @NonNull
  public final AppCompatTextView tvTitleProblem;

  private FragmentFeedbackBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatTextView btnSendFeedback, @NonNull ChipGroup chipGroup,
      @NonNull AppCompatEditText edtFeedback, @NonNull Guideline guideline,
      @NonNull Guideline guideline1, @NonNull AppCompatImageView icFeedback,
      @NonNull ToolbarBinding toolbar, @NonNull AppCompatTextView tvTitleProblem) {
    this.rootView = rootView;
    this.btnSendFeedback = btnSendFeedback;
    this.chipGroup = chipGroup;
    this.edtFeedback = edtFeedback;
    this.guideline = guideline;
    this.guideline1 = guideline1;
    this.icFeedback = icFeedback;
    this.toolbar = toolbar;
    this.tvTitleProblem = tvTitleProblem;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so the layout's root, not parent, is returned; a true attachToParent
    // then needs a non-null parent for addView.
    View root = inflater.inflate(Layout.fragment_feedback, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFeedbackBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    // Lookups stop at the first null, so later views are never searched; with both chipGroup and
    // guideline absent, the message names chipGroup.
    missingId: {
      id = ViewIds.btn_send_feedback;
      AppCompatTextView btnSendFeedback = ViewBindings.findChildViewById(rootView, id);
      if (btnSendFeedback == null) {
        break missingId;
      }

      id = ViewIds.chipGroup;
      ChipGroup chipGroup = ViewBindings.findChildViewById(rootView, id);
      if (chipGroup == null) {
        break missingId;
      }

      id = ViewIds.edt_feedback;
      AppCompatEditText edtFeedback = ViewBindings.findChildViewById(rootView, id);
      if (edtFeedback == null) {
        break missingId;
      }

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

      id = ViewIds.ic_feedback;
      AppCompatImageView icFeedback = ViewBindings.findChildViewById(rootView, id);
      if (icFeedback == null) {
        break missingId;
      }

      id = ViewIds.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // Only the included root is null-checked here; ToolbarBinding.bind does the rest, and
      // anything it throws leaves this method directly rather than through the missing-view
      // message below.
      ToolbarBinding binding_toolbar = ToolbarBinding.bind(toolbar);

      id = ViewIds.tv_title_problem;
      AppCompatTextView tvTitleProblem = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleProblem == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a LinearLayout; otherwise a ClassCastException
      // is thrown even though every child was found.
      return new FragmentFeedbackBinding((LinearLayout) rootView, btnSendFeedback, chipGroup,
          edtFeedback, guideline, guideline1, icFeedback, binding_toolbar, tvTitleProblem);
    }
    // id holds the failed lookup's ID, turned into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
