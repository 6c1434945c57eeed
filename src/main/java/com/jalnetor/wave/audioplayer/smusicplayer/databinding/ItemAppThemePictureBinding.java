/*
 * Binds a picture-theme grid item to typed references: a ConstraintLayout root with eleven
 * children, including guidelines, images, a delete card and several overlay layouts. inflate
 * builds the item, and bind resolves every child by ID in a fixed order, returning only when all
 * eleven are present. The first absent ID ends the lookups and is reported by resource name in a
 * NullPointerException, so callers never get a partly filled binding.
 */
package com.jalnetor.wave.audioplayer.smusicplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.makeramen.roundedimageview.RoundedImageView;

import app.res.Layout;
import app.res.ViewIds;

public final class ItemAppThemePictureBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView btnDelete;

  @NonNull
  public final Guideline column;

  @NonNull
  public final AppCompatImageView imgCheck;

  @NonNull
  public final RoundedImageView imgTheme;

  @NonNull
  public final AppCompatImageView imgThemeNew;

  @NonNull
  public final AppCompatImageView imgVip;

  @NonNull
  public final FrameLayout layoutBlur;

  @NonNull
  public final ConstraintLayout layoutNew;

  @NonNull
  public final ConstraintLayout layoutSelected;

  @NonNull
  public final ConstraintLayout layoutTheme;

  @NonNull
  public final Guideline row;

  /**
   * Called only from bind, after all eleven lookups succeeded.
   */
  private ItemAppThemePictureBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView btnDelete, @NonNull Guideline column, @NonNull AppCompatImageView imgCheck,
      @NonNull RoundedImageView imgTheme, @NonNull AppCompatImageView imgThemeNew,
      @NonNull AppCompatImageView imgVip, @NonNull FrameLayout layoutBlur,
      @NonNull ConstraintLayout layoutNew, @NonNull ConstraintLayout layoutSelected,
      @NonNull ConstraintLayout layoutTheme, @NonNull Guideline row) {
    this.rootView = rootView;
    this.btnDelete = btnDelete;
    this.column = column;
    this.imgCheck = imgCheck;
    this.imgTheme = imgTheme;
    this.imgThemeNew = imgThemeNew;
    this.imgVip = imgVip;
    this.layoutBlur = layoutBlur;
    this.layoutNew = layoutNew;
    this.layoutSelected = layoutSelected;
    this.layoutTheme = layoutTheme;
    this.row = row;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAppThemePictureBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, so layout params tied to a parent are not
    // applied to the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAppThemePictureBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater size the root from the parent's
    // layout params while still returning the item root.
    View root = inflater.inflate(Layout.item_app_theme_picture, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true; a null parent here throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAppThemePictureBinding bind(@NonNull View rootView) {
    // Overwritten before each lookup; after a break it holds the ID whose lookup returned null.
    int id;
    missingId: {
      // Lookup order decides which ID is reported: with btnDelete and row both missing, only
      // btnDelete is named.
      id = ViewIds.btnDelete;
      CardView btnDelete = ViewBindings.findChildViewById(rootView, id);
      if (btnDelete == null) {
        break missingId;
      }

      id = ViewIds.column;
      Guideline column = ViewBindings.findChildViewById(rootView, id);
      if (column == null) {
        break missingId;
      }

      id = ViewIds.imgCheck;
      AppCompatImageView imgCheck = ViewBindings.findChildViewById(rootView, id);
      if (imgCheck == null) {
        break missingId;
      }

      id = ViewIds.img_theme;
      RoundedImageView imgTheme = ViewBindings.findChildViewById(rootView, id);
      if (imgTheme == null) {
        break missingId;
      }

      id = ViewIds.img_theme_new;
      AppCompatImageView imgThemeNew = ViewBindings.findChildViewById(rootView, id);
      if (imgThemeNew == null) {
        break missingId;
      }

      id = ViewIds.img_vip;
      AppCompatImageView imgVip = ViewBindings.findChildViewById(rootView, id);
      if (imgVip == null) {
        break missingId;
      }

      id = ViewIds.layout_blur;
      FrameLayout layoutBlur = ViewBindings.findChildViewById(rootView, id);
      if (layoutBlur == null) {
        break missingId;
      }

      id = ViewIds.layout_new;
      ConstraintLayout layoutNew = ViewBindings.findChildViewById(rootView, id);
      if (layoutNew == null) {
        break missingId;
      }

      id = ViewIds.layout_selected;
      ConstraintLayout layoutSelected = ViewBindings.findChildViewById(rootView, id);
      if (layoutSelected == null) {
        break missingId;
      }

      id = ViewIds.layout_theme;
      ConstraintLayout layoutTheme = ViewBindings.findChildViewById(rootView, id);
      if (layoutTheme == null) {
        break missingId;
      }

      // This is the last lookup; reaching the constructor means all the preceding IDs resolved.
      id = ViewIds.row;
      Guideline row = ViewBindings.findChildViewById(rootView, id);
      if (row == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if rootView is not a ConstraintLayout.
      return new ItemAppThemePictureBinding((ConstraintLayout) rootView, btnDelete, column,
          imgCheck, imgTheme, imgThemeNew, imgVip, layoutBlur, layoutNew, layoutSelected,
          layoutTheme, row);
    }
    // getResourceName turns the ID back into its full name, e.g. package:id/img_vip if img_vip was
    // the first missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
