/*
 * Wraps Layout.bsdf_edit_effect_props, exposing its ConstraintLayout root and a single
 * MyCustomRecyclerView. inflate builds the tree and delegates to bind, which requires that one
 * view.
 */
package com.jalnetor.wave.audioplayer.smusicplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalnetor.wave.audioplayer.smusicplayer.feature.ui.custom_view.recyclerview.MyCustomRecyclerView;

import app.res.Layout;
import app.res.ViewIds;

public final class BsdfEditEffectPropsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MyCustomRecyclerView rvEffectProps;

  private BsdfEditEffectPropsBinding(@NonNull ConstraintLayout rootView,
      @NonNull MyCustomRecyclerView rvEffectProps) {
    this.rootView = rootView;
    this.rvEffectProps = rvEffectProps;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BsdfEditEffectPropsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BsdfEditEffectPropsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(Layout.bsdf_edit_effect_props, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BsdfEditEffectPropsBinding bind(@NonNull View rootView) {
    // With only one required view there is no labeled block. The missing-view error is thrown
    // inline with the same message format, naming rv_effect_props's resource.
    int id = ViewIds.rv_effect_props;
    MyCustomRecyclerView rvEffectProps = ViewBindings.findChildViewById(rootView, id);
    if (rvEffectProps == null) {
      throw new NullPointerException("Missing required view with ID: "
          + rootView.getResources().getResourceName(id));
    }
    // The ConstraintLayout cast runs only after the recycler view is found, so a wrong root type
    // surfaces as ClassCastException.
    return new BsdfEditEffectPropsBinding((ConstraintLayout) rootView, rvEffectProps);
  }
}
