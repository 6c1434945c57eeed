/*
 * Keeps typed references to the root ConstraintLayout and three child views of
 * Layout.layout_file_and_media_permission. Both inflate overloads build the view tree and pass it
 * to bind. bind looks up each child by ID and constructs the object only when every lookup
 * succeeds, so all public fields are non-null and fixed after construction.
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
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res.Layout;
import app.res.ViewIds;

public final class LayoutFileAndMediaPermissionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView btnAllow;

  @NonNull
  public final Guideline guideline6;

  @NonNull
  public final AppCompatImageView ivBgPermission;

  private LayoutFileAndMediaPermissionBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView btnAllow, @NonNull Guideline guideline6,
      @NonNull AppCompatImageView ivBgPermission) {
    this.rootView = rootView;
    this.btnAllow = btnAllow;
    this.guideline6 = guideline6;
    this.ivBgPermission = ivBgPermission;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFileAndMediaPermissionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFileAndMediaPermissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater always gets false for attaching but still receives parent, so it can read
    // layout params from it. Attaching happens by hand below, so parent must be non-null whenever
    // attachToParent is true.
    View root = inflater.inflate(Layout.layout_file_and_media_permission, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFileAndMediaPermissionBinding bind(@NonNull View rootView) {
    // The last looked-up ID is kept so a missing view can be reported by name.
    int id;
    // Lookups run in the order btn_allow, guideline6, iv_bg_permission, and the first null breaks
    // out of the block. If several views are missing, only the earliest in this order is reported.
    missingId: {
      id = ViewIds.btn_allow;
      AppCompatTextView btnAllow = ViewBindings.findChildViewById(rootView, id);
      if (btnAllow == null) {
        break missingId;
      }

      id = ViewIds.guideline6;
      Guideline guideline6 = ViewBindings.findChildViewById(rootView, id);
      if (guideline6 == null) {
        break missingId;
      }

      id = ViewIds.iv_bg_permission;
      AppCompatImageView ivBgPermission = ViewBindings.findChildViewById(rootView, id);
      if (ivBgPermission == null) {
        break missingId;
      }

      return new LayoutFileAndMediaPermissionBinding((ConstraintLayout) rootView, btnAllow,
          guideline6, ivBgPermission);
    }
    // For example, if btn_allow is found but guideline6 is not, id holds guideline6's ID here.
    // getResourceName then turns it into the package:type/entry form used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
