/*
 * Binds the language-settings dialog layout to typed fields under a FrameLayout root. The fields
 * cover a button row layout, a guideline, a collapse icon, a country list and three text views for
 * apply, cancel and the language label. Both inflate overloads build the tree from the layout
 * resource and delegate to bind. bind resolves the seven views one by one in a fixed order. The
 * first ID it cannot find stops binding with a NullPointerException naming that resource, so
 * callers either get a binding with all fields present or no binding at all.
 */
package com.jalnetor.wave.audioplayer.smusicplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res.Layout;
import app.res.ViewIds;

public final class DialogSettingLanguagesBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ConstraintLayout cslBtn;

  /**
   * A layout guideline is bound and must be present like any visible view, even though it only
   * positions siblings.
   */
  @NonNull
  public final Guideline guideline1;

  @NonNull
  public final AppCompatImageView ivCollapse;

  /**
   * The country list is exposed as a plain RecyclerView; this binding sets no adapter or layout
   * manager on it.
   */
  @NonNull
  public final RecyclerView rvCountry;

  @NonNull
  public final AppCompatTextView tvApply;

  @NonNull
  public final AppCompatTextView tvCancel;

  @NonNull
  public final AppCompatTextView tvLanguage;

  /**
   * Private; reached only from bind once all seven views are found.
   */
  private DialogSettingLanguagesBinding(@NonNull FrameLayout rootView,
      @NonNull ConstraintLayout cslBtn, @NonNull Guideline guideline1,
      @NonNull AppCompatImageView ivCollapse, @NonNull RecyclerView rvCountry,
      @NonNull AppCompatTextView tvApply, @NonNull AppCompatTextView tvCancel,
      @NonNull AppCompatTextView tvLanguage) {
    this.rootView = rootView;
    this.cslBtn = cslBtn;
    this.guideline1 = guideline1;
    this.ivCollapse = ivCollapse;
    this.rvCountry = rvCountry;
    this.tvApply = tvApply;
    this.tvCancel = tvCancel;
    this.tvLanguage = tvLanguage;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSettingLanguagesBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSettingLanguagesBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false so the addView below is the only attach step; a true
    // attachToParent with a null parent throws there.
    View root = inflater.inflate(Layout.dialog_setting_languages, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSettingLanguagesBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run top to bottom, so the order decides which ID is reported. For example, if
    // tv_apply and tv_cancel are both missing, the message names tv_apply, because it is checked
    // first and breaks out before tv_cancel is tried.
    missingId: {
      id = ViewIds.csl_btn;
      ConstraintLayout cslBtn = ViewBindings.findChildViewById(rootView, id);
      if (cslBtn == null) {
        break missingId;
      }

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

      id = ViewIds.rv_country;
      RecyclerView rvCountry = ViewBindings.findChildViewById(rootView, id);
      if (rvCountry == null) {
        break missingId;
      }

      id = ViewIds.tv_apply;
      AppCompatTextView tvApply = ViewBindings.findChildViewById(rootView, id);
      if (tvApply == null) {
        break missingId;
      }

      id = ViewIds.tv_cancel;
      AppCompatTextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = ViewIds.tv_language;
      AppCompatTextView tvLanguage = ViewBindings.findChildViewById(rootView, id);
      if (tvLanguage == null) {
        break missingId;
      }

      // The root is cast to FrameLayout; a layout whose root is another type gives a
      // ClassCastException.
      return new DialogSettingLanguagesBinding((FrameLayout) rootView, cslBtn, guideline1,
          ivCollapse, rvCountry, tvApply, tvCancel, tvLanguage);
    }
    // Resolves the failing ID to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
