/*
 * Binds the purchase-success dialog layout, whose LinearLayout root holds a got-it button. inflate
 * reads the layout and passes it to bind. bind finds the button by ID, throws with that ID's name
 * if it is missing, and exposes the root a second time as btnRootView.
 */
package com.jalnetor.wave.audioplayer.smusicplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res.ViewIds;
import app.res.Layout;

public final class DialogPurchaseSuccessBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout btnGotIt;

  @NonNull
  public final LinearLayout btnRootView;

  private DialogPurchaseSuccessBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout btnGotIt, @NonNull LinearLayout btnRootView) {
    this.rootView = rootView;
    this.btnGotIt = btnGotIt;
    this.btnRootView = btnRootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPurchaseSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPurchaseSuccessBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(Layout.dialog_purchase_success, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPurchaseSuccessBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = ViewIds.btn_got_it;
      // Found among the descendants of the root, so btnGotIt is a different view from btnRootView.
      LinearLayout btnGotIt = ViewBindings.findChildViewById(rootView, id);
      if (btnGotIt == null) {
        break missingId;
      }

      // btnRootView is the root view itself rather than a looked-up child, so btnRootView and
      // getRoot() return the same object; the cast needs a LinearLayout root.
      LinearLayout btnRootView = (LinearLayout) rootView;

      return new DialogPurchaseSuccessBinding((LinearLayout) rootView, btnGotIt, btnRootView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
