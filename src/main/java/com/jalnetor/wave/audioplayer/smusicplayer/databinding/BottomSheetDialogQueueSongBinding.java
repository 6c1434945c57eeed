/*
 * Binds the queue bottom sheet. It has a close button, a song list, an empty-data label and an
 * included toolbar, whose children go through a nested ToolbarBinding. bind resolves the children
 * in order and breaks out at the first null lookup. It then throws with the resource name of that
 * id. Both inflate overloads build the tree and then call bind, so callers always get a fully
 * resolved binding or an exception.
 */
package com.jalnetor.wave.audioplayer.smusicplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res.Layout;
import app.res.ViewIds;

public final class BottomSheetDialogQueueSongBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppCompatTextView btnClose;

  @NonNull
  public final RecyclerView rvSongQueue;

  /**
   * Nested binding for the included toolbar, built in bind from the child found under
   * ViewIds.toolbar.
   */
  @NonNull
  public final ToolbarBinding toolbar;

  @NonNull
  public final AppCompatTextView tvNoData;

  private BottomSheetDialogQueueSongBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatTextView btnClose, @NonNull RecyclerView rvSongQueue,
      @NonNull ToolbarBinding toolbar, @NonNull AppCompatTextView tvNoData) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.rvSongQueue = rvSongQueue;
    this.toolbar = toolbar;
    this.tvNoData = tvNoData;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetDialogQueueSongBinding bind(@NonNull View rootView) {
    // Any missing child leaves the block with its id, which is reported below.
    int id;
    missingId: {
      // Lookup order is btn_close, rv_song_queue, toolbar, then tvNoData. The first null in this
      // order decides the reported id.
      id = ViewIds.btn_close;
      AppCompatTextView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = ViewIds.rv_song_queue;
      RecyclerView rvSongQueue = ViewBindings.findChildViewById(rootView, id);
      if (rvSongQueue == null) {
        break missingId;
      }

      id = ViewIds.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // Any error raised inside ToolbarBinding.bind comes out of that call directly rather than
      // through the missing-id message below.
      ToolbarBinding binding_toolbar = ToolbarBinding.bind(toolbar);

      id = ViewIds.tvNoData;
      AppCompatTextView tvNoData = ViewBindings.findChildViewById(rootView, id);
      if (tvNoData == null) {
        break missingId;
      }

      // The root is cast to FrameLayout without a check, so bind needs the layout's own root view.
      return new BottomSheetDialogQueueSongBinding((FrameLayout) rootView, btnClose, rvSongQueue,
          binding_toolbar, tvNoData);
    }
    // Turns the failing numeric id into its resource name. For example, a missing btn_close is
    // reported with the entry name btn_close.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static BottomSheetDialogQueueSongBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is not attached and receives no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetDialogQueueSongBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // inflate is told not to attach, so it returns the layout root that bind needs even when a
    // parent is given.
    View root = inflater.inflate(Layout.bottom_sheet_dialog_queue_song, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent set to true throws NullPointerException at this call.
      parent.addView(root);
    }
    return bind(root);
  }
}
