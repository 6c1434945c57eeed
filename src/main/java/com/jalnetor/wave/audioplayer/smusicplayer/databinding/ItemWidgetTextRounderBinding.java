/*
 * Binds the item_widget_text_rounder layout, a ConstraintLayout whose only required child is the
 * name TextView. inflate creates the tree, and bind checks for that child and throws with its
 * resource name when it is absent.
 */
package com.jalnetor.wave.audioplayer.smusicplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res.Layout;
import app.res.ViewIds;

public final class ItemWidgetTextRounderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvName;

  private ItemWidgetTextRounderBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvName) {
    this.rootView = rootView;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWidgetTextRounderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWidgetTextRounderBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Root is returned as inflated, not as the parent, because attachment is left to addView;
    // attachToParent true requires a non-null parent.
    View root = inflater.inflate(Layout.item_widget_text_rounder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWidgetTextRounderBinding bind(@NonNull View rootView) {
    int id;
    // With a single lookup, the only id a break can report is tv_name.
    missingId: {
      id = ViewIds.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout or this cast fails.
      return new ItemWidgetTextRounderBinding((ConstraintLayout) rootView, tvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
