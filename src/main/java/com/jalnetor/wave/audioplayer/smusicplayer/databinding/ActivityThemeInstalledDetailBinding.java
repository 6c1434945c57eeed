/*
 * Binds the views of Layout.activity_theme_installed_detail to typed, non-null fields so callers
 * reach them without repeated id lookups. Both inflate overloads build the view tree from that
 * layout and pass its root to bind. bind looks up eleven child views by id in a fixed order and
 * creates the object only when every one is found. A missing view stops the lookups and becomes a
 * NullPointerException naming its resource, so any instance that exists holds all eleven
 * references.
 */
package com.jalnetor.wave.audioplayer.smusicplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.youth.banner.Banner;

import app.res.Layout;
import app.res.ViewIds;

public final class ActivityThemeInstalledDetailBinding implements ViewBinding {
  /**
   * Root of the inflated tree. bind casts the incoming view to ConstraintLayout, so a layout with
   * any other root class fails there with ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView btnBack;

  @NonNull
  public final FrameLayout btnDelete;

  @NonNull
  public final TextView btnEdit;

  @NonNull
  public final LinearLayout btnUse;

  @NonNull
  public final ImageView ivIconVip;

  @NonNull
  public final ConstraintLayout layoutBottom;

  @NonNull
  public final LinearLayout layoutHeader;

  @NonNull
  public final TextView tvPage;

  @NonNull
  public final TextView tvUse;

  @NonNull
  public final TextView tvVisualizerName;

  /**
   * Comes from the com.youth.banner library. The view with id view_pager must be a Banner, or the
   * assignment in bind throws ClassCastException before the null check runs.
   */
  @NonNull
  public final Banner viewPager;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   */
  private ActivityThemeInstalledDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView btnBack, @NonNull FrameLayout btnDelete,
      @NonNull TextView btnEdit, @NonNull LinearLayout btnUse, @NonNull ImageView ivIconVip,
      @NonNull ConstraintLayout layoutBottom, @NonNull LinearLayout layoutHeader,
      @NonNull TextView tvPage, @NonNull TextView tvUse, @NonNull TextView tvVisualizerName,
      @NonNull Banner viewPager) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnDelete = btnDelete;
    this.btnEdit = btnEdit;
    this.btnUse = btnUse;
    this.ivIconVip = ivIconVip;
    this.layoutBottom = layoutBottom;
    this.layoutHeader = layoutHeader;
    this.tvPage = tvPage;
    this.tvUse = tvUse;
    this.tvVisualizerName = tvVisualizerName;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityThemeInstalledDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no layout params from a container and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityThemeInstalledDetailBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false and attaches by hand below. A non-null parent still
    // supplies the root's layout params. When attachToParent is true, parent must be non-null, or
    // addView throws NullPointerException.
    View root = inflater.inflate(Layout.activity_theme_installed_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityThemeInstalledDetailBinding bind(@NonNull View rootView) {
    // Each step stores the id before its lookup. When a lookup returns null, the break leaves id
    // holding that view's id for the error message after the block.
    int id;
    missingId: {
      id = ViewIds.btn_back;
      // findChildViewById searches the descendants of rootView and the result is cast to the
      // declared type. A view that has this id but another class therefore fails with
      // ClassCastException rather than reaching the null check.
      AppCompatImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = ViewIds.btn_delete;
      FrameLayout btnDelete = ViewBindings.findChildViewById(rootView, id);
      if (btnDelete == null) {
        break missingId;
      }

      id = ViewIds.btn_edit;
      TextView btnEdit = ViewBindings.findChildViewById(rootView, id);
      if (btnEdit == null) {
        break missingId;
      }

      id = ViewIds.btn_use;
      LinearLayout btnUse = ViewBindings.findChildViewById(rootView, id);
      if (btnUse == null) {
        break missingId;
      }

      id = ViewIds.ivIconVip;
      ImageView ivIconVip = ViewBindings.findChildViewById(rootView, id);
      if (ivIconVip == null) {
        break missingId;
      }

      id = ViewIds.layout_bottom;
      ConstraintLayout layoutBottom = ViewBindings.findChildViewById(rootView, id);
      if (layoutBottom == null) {
        break missingId;
      }

      id = ViewIds.layout_header;
      LinearLayout layoutHeader = ViewBindings.findChildViewById(rootView, id);
      if (layoutHeader == null) {
        break missingId;
      }

      id = ViewIds.tv_page;
      TextView tvPage = ViewBindings.findChildViewById(rootView, id);
      if (tvPage == null) {
        break missingId;
      }

      id = ViewIds.tvUse;
      TextView tvUse = ViewBindings.findChildViewById(rootView, id);
      if (tvUse == null) {
        break missingId;
      }

      id = ViewIds.tvVisualizerName;
      TextView tvVisualizerName = ViewBindings.findChildViewById(rootView, id);
      if (tvVisualizerName == null) {
        break missingId;
      }

      id = ViewIds.view_pager;
      Banner viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Reached only after all eleven lookups returned a view.
      return new ActivityThemeInstalledDetailBinding((ConstraintLayout) rootView, btnBack,
          btnDelete, btnEdit, btnUse, ivIconVip, layoutBottom, layoutHeader, tvPage, tvUse,
          tvVisualizerName, viewPager);
    }
    // getResourceName yields the package:type/name form. For example, if btn_back is found but
    // btn_delete is absent, the message ends in ":id/btn_delete". Lookups after the first missing
    // view never run, so only one absent id is ever reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
