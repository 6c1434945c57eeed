/*
 * Binds the fragment_adding_model layout, exposing a FrameLayout container and a
 * MyCustomRecyclerView next to the ConstraintLayout root. inflate creates the tree and passes it
 * to bind, which checks both children in order and throws a NullPointerException naming the first
 * missing id.
 */
package com.jalnetor.wave.audioplayer.smusicplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalnetor.wave.audioplayer.smusicplayer.feature.ui.custom_view.recyclerview.MyCustomRecyclerView;

import app.res.Layout;
import app.res.ViewIds;

public final class FragmentAddingModelBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout fragmentContainer;

  @NonNull
  public final MyCustomRecyclerView rvModelAdding;

  /**
   * The constructor is private, so both fields are set only from views bind has already found.
   */
  private FragmentAddingModelBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout fragmentContainer, @NonNull MyCustomRecyclerView rvModelAdding) {
    this.rootView = rootView;
    this.fragmentContainer = fragmentContainer;
    this.rvModelAdding = rvModelAdding;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAddingModelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAddingModelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params but is not attached to here, so attachToParent true needs
    // a non-null parent for the addView below.
    View root = inflater.inflate(Layout.fragment_adding_model, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAddingModelBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    // A break out of this block goes to the throw with id still holding the failed lookup. For
    // example, if fragment_container is found but rv_model_adding is not, rv_model_adding is the
    // id reported.
    missingId: {
      id = ViewIds.fragment_container;
      FrameLayout fragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainer == null) {
        break missingId;
      }

      id = ViewIds.rv_model_adding;
      MyCustomRecyclerView rvModelAdding = ViewBindings.findChildViewById(rootView, id);
      if (rvModelAdding == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast, even once both children are found.
      return new FragmentAddingModelBinding((ConstraintLayout) rootView, fragmentContainer,
          rvModelAdding);
    }
    // getResourceName turns the leftover numeric id into a readable name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
