/*
 * Wraps the text-name input layout: an EditText and an ImageView inside a ConstraintLayout root.
 * inflate creates the tree from its layout resource and passes the root to bind. bind finds both
 * views by id and builds the holder, or throws if either is absent. The same holder can be built
 * from a view that was inflated elsewhere.
 */
package com.jalnetor.wave.audioplayer.smusicplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res.ViewIds;
import app.res.Layout;

public final class LayoutTextNameInputBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText edtInput;

  @NonNull
  public final ImageView imgClear;

  /**
   * Only bind calls this, so both fields are always non-null views taken from the same root.
   */
  private LayoutTextNameInputBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText edtInput, @NonNull ImageView imgClear) {
    this.rootView = rootView;
    this.edtInput = edtInput;
    this.imgClear = imgClear;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTextNameInputBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTextNameInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A non-null parent supplies layout params during inflation. The view is only added to it when
    // attachToParent is true, and in that case a null parent throws at addView.
    View root = inflater.inflate(Layout.layout_text_name_input, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTextNameInputBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      // edt_input is checked first, so when both views are absent the error names edt_input.
      id = ViewIds.edt_input;
      EditText edtInput = ViewBindings.findChildViewById(rootView, id);
      if (edtInput == null) {
        break missingId;
      }

      id = ViewIds.img_clear;
      ImageView imgClear = ViewBindings.findChildViewById(rootView, id);
      if (imgClear == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new LayoutTextNameInputBinding((ConstraintLayout) rootView, edtInput, imgClear);
    }
    // getResourceName throws Resources.NotFoundException if the id is unknown to the root's
    // resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
