/*
 * Binds the ConstraintLayout-rooted layout_editor_group_view_layout to five required children,
 * among them a LinearLayout content area and a plain View. inflate creates the tree and bind
 * resolves each child by id in a fixed order. bind returns a binding only when all five are
 * present and otherwise throws with the missing id's resource name.
 */
package com.jalnetor.wave.audioplayer.smusicplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res.Layout;
import app.res.ViewIds;

public final class LayoutEditorGroupViewLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout constraintTitle;

  @NonNull
  public final ImageView imgExpand;

  @NonNull
  public final LinearLayout lnContent;

  @NonNull
  public final TextView tvLabel;

  /**
   * Typed as plain View, so any view class is accepted under view_border.
   */
  @NonNull
  public final View viewBorder;

  private LayoutEditorGroupViewLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout constraintTitle, @NonNull ImageView imgExpand,
      @NonNull LinearLayout lnContent, @NonNull TextView tvLabel, @NonNull View viewBorder) {
    this.rootView = rootView;
    this.constraintTitle = constraintTitle;
    this.imgExpand = imgExpand;
    this.lnContent = lnContent;
    this.tvLabel = tvLabel;
    this.viewBorder = viewBorder;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutEditorGroupViewLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root is detached and has no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutEditorGroupViewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps root as the layout's own view for bind; attachment
    // is done by addView, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(Layout.layout_editor_group_view_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutEditorGroupViewLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup records its id first, so when one returns null the break leaves id pointing at
    // that child, and none after it are searched.
    missingId: {
      id = ViewIds.constraint_title;
      ConstraintLayout constraintTitle = ViewBindings.findChildViewById(rootView, id);
      if (constraintTitle == null) {
        break missingId;
      }

      id = ViewIds.img_expand;
      ImageView imgExpand = ViewBindings.findChildViewById(rootView, id);
      if (imgExpand == null) {
        break missingId;
      }

      id = ViewIds.ln_content;
      LinearLayout lnContent = ViewBindings.findChildViewById(rootView, id);
      if (lnContent == null) {
        break missingId;
      }

      id = ViewIds.tv_label;
      TextView tvLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvLabel == null) {
        break missingId;
      }

      id = ViewIds.view_border;
      View viewBorder = ViewBindings.findChildViewById(rootView, id);
      if (viewBorder == null) {
        break missingId;
      }

      // The cast requires the bound root to be a ConstraintLayout.
      return new LayoutEditorGroupViewLayoutBinding((ConstraintLayout) rootView, constraintTitle,
          imgExpand, lnContent, tvLabel, viewBorder);
    }
    // Example: if ln_content is missing, id holds ViewIds.ln_content, and getResourceName converts
    // it so the message names that child.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
