/*
 * Binds a single-child row, a LinearLayout root holding one text view for a tab label. With only
 * one lookup, bind throws inline instead of using a labelled block. Both inflate overloads still
 * end in bind.
 */
package com.jalnetor.wave.audioplayer.smusicplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res.ViewIds;
import app.res.Layout;

public final class ItemFolderChangeCoverBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView tvTab;

  private ItemFolderChangeCoverBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatTextView tvTab) {
    this.rootView = rootView;
    this.tvTab = tvTab;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFolderChangeCoverBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFolderChangeCoverBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Attach is always false here so the inflater returns the row root. The optional addView below
    // does the attaching and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(Layout.item_folder_change_cover, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFolderChangeCoverBinding bind(@NonNull View rootView) {
    int id = ViewIds.tv_tab;
    AppCompatTextView tvTab = ViewBindings.findChildViewById(rootView, id);
    if (tvTab == null) {
      // getResourceName turns the int id into its resource name for the message. The exception
      // fires before the LinearLayout cast, so a missing tv_tab is reported even when the root
      // type would also be wrong.
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    return new ItemFolderChangeCoverBinding((LinearLayout) rootView, tvTab);
  }
}
