/*
 * Inflates the item_layer_editor layout and binds six children next to the ConstraintLayout root:
 * three ImageViews, two RoundedImageViews and a plain View. The inflate overloads delegate to
 * bind, which does one id lookup per field in a fixed order and stops at the first failure. Only
 * when all six lookups succeed does it call the private constructor, so every public field of a
 * returned instance refers to a view in the tree under getRoot.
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

import com.makeramen.roundedimageview.RoundedImageView;

import app.res.Layout;
import app.res.ViewIds;

public final class ItemLayerEditorBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgMovingItem;

  @NonNull
  public final ImageView imgOption;

  @NonNull
  public final ImageView imgSelectorType;

  @NonNull
  public final RoundedImageView imgVisualizerThumb;

  @NonNull
  public final RoundedImageView imgVisualizerThumbOverlay;

  /**
   * Typed as a plain View, so the lookup accepts any view class for this id, and callers get only
   * the View API on it.
   */
  @NonNull
  public final View viewBorder;

  private ItemLayerEditorBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imgMovingItem, @NonNull ImageView imgOption,
      @NonNull ImageView imgSelectorType, @NonNull RoundedImageView imgVisualizerThumb,
      @NonNull RoundedImageView imgVisualizerThumbOverlay, @NonNull View viewBorder) {
    this.rootView = rootView;
    this.imgMovingItem = imgMovingItem;
    this.imgOption = imgOption;
    this.imgSelectorType = imgSelectorType;
    this.imgVisualizerThumb = imgVisualizerThumb;
    this.imgVisualizerThumbOverlay = imgVisualizerThumbOverlay;
    this.viewBorder = viewBorder;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLayerEditorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLayerEditorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(Layout.item_layer_editor, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLayerEditorBinding bind(@NonNull View rootView) {
    // Tracks the id currently being searched; the search order below decides which name the
    // exception reports when several views are absent.
    int id;
    // Leaves the block with the id of the first missing view.
    missingId: {
      id = ViewIds.img_moving_item;
      ImageView imgMovingItem = ViewBindings.findChildViewById(rootView, id);
      if (imgMovingItem == null) {
        break missingId;
      }

      id = ViewIds.img_option;
      ImageView imgOption = ViewBindings.findChildViewById(rootView, id);
      if (imgOption == null) {
        break missingId;
      }

      id = ViewIds.img_selector_type;
      ImageView imgSelectorType = ViewBindings.findChildViewById(rootView, id);
      if (imgSelectorType == null) {
        break missingId;
      }

      id = ViewIds.img_visualizer_thumb;
      RoundedImageView imgVisualizerThumb = ViewBindings.findChildViewById(rootView, id);
      if (imgVisualizerThumb == null) {
        break missingId;
      }

      id = ViewIds.img_visualizer_thumb_overlay;
      RoundedImageView imgVisualizerThumbOverlay = ViewBindings.findChildViewById(rootView, id);
      if (imgVisualizerThumbOverlay == null) {
        break missingId;
      }

      id = ViewIds.view_border;
      View viewBorder = ViewBindings.findChildViewById(rootView, id);
      if (viewBorder == null) {
        break missingId;
      }

      // The six views are passed in the same order as the constructor parameters; reordering
      // either side swaps references of the same type, such as the two RoundedImageViews, without
      // any error.
      return new ItemLayerEditorBinding((ConstraintLayout) rootView, imgMovingItem, imgOption,
          imgSelectorType, imgVisualizerThumb, imgVisualizerThumbOverlay, viewBorder);
    }
    // Example: if img_visualizer_thumb and view_border are both missing, the block exits at the
    // fourth lookup with id set to ViewIds.img_visualizer_thumb, so only that name appears, and
    // the fifth and sixth lookups never run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
