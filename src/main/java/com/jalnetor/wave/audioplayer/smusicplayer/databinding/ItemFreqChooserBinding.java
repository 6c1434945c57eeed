/*
 * Binds a chooser row made of a rounded colour image, a radio button and a text label inside a
 * ConstraintLayout. inflate creates the tree and passes it to bind. bind resolves the three
 * children in order, throws on the first one absent, and otherwise returns a binding whose fields
 * are all set.
 */
package com.jalnetor.wave.audioplayer.smusicplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.makeramen.roundedimageview.RoundedImageView;

import app.res.ViewIds;
import app.res.Layout;

public final class ItemFreqChooserBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RoundedImageView imgColor;

  @NonNull
  public final RadioButton rdFreq;

  @NonNull
  public final TextView tvItemChooser;

  private ItemFreqChooserBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundedImageView imgColor, @NonNull RadioButton rdFreq,
      @NonNull TextView tvItemChooser) {
    this.rootView = rootView;
    this.imgColor = imgColor;
    this.rdFreq = rdFreq;
    this.tvItemChooser = tvItemChooser;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFreqChooserBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the row is created detached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFreqChooserBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params, and attaching happens through addView, so the
    // value handed to bind is always the row itself. A null parent combined with attachToParent
    // true fails at addView.
    View root = inflater.inflate(Layout.item_freq_chooser, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFreqChooserBinding bind(@NonNull View rootView) {
    int id;
    // Lookups go image, radio button, label. Because id is overwritten just before each search, a
    // row missing both rd_freq and tv_item_chooser reports rd_freq, since the block exits before
    // the label is searched.
    missingId: {
      id = ViewIds.img_color;
      RoundedImageView imgColor = ViewBindings.findChildViewById(rootView, id);
      if (imgColor == null) {
        break missingId;
      }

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

      // The cast assumes the layout's root is a ConstraintLayout; another root type throws
      // ClassCastException instead of the missing-view message.
      return new ItemFreqChooserBinding((ConstraintLayout) rootView, imgColor, rdFreq,
          tvItemChooser);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
