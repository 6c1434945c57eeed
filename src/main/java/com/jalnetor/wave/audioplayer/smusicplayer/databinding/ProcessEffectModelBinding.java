/*
 * Gives typed access to the MyCustomRecyclerView in the layout in Layout.process_effect_model,
 * whose top view is a ConstraintLayout. Each inflate method builds the layout and passes its top
 * view to bind. bind returns a binding only when rv_effect_manager is present below that top view,
 * and otherwise throws an exception naming the id.
 */
package com.jalnetor.wave.audioplayer.smusicplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalnetor.wave.audioplayer.smusicplayer.feature.ui.custom_view.recyclerview.MyCustomRecyclerView;

import app.res.ViewIds;
import app.res.Layout;

public final class ProcessEffectModelBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MyCustomRecyclerView rvEffectManager;

  private ProcessEffectModelBinding(@NonNull ConstraintLayout rootView,
      @NonNull MyCustomRecyclerView rvEffectManager) {
    this.rootView = rootView;
    this.rvEffectManager = rvEffectManager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProcessEffectModelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProcessEffectModelBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so the returned view is the layout's own top view, which
    // bind needs, rather than parent. If attachToParent is true and parent is null, addView throws
    // NullPointerException.
    View root = inflater.inflate(Layout.process_effect_model, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProcessEffectModelBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    missingId: {
      id = ViewIds.rv_effect_manager;
      // Descendants only are searched; a non-ViewGroup rootView yields null here and ends in the
      // exception below.
      MyCustomRecyclerView rvEffectManager = ViewBindings.findChildViewById(rootView, id);
      if (rvEffectManager == null) {
        break missingId;
      }

      // The layout's top view must be a ConstraintLayout, or this cast throws ClassCastException.
      return new ProcessEffectModelBinding((ConstraintLayout) rootView, rvEffectManager);
    }
    // id can only be rv_effect_manager here; its resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
