/*
 * Binds Layout.layout_no_result, keeping its root LinearLayout, a BigNativeTemplate and a
 * TextView. The inflate overloads build the tree and call bind. bind looks up big_native_no_result
 * and then tvNoData, throwing on the first one missing, so a returned binding always has both
 * fields set.
 */
package com.jalnetor.wave.audioplayer.smusicplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalnetor.wave.audioplayer.smusicplayer.common.ads.native_ad.BigNativeTemplate;

import app.res.Layout;
import app.res.ViewIds;

public final class LayoutNoResultBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BigNativeTemplate bigNativeNoResult;

  @NonNull
  public final TextView tvNoData;

  private LayoutNoResultBinding(@NonNull LinearLayout rootView,
      @NonNull BigNativeTemplate bigNativeNoResult, @NonNull TextView tvNoData) {
    this.rootView = rootView;
    this.bigNativeNoResult = bigNativeNoResult;
    this.tvNoData = tvNoData;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutNoResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutNoResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only, and attaching is done below. A null parent together with
    // attachToParent true throws from addView.
    View root = inflater.inflate(Layout.layout_no_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutNoResultBinding bind(@NonNull View rootView) {
    // The last looked-up ID is kept so a missing view can be reported by name.
    int id;
    // findChildViewById has a generic return type, so a view of another type under this ID would
    // fail with ClassCastException at this assignment.
    missingId: {
      id = ViewIds.big_native_no_result;
      BigNativeTemplate bigNativeNoResult = ViewBindings.findChildViewById(rootView, id);
      if (bigNativeNoResult == null) {
        break missingId;
      }

      id = ViewIds.tvNoData;
      TextView tvNoData = ViewBindings.findChildViewById(rootView, id);
      if (tvNoData == null) {
        break missingId;
      }

      // The cast ties the binding to a LinearLayout root.
      return new LayoutNoResultBinding((LinearLayout) rootView, bigNativeNoResult, tvNoData);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
