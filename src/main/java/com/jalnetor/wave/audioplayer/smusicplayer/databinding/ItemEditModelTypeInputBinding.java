/*
 * Binds the labelled text-input item from Layout.item_edit_model_type_input. inflate produces the
 * tree, and bind requires an EditText under edt_input and a TextView under tv_label. Only when
 * both exist does bind build the binding.
 */
package com.jalnetor.wave.audioplayer.smusicplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res.Layout;
import app.res.ViewIds;

public final class ItemEditModelTypeInputBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText edtInput;

  @NonNull
  public final TextView tvLabel;

  private ItemEditModelTypeInputBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText edtInput, @NonNull TextView tvLabel) {
    this.rootView = rootView;
    this.edtInput = edtInput;
    this.tvLabel = tvLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEditModelTypeInputBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEditModelTypeInputBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so it returns the item root. Attaching happens through
    // addView, which needs a non-null parent.
    View root = inflater.inflate(Layout.item_edit_model_type_input, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEditModelTypeInputBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // edt_input is checked before tv_label, so if both are absent the exception names edt_input.
      id = ViewIds.edt_input;
      EditText edtInput = ViewBindings.findChildViewById(rootView, id);
      if (edtInput == null) {
        break missingId;
      }

      id = ViewIds.tv_label;
      TextView tvLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvLabel == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after both lookups succeed, so a wrong root type
      // shows up here as ClassCastException.
      return new ItemEditModelTypeInputBinding((ConstraintLayout) rootView, edtInput, tvLabel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
