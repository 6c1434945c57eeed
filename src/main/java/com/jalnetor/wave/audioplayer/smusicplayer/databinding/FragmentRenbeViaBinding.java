/*
 * Binds the views of the Layout.fragment_text_adding layout to typed fields, so callers reach the
 * name input, three MyCustomRecyclerView lists, the size SeekbarInputView2 and four labels without
 * repeated lookups. Either inflate overload creates the layout and hands its root to bind. bind
 * looks up each required child by ID in a fixed order and builds the instance only if all nine are
 * found. The binding holds view references only, and every field keeps pointing at the same view
 * after construction.
 */
package com.jalnetor.wave.audioplayer.smusicplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalnetor.wave.audioplayer.smusicplayer.feature.edit_visualization.ui.view.NameTextInputView;
import com.jalnetor.wave.audioplayer.smusicplayer.feature.edit_visualization.ui.view.SeekbarInputView2;
import com.jalnetor.wave.audioplayer.smusicplayer.feature.ui.custom_view.recyclerview.MyCustomRecyclerView;

import app.res.Layout;
import app.res.ViewIds;

public final class FragmentRenbeViaBinding implements ViewBinding {
  /**
   * Private, so callers reach it only through getRoot. bind casts the inflated root to
   * NestedScrollView, so the layout's top element must be that type or the cast throws
   * ClassCastException.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final NameTextInputView edtInput;

  @NonNull
  public final MyCustomRecyclerView rvColor;

  @NonNull
  public final MyCustomRecyclerView rvFont;

  @NonNull
  public final MyCustomRecyclerView rvShadow;

  @NonNull
  public final SeekbarInputView2 sbSize;

  @NonNull
  public final TextView tvLabel1;

  @NonNull
  public final TextView tvLabel2;

  @NonNull
  public final TextView tvLabel3;

  @NonNull
  public final TextView tvLabel4;

  private FragmentRenbeViaBinding(@NonNull NestedScrollView rootView,
      @NonNull NameTextInputView edtInput, @NonNull MyCustomRecyclerView rvColor,
      @NonNull MyCustomRecyclerView rvFont, @NonNull MyCustomRecyclerView rvShadow,
      @NonNull SeekbarInputView2 sbSize, @NonNull TextView tvLabel1, @NonNull TextView tvLabel2,
      @NonNull TextView tvLabel3, @NonNull TextView tvLabel4) {
    this.rootView = rootView;
    this.edtInput = edtInput;
    this.rvColor = rvColor;
    this.rvFont = rvFont;
    this.rvShadow = rvShadow;
    this.sbSize = sbSize;
    this.tvLabel1 = tvLabel1;
    this.tvLabel2 = tvLabel2;
    this.tvLabel3 = tvLabel3;
    this.tvLabel4 = tvLabel4;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRenbeViaBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRenbeViaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false to the inflater so it returns the layout's own root rather than the parent,
    // which bind needs; the parent only supplies layout params here. When attachToParent is true,
    // parent must be non-null because addView is then called on it.
    View root = inflater.inflate(Layout.fragment_text_adding, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRenbeViaBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup jump straight to the error path. id keeps the ID of
    // the lookup that failed, so the exception names the first missing view in this order: if
    // rv_font and tv_label_3 are both absent, only rv_font is reported.
    missingId: {
      id = ViewIds.edt_input;
      NameTextInputView edtInput = ViewBindings.findChildViewById(rootView, id);
      if (edtInput == null) {
        break missingId;
      }

      id = ViewIds.rv_color;
      MyCustomRecyclerView rvColor = ViewBindings.findChildViewById(rootView, id);
      if (rvColor == null) {
        break missingId;
      }

      id = ViewIds.rv_font;
      MyCustomRecyclerView rvFont = ViewBindings.findChildViewById(rootView, id);
      if (rvFont == null) {
        break missingId;
      }

      id = ViewIds.rv_shadow;
      MyCustomRecyclerView rvShadow = ViewBindings.findChildViewById(rootView, id);
      if (rvShadow == null) {
        break missingId;
      }

      id = ViewIds.sb_size;
      SeekbarInputView2 sbSize = ViewBindings.findChildViewById(rootView, id);
      if (sbSize == null) {
        break missingId;
      }

      id = ViewIds.tv_label_1;
      TextView tvLabel1 = ViewBindings.findChildViewById(rootView, id);
      if (tvLabel1 == null) {
        break missingId;
      }

      id = ViewIds.tv_label_2;
      TextView tvLabel2 = ViewBindings.findChildViewById(rootView, id);
      if (tvLabel2 == null) {
        break missingId;
      }

      id = ViewIds.tv_label_3;
      TextView tvLabel3 = ViewBindings.findChildViewById(rootView, id);
      if (tvLabel3 == null) {
        break missingId;
      }

      id = ViewIds.tv_label_4;
      TextView tvLabel4 = ViewBindings.findChildViewById(rootView, id);
      if (tvLabel4 == null) {
        break missingId;
      }

      // Reached only when all nine lookups returned non-null views.
      return new FragmentRenbeViaBinding((NestedScrollView) rootView, edtInput, rvColor, rvFont,
          rvShadow, sbSize, tvLabel1, tvLabel2, tvLabel3, tvLabel4);
    }
    // getResourceName turns the numeric ID into its package:type/entry name, so the message shows
    // a readable view name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
