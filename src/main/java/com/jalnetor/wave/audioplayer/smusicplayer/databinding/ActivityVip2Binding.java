/*
 * Binds the four views of Layout.activity_vip2 to fields so callers reach them directly. Both
 * inflate overloads produce the view tree and pass its root to bind. bind looks up btn_close,
 * layoutBackground, tv_premium and tv_sub_manager in that order and throws a NullPointerException
 * naming the first one it cannot find.
 */
package com.jalnetor.wave.audioplayer.smusicplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res.Layout;
import app.res.ViewIds;

public final class ActivityVip2Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView btnClose;

  /**
   * Despite its name, this is an AppCompatImageView, and bind requires that type for the view with
   * id layoutBackground.
   */
  @NonNull
  public final AppCompatImageView layoutBackground;

  @NonNull
  public final TextView tvPremium;

  @NonNull
  public final TextView tvSubManager;

  /**
   * Private; bind is the only path in, and it passes views already checked for null.
   */
  private ActivityVip2Binding(@NonNull ConstraintLayout rootView, @NonNull AppCompatImageView btnClose,
      @NonNull AppCompatImageView layoutBackground, @NonNull TextView tvPremium,
      @NonNull TextView tvSubManager) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.layoutBackground = layoutBackground;
    this.tvPremium = tvPremium;
    this.tvSubManager = tvSubManager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVip2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVip2Binding inflate(@NonNull LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Attach is fixed to false so the code below decides. A true attachToParent with a null parent
    // throws NullPointerException at addView.
    View root = inflater.inflate(Layout.activity_vip2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVip2Binding bind(@NonNull View rootView) {
    int id;
    // On a null lookup the break skips the constructor call, and id still holds the missing view's
    // id.
    missingId: {
      id = ViewIds.btn_close;
      AppCompatImageView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = ViewIds.layoutBackground;
      AppCompatImageView layoutBackground = ViewBindings.findChildViewById(rootView, id);
      if (layoutBackground == null) {
        break missingId;
      }

      id = ViewIds.tv_premium;
      TextView tvPremium = ViewBindings.findChildViewById(rootView, id);
      if (tvPremium == null) {
        break missingId;
      }

      id = ViewIds.tv_sub_manager;
      TextView tvSubManager = ViewBindings.findChildViewById(rootView, id);
      if (tvSubManager == null) {
        break missingId;
      }

      // Reached only when all four views were found. The root must also be a ConstraintLayout or
      // the cast throws.
      return new ActivityVip2Binding((ConstraintLayout) rootView, btnClose, layoutBackground,
          tvPremium, tvSubManager);
    }
    // For example, with tv_premium absent the message ends in ":id/tv_premium", and tv_sub_manager
    // is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
