/*
 * Binds item_visualizer_skin: a ConstraintLayout root holding a RoundedImageView thumbnail, a
 * TextView and a plain View. inflate creates the layout and passes it to bind. bind resolves
 * img_visualizer_thumb, tv_skin_name and view_border in order and throws, naming the resource, at
 * the first one that is missing.
 */
package com.jalnetor.wave.audioplayer.smusicplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.makeramen.roundedimageview.RoundedImageView;

import app.res.Layout;
import app.res.ViewIds;

public final class ItemVisualizerSkinBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RoundedImageView imgVisualizerThumb;

  @NonNull
  public final TextView tvSkinName;

  @NonNull
  public final View viewBorder;

  private ItemVisualizerSkinBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundedImageView imgVisualizerThumb, @NonNull TextView tvSkinName,
      @NonNull View viewBorder) {
    this.rootView = rootView;
    this.imgVisualizerThumb = imgVisualizerThumb;
    this.tvSkinName = tvSkinName;
    this.viewBorder = viewBorder;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVisualizerSkinBinding inflate(@NonNull LayoutInflater inflater) {
    // Standalone inflation without a parent, so the root is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVisualizerSkinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so inflate returns the layout root for bind; the parent, if any, only shapes
    // its layout params.
    View root = inflater.inflate(Layout.item_visualizer_skin, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVisualizerSkinBinding bind(@NonNull View rootView) {
    // The id being looked up is kept so a missing view can be named in the exception.
    int id;
    // The first missing id ends the lookups. Example: without tv_skin_name, the thumbnail is
    // found, the break leaves id as ViewIds.tv_skin_name, and view_border is not checked.
    missingId: {
      id = ViewIds.img_visualizer_thumb;
      RoundedImageView imgVisualizerThumb = ViewBindings.findChildViewById(rootView, id);
      if (imgVisualizerThumb == null) {
        break missingId;
      }

      id = ViewIds.tv_skin_name;
      TextView tvSkinName = ViewBindings.findChildViewById(rootView, id);
      if (tvSkinName == null) {
        break missingId;
      }

      id = ViewIds.view_border;
      View viewBorder = ViewBindings.findChildViewById(rootView, id);
      if (viewBorder == null) {
        break missingId;
      }

      // Reached only when all three views exist; the root must be a ConstraintLayout or the cast
      // throws.
      return new ItemVisualizerSkinBinding((ConstraintLayout) rootView, imgVisualizerThumb,
          tvSkinName, viewBorder);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
