/*
 * Wraps an inflated effect-list row made of a checkbox, two image views and two text views, held
 * as final fields beside the root. The inflate overloads build the view tree and hand it to bind.
 * bind looks up all five children by id and throws if any is absent, so a returned instance never
 * has an unset field.
 */
package com.jalnetor.wave.audioplayer.smusicplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res.ViewIds;
import app.res.Layout;

public final class ItemEffectManagerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatCheckBox cbApplyEffect;

  @NonNull
  public final ImageView imgDelete;

  @NonNull
  public final ImageView imgEdit;

  @NonNull
  public final TextView tvEffectName;

  @NonNull
  public final TextView tvProperties;

  private ItemEffectManagerBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatCheckBox cbApplyEffect, @NonNull ImageView imgDelete,
      @NonNull ImageView imgEdit, @NonNull TextView tvEffectName, @NonNull TextView tvProperties) {
    this.rootView = rootView;
    this.cbApplyEffect = cbApplyEffect;
    this.imgDelete = imgDelete;
    this.imgEdit = imgEdit;
    this.tvEffectName = tvEffectName;
    this.tvProperties = tvProperties;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEffectManagerBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached to anything.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEffectManagerBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false still lets the inflater create layout params that match it,
    // and the manual addView then attaches the row. parent must be non-null whenever
    // attachToParent is true.
    View root = inflater.inflate(Layout.item_effect_manager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEffectManagerBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order, from the checkbox to the properties text. If, for example,
    // img_edit and tv_properties are both absent, id still holds img_edit's value when the break
    // fires, so only that name appears in the exception.
    missingId: {
      id = ViewIds.cb_apply_effect;
      AppCompatCheckBox cbApplyEffect = ViewBindings.findChildViewById(rootView, id);
      if (cbApplyEffect == null) {
        break missingId;
      }

      id = ViewIds.img_delete;
      ImageView imgDelete = ViewBindings.findChildViewById(rootView, id);
      if (imgDelete == null) {
        break missingId;
      }

      id = ViewIds.img_edit;
      ImageView imgEdit = ViewBindings.findChildViewById(rootView, id);
      if (imgEdit == null) {
        break missingId;
      }

      id = ViewIds.tv_effect_name;
      TextView tvEffectName = ViewBindings.findChildViewById(rootView, id);
      if (tvEffectName == null) {
        break missingId;
      }

      id = ViewIds.tv_properties;
      TextView tvProperties = ViewBindings.findChildViewById(rootView, id);
      if (tvProperties == null) {
        break missingId;
      }

      return new ItemEffectManagerBinding((ConstraintLayout) rootView, cbApplyEffect, imgDelete,
          imgEdit, tvEffectName, tvProperties);
    }
    // Reached only through a break, never after the return above. getResourceName turns the
    // numeric id into its full resource name so the failure points at the layout entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
