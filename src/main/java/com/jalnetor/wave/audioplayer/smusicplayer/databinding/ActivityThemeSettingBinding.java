/*
 * Holds typed references to the fourteen views of Layout.activity_theme_setting, among them two
 * buttons, two lists, an app bar and a frame with id fragment_container. inflate turns the layout
 * into a view tree and delegates to bind. bind resolves each id under the root in declaration
 * order and gives up at the first one that is missing, throwing a NullPointerException with that
 * resource's name. Once built, the object only hands out the same final view references. It
 * creates nothing beyond the lookup and does no setup on the views it finds.
 */
package com.jalnetor.wave.audioplayer.smusicplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;

import app.res.Layout;
import app.res.ViewIds;

public final class ActivityThemeSettingBinding implements ViewBinding {
  /**
   * Root that getRoot returns. bind takes it as a plain View and casts it to ConstraintLayout, so
   * the layout's top element must be that class.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout btnAdd;

  @NonNull
  public final FrameLayout btnBack;

  @NonNull
  public final FrameLayout fragmentContainer;

  @NonNull
  public final AppCompatImageView imgAdd;

  @NonNull
  public final AppCompatImageView imgBack;

  /**
   * AppBarLayout comes from the Material components library. The view with id layoutAppbar must be
   * an AppBarLayout for the cast in bind to succeed.
   */
  @NonNull
  public final AppBarLayout layoutAppbar;

  @NonNull
  public final LinearLayout layoutColor;

  @NonNull
  public final ConstraintLayout layoutHeader;

  /**
   * bind only locates this list and rcvPicture. It sets no adapter or layout manager on either.
   */
  @NonNull
  public final RecyclerView rcvColor;

  @NonNull
  public final RecyclerView rcvPicture;

  @NonNull
  public final TextView tvColor;

  @NonNull
  public final TextView tvGuide;

  @NonNull
  public final TextView tvHeader;

  @NonNull
  public final TextView tvPicture;

  /**
   * Takes the root plus one argument per field in declaration order. Only bind calls it, after
   * confirming that none of the views is null.
   */
  private ActivityThemeSettingBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout btnAdd, @NonNull FrameLayout btnBack,
      @NonNull FrameLayout fragmentContainer, @NonNull AppCompatImageView imgAdd,
      @NonNull AppCompatImageView imgBack, @NonNull AppBarLayout layoutAppbar,
      @NonNull LinearLayout layoutColor, @NonNull ConstraintLayout layoutHeader,
      @NonNull RecyclerView rcvColor, @NonNull RecyclerView rcvPicture, @NonNull TextView tvColor,
      @NonNull TextView tvGuide, @NonNull TextView tvHeader, @NonNull TextView tvPicture) {
    this.rootView = rootView;
    this.btnAdd = btnAdd;
    this.btnBack = btnBack;
    this.fragmentContainer = fragmentContainer;
    this.imgAdd = imgAdd;
    this.imgBack = imgBack;
    this.layoutAppbar = layoutAppbar;
    this.layoutColor = layoutColor;
    this.layoutHeader = layoutHeader;
    this.rcvColor = rcvColor;
    this.rcvPicture = rcvPicture;
    this.tvColor = tvColor;
    this.tvGuide = tvGuide;
    this.tvHeader = tvHeader;
    this.tvPicture = tvPicture;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityThemeSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the returned root has no parent layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityThemeSettingBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build layout params, since attach is always false here. Attaching
    // happens below through addView, which needs a non-null parent whenever attachToParent is
    // true.
    View root = inflater.inflate(Layout.activity_theme_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // The root is bound after any attach, so bind sees the same tree either way.
    return bind(root);
  }

  @NonNull
  public static ActivityThemeSettingBinding bind(@NonNull View rootView) {
    // Written before each lookup, so after a break it names the view that was not found.
    int id;
    // A labeled block rather than nested ifs. Any null result breaks straight to the error path,
    // and only a full pass reaches the return.
    missingId: {
      id = ViewIds.btnAdd;
      // Searches rootView's descendants and returns null when the id is absent. A view of the
      // wrong class fails at the implicit cast instead.
      FrameLayout btnAdd = ViewBindings.findChildViewById(rootView, id);
      if (btnAdd == null) {
        break missingId;
      }

      id = ViewIds.btnBack;
      FrameLayout btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = ViewIds.fragment_container;
      FrameLayout fragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainer == null) {
        break missingId;
      }

      id = ViewIds.imgAdd;
      AppCompatImageView imgAdd = ViewBindings.findChildViewById(rootView, id);
      if (imgAdd == null) {
        break missingId;
      }

      id = ViewIds.imgBack;
      AppCompatImageView imgBack = ViewBindings.findChildViewById(rootView, id);
      if (imgBack == null) {
        break missingId;
      }

      id = ViewIds.layoutAppbar;
      AppBarLayout layoutAppbar = ViewBindings.findChildViewById(rootView, id);
      if (layoutAppbar == null) {
        break missingId;
      }

      id = ViewIds.layout_color;
      LinearLayout layoutColor = ViewBindings.findChildViewById(rootView, id);
      if (layoutColor == null) {
        break missingId;
      }

      id = ViewIds.layoutHeader;
      ConstraintLayout layoutHeader = ViewBindings.findChildViewById(rootView, id);
      if (layoutHeader == null) {
        break missingId;
      }

      id = ViewIds.rcv_color;
      RecyclerView rcvColor = ViewBindings.findChildViewById(rootView, id);
      if (rcvColor == null) {
        break missingId;
      }

      id = ViewIds.rcv_picture;
      RecyclerView rcvPicture = ViewBindings.findChildViewById(rootView, id);
      if (rcvPicture == null) {
        break missingId;
      }

      id = ViewIds.tv_color;
      TextView tvColor = ViewBindings.findChildViewById(rootView, id);
      if (tvColor == null) {
        break missingId;
      }

      id = ViewIds.tvGuide;
      TextView tvGuide = ViewBindings.findChildViewById(rootView, id);
      if (tvGuide == null) {
        break missingId;
      }

      id = ViewIds.tvHeader;
      TextView tvHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvHeader == null) {
        break missingId;
      }

      id = ViewIds.tv_picture;
      TextView tvPicture = ViewBindings.findChildViewById(rootView, id);
      if (tvPicture == null) {
        break missingId;
      }

      // The cast is the last check. Even when all fourteen children exist, a root that is not a
      // ConstraintLayout throws ClassCastException here.
      return new ActivityThemeSettingBinding((ConstraintLayout) rootView, btnAdd, btnBack,
          fragmentContainer, imgAdd, imgBack, layoutAppbar, layoutColor, layoutHeader, rcvColor,
          rcvPicture, tvColor, tvGuide, tvHeader, tvPicture);
    }
    // Turns the numeric id into its resource name. For example, if rcv_color is missing, the
    // exception reads "Missing required view with ID: " followed by the package and
    // ":id/rcv_color", and tv_color and later ids are not checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
