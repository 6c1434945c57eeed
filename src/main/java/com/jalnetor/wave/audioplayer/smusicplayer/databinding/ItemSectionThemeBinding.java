/*
 * Binds the item_section_theme layout, a ConstraintLayout holding a check image and a section name
 * text. inflate creates the tree and delegates to bind. bind resolves both children by id and
 * returns an instance whose public fields expose them. If either child is absent, no instance is
 * built and a NullPointerException names the missing id.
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

public final class ItemSectionThemeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivCheck;

  @NonNull
  public final AppCompatTextView tvNameSection;

  private ItemSectionThemeBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivCheck, @NonNull AppCompatTextView tvNameSection) {
    this.rootView = rootView;
    this.ivCheck = ivCheck;
    this.tvNameSection = tvNameSection;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSectionThemeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSectionThemeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach, so it returns the new root rather than the parent.
    // The root is added by hand below when attachToParent is set.
    View root = inflater.inflate(Layout.item_section_theme, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSectionThemeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Lookups run in field order, ivCheck then tvNameSection. If both are missing, the error
    // reports iv_check, because the block is left at the first failure.
    missingId: {
      id = ViewIds.iv_check;
      AppCompatImageView ivCheck = ViewBindings.findChildViewById(rootView, id);
      if (ivCheck == null) {
        break missingId;
      }

      id = ViewIds.tv_name_section;
      AppCompatTextView tvNameSection = ViewBindings.findChildViewById(rootView, id);
      if (tvNameSection == null) {
        break missingId;
      }

      return new ItemSectionThemeBinding((ConstraintLayout) rootView, ivCheck, tvNameSection);
    }
    // Reached only through a break, when id still holds the id of the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
