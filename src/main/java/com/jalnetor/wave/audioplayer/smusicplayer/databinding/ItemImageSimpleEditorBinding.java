/*
 * Inflates the item_image_simple_editor layout and resolves two RoundedImageView children and a
 * LinearLayout into final fields next to the ConstraintLayout root. Both inflate overloads end in
 * bind, which searches for imgEditor, imgPng and lnEdit in that order and builds the object only
 * if all three are present. A missing view turns into a NullPointerException carrying that view's
 * resource name rather than a null field.
 */
package com.jalnetor.wave.audioplayer.smusicplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.makeramen.roundedimageview.RoundedImageView;

import app.res.Layout;
import app.res.ViewIds;

public final class ItemImageSimpleEditorBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RoundedImageView imgEditor;

  @NonNull
  public final RoundedImageView imgPng;

  @NonNull
  public final LinearLayout lnEdit;

  private ItemImageSimpleEditorBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundedImageView imgEditor, @NonNull RoundedImageView imgPng,
      @NonNull LinearLayout lnEdit) {
    this.rootView = rootView;
    this.imgEditor = imgEditor;
    this.imgPng = imgPng;
    this.lnEdit = lnEdit;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemImageSimpleEditorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemImageSimpleEditorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(Layout.item_image_simple_editor, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemImageSimpleEditorBinding bind(@NonNull View rootView) {
    // Declared before the labeled block so its last value is still in scope after a break; each
    // lookup overwrites it just before searching.
    int id;
    // Leaves the block with the id of the first missing view.
    missingId: {
      id = ViewIds.img_editor;
      RoundedImageView imgEditor = ViewBindings.findChildViewById(rootView, id);
      if (imgEditor == null) {
        break missingId;
      }

      id = ViewIds.img_png;
      RoundedImageView imgPng = ViewBindings.findChildViewById(rootView, id);
      if (imgPng == null) {
        break missingId;
      }

      id = ViewIds.ln_edit;
      LinearLayout lnEdit = ViewBindings.findChildViewById(rootView, id);
      if (lnEdit == null) {
        break missingId;
      }

      return new ItemImageSimpleEditorBinding((ConstraintLayout) rootView, imgEditor, imgPng,
          lnEdit);
    }
    // Example: if imgEditor and imgPng are found but lnEdit is not, id is left at ViewIds.ln_edit,
    // so the exception names that id even though two views were located.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
