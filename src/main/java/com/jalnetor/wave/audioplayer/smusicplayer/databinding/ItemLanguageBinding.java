/*
 * Inflates the item_language layout and binds an AppCompatImageView and an AppCompatTextView
 * alongside the ConstraintLayout root. Construction always goes through bind, which resolves
 * ivSelected first and tvNameCountry second and throws a NullPointerException naming the first id
 * that could not be found.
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

public final class ItemLanguageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivSelected;

  @NonNull
  public final AppCompatTextView tvNameCountry;

  private ItemLanguageBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivSelected, @NonNull AppCompatTextView tvNameCountry) {
    this.rootView = rootView;
    this.ivSelected = ivSelected;
    this.tvNameCountry = tvNameCountry;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflating with no parent and no attaching; the root then has no container to
   * resolve its layout params against.
   */
  @NonNull
  public static ItemLanguageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLanguageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving parent while passing false keeps the inflater from adding the root itself, yet lets
    // it build layout params suited to that parent.
    View root = inflater.inflate(Layout.item_language, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLanguageBinding bind(@NonNull View rootView) {
    int id;
    // Leaves the block with the id of the first missing view.
    missingId: {
      id = ViewIds.iv_selected;
      AppCompatImageView ivSelected = ViewBindings.findChildViewById(rootView, id);
      if (ivSelected == null) {
        break missingId;
      }

      id = ViewIds.tv_name_country;
      AppCompatTextView tvNameCountry = ViewBindings.findChildViewById(rootView, id);
      if (tvNameCountry == null) {
        break missingId;
      }

      // The constructor is private, so this return is the only way an instance comes into being.
      return new ItemLanguageBinding((ConstraintLayout) rootView, ivSelected, tvNameCountry);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
