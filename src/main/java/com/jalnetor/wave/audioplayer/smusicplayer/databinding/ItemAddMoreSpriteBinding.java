/*
 * Binds the item_add_more_sprite layout, a ConstraintLayout root with one required ImageView,
 * img_add_sprite. The inflate overloads inflate without attaching, optionally add the root to
 * parent, and call bind. bind looks up that view and either builds the instance or throws a
 * NullPointerException naming img_add_sprite.
 */
package com.jalnetor.wave.audioplayer.smusicplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res.Layout;
import app.res.ViewIds;

public final class ItemAddMoreSpriteBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgAddSprite;

  private ItemAddMoreSpriteBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imgAddSprite) {
    this.rootView = rootView;
    this.imgAddSprite = imgAddSprite;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAddMoreSpriteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAddMoreSpriteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the return value the layout root rather than parent,
    // which is what bind casts. A true attachToParent with a null parent fails in addView.
    View root = inflater.inflate(Layout.item_add_more_sprite, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAddMoreSpriteBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the missing view still in id.
    int id;
    missingId: {
      id = ViewIds.img_add_sprite;
      ImageView imgAddSprite = ViewBindings.findChildViewById(rootView, id);
      if (imgAddSprite == null) {
        break missingId;
      }

      // Only reached with a non-null view, so the NonNull field holds. The root must be a
      // ConstraintLayout for the cast to succeed.
      return new ItemAddMoreSpriteBinding((ConstraintLayout) rootView, imgAddSprite);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
