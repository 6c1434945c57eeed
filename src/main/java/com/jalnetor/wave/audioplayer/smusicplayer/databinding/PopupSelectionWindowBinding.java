/*
 * Gives typed access to the MyCustomRecyclerView in the layout in Layout.popup_selection_window,
 * whose top view is a ConstraintLayout. The inflate methods build the layout and pass its top view
 * to bind. bind returns a binding only when rv_selector is found below that top view, and
 * otherwise throws an exception naming the id.
 */
package com.jalnetor.wave.audioplayer.smusicplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalnetor.wave.audioplayer.smusicplayer.feature.ui.custom_view.recyclerview.MyCustomRecyclerView;

import app.res.ViewIds;
import app.res.Layout;

public final class PopupSelectionWindowBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MyCustomRecyclerView rvSelector;

  private PopupSelectionWindowBinding(@NonNull ConstraintLayout rootView,
      @NonNull MyCustomRecyclerView rvSelector) {
    this.rootView = rootView;
    this.rvSelector = rvSelector;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupSelectionWindowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupSelectionWindowBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the result is the layout's own top view, not parent; that is
    // what bind expects. Attaching with a null parent fails at addView with NullPointerException.
    View root = inflater.inflate(Layout.popup_selection_window, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupSelectionWindowBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    missingId: {
      id = ViewIds.rv_selector;
      // The search skips rootView itself and returns null if rootView is not a ViewGroup, which
      // leads to the exception below.
      MyCustomRecyclerView rvSelector = ViewBindings.findChildViewById(rootView, id);
      if (rvSelector == null) {
        break missingId;
      }

      // A top view that is not a ConstraintLayout fails this cast with ClassCastException.
      return new PopupSelectionWindowBinding((ConstraintLayout) rootView, rvSelector);
    }
    // The only id that can reach here is rv_selector, turned into its full resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
