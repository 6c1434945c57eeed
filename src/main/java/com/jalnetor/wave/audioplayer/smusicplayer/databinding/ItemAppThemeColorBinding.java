/*
 * Binds a theme-colour swatch item, a ConstraintLayout root holding a rounded theme image and a
 * selection layout. inflate creates the item, and bind finds both children by ID in that order, so
 * a failure names img_theme before layout_selected is looked at.
 */
package com.jalnetor.wave.audioplayer.smusicplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.makeramen.roundedimageview.RoundedImageView;

import app.res.Layout;
import app.res.ViewIds;

public final class ItemAppThemeColorBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RoundedImageView imgTheme;

  @NonNull
  public final ConstraintLayout layoutSelected;

  private ItemAppThemeColorBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundedImageView imgTheme, @NonNull ConstraintLayout layoutSelected) {
    this.rootView = rootView;
    this.imgTheme = imgTheme;
    this.layoutSelected = layoutSelected;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAppThemeColorBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the inflater has no parent to generate layout params from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAppThemeColorBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Never attached by the inflater; the addView below does it, so the returned root stays the
    // item.
    View root = inflater.inflate(Layout.item_app_theme_color, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAppThemeColorBinding bind(@NonNull View rootView) {
    // Records the current ID so the message after the labelled block names the absent view.
    int id;
    missingId: {
      id = ViewIds.img_theme;
      RoundedImageView imgTheme = ViewBindings.findChildViewById(rootView, id);
      if (imgTheme == null) {
        break missingId;
      }

      id = ViewIds.layout_selected;
      ConstraintLayout layoutSelected = ViewBindings.findChildViewById(rootView, id);
      if (layoutSelected == null) {
        break missingId;
      }

      // Throws ClassCastException if the bound view is not a ConstraintLayout.
      return new ItemAppThemeColorBinding((ConstraintLayout) rootView, imgTheme, layoutSelected);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
