/*
 * Binds the ConstraintLayout-rooted item_widget_theme layout to nine required child views,
 * including two nested ConstraintLayout containers. Views are created by inflate and resolved by
 * bind. A binding object exists only after bind has found every child, so callers can use its
 * fields without null checks. The first child that cannot be found aborts binding with a
 * NullPointerException carrying its resource name.
 */
package com.jalnetor.wave.audioplayer.smusicplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.makeramen.roundedimageview.RoundedImageView;

import app.res.Layout;
import app.res.ViewIds;

/**
 * The private constructor only copies references; all checking happens in bind before it is
 * called.
 */
public final class ItemWidgetThemeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView imgLoading;

  @NonNull
  public final AppCompatImageView imgTheme;

  @NonNull
  public final RoundedImageView imgVip;

  @NonNull
  public final FrameLayout layoutDownloaded;

  @NonNull
  public final ConstraintLayout layoutNew;

  @NonNull
  public final ConstraintLayout layoutTheme;

  @NonNull
  public final TextView tvHot;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNew;

  private ItemWidgetThemeBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView imgLoading, @NonNull AppCompatImageView imgTheme,
      @NonNull RoundedImageView imgVip, @NonNull FrameLayout layoutDownloaded,
      @NonNull ConstraintLayout layoutNew, @NonNull ConstraintLayout layoutTheme,
      @NonNull TextView tvHot, @NonNull TextView tvName, @NonNull TextView tvNew) {
    this.rootView = rootView;
    this.imgLoading = imgLoading;
    this.imgTheme = imgTheme;
    this.imgVip = imgVip;
    this.layoutDownloaded = layoutDownloaded;
    this.layoutNew = layoutNew;
    this.layoutTheme = layoutTheme;
    this.tvHot = tvHot;
    this.tvName = tvName;
    this.tvNew = tvNew;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWidgetThemeBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut that passes a null parent and false, so the result is unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWidgetThemeBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated without attaching, so root is the layout's own
    // ConstraintLayout and not parent; when attachToParent is true, the view is added to parent
    // explicitly, and parent must be non-null.
    View root = inflater.inflate(Layout.item_widget_theme, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWidgetThemeBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup skip the constructor call and reach the error path
    // with a single break, while id tracks which lookup is current.
    missingId: {
      id = ViewIds.img_loading;
      AppCompatImageView imgLoading = ViewBindings.findChildViewById(rootView, id);
      if (imgLoading == null) {
        break missingId;
      }

      id = ViewIds.img_theme;
      AppCompatImageView imgTheme = ViewBindings.findChildViewById(rootView, id);
      if (imgTheme == null) {
        break missingId;
      }

      id = ViewIds.img_vip;
      RoundedImageView imgVip = ViewBindings.findChildViewById(rootView, id);
      if (imgVip == null) {
        break missingId;
      }

      id = ViewIds.layout_downloaded;
      FrameLayout layoutDownloaded = ViewBindings.findChildViewById(rootView, id);
      if (layoutDownloaded == null) {
        break missingId;
      }

      // layout_new and layout_theme are both read as ConstraintLayout; a different view type under
      // either id would fail with ClassCastException at the assignment.
      id = ViewIds.layout_new;
      ConstraintLayout layoutNew = ViewBindings.findChildViewById(rootView, id);
      if (layoutNew == null) {
        break missingId;
      }

      id = ViewIds.layout_theme;
      ConstraintLayout layoutTheme = ViewBindings.findChildViewById(rootView, id);
      if (layoutTheme == null) {
        break missingId;
      }

      id = ViewIds.tvHot;
      TextView tvHot = ViewBindings.findChildViewById(rootView, id);
      if (tvHot == null) {
        break missingId;
      }

      id = ViewIds.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = ViewIds.tv_new;
      TextView tvNew = ViewBindings.findChildViewById(rootView, id);
      if (tvNew == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root; views are passed in the constructor's parameter
      // order.
      return new ItemWidgetThemeBinding((ConstraintLayout) rootView, imgLoading, imgTheme, imgVip,
          layoutDownloaded, layoutNew, layoutTheme, tvHot, tvName, tvNew);
    }
    // Example: with every view present except tv_new, all eight earlier lookups pass, id equals
    // ViewIds.tv_new, and the exception names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
