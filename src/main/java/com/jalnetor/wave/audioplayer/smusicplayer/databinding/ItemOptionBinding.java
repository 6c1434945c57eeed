/*
 * Binds an inflated item_option view tree, holding its image view and text view as final fields.
 * inflate builds the root from the layout and passes it to bind. bind looks up iv_option and then
 * tv_name_option, and it builds an instance only if both exist. Otherwise it throws a
 * NullPointerException naming the first missing id.
 */
package com.jalnetor.wave.audioplayer.smusicplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res.Layout;
import app.res.ViewIds;

public final class ItemOptionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivOption;

  @NonNull
  public final AppCompatTextView tvNameOption;

  /**
   * Private; instances come only from bind once both children are known to be non-null.
   */
  private ItemOptionBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivOption, @NonNull AppCompatTextView tvNameOption) {
    this.rootView = rootView;
    this.ivOption = ivOption;
    this.tvNameOption = tvNameOption;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used for layout parameters only; attaching happens through addView, which
    // requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(Layout.item_option, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOptionBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its id.
    int id;
    // id records the view being looked up. If iv_option is found but tv_name_option is not, the
    // break leaves id set to tv_name_option and the message names it.
    missingId: {
      id = ViewIds.iv_option;
      AppCompatImageView ivOption = ViewBindings.findChildViewById(rootView, id);
      if (ivOption == null) {
        break missingId;
      }

      id = ViewIds.tv_name_option;
      AppCompatTextView tvNameOption = ViewBindings.findChildViewById(rootView, id);
      if (tvNameOption == null) {
        break missingId;
      }

      // Casting fails with ClassCastException unless the root is a ConstraintLayout.
      return new ItemOptionBinding((ConstraintLayout) rootView, ivOption, tvNameOption);
    }
    // getResourceName gives the readable name of the missing id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
