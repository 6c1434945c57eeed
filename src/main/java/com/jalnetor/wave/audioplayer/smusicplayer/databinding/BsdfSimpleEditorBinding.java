/*
 * Binds the bsdf_simple_editor layout to typed fields. Under a ConstraintLayout root it holds
 * fifteen named views: three nested ConstraintLayouts, an EditText, a FrameLayout, a Guideline, an
 * ImageView, three LinearLayouts, a MyCustomRecyclerView, a SwitchCompat, a TabLayout, a ToolBar
 * and a TextViewEditorPreview. Both inflate overloads build the view tree and hand its root to
 * bind. bind resolves every id in a fixed order and constructs the binding only when all fifteen
 * are present. Otherwise it throws naming the first missing id, so no instance with a null field
 * can exist.
 */
package com.jalnetor.wave.audioplayer.smusicplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.tabs.TabLayout;
import com.jalnetor.wave.audioplayer.smusicplayer.feature.edit_visualization.ui.view.TextViewEditorPreview;
import com.jalnetor.wave.audioplayer.smusicplayer.feature.ui.custom_view.recyclerview.MyCustomRecyclerView;
import com.jalnetor.wave.audioplayer.smusicplayer.feature.ui.custom_view.view_inflater.ToolBar;

import app.res.Layout;
import app.res.ViewIds;

public final class BsdfSimpleEditorBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Every public field is final and set once by the constructor, so it keeps pointing at the same
   * view for the life of the binding.
   */
  @NonNull
  public final ConstraintLayout constraintContent;

  @NonNull
  public final ConstraintLayout constraintCoverSwitch;

  @NonNull
  public final ConstraintLayout constraintEditor;

  @NonNull
  public final EditText edtInput;

  @NonNull
  public final FrameLayout frameViewExporter;

  /**
   * A Guideline is a View, so it is resolved by id the same way as the visible widgets.
   */
  @NonNull
  public final Guideline guideLine;

  @NonNull
  public final ImageView imgImageThumb;

  @NonNull
  public final LinearLayout lnAdvance;

  @NonNull
  public final LinearLayout lnCheck;

  @NonNull
  public final LinearLayout lnResetDefault;

  @NonNull
  public final MyCustomRecyclerView rvEditor;

  @NonNull
  public final SwitchCompat switchImageCover;

  @NonNull
  public final TabLayout tabEditor;

  @NonNull
  public final ToolBar toolBar;

  @NonNull
  public final TextViewEditorPreview tvPreview;

  /**
   * Several parameters share a type (three ConstraintLayouts, three LinearLayouts). Swapping two
   * of them at the call site would still compile but would bind the wrong views, so the argument
   * order in bind must match this parameter order exactly.
   */
  private BsdfSimpleEditorBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout constraintContent,
      @NonNull ConstraintLayout constraintCoverSwitch, @NonNull ConstraintLayout constraintEditor,
      @NonNull EditText edtInput, @NonNull FrameLayout frameViewExporter,
      @NonNull Guideline guideLine, @NonNull ImageView imgImageThumb,
      @NonNull LinearLayout lnAdvance, @NonNull LinearLayout lnCheck,
      @NonNull LinearLayout lnResetDefault, @NonNull MyCustomRecyclerView rvEditor,
      @NonNull SwitchCompat switchImageCover, @NonNull TabLayout tabEditor,
      @NonNull ToolBar toolBar, @NonNull TextViewEditorPreview tvPreview) {
    this.rootView = rootView;
    this.constraintContent = constraintContent;
    this.constraintCoverSwitch = constraintCoverSwitch;
    this.constraintEditor = constraintEditor;
    this.edtInput = edtInput;
    this.frameViewExporter = frameViewExporter;
    this.guideLine = guideLine;
    this.imgImageThumb = imgImageThumb;
    this.lnAdvance = lnAdvance;
    this.lnCheck = lnCheck;
    this.lnResetDefault = lnResetDefault;
    this.rvEditor = rvEditor;
    this.switchImageCover = switchImageCover;
    this.tabEditor = tabEditor;
    this.toolBar = toolBar;
    this.tvPreview = tvPreview;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BsdfSimpleEditorBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root's layout attributes are not resolved against a container, and the
    // view is returned unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BsdfSimpleEditorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the inflater returns the layout root; attaching, when
    // asked, happens separately below.
    View root = inflater.inflate(Layout.bsdf_simple_editor, parent, false);
    if (attachToParent) {
      // NullPointerException if attachToParent is true while parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BsdfSimpleEditorBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = ViewIds.constraint_content;
      // findChildViewById searches the whole subtree under each child of rootView, so a view
      // nested inside one of the inner ConstraintLayouts is still found by its id.
      ConstraintLayout constraintContent = ViewBindings.findChildViewById(rootView, id);
      if (constraintContent == null) {
        break missingId;
      }

      id = ViewIds.constraint_cover_switch;
      ConstraintLayout constraintCoverSwitch = ViewBindings.findChildViewById(rootView, id);
      if (constraintCoverSwitch == null) {
        break missingId;
      }

      id = ViewIds.constraint_editor;
      ConstraintLayout constraintEditor = ViewBindings.findChildViewById(rootView, id);
      if (constraintEditor == null) {
        break missingId;
      }

      id = ViewIds.edt_input;
      EditText edtInput = ViewBindings.findChildViewById(rootView, id);
      if (edtInput == null) {
        break missingId;
      }

      id = ViewIds.frame_view_exporter;
      FrameLayout frameViewExporter = ViewBindings.findChildViewById(rootView, id);
      if (frameViewExporter == null) {
        break missingId;
      }

      // The checks run in declaration order. For example, if ln_check and tv_preview are both
      // absent, id is ln_check when the break happens, and only ln_check is reported.
      id = ViewIds.guide_line;
      Guideline guideLine = ViewBindings.findChildViewById(rootView, id);
      if (guideLine == null) {
        break missingId;
      }

      id = ViewIds.img_image_thumb;
      ImageView imgImageThumb = ViewBindings.findChildViewById(rootView, id);
      if (imgImageThumb == null) {
        break missingId;
      }

      id = ViewIds.ln_advance;
      LinearLayout lnAdvance = ViewBindings.findChildViewById(rootView, id);
      if (lnAdvance == null) {
        break missingId;
      }

      id = ViewIds.ln_check;
      LinearLayout lnCheck = ViewBindings.findChildViewById(rootView, id);
      if (lnCheck == null) {
        break missingId;
      }

      id = ViewIds.ln_reset_default;
      LinearLayout lnResetDefault = ViewBindings.findChildViewById(rootView, id);
      if (lnResetDefault == null) {
        break missingId;
      }

      id = ViewIds.rv_editor;
      MyCustomRecyclerView rvEditor = ViewBindings.findChildViewById(rootView, id);
      if (rvEditor == null) {
        break missingId;
      }

      id = ViewIds.switch_image_cover;
      SwitchCompat switchImageCover = ViewBindings.findChildViewById(rootView, id);
      if (switchImageCover == null) {
        break missingId;
      }

      id = ViewIds.tab_editor;
      TabLayout tabEditor = ViewBindings.findChildViewById(rootView, id);
      if (tabEditor == null) {
        break missingId;
      }

      // tool_bar is also the id looked up by BsdfImagesSelectorBinding; an id only has to be
      // unique within the tree that is searched.
      id = ViewIds.tool_bar;
      ToolBar toolBar = ViewBindings.findChildViewById(rootView, id);
      if (toolBar == null) {
        break missingId;
      }

      id = ViewIds.tv_preview;
      TextViewEditorPreview tvPreview = ViewBindings.findChildViewById(rootView, id);
      if (tvPreview == null) {
        break missingId;
      }

      // Arguments are passed in the same order as the constructor's parameters. Reordering
      // same-typed ones here silently swaps fields such as lnAdvance and lnCheck. The root cast
      // throws ClassCastException if the layout root is not a ConstraintLayout.
      return new BsdfSimpleEditorBinding((ConstraintLayout) rootView, constraintContent,
          constraintCoverSwitch, constraintEditor, edtInput, frameViewExporter, guideLine,
          imgImageThumb, lnAdvance, lnCheck, lnResetDefault, rvEditor, switchImageCover, tabEditor,
          toolBar, tvPreview);
    }
    // getResourceName gives the id's package:type/name form. It throws Resources.NotFoundException
    // instead if the id is unknown to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
