/*
 * Binds the bsdf_sprite_manager layout, a ConstraintLayout root containing one
 * MyCustomRecyclerView. inflate builds the tree and passes its root to bind. bind either returns a
 * binding holding both views or throws NullPointerException naming rv_sprite_manager.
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

public final class BsdfSpriteManagerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MyCustomRecyclerView rvSpriteManager;

  private BsdfSpriteManagerBinding(@NonNull ConstraintLayout rootView,
      @NonNull MyCustomRecyclerView rvSpriteManager) {
    this.rootView = rootView;
    this.rvSpriteManager = rvSpriteManager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BsdfSpriteManagerBinding inflate(@NonNull LayoutInflater inflater) {
    // The result is unattached and its root's layout attributes are not applied until the caller
    // adds it to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BsdfSpriteManagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches, so root is the layout's own root even when a parent is given; the
    // parent only supplies layout params.
    View root = inflater.inflate(Layout.bsdf_sprite_manager, parent, false);
    // If this is true while parent is null, addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BsdfSpriteManagerBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = ViewIds.rv_sprite_manager;
      // The search covers descendants of rootView only, so an id placed on the root itself would
      // not match.
      MyCustomRecyclerView rvSpriteManager = ViewBindings.findChildViewById(rootView, id);
      if (rvSpriteManager == null) {
        break missingId;
      }

      // A root of any type other than ConstraintLayout fails this cast with ClassCastException.
      return new BsdfSpriteManagerBinding((ConstraintLayout) rootView, rvSpriteManager);
    }
    // Reached only when the single lookup above returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
