/*
 * Holds typed references to the views of the unlock-theme dialog: a close image, a go-premium text
 * view, a card, a header row and a countdown text view. inflate builds the layout and hands its
 * root to bind, which finds the five children by id in order and constructs the binding only if
 * all are present, otherwise throwing a NullPointerException naming the first missing id.
 */
package com.jalnetor.wave.audioplayer.smusicplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res.Layout;
import app.res.ViewIds;

public final class DialogUnlockThemeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView btnClose;

  @NonNull
  public final TextView btnGoPremium;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final LinearLayout layoutHeader;

  @NonNull
  public final TextView tvCountDown;

  /**
   * Private and reached only from bind, so every field below is non-null once an instance exists.
   */
  private DialogUnlockThemeBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView btnClose,
      @NonNull TextView btnGoPremium, @NonNull CardView cardView,
      @NonNull LinearLayout layoutHeader, @NonNull TextView tvCountDown) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.btnGoPremium = btnGoPremium;
    this.cardView = cardView;
    this.layoutHeader = layoutHeader;
    this.tvCountDown = tvCountDown;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogUnlockThemeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogUnlockThemeBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so root is this layout's top view, not parent; attaching,
    // if asked, is done by the addView below.
    View root = inflater.inflate(Layout.dialog_unlock_theme, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogUnlockThemeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // With both cardView and tv_countDown missing, only cardView is reported, since the block is
    // left at the first failed check.
    missingId: {
      id = ViewIds.btnClose;
      ImageView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = ViewIds.btn_go_premium;
      TextView btnGoPremium = ViewBindings.findChildViewById(rootView, id);
      if (btnGoPremium == null) {
        break missingId;
      }

      id = ViewIds.cardView;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = ViewIds.layout_header;
      LinearLayout layoutHeader = ViewBindings.findChildViewById(rootView, id);
      if (layoutHeader == null) {
        break missingId;
      }

      id = ViewIds.tv_countDown;
      TextView tvCountDown = ViewBindings.findChildViewById(rootView, id);
      if (tvCountDown == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException even after
      // every child was found.
      return new DialogUnlockThemeBinding((ConstraintLayout) rootView, btnClose, btnGoPremium,
          cardView, layoutHeader, tvCountDown);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
