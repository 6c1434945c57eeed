/*
 * Binds the bsdf_effect_manager layout to typed fields: a ConstraintLayout root holding an
 * ImageView and a MyCustomRecyclerView. A caller either inflates the layout, which passes the new
 * root straight to bind, or calls bind on a root it already has. Either way it gets one object
 * holding the root and both children, or a NullPointerException naming the first child that could
 * not be found.
 */
package com.jalnetor.wave.audioplayer.smusicplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalnetor.wave.audioplayer.smusicplayer.feature.ui.custom_view.recyclerview.MyCustomRecyclerView;

import app.res.Layout;
import app.res.ViewIds;

public final class BsdfEffectManagerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgAddEffect;

  @NonNull
  public final MyCustomRecyclerView rvEffectManager;

  private BsdfEffectManagerBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imgAddEffect, @NonNull MyCustomRecyclerView rvEffectManager) {
    this.rootView = rootView;
    this.imgAddEffect = imgAddEffect;
    this.rvEffectManager = rvEffectManager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BsdfEffectManagerBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to build layout params from, so the root's
    // layout attributes are not applied until the view is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BsdfEffectManagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build matching layout params. Attaching is
    // always false here and is done by the addView below, so root is the inflated layout itself
    // and never the parent.
    View root = inflater.inflate(Layout.bsdf_effect_manager, parent, false);
    // Passing true together with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BsdfEffectManagerBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = ViewIds.img_add_effect;
      // Lookups run in a fixed order, so if both views are missing only img_add_effect is named in
      // the error.
      ImageView imgAddEffect = ViewBindings.findChildViewById(rootView, id);
      if (imgAddEffect == null) {
        break missingId;
      }

      id = ViewIds.rv_effect_manager;
      MyCustomRecyclerView rvEffectManager = ViewBindings.findChildViewById(rootView, id);
      if (rvEffectManager == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a ConstraintLayout; any other root type fails here
      // with ClassCastException.
      return new BsdfEffectManagerBinding((ConstraintLayout) rootView, imgAddEffect,
          rvEffectManager);
    }
    // getResourceName turns the int id into its readable package:type/name form for the message,
    // and throws Resources.NotFoundException for an id it does not know.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
