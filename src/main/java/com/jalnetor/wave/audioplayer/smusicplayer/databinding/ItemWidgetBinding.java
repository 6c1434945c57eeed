/*
 * Binds item_widget, the largest layout here: a ConstraintLayout root containing a FrameLayout,
 * two image views, four nested ConstraintLayouts, two RecyclerViews, a TextView and a Banner view
 * from the com.youth.banner library. Both inflate overloads end in bind, which resolves all eleven
 * ids in a fixed order before constructing the instance. The first id not found stops the lookups
 * and is reported by resource name in a NullPointerException. The fields are final and public, so
 * callers reach the children directly, and each instance stays tied to the one view tree it was
 * bound to.
 */
package com.jalnetor.wave.audioplayer.smusicplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.makeramen.roundedimageview.RoundedImageView;
import com.youth.banner.Banner;

import app.res.Layout;
import app.res.ViewIds;

public final class ItemWidgetBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout btnAll;

  /**
   * img_banner is a RoundedImageView in this layout but an AppCompatImageView in
   * ItemWidgetBannerBinding; the same id name maps to a different view type in each layout.
   */
  @NonNull
  public final RoundedImageView imgBanner;

  @NonNull
  public final AppCompatImageView imgLoading;

  /**
   * The four ConstraintLayout fields are nested containers inside the root, separate from
   * rootView, and each is required by bind just like the leaf views.
   */
  @NonNull
  public final ConstraintLayout layoutBanner;

  @NonNull
  public final ConstraintLayout layoutCategory;

  @NonNull
  public final ConstraintLayout layoutHeader;

  @NonNull
  public final ConstraintLayout layoutList;

  @NonNull
  public final RecyclerView rcvCategory;

  @NonNull
  public final RecyclerView rcvTheme;

  @NonNull
  public final TextView title;

  @NonNull
  public final Banner vpgBanner;

  /**
   * Private, so instances come only from bind, which has checked that all eleven arguments are
   * non-null.
   */
  private ItemWidgetBinding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout btnAll,
      @NonNull RoundedImageView imgBanner, @NonNull AppCompatImageView imgLoading,
      @NonNull ConstraintLayout layoutBanner, @NonNull ConstraintLayout layoutCategory,
      @NonNull ConstraintLayout layoutHeader, @NonNull ConstraintLayout layoutList,
      @NonNull RecyclerView rcvCategory, @NonNull RecyclerView rcvTheme, @NonNull TextView title,
      @NonNull Banner vpgBanner) {
    this.rootView = rootView;
    this.btnAll = btnAll;
    this.imgBanner = imgBanner;
    this.imgLoading = imgLoading;
    this.layoutBanner = layoutBanner;
    this.layoutCategory = layoutCategory;
    this.layoutHeader = layoutHeader;
    this.layoutList = layoutList;
    this.rcvCategory = rcvCategory;
    this.rcvTheme = rcvTheme;
    this.title = title;
    this.vpgBanner = vpgBanner;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWidgetBinding inflate(@NonNull LayoutInflater inflater) {
    // Standalone inflation with no parent; the root is neither attached nor given a container's
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWidgetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so inflate returns the layout root itself, which bind requires; attaching,
    // when asked, happens on the next line.
    View root = inflater.inflate(Layout.item_widget, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWidgetBinding bind(@NonNull View rootView) {
    // The id being looked up is kept so a missing view can be named in the exception.
    int id;
    // Lookups run in the order below. Example: if rcv_category is absent, btn_all through
    // layout_list are found first and then discarded, rcv_theme, title and vpg_banner are never
    // searched, and the message names rcv_category.
    missingId: {
      id = ViewIds.btn_all;
      FrameLayout btnAll = ViewBindings.findChildViewById(rootView, id);
      if (btnAll == null) {
        break missingId;
      }

      id = ViewIds.img_banner;
      RoundedImageView imgBanner = ViewBindings.findChildViewById(rootView, id);
      if (imgBanner == null) {
        break missingId;
      }

      id = ViewIds.img_loading;
      AppCompatImageView imgLoading = ViewBindings.findChildViewById(rootView, id);
      if (imgLoading == null) {
        break missingId;
      }

      id = ViewIds.layout_banner;
      ConstraintLayout layoutBanner = ViewBindings.findChildViewById(rootView, id);
      if (layoutBanner == null) {
        break missingId;
      }

      id = ViewIds.layout_category;
      ConstraintLayout layoutCategory = ViewBindings.findChildViewById(rootView, id);
      if (layoutCategory == null) {
        break missingId;
      }

      id = ViewIds.layout_header;
      ConstraintLayout layoutHeader = ViewBindings.findChildViewById(rootView, id);
      if (layoutHeader == null) {
        break missingId;
      }

      id = ViewIds.layout_list;
      ConstraintLayout layoutList = ViewBindings.findChildViewById(rootView, id);
      if (layoutList == null) {
        break missingId;
      }

      id = ViewIds.rcv_category;
      RecyclerView rcvCategory = ViewBindings.findChildViewById(rootView, id);
      if (rcvCategory == null) {
        break missingId;
      }

      id = ViewIds.rcv_theme;
      RecyclerView rcvTheme = ViewBindings.findChildViewById(rootView, id);
      if (rcvTheme == null) {
        break missingId;
      }

      id = ViewIds.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = ViewIds.vpg_banner;
      // findChildViewById is generic and infers Banner from this assignment, so a view with this
      // id of another class fails here with ClassCastException instead of returning null.
      Banner vpgBanner = ViewBindings.findChildViewById(rootView, id);
      if (vpgBanner == null) {
        break missingId;
      }

      // Reached only when all eleven lookups succeeded; the cast requires a ConstraintLayout root.
      return new ItemWidgetBinding((ConstraintLayout) rootView, btnAll, imgBanner, imgLoading,
          layoutBanner, layoutCategory, layoutHeader, layoutList, rcvCategory, rcvTheme, title,
          vpgBanner);
    }
    // id still holds the lookup that failed, so its resource name goes into the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
