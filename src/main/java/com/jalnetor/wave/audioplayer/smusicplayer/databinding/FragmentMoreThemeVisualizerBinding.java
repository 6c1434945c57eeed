/*
 * Binds the fragment_more_theme_visualizer layout, whose only required view is one RecyclerView,
 * and throws, naming its ID, if it is missing.
 */
package com.jalnetor.wave.audioplayer.smusicplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res.Layout;
import app.res.ViewIds;

public final class FragmentMoreThemeVisualizerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The single list in this layout; bind fails if the layout lacks it.
   */
  @NonNull
  public final RecyclerView rvSectionTheme;

  private FragmentMoreThemeVisualizerBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rvSectionTheme) {
    this.rootView = rootView;
    this.rvSectionTheme = rvSectionTheme;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMoreThemeVisualizerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMoreThemeVisualizerBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so the layout root, not the parent, is what bind receives;
    // addView then attaches it when asked, which requires a non-null parent.
    View root = inflater.inflate(Layout.fragment_more_theme_visualizer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMoreThemeVisualizerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = ViewIds.rv_section_theme;
      // A null here means no descendant of the root carries this ID, so the block is left and the
      // error path runs.
      RecyclerView rvSectionTheme = ViewBindings.findChildViewById(rootView, id);
      if (rvSectionTheme == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout.
      return new FragmentMoreThemeVisualizerBinding((ConstraintLayout) rootView, rvSectionTheme);
    }
    // With only one lookup, id here is always rv_section_theme.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
