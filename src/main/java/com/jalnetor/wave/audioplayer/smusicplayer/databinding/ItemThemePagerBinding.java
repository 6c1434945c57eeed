/*
 * Wraps the item_theme_pager layout, whose only bound child is a MyCustomRecyclerView under a
 * ConstraintLayout root. inflate builds the layout and hands its root to bind. bind performs the
 * single lookup and either returns the binding or throws naming rv_theme_preset_selector.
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

import app.res.Layout;
import app.res.ViewIds;

import com.jalnetor.wave.audioplayer.smusicplayer.feature.ui.custom_view.recyclerview.MyCustomRecyclerView;

public final class ItemThemePagerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MyCustomRecyclerView rvThemePresetSelector;

  private ItemThemePagerBinding(@NonNull ConstraintLayout rootView,
      @NonNull MyCustomRecyclerView rvThemePresetSelector) {
    this.rootView = rootView;
    this.rvThemePresetSelector = rvThemePresetSelector;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemThemePagerBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching; the caller places the root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemThemePagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false here so inflate returns the layout root itself, which is what bind expects;
    // the parent only supplies layout params.
    View root = inflater.inflate(Layout.item_theme_pager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemThemePagerBinding bind(@NonNull View rootView) {
    // The id being looked up is kept so a missing view can be named in the exception.
    int id;
    // With a single lookup the block has one exit to the throw, so any failure message names
    // rv_theme_preset_selector.
    missingId: {
      id = ViewIds.rv_theme_preset_selector;
      MyCustomRecyclerView rvThemePresetSelector = ViewBindings.findChildViewById(rootView, id);
      if (rvThemePresetSelector == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root, otherwise ClassCastException.
      return new ItemThemePagerBinding((ConstraintLayout) rootView, rvThemePresetSelector);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
