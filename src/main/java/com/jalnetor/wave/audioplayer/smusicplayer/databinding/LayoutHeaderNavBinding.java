/*
 * Binds Layout.layout_header_nav: its root ConstraintLayout plus six children, namely two image
 * views, a FrameLayout, a LinearLayout, a RecyclerView and a TextView. Callers either inflate
 * through one of the inflate overloads or wrap an existing tree with bind. Both paths end in bind,
 * which resolves every child by ID before constructing the object. A binding therefore exists only
 * when all six views were found, and its fields never change afterwards.
 */
package com.jalnetor.wave.audioplayer.smusicplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res.Layout;
import app.res.ViewIds;

public final class LayoutHeaderNavBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView imgLogo;

  @NonNull
  public final AppCompatImageView imgLogoEvent;

  @NonNull
  public final FrameLayout layoutHeader;

  @NonNull
  public final LinearLayout layoutTitle;

  @NonNull
  public final RecyclerView rvActionNav;

  @NonNull
  public final TextView tvAppName;

  private LayoutHeaderNavBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView imgLogo, @NonNull AppCompatImageView imgLogoEvent,
      @NonNull FrameLayout layoutHeader, @NonNull LinearLayout layoutTitle,
      @NonNull RecyclerView rvActionNav, @NonNull TextView tvAppName) {
    this.rootView = rootView;
    this.imgLogo = imgLogo;
    this.imgLogoEvent = imgLogoEvent;
    this.layoutHeader = layoutHeader;
    this.layoutTitle = layoutTitle;
    this.rvActionNav = rvActionNav;
    this.tvAppName = tvAppName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutHeaderNavBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container to take layout params from, and the root is
    // left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutHeaderNavBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is forced to false so that the single addView below is the only place the root joins
    // parent. If attachToParent is true and parent is null, that addView throws
    // NullPointerException.
    View root = inflater.inflate(Layout.layout_header_nav, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutHeaderNavBinding bind(@NonNull View rootView) {
    // The last looked-up ID is kept so a missing view can be reported by name.
    int id;
    // ViewBindings.findChildViewById searches the views under rootView, not rootView itself. The
    // six lookups run in a fixed order, img_logo first and tv_app_name last. When several views
    // are missing, only the earliest one in this order is named in the exception.
    missingId: {
      id = ViewIds.img_logo;
      AppCompatImageView imgLogo = ViewBindings.findChildViewById(rootView, id);
      if (imgLogo == null) {
        break missingId;
      }

      id = ViewIds.imgLogoEvent;
      AppCompatImageView imgLogoEvent = ViewBindings.findChildViewById(rootView, id);
      if (imgLogoEvent == null) {
        break missingId;
      }

      id = ViewIds.layout_header;
      FrameLayout layoutHeader = ViewBindings.findChildViewById(rootView, id);
      if (layoutHeader == null) {
        break missingId;
      }

      id = ViewIds.layoutTitle;
      LinearLayout layoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitle == null) {
        break missingId;
      }

      id = ViewIds.rv_action_nav;
      RecyclerView rvActionNav = ViewBindings.findChildViewById(rootView, id);
      if (rvActionNav == null) {
        break missingId;
      }

      id = ViewIds.tv_app_name;
      TextView tvAppName = ViewBindings.findChildViewById(rootView, id);
      if (tvAppName == null) {
        break missingId;
      }

      // Reached only when all six lookups returned non-null views. The root cast assumes the
      // layout's top view is a ConstraintLayout.
      return new LayoutHeaderNavBinding((ConstraintLayout) rootView, imgLogo, imgLogoEvent,
          layoutHeader, layoutTitle, rvActionNav, tvAppName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
