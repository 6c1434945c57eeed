/*
 * Binds Layout.layout_placeholder_recyclerview, exposing its root ConstraintLayout and two
 * TextViews with IDs tv_action and tv_place_holder. Either inflate overload creates the tree and
 * calls bind. bind finds both views under the root or throws, and only then builds the immutable
 * binding.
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

import app.res.Layout;
import app.res.ViewIds;

public final class LayoutPlaceholderRecyclerviewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvAction;

  @NonNull
  public final TextView tvPlaceHolder;

  private LayoutPlaceholderRecyclerviewBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvAction, @NonNull TextView tvPlaceHolder) {
    this.rootView = rootView;
    this.tvAction = tvAction;
    this.tvPlaceHolder = tvPlaceHolder;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPlaceholderRecyclerviewBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is inflated detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPlaceholderRecyclerviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // inflate is told never to attach, so it returns the layout's own root. The addView below
    // attaches it instead and requires parent to be non-null.
    View root = inflater.inflate(Layout.layout_placeholder_recyclerview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPlaceholderRecyclerviewBinding bind(@NonNull View rootView) {
    // The last looked-up ID is kept so a missing view can be reported by name.
    int id;
    // tv_action is looked up before tv_place_holder, so if both are absent the exception names
    // tv_action.
    missingId: {
      id = ViewIds.tv_action;
      TextView tvAction = ViewBindings.findChildViewById(rootView, id);
      if (tvAction == null) {
        break missingId;
      }

      id = ViewIds.tv_place_holder;
      TextView tvPlaceHolder = ViewBindings.findChildViewById(rootView, id);
      if (tvPlaceHolder == null) {
        break missingId;
      }

      return new LayoutPlaceholderRecyclerviewBinding((ConstraintLayout) rootView, tvAction,
          tvPlaceHolder);
    }
    // getResourceName expands the int ID into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
