/*
 * Holds typed references to a tab item's title frame, its highlight image and two title text
 * views, one named for the active state and one for the inactive state. A caller gets it from
 * inflate, which inflates the tab layout, optionally adds it to a parent and calls bind, or from
 * bind on an existing view. bind resolves the four children by id in declaration order and throws
 * with the resource name of the first one missing. Nothing here switches between the two titles,
 * so that is left to whoever holds the binding.
 */
package com.jalnetor.wave.audioplayer.smusicplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res.Layout;
import app.res.ViewIds;

public final class ItemTabTag2Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout frameTitle;

  @NonNull
  public final ImageView imgHighlight;

  @NonNull
  public final TextView tvTabTitleActivate;

  @NonNull
  public final TextView tvTabTitleInactivate;

  private ItemTabTag2Binding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout frameTitle,
      @NonNull ImageView imgHighlight, @NonNull TextView tvTabTitleActivate,
      @NonNull TextView tvTabTitleInactivate) {
    this.rootView = rootView;
    this.frameTitle = frameTitle;
    this.imgHighlight = imgHighlight;
    this.tvTabTitleActivate = tvTabTitleActivate;
    this.tvTabTitleInactivate = tvTabTitleInactivate;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTabTag2Binding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with a null parent and no attaching, so the returned root has no parent
    // and no parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTabTag2Binding inflate(@NonNull LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is false so the parent only supplies layout params; when attachToParent is true
    // the parent must be non-null for addView.
    View root = inflater.inflate(Layout.item_tab_tag_2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTabTag2Binding bind(@NonNull View rootView) {
    int id;
    // A break from any check lands at the throw with id still set to that check's id; for example,
    // a layout lacking only tv_tab_title_inactivate passes three lookups and fails on the fourth.
    missingId: {
      id = ViewIds.frame_title;
      FrameLayout frameTitle = ViewBindings.findChildViewById(rootView, id);
      if (frameTitle == null) {
        break missingId;
      }

      id = ViewIds.img_highlight;
      ImageView imgHighlight = ViewBindings.findChildViewById(rootView, id);
      if (imgHighlight == null) {
        break missingId;
      }

      id = ViewIds.tv_tab_title_activate;
      TextView tvTabTitleActivate = ViewBindings.findChildViewById(rootView, id);
      if (tvTabTitleActivate == null) {
        break missingId;
      }

      id = ViewIds.tv_tab_title_inactivate;
      TextView tvTabTitleInactivate = ViewBindings.findChildViewById(rootView, id);
      if (tvTabTitleInactivate == null) {
        break missingId;
      }

      // The cast assumes a ConstraintLayout root and throws ClassCastException otherwise.
      return new ItemTabTag2Binding((ConstraintLayout) rootView, frameTitle, imgHighlight,
          tvTabTitleActivate, tvTabTitleInactivate);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
