/*
 * Inflates the item_get_more_visualizer layout and wraps its root and three child views in one
 * immutable object, so callers reach an ImageView, a LinearLayout and a TextView through fields
 * instead of repeated lookups. Both inflate overloads end in bind, which is also the entry point
 * when the view tree already exists. bind looks up the three ids in a fixed order and either
 * builds the object or throws, naming the first id it could not find. The root must be a
 * ConstraintLayout, since bind casts it to that type.
 */
package com.jalnetor.wave.audioplayer.smusicplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res.Layout;
import app.res.ViewIds;

public final class ItemGetMoreVisualizerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgStore;

  @NonNull
  public final LinearLayout lnContent;

  @NonNull
  public final TextView tvGetMore;

  private ItemGetMoreVisualizerBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imgStore, @NonNull LinearLayout lnContent, @NonNull TextView tvGetMore) {
    this.rootView = rootView;
    this.imgStore = imgStore;
    this.lnContent = lnContent;
    this.tvGetMore = tvGetMore;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGetMoreVisualizerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing parent to the inflater with attach set to false lets the root take layout params
   * suited to that parent, while any attaching happens explicitly below. When attachToParent is
   * true, parent must not be null, or addView throws after inflation has already run.
   */
  @NonNull
  public static ItemGetMoreVisualizerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(Layout.item_get_more_visualizer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGetMoreVisualizerBinding bind(@NonNull View rootView) {
    int id;
    // Leaves the block with the id of the first missing view.
    missingId: {
      id = ViewIds.img_store;
      ImageView imgStore = ViewBindings.findChildViewById(rootView, id);
      if (imgStore == null) {
        break missingId;
      }

      id = ViewIds.ln_content;
      LinearLayout lnContent = ViewBindings.findChildViewById(rootView, id);
      if (lnContent == null) {
        break missingId;
      }

      id = ViewIds.tv_get_more;
      TextView tvGetMore = ViewBindings.findChildViewById(rootView, id);
      if (tvGetMore == null) {
        break missingId;
      }

      return new ItemGetMoreVisualizerBinding((ConstraintLayout) rootView, imgStore, lnContent,
          tvGetMore);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
