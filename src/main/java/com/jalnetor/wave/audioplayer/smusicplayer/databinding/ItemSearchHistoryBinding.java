/*
 * Holds typed references to the views of the item_search_history layout: a ConstraintLayout root,
 * a guideline, a delete image and a text view. Either inflate overload builds the view tree and
 * passes its root to bind. bind looks up each child by id in a fixed order and throws on the first
 * one it cannot find. Callers then reach the children through the public final fields and the root
 * through getRoot.
 */
package com.jalnetor.wave.audioplayer.smusicplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res.Layout;
import app.res.ViewIds;

public final class ItemSearchHistoryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Guideline guideline1;

  @NonNull
  public final AppCompatImageView ivDeleteKeySearch;

  @NonNull
  public final AppCompatTextView tvKeySearch;

  private ItemSearchHistoryBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline guideline1, @NonNull AppCompatImageView ivDeleteKeySearch,
      @NonNull AppCompatTextView tvKeySearch) {
    this.rootView = rootView;
    this.guideline1 = guideline1;
    this.ivDeleteKeySearch = ivDeleteKeySearch;
    this.tvKeySearch = tvKeySearch;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSearchHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the new root is not attached and gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSearchHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false even when attaching, because LayoutInflater.inflate with true returns the
    // parent instead of the new root. bind needs the root itself, and the parent is still used to
    // build the root's layout params.
    View root = inflater.inflate(Layout.item_search_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSearchHistoryBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = ViewIds.guideline1;
      Guideline guideline1 = ViewBindings.findChildViewById(rootView, id);
      if (guideline1 == null) {
        break missingId;
      }

      id = ViewIds.iv_delete_key_search;
      AppCompatImageView ivDeleteKeySearch = ViewBindings.findChildViewById(rootView, id);
      if (ivDeleteKeySearch == null) {
        break missingId;
      }

      id = ViewIds.tv_key_search;
      AppCompatTextView tvKeySearch = ViewBindings.findChildViewById(rootView, id);
      if (tvKeySearch == null) {
        break missingId;
      }

      // The cast expects the layout's root to be a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new ItemSearchHistoryBinding((ConstraintLayout) rootView, guideline1,
          ivDeleteKeySearch, tvKeySearch);
    }
    // Turns the numeric id of the first missing view into its resource name. For example, if the
    // guideline and delete image are found but tv_key_search is not, the message names
    // tv_key_search.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
