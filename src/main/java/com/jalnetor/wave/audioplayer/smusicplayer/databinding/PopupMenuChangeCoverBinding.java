/*
 * Gives typed access to the single RecyclerView in the layout in Layout.popup_menu_change_cover,
 * whose top view is a LinearLayout. Both inflate paths end in bind, which either finds
 * rv_tab_folder and builds the binding or throws an exception naming that id.
 */
package com.jalnetor.wave.audioplayer.smusicplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res.ViewIds;
import app.res.Layout;

public final class PopupMenuChangeCoverBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvTabFolder;

  private PopupMenuChangeCoverBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvTabFolder) {
    this.rootView = rootView;
    this.rvTabFolder = rvTabFolder;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupMenuChangeCoverBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupMenuChangeCoverBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so the returned view is the layout's own top view; addView below
    // attaches it by hand. With attachToParent true and a null parent, that call throws
    // NullPointerException.
    View root = inflater.inflate(Layout.popup_menu_change_cover, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupMenuChangeCoverBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    missingId: {
      id = ViewIds.rv_tab_folder;
      // Only descendants of rootView are searched; rootView itself never matches.
      RecyclerView rvTabFolder = ViewBindings.findChildViewById(rootView, id);
      if (rvTabFolder == null) {
        break missingId;
      }

      // The cast requires the layout's top view to be a LinearLayout; any other type throws
      // ClassCastException.
      return new PopupMenuChangeCoverBinding((LinearLayout) rootView, rvTabFolder);
    }
    // With only one lookup, id here is always rv_tab_folder.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
