/*
 * Gives typed access to the two children of a sprite list item, a rounded image and a border view,
 * under a ConstraintLayout root. inflate inflates the item layout, adds it to the parent only when
 * asked, then passes the root to bind. bind finds both children by id and builds the binding, or
 * throws naming the first id it could not find.
 */
package com.jalnetor.wave.audioplayer.smusicplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.makeramen.roundedimageview.RoundedImageView;

import app.res.Layout;
import app.res.ViewIds;

public final class ItemSpriteManagerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RoundedImageView imgSprite;

  @NonNull
  public final View viewBorder;

  private ItemSpriteManagerBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundedImageView imgSprite, @NonNull View viewBorder) {
    this.rootView = rootView;
    this.imgSprite = imgSprite;
    this.viewBorder = viewBorder;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSpriteManagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSpriteManagerBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflated against the parent without attaching so layout params come from it; the adding on
    // the next line needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(Layout.item_sprite_manager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSpriteManagerBinding bind(@NonNull View rootView) {
    int id;
    // imgSprite is checked before viewBorder, so when both are missing the message names
    // img_sprite.
    missingId: {
      id = ViewIds.img_sprite;
      RoundedImageView imgSprite = ViewBindings.findChildViewById(rootView, id);
      if (imgSprite == null) {
        break missingId;
      }

      id = ViewIds.view_border;
      View viewBorder = ViewBindings.findChildViewById(rootView, id);
      if (viewBorder == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root; any other root type throws a
      // ClassCastException.
      return new ItemSpriteManagerBinding((ConstraintLayout) rootView, imgSprite, viewBorder);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
