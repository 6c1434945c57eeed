/*
 * Binds the redirect-user dialog layout to typed fields. The inflate overloads build the view tree
 * from the layout resource and pass its root to bind. bind looks up the OK text button and the
 * rounded image by ID and wraps them together with the ConstraintLayout root. The first ID not
 * found ends binding with an exception that names that resource, so a returned instance has every
 * field set.
 */
package com.jalnetor.wave.audioplayer.smusicplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.makeramen.roundedimageview.RoundedImageView;

import app.res.Layout;
import app.res.ViewIds;

public final class DialogRedirectUserBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView btnOk;

  @NonNull
  public final RoundedImageView imgNewApp;

  /**
   * Private, so instances come only from bind, after every lookup has succeeded.
   */
  private DialogRedirectUserBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView btnOk, @NonNull RoundedImageView imgNewApp) {
    this.rootView = rootView;
    this.btnOk = btnOk;
    this.imgNewApp = imgNewApp;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRedirectUserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRedirectUserBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false lets parent supply only layout parameters; the addView
    // below does the attaching, and it needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(Layout.dialog_redirect_user, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRedirectUserBinding bind(@NonNull View rootView) {
    int id;
    // Any failed lookup breaks out of this labeled block to the error path below, with id still
    // holding the ID that was not found.
    missingId: {
      id = ViewIds.btn_ok;
      AppCompatTextView btnOk = ViewBindings.findChildViewById(rootView, id);
      if (btnOk == null) {
        break missingId;
      }

      id = ViewIds.imgNewApp;
      RoundedImageView imgNewApp = ViewBindings.findChildViewById(rootView, id);
      if (imgNewApp == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a ConstraintLayout; any other root type fails here
      // with a ClassCastException.
      return new DialogRedirectUserBinding((ConstraintLayout) rootView, btnOk, imgNewApp);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
