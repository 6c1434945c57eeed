/*
 * Wraps the toolbar layout: an ImageView, a LinearLayout and a title TextView under a
 * ConstraintLayout root. inflate creates the view tree from its layout resource and always
 * delegates to bind. bind looks up the three children by id, in a fixed order, and either returns
 * a filled holder or throws with the resource name of the first absent view. Callers reach the
 * views through the public final fields and the root through getRoot.
 */
package com.jalnetor.wave.audioplayer.smusicplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res.ViewIds;
import app.res.Layout;

public final class LayoutToolbarViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgBack;

  /**
   * Typed as a LinearLayout container, so code using it can add or remove child views through the
   * ViewGroup API.
   */
  @NonNull
  public final LinearLayout lnAction;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so instances exist only after bind has checked all three lookups.
   */
  private LayoutToolbarViewBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imgBack,
      @NonNull LinearLayout lnAction, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.imgBack = imgBack;
    this.lnAction = lnAction;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutToolbarViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutToolbarViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false and then adding the view by hand keeps the returned root equal to the
    // layout root. A true flag with a null parent throws at addView.
    View root = inflater.inflate(Layout.layout_toolbar_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutToolbarViewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      // The first absent id in this order is the one reported. For example, with img_back present
      // and ln_action absent, the message names ln_action and tv_title is never looked up.
      id = ViewIds.img_back;
      ImageView imgBack = ViewBindings.findChildViewById(rootView, id);
      if (imgBack == null) {
        break missingId;
      }

      id = ViewIds.ln_action;
      LinearLayout lnAction = ViewBindings.findChildViewById(rootView, id);
      if (lnAction == null) {
        break missingId;
      }

      id = ViewIds.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; another root type fails here with ClassCastException.
      return new LayoutToolbarViewBinding((ConstraintLayout) rootView, imgBack, lnAction, tvTitle);
    }
    // getResourceName throws Resources.NotFoundException for an id that has no entry, which
    // replaces the NullPointerException below.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
