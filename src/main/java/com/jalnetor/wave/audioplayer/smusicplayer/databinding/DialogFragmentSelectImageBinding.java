/*
 * Binds the select-image dialog fragment layout to typed fields for a content container, a
 * MyCustomRecyclerView editor list and a ToolBar. The inflate overloads read the layout and
 * delegate to bind. bind checks the three children by ID in that order and builds the binding only
 * when all are present, so every public field is non-null once an instance exists.
 */
package com.jalnetor.wave.audioplayer.smusicplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalnetor.wave.audioplayer.smusicplayer.feature.ui.custom_view.recyclerview.MyCustomRecyclerView;
import com.jalnetor.wave.audioplayer.smusicplayer.feature.ui.custom_view.view_inflater.ToolBar;

import app.res.ViewIds;
import app.res.Layout;

public final class DialogFragmentSelectImageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout constraintContent;

  @NonNull
  public final MyCustomRecyclerView rvEditor;

  @NonNull
  public final ToolBar toolBar;

  private DialogFragmentSelectImageBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout constraintContent, @NonNull MyCustomRecyclerView rvEditor,
      @NonNull ToolBar toolBar) {
    this.rootView = rootView;
    this.constraintContent = constraintContent;
    this.rvEditor = rvEditor;
    this.toolBar = toolBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFragmentSelectImageBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attaching, so the returned root is
    // left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFragmentSelectImageBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(Layout.dialog_fragment_select_image, parent, false);
    // attachToParent true requires a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFragmentSelectImageBinding bind(@NonNull View rootView) {
    int id;
    // A lookup that returns null breaks out of the block with id still set to that view's ID,
    // skipping the remaining lookups and the constructor.
    missingId: {
      id = ViewIds.constraint_content;
      ConstraintLayout constraintContent = ViewBindings.findChildViewById(rootView, id);
      if (constraintContent == null) {
        break missingId;
      }

      id = ViewIds.rv_editor;
      MyCustomRecyclerView rvEditor = ViewBindings.findChildViewById(rootView, id);
      if (rvEditor == null) {
        break missingId;
      }

      id = ViewIds.tool_bar;
      ToolBar toolBar = ViewBindings.findChildViewById(rootView, id);
      if (toolBar == null) {
        break missingId;
      }

      return new DialogFragmentSelectImageBinding((ConstraintLayout) rootView, constraintContent,
          rvEditor, toolBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
