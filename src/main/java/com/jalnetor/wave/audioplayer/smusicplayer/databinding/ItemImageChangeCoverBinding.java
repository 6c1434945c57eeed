/*
 * Inflates the item_image_change_cover layout and holds its ConstraintLayout root together with
 * two AppCompatImageView children looked up by id. Each inflate overload funnels into bind, which
 * resolves ivChangeCover and then viewSelected and builds the object only when both exist.
 * Otherwise it throws a NullPointerException whose message carries the resource name of the
 * missing id.
 */
package com.jalnetor.wave.audioplayer.smusicplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res.Layout;
import app.res.ViewIds;

public final class ItemImageChangeCoverBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivChangeCover;

  @NonNull
  public final AppCompatImageView viewSelected;

  private ItemImageChangeCoverBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivChangeCover, @NonNull AppCompatImageView viewSelected) {
    this.rootView = rootView;
    this.ivChangeCover = ivChangeCover;
    this.viewSelected = viewSelected;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * The one-argument form inflates with no parent, so the root's own layout params are not
   * resolved against any container.
   */
  @NonNull
  public static ItemImageChangeCoverBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemImageChangeCoverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(Layout.item_image_change_cover, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemImageChangeCoverBinding bind(@NonNull View rootView) {
    int id;
    // Leaves the block with the id of the first missing view.
    missingId: {
      id = ViewIds.iv_change_cover;
      AppCompatImageView ivChangeCover = ViewBindings.findChildViewById(rootView, id);
      if (ivChangeCover == null) {
        break missingId;
      }

      id = ViewIds.view_selected;
      AppCompatImageView viewSelected = ViewBindings.findChildViewById(rootView, id);
      if (viewSelected == null) {
        break missingId;
      }

      // Both lookups have succeeded here, so the cast is the only remaining way to fail: a root of
      // another type raises ClassCastException rather than the missing-view error.
      return new ItemImageChangeCoverBinding((ConstraintLayout) rootView, ivChangeCover,
          viewSelected);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
