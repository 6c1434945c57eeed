/*
 * Wraps a layout holding two TextViews and a plain View in one holder object that keeps the three
 * views and the root. inflate creates the views from the layout resource and then calls bind. bind
 * resolves each view by id, so calling it on an already inflated view gives the same result. The
 * first view that cannot be found stops binding with an exception that names its resource id.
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

import app.res.ViewIds;
import app.res.Layout;

public final class LayoutSpectrumColorViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvColor;

  @NonNull
  public final TextView tvLabel;

  /**
   * Typed only as View, so code using it can reach just the base View API unless it casts.
   */
  @NonNull
  public final View viewColor;

  /**
   * Private, so every instance comes from bind, after all three lookups have returned non-null
   * views.
   */
  private LayoutSpectrumColorViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvColor, @NonNull TextView tvLabel, @NonNull View viewColor) {
    this.rootView = rootView;
    this.tvColor = tvColor;
    this.tvLabel = tvLabel;
    this.viewColor = viewColor;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSpectrumColorViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSpectrumColorViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(Layout.layout_spectrum_color_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSpectrumColorViewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      // The lookups run in a fixed order. If both tv_color and tv_label are absent, only tv_color
      // is reported, because the first failure leaves the block.
      id = ViewIds.tv_color;
      TextView tvColor = ViewBindings.findChildViewById(rootView, id);
      if (tvColor == null) {
        break missingId;
      }

      id = ViewIds.tv_label;
      TextView tvLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvLabel == null) {
        break missingId;
      }

      id = ViewIds.view_color;
      View viewColor = ViewBindings.findChildViewById(rootView, id);
      if (viewColor == null) {
        break missingId;
      }

      return new LayoutSpectrumColorViewBinding((ConstraintLayout) rootView, tvColor, tvLabel,
          viewColor);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the message. If
    // the id has no resource entry, it throws Resources.NotFoundException instead, and the
    // NullPointerException is never reached.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
