/*
 * Binds the LinearLayout-rooted item_widget_theme2 layout to typed fields for its nine required
 * children, a mix of images, containers and text views. The inflate overloads create the tree and
 * funnel into bind, which checks each child in a fixed order. The binding is built only after all
 * nine lookups succeed. A missing child ends the search at once and raises NullPointerException
 * whose message holds that child's resource name.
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

import com.makeramen.roundedimageview.RoundedImageView;

import app.res.Layout;
import app.res.ViewIds;

/**
 * Fields are final and set once in the private constructor, so instances come only from bind, and
 * each holds the views of one inflated tree.
 */
public final class ItemWidgetTheme2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView imgLoading;

  @NonNull
  public final AppCompatImageView imgTheme;

  @NonNull
  public final RoundedImageView imgVip;

  @NonNull
  public final ImageView ivIconVip;

  @NonNull
  public final FrameLayout layoutDownloaded;

  @NonNull
  public final ConstraintLayout layoutTheme;

  @NonNull
  public final TextView tvHot;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNew;

  private ItemWidgetTheme2Binding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView imgLoading, @NonNull AppCompatImageView imgTheme,
      @NonNull RoundedImageView imgVip, @NonNull ImageView ivIconVip,
      @NonNull FrameLayout layoutDownloaded, @NonNull ConstraintLayout layoutTheme,
      @NonNull TextView tvHot, @NonNull TextView tvName, @NonNull TextView tvNew) {
    this.rootView = rootView;
    this.imgLoading = imgLoading;
    this.imgTheme = imgTheme;
    this.imgVip = imgVip;
    this.ivIconVip = ivIconVip;
    this.layoutDownloaded = layoutDownloaded;
    this.layoutTheme = layoutTheme;
    this.tvHot = tvHot;
    this.tvName = tvName;
    this.tvNew = tvNew;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWidgetTheme2Binding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form: no parent, so no container layout params and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWidgetTheme2Binding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned root is the LinearLayout itself, which bind casts;
    // attaching by addView afterwards keeps that, while a non-null parent still shapes the layout
    // params.
    View root = inflater.inflate(Layout.item_widget_theme2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWidgetTheme2Binding bind(@NonNull View rootView) {
    int id;
    // Before each lookup id is overwritten, so whichever lookup first returns null leaves its own
    // id behind for the error message, and later children are not searched.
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

      id = ViewIds.ivIconVip;
      ImageView ivIconVip = ViewBindings.findChildViewById(rootView, id);
      if (ivIconVip == null) {
        break missingId;
      }

      id = ViewIds.layout_downloaded;
      FrameLayout layoutDownloaded = ViewBindings.findChildViewById(rootView, id);
      if (layoutDownloaded == null) {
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

      id = ViewIds.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = ViewIds.tv_new;
      TextView tvNew = ViewBindings.findChildViewById(rootView, id);
      if (tvNew == null) {
        break missingId;
      }

      // Reached only if all nine lookups succeeded; throws ClassCastException if the root is not a
      // LinearLayout.
      return new ItemWidgetTheme2Binding((LinearLayout) rootView, imgLoading, imgTheme, imgVip,
          ivIconVip, layoutDownloaded, layoutTheme, tvHot, tvName, tvNew);
    }
    // Example: if img_loading, img_theme and img_vip are found but ivIconVip is not, id still
    // equals ViewIds.ivIconVip here, and its resource name is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
