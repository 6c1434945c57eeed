/*
 * Binds item_visualizer_add_new_preset: a ConstraintLayout root with a nested ConstraintLayout, an
 * image, a name label and a plain View. Either inflate overload inflates the layout and passes its
 * root to bind. bind resolves card_content, img_add, tv_name and view_border in that order. It
 * returns only when all four are present and otherwise throws with the first missing id's resource
 * name.
 */
package com.jalnetor.wave.audioplayer.smusicplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res.Layout;
import app.res.ViewIds;

public final class ItemVisualizerAddNewPresetBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as a ConstraintLayout here, while the same card_content id is a CardView in
   * ItemJalveMexSelectorBinding, so code that handles both bindings cannot treat this field as one
   * type.
   */
  @NonNull
  public final ConstraintLayout cardContent;

  @NonNull
  public final ImageView imgAdd;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final View viewBorder;

  private ItemVisualizerAddNewPresetBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout cardContent, @NonNull ImageView imgAdd, @NonNull TextView tvName,
      @NonNull View viewBorder) {
    this.rootView = rootView;
    this.cardContent = cardContent;
    this.imgAdd = imgAdd;
    this.tvName = tvName;
    this.viewBorder = viewBorder;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVisualizerAddNewPresetBinding inflate(@NonNull LayoutInflater inflater) {
    // Standalone inflation: null parent, nothing attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVisualizerAddNewPresetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the returned view is the layout root that bind needs, with layout params
    // taken from the parent when one is given.
    View root = inflater.inflate(Layout.item_visualizer_add_new_preset, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVisualizerAddNewPresetBinding bind(@NonNull View rootView) {
    // The id being looked up is kept so a missing view can be named in the exception.
    int id;
    // Lookups stop at the first miss. Example: a layout with card_content and img_add but no
    // tv_name breaks out with id set to ViewIds.tv_name, view_border is never searched, and the
    // message names tv_name.
    missingId: {
      id = ViewIds.card_content;
      ConstraintLayout cardContent = ViewBindings.findChildViewById(rootView, id);
      if (cardContent == null) {
        break missingId;
      }

      id = ViewIds.img_add;
      ImageView imgAdd = ViewBindings.findChildViewById(rootView, id);
      if (imgAdd == null) {
        break missingId;
      }

      id = ViewIds.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = ViewIds.view_border;
      View viewBorder = ViewBindings.findChildViewById(rootView, id);
      if (viewBorder == null) {
        break missingId;
      }

      // All four views were found; the cast requires the root to be a ConstraintLayout.
      return new ItemVisualizerAddNewPresetBinding((ConstraintLayout) rootView, cardContent, imgAdd,
          tvName, viewBorder);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
