/*
 * Binds the item_simple_radio_selector layout, a ConstraintLayout with a radio button and a label
 * text. inflate builds the tree and hands its root to bind. bind finds both children by id and
 * returns them with the root in a new instance. A missing child stops binding with a
 * NullPointerException naming its id.
 */
package com.jalnetor.wave.audioplayer.smusicplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res.Layout;
import app.res.ViewIds;

public final class ItemSimpleRadioSelectorBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RadioButton rdFreq;

  @NonNull
  public final TextView tvItemChooser;

  private ItemSimpleRadioSelectorBinding(@NonNull ConstraintLayout rootView,
      @NonNull RadioButton rdFreq, @NonNull TextView tvItemChooser) {
    this.rootView = rootView;
    this.rdFreq = rdFreq;
    this.tvItemChooser = tvItemChooser;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSimpleRadioSelectorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSimpleRadioSelectorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is kept false so the new root, not the parent, reaches bind. Manual attachment
    // follows only when requested.
    View root = inflater.inflate(Layout.item_simple_radio_selector, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSimpleRadioSelectorBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // rd_freq is checked before tv_item_chooser, so when both are absent the message names
    // rd_freq.
    missingId: {
      id = ViewIds.rd_freq;
      RadioButton rdFreq = ViewBindings.findChildViewById(rootView, id);
      if (rdFreq == null) {
        break missingId;
      }

      id = ViewIds.tv_item_chooser;
      TextView tvItemChooser = ViewBindings.findChildViewById(rootView, id);
      if (tvItemChooser == null) {
        break missingId;
      }

      // Reached only when both lookups returned non-null views. The cast requires the layout's
      // root to be a ConstraintLayout.
      return new ItemSimpleRadioSelectorBinding((ConstraintLayout) rootView, rdFreq, tvItemChooser);
    }
    // The id left by the break names the missing view, and getResourceName turns it into readable
    // text for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
