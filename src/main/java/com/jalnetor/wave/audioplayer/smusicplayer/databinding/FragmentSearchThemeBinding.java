/*
 * Holds typed references to the theme-search layout's fourteen required children under a
 * ConstraintLayout root: two FrameLayouts, an EditText, an AppCompatImageView, three TextViews,
 * five ConstraintLayouts and two RecyclerViews. inflate creates the tree and always routes through
 * bind. bind resolves the IDs in a fixed order and stops at the first missing one. The private
 * constructor assigns every field once, so a binding only ever exists with all fourteen views
 * found under the root it wraps.
 */
package com.jalnetor.wave.audioplayer.smusicplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res.Layout;
import app.res.ViewIds;

public final class FragmentSearchThemeBinding implements ViewBinding {
  /**
   * The root view, reachable only through getRoot. Every public field below is a descendant of it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout btnBack;

  @NonNull
  public final FrameLayout btnSearch;

  @NonNull
  public final EditText edtSearch;

  @NonNull
  public final AppCompatImageView imgLoading;

  @NonNull
  public final TextView labelCategory;

  @NonNull
  public final TextView labelName;

  @NonNull
  public final TextView labelTag;

  @NonNull
  public final ConstraintLayout layoutCategory;

  @NonNull
  public final ConstraintLayout layoutHeader;

  @NonNull
  public final ConstraintLayout layoutLoading;

  @NonNull
  public final ConstraintLayout layoutName;

  @NonNull
  public final ConstraintLayout layoutTag;

  @NonNull
  public final RecyclerView rcvCategory;

  @NonNull
  public final RecyclerView rcvTag;

  /**
   * Private, so instances come only from bind, and bind calls this only after every lookup
   * returned non-null.
   */
  private FragmentSearchThemeBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout btnBack, @NonNull FrameLayout btnSearch, @NonNull EditText edtSearch,
      @NonNull AppCompatImageView imgLoading, @NonNull TextView labelCategory,
      @NonNull TextView labelName, @NonNull TextView labelTag,
      @NonNull ConstraintLayout layoutCategory, @NonNull ConstraintLayout layoutHeader,
      @NonNull ConstraintLayout layoutLoading, @NonNull ConstraintLayout layoutName,
      @NonNull ConstraintLayout layoutTag, @NonNull RecyclerView rcvCategory,
      @NonNull RecyclerView rcvTag) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnSearch = btnSearch;
    this.edtSearch = edtSearch;
    this.imgLoading = imgLoading;
    this.labelCategory = labelCategory;
    this.labelName = labelName;
    this.labelTag = labelTag;
    this.layoutCategory = layoutCategory;
    this.layoutHeader = layoutHeader;
    this.layoutLoading = layoutLoading;
    this.layoutName = layoutName;
    this.layoutTag = layoutTag;
    this.rcvCategory = rcvCategory;
    this.rcvTag = rcvTag;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root receives no parent-derived layout params and is attached
   * nowhere.
   */
  @NonNull
  public static FragmentSearchThemeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSearchThemeBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attachToParent is always false here, so the inflater never attaches. Attachment, if
    // requested, is done by the addView below. A null parent with attachToParent true throws
    // NullPointerException there.
    View root = inflater.inflate(Layout.fragment_search_theme, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSearchThemeBinding bind(@NonNull View rootView) {
    // Tracks the ID being looked up, so the exception after the block can name exactly the one
    // that failed.
    int id;
    // Each failed lookup breaks out of this labeled block, skipping the constructor call. A full
    // success returns from inside it, so the code after the block runs only on failure.
    missingId: {
      // The lookups run top to bottom. If both edt_search and rcv_tag are absent, the error names
      // edt_search, because the first null ends the walk.
      id = ViewIds.btn_back;
      FrameLayout btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = ViewIds.btn_search;
      FrameLayout btnSearch = ViewBindings.findChildViewById(rootView, id);
      if (btnSearch == null) {
        break missingId;
      }

      id = ViewIds.edt_search;
      // findChildViewById is generic, so a view of the wrong type under this ID throws
      // ClassCastException at this assignment rather than returning null.
      EditText edtSearch = ViewBindings.findChildViewById(rootView, id);
      if (edtSearch == null) {
        break missingId;
      }

      id = ViewIds.img_loading;
      AppCompatImageView imgLoading = ViewBindings.findChildViewById(rootView, id);
      if (imgLoading == null) {
        break missingId;
      }

      id = ViewIds.label_category;
      TextView labelCategory = ViewBindings.findChildViewById(rootView, id);
      if (labelCategory == null) {
        break missingId;
      }

      id = ViewIds.label_name;
      TextView labelName = ViewBindings.findChildViewById(rootView, id);
      if (labelName == null) {
        break missingId;
      }

      id = ViewIds.label_tag;
      TextView labelTag = ViewBindings.findChildViewById(rootView, id);
      if (labelTag == null) {
        break missingId;
      }

      id = ViewIds.layout_category;
      ConstraintLayout layoutCategory = ViewBindings.findChildViewById(rootView, id);
      if (layoutCategory == null) {
        break missingId;
      }

      id = ViewIds.layout_header;
      ConstraintLayout layoutHeader = ViewBindings.findChildViewById(rootView, id);
      if (layoutHeader == null) {
        break missingId;
      }

      id = ViewIds.layout_loading;
      ConstraintLayout layoutLoading = ViewBindings.findChildViewById(rootView, id);
      if (layoutLoading == null) {
        break missingId;
      }

      id = ViewIds.layout_name;
      ConstraintLayout layoutName = ViewBindings.findChildViewById(rootView, id);
      if (layoutName == null) {
        break missingId;
      }

      id = ViewIds.layout_tag;
      ConstraintLayout layoutTag = ViewBindings.findChildViewById(rootView, id);
      if (layoutTag == null) {
        break missingId;
      }

      id = ViewIds.rcv_category;
      RecyclerView rcvCategory = ViewBindings.findChildViewById(rootView, id);
      if (rcvCategory == null) {
        break missingId;
      }

      id = ViewIds.rcv_tag;
      RecyclerView rcvTag = ViewBindings.findChildViewById(rootView, id);
      if (rcvTag == null) {
        break missingId;
      }

      // The root must itself be a ConstraintLayout; otherwise this cast throws ClassCastException
      // even though every child was found.
      return new FragmentSearchThemeBinding((ConstraintLayout) rootView, btnBack, btnSearch,
          edtSearch, imgLoading, labelCategory, labelName, labelTag, layoutCategory, layoutHeader,
          layoutLoading, layoutName, layoutTag, rcvCategory, rcvTag);
    }
    // Turns the int ID into its full resource name for the message. Resources.getResourceName
    // throws NotFoundException if the ID is unknown to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    // The method throws instead of returning null, so a caller never receives a binding with an
    // absent field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
