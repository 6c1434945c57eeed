/*
 * Wraps an inflated row that holds a switch and a text label, keeping typed references so callers
 * do not repeat view lookups. Both inflate overloads end in bind, and a view inflated elsewhere
 * can also be passed to bind directly; bind builds the instance only after every child has been
 * found.
 */
package com.jalnetor.wave.audioplayer.smusicplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res.ViewIds;
import app.res.Layout;

public final class ItemEditModelTypeSwitchBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SwitchCompat switchProp;

  @NonNull
  public final TextView tvLabel;

  private ItemEditModelTypeSwitchBinding(@NonNull ConstraintLayout rootView,
      @NonNull SwitchCompat switchProp, @NonNull TextView tvLabel) {
    this.rootView = rootView;
    this.switchProp = switchProp;
    this.tvLabel = tvLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEditModelTypeSwitchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEditModelTypeSwitchBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attach set to false so the inflater can still derive layout params
    // from it, and the row is attached by hand below; this means a null parent with attachToParent
    // true fails at addView.
    View root = inflater.inflate(Layout.item_edit_model_type_switch, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEditModelTypeSwitchBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before searching, so a break leaves id on the first child that was
    // not found, and the message below names that one. The cast on return requires the root to be
    // a ConstraintLayout.
    missingId: {
      id = ViewIds.switch_prop;
      SwitchCompat switchProp = ViewBindings.findChildViewById(rootView, id);
      if (switchProp == null) {
        break missingId;
      }

      id = ViewIds.tv_label;
      TextView tvLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvLabel == null) {
        break missingId;
      }

      return new ItemEditModelTypeSwitchBinding((ConstraintLayout) rootView, switchProp, tvLabel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
