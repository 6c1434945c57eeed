/*
 * Binds the quit dialog layout to typed fields for cancel and close text views and a
 * NormalNativeTemplate ad view, under a LinearLayout root. inflate reads the layout and delegates
 * to bind. bind resolves the three children by ID in order and builds the binding only when all
 * are found; otherwise it throws a NullPointerException carrying the first missing ID's resource
 * name.
 */
package com.jalnetor.wave.audioplayer.smusicplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalnetor.wave.audioplayer.smusicplayer.common.ads.native_ad.NormalNativeTemplate;

import app.res.ViewIds;
import app.res.Layout;

public final class DialogQuitBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnCancel;

  @NonNull
  public final TextView btnClose;

  @NonNull
  public final NormalNativeTemplate nativeAdLayout;

  private DialogQuitBinding(@NonNull LinearLayout rootView, @NonNull TextView btnCancel,
      @NonNull TextView btnClose, @NonNull NormalNativeTemplate nativeAdLayout) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnClose = btnClose;
    this.nativeAdLayout = nativeAdLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogQuitBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogQuitBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(Layout.dialog_quit, parent, false);
    // The inflater used parent only for layout parameters without attaching, so this addView is
    // the single place the root joins parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogQuitBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = ViewIds.btn_cancel;
      TextView btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = ViewIds.btn_close;
      TextView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = ViewIds.native_ad_layout;
      // The view under native_ad_layout must be a NormalNativeTemplate or a subclass, because the
      // lookup result is cast to that type at this assignment.
      NormalNativeTemplate nativeAdLayout = ViewBindings.findChildViewById(rootView, id);
      if (nativeAdLayout == null) {
        break missingId;
      }

      return new DialogQuitBinding((LinearLayout) rootView, btnCancel, btnClose, nativeAdLayout);
    }
    // Reached only after a break, with id on the first missing view; for example, btnClose is
    // never looked up if btnCancel is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
