/*
 * Binds the activity_edit_visualization layout, a CoordinatorLayout tree of constraint groups,
 * frame containers, image views, two recycler lists, a tab strip, a toolbar and text views, to
 * typed public fields. inflate builds the tree without having the inflater attach it and passes
 * the root to bind. bind resolves 29 required children by id in a fixed order, then calls the
 * private constructor with all of them at once. If any child is absent, bind ends with a
 * NullPointerException naming its id, so an instance exists only when every field is filled.
 */
package com.jalnetor.wave.audioplayer.smusicplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalnetor.wave.audioplayer.smusicplayer.feature.edit_visualization.ui.view.TextViewEditorPreview;
import com.jalnetor.wave.audioplayer.smusicplayer.feature.ui.custom_view.DisallowInterceptView;
import com.jalnetor.wave.audioplayer.smusicplayer.feature.ui.custom_view.recyclerview.MyCustomRecyclerView;
import com.jalnetor.wave.audioplayer.smusicplayer.feature.ui.custom_view.view_inflater.ToolBar;
import com.jalnetor.wave.audioplayer.smusicplayer.feature.ui.custom_view.view_inflater.tab_layout_2.MyTabTagLayout2;

import app.res.Layout;
import app.res.ViewIds;

public final class ActivityObsaLorBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, typed as the layout's CoordinatorLayout root.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final ConstraintLayout constraintChangeSkin;

  @NonNull
  public final ConstraintLayout constraintEditModels;

  @NonNull
  public final ConstraintLayout constraintToolbar;

  @NonNull
  public final ConstraintLayout constraintTop;

  @NonNull
  public final FrameLayout fragmentContainer;

  @NonNull
  public final FrameLayout fragmentFrame;

  @NonNull
  public final DisallowInterceptView frameBottomSheet;

  @NonNull
  public final FrameLayout frameContainerAddObject;

  @NonNull
  public final FrameLayout frameContainerEditor;

  @NonNull
  public final FrameLayout frameTabContainer;

  @NonNull
  public final FrameLayout frameViewExporter;

  @NonNull
  public final Guideline guideLine;

  @NonNull
  public final ImageView imgAddition;

  @NonNull
  public final AppCompatImageView imgCheck;

  @NonNull
  public final ImageView imgClose;

  @NonNull
  public final ImageView imgRedo;

  @NonNull
  public final ImageView imgToggle;

  @NonNull
  public final ImageView imgUndo;

  @NonNull
  public final ImageView imgViewFullScreen;

  @NonNull
  public final MyCustomRecyclerView rvLayerEditor;

  @NonNull
  public final MyCustomRecyclerView rvVisualizerSkin;

  @NonNull
  public final MyTabTagLayout2 tabEditPropSheet;

  @NonNull
  public final ToolBar toolbarSkin;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvCustom;

  @NonNull
  public final TextView tvDone;

  @NonNull
  public final TextView tvLabel;

  @NonNull
  public final TextViewEditorPreview tvPreview;

  @NonNull
  public final View viewCalculateBottomSheetHeight;

  /**
   * Takes the root and all 29 children in the order bind finds them. Because this constructor is
   * private, bind is the only way to get an instance, and bind has already checked every argument
   * for null.
   */
  private ActivityObsaLorBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ConstraintLayout constraintChangeSkin,
      @NonNull ConstraintLayout constraintEditModels, @NonNull ConstraintLayout constraintToolbar,
      @NonNull ConstraintLayout constraintTop, @NonNull FrameLayout fragmentContainer,
      @NonNull FrameLayout fragmentFrame, @NonNull DisallowInterceptView frameBottomSheet,
      @NonNull FrameLayout frameContainerAddObject, @NonNull FrameLayout frameContainerEditor,
      @NonNull FrameLayout frameTabContainer, @NonNull FrameLayout frameViewExporter,
      @NonNull Guideline guideLine, @NonNull ImageView imgAddition,
      @NonNull AppCompatImageView imgCheck, @NonNull ImageView imgClose, @NonNull ImageView imgRedo,
      @NonNull ImageView imgToggle, @NonNull ImageView imgUndo, @NonNull ImageView imgViewFullScreen,
      @NonNull MyCustomRecyclerView rvLayerEditor, @NonNull MyCustomRecyclerView rvVisualizerSkin,
      @NonNull MyTabTagLayout2 tabEditPropSheet, @NonNull ToolBar toolbarSkin,
      @NonNull TextView tvCancel, @NonNull TextView tvCustom, @NonNull TextView tvDone,
      @NonNull TextView tvLabel, @NonNull TextViewEditorPreview tvPreview,
      @NonNull View viewCalculateBottomSheetHeight) {
    this.rootView = rootView;
    this.constraintChangeSkin = constraintChangeSkin;
    this.constraintEditModels = constraintEditModels;
    this.constraintToolbar = constraintToolbar;
    this.constraintTop = constraintTop;
    this.fragmentContainer = fragmentContainer;
    this.fragmentFrame = fragmentFrame;
    this.frameBottomSheet = frameBottomSheet;
    this.frameContainerAddObject = frameContainerAddObject;
    this.frameContainerEditor = frameContainerEditor;
    this.frameTabContainer = frameTabContainer;
    this.frameViewExporter = frameViewExporter;
    this.guideLine = guideLine;
    this.imgAddition = imgAddition;
    this.imgCheck = imgCheck;
    this.imgClose = imgClose;
    this.imgRedo = imgRedo;
    this.imgToggle = imgToggle;
    this.imgUndo = imgUndo;
    this.imgViewFullScreen = imgViewFullScreen;
    this.rvLayerEditor = rvLayerEditor;
    this.rvVisualizerSkin = rvVisualizerSkin;
    this.tabEditPropSheet = tabEditPropSheet;
    this.toolbarSkin = toolbarSkin;
    this.tvCancel = tvCancel;
    this.tvCustom = tvCustom;
    this.tvDone = tvDone;
    this.tvLabel = tvLabel;
    this.tvPreview = tvPreview;
    this.viewCalculateBottomSheetHeight = viewCalculateBottomSheetHeight;
  }

  /**
   * Returns CoordinatorLayout as a covariant override of ViewBinding.getRoot, so callers need no
   * cast to use layout-specific methods.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityObsaLorBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root is neither attached nor given a parent's layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityObsaLorBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns the layout's own root, not the parent. bind needs
    // that root to find the children and cast it to CoordinatorLayout.
    View root = inflater.inflate(Layout.activity_edit_visualization, parent, false);
    if (attachToParent) {
      // Attaching after inflation keeps the returned root the layout's own. parent must be
      // non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityObsaLorBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view, which is reported below.
    int id;
    // Example: with every view present except img_check, the first 13 lookups pass and id still
    // holds ViewIds.img_check when the break runs. The exception message then names that id.
    missingId: {
      // Lookups run in a fixed order and stop at the first absent id. When several views are
      // missing, only the earliest one in this sequence is reported.
      id = ViewIds.constraint_change_skin;
      ConstraintLayout constraintChangeSkin = ViewBindings.findChildViewById(rootView, id);
      if (constraintChangeSkin == null) {
        break missingId;
      }

      id = ViewIds.constraint_edit_models;
      ConstraintLayout constraintEditModels = ViewBindings.findChildViewById(rootView, id);
      if (constraintEditModels == null) {
        break missingId;
      }

      id = ViewIds.constraint_toolbar;
      ConstraintLayout constraintToolbar = ViewBindings.findChildViewById(rootView, id);
      if (constraintToolbar == null) {
        break missingId;
      }

      id = ViewIds.constraint_top;
      ConstraintLayout constraintTop = ViewBindings.findChildViewById(rootView, id);
      if (constraintTop == null) {
        break missingId;
      }

      id = ViewIds.fragment_container;
      FrameLayout fragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainer == null) {
        break missingId;
      }

      id = ViewIds.fragment_frame;
      FrameLayout fragmentFrame = ViewBindings.findChildViewById(rootView, id);
      if (fragmentFrame == null) {
        break missingId;
      }

      id = ViewIds.frame_bottom_sheet;
      // The generic lookup casts to the declared type at this assignment. A view with this id but
      // an unrelated class throws ClassCastException instead of breaking out of the block.
      DisallowInterceptView frameBottomSheet = ViewBindings.findChildViewById(rootView, id);
      if (frameBottomSheet == null) {
        break missingId;
      }

      id = ViewIds.frame_container_add_object;
      FrameLayout frameContainerAddObject = ViewBindings.findChildViewById(rootView, id);
      if (frameContainerAddObject == null) {
        break missingId;
      }

      id = ViewIds.frame_container_editor;
      FrameLayout frameContainerEditor = ViewBindings.findChildViewById(rootView, id);
      if (frameContainerEditor == null) {
        break missingId;
      }

      id = ViewIds.frame_tab_container;
      FrameLayout frameTabContainer = ViewBindings.findChildViewById(rootView, id);
      if (frameTabContainer == null) {
        break missingId;
      }

      id = ViewIds.frame_view_exporter;
      FrameLayout frameViewExporter = ViewBindings.findChildViewById(rootView, id);
      if (frameViewExporter == null) {
        break missingId;
      }

      id = ViewIds.guide_line;
      // A Guideline only positions constraints and draws nothing, yet it is required here just
      // like the visible views.
      Guideline guideLine = ViewBindings.findChildViewById(rootView, id);
      if (guideLine == null) {
        break missingId;
      }

      id = ViewIds.img_addition;
      ImageView imgAddition = ViewBindings.findChildViewById(rootView, id);
      if (imgAddition == null) {
        break missingId;
      }

      id = ViewIds.img_check;
      // Declared as AppCompatImageView, unlike the other image fields, so the view with this id
      // must be that class or a subclass of it.
      AppCompatImageView imgCheck = ViewBindings.findChildViewById(rootView, id);
      if (imgCheck == null) {
        break missingId;
      }

      id = ViewIds.img_close;
      ImageView imgClose = ViewBindings.findChildViewById(rootView, id);
      if (imgClose == null) {
        break missingId;
      }

      id = ViewIds.img_redo;
      ImageView imgRedo = ViewBindings.findChildViewById(rootView, id);
      if (imgRedo == null) {
        break missingId;
      }

      id = ViewIds.img_toggle;
      ImageView imgToggle = ViewBindings.findChildViewById(rootView, id);
      if (imgToggle == null) {
        break missingId;
      }

      id = ViewIds.img_undo;
      ImageView imgUndo = ViewBindings.findChildViewById(rootView, id);
      if (imgUndo == null) {
        break missingId;
      }

      id = ViewIds.img_view_full_screen;
      ImageView imgViewFullScreen = ViewBindings.findChildViewById(rootView, id);
      if (imgViewFullScreen == null) {
        break missingId;
      }

      id = ViewIds.rv_layer_editor;
      // Both recycler fields share the MyCustomRecyclerView type, but each comes from its own id
      // and its own null check.
      MyCustomRecyclerView rvLayerEditor = ViewBindings.findChildViewById(rootView, id);
      if (rvLayerEditor == null) {
        break missingId;
      }

      id = ViewIds.rv_visualizer_skin;
      MyCustomRecyclerView rvVisualizerSkin = ViewBindings.findChildViewById(rootView, id);
      if (rvVisualizerSkin == null) {
        break missingId;
      }

      id = ViewIds.tab_edit_prop_sheet;
      // The tab strip's id must resolve to a MyTabTagLayout2 or a subclass, or the assignment's
      // cast throws.
      MyTabTagLayout2 tabEditPropSheet = ViewBindings.findChildViewById(rootView, id);
      if (tabEditPropSheet == null) {
        break missingId;
      }

      id = ViewIds.toolbar_skin;
      ToolBar toolbarSkin = ViewBindings.findChildViewById(rootView, id);
      if (toolbarSkin == null) {
        break missingId;
      }

      id = ViewIds.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = ViewIds.tv_custom;
      TextView tvCustom = ViewBindings.findChildViewById(rootView, id);
      if (tvCustom == null) {
        break missingId;
      }

      id = ViewIds.tv_done;
      TextView tvDone = ViewBindings.findChildViewById(rootView, id);
      if (tvDone == null) {
        break missingId;
      }

      id = ViewIds.tv_label;
      TextView tvLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvLabel == null) {
        break missingId;
      }

      id = ViewIds.tv_preview;
      TextViewEditorPreview tvPreview = ViewBindings.findChildViewById(rootView, id);
      if (tvPreview == null) {
        break missingId;
      }

      id = ViewIds.view_calculate_bottom_sheet_height;
      // Typed as plain View, so any view class is accepted for this id and only its presence is
      // checked.
      View viewCalculateBottomSheetHeight = ViewBindings.findChildViewById(rootView, id);
      if (viewCalculateBottomSheetHeight == null) {
        break missingId;
      }

      // By here all 29 lookups have returned non-null views, which keeps every @NonNull field
      // truthful. The cast throws ClassCastException if the layout's root is not a
      // CoordinatorLayout.
      return new ActivityObsaLorBinding((CoordinatorLayout) rootView,
          constraintChangeSkin, constraintEditModels, constraintToolbar, constraintTop,
          fragmentContainer, fragmentFrame, frameBottomSheet, frameContainerAddObject,
          frameContainerEditor, frameTabContainer, frameViewExporter, guideLine, imgAddition,
          imgCheck, imgClose, imgRedo, imgToggle, imgUndo, imgViewFullScreen, rvLayerEditor,
          rvVisualizerSkin, tabEditPropSheet, toolbarSkin, tvCancel, tvCustom, tvDone, tvLabel,
          tvPreview, viewCalculateBottomSheetHeight);
    }
    // Reached only through a break, so id always names the absent view. getResourceName renders it
    // as package:type/entry text and throws Resources.NotFoundException for an id the resources
    // lack.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
