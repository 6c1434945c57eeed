/*
 * Binds the dialog_after_update_version layout, whose root is a FrameLayout rather than a
 * ConstraintLayout. The root holds two AppCompatImageViews, a RecyclerView and two
 * AppCompatTextViews. The inflate overloads create the tree and pass its root to bind. bind looks
 * up all five children in a fixed order and returns a binding only when every one is found. On the
 * first missing id it throws NullPointerException, so no instance ever has a null field.
 */
package com.jalnetor.wave.audioplayer.smusicplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res.Layout;
import app.res.ViewIds;

public final class DialogAfterUpdateVersionBinding implements ViewBinding {
  /**
   * The root type differs from the other bindings, so getRoot() and the cast in bind both use
   * FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppCompatImageView ivCollapse;

  @NonNull
  public final AppCompatImageView ivRate;

  /**
   * Typed as plain RecyclerView; a view of any RecyclerView subclass with this id is still
   * assigned here.
   */
  @NonNull
  public final RecyclerView rvDescriptionUpdate;

  @NonNull
  public final AppCompatTextView tvGotIt;

  @NonNull
  public final AppCompatTextView tvVisualizer;

  private DialogAfterUpdateVersionBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatImageView ivCollapse, @NonNull AppCompatImageView ivRate,
      @NonNull RecyclerView rvDescriptionUpdate, @NonNull AppCompatTextView tvGotIt,
      @NonNull AppCompatTextView tvVisualizer) {
    this.rootView = rootView;
    this.ivCollapse = ivCollapse;
    this.ivRate = ivRate;
    this.rvDescriptionUpdate = rvDescriptionUpdate;
    this.tvGotIt = tvGotIt;
    this.tvVisualizer = tvVisualizer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAfterUpdateVersionBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching: the caller must add getRoot() to a container, and until then the
    // root's layout attributes are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAfterUpdateVersionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false, so the result is always the layout's own root, whatever
    // parent is passed.
    View root = inflater.inflate(Layout.dialog_after_update_version, parent, false);
    // Calling with attachToParent true and a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAfterUpdateVersionBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Lookups search the descendants of rootView, nested ones included, but never the root. The
      // order iv_collapse, iv_rate, rv_description_update, tv_got_it, tv_visualizer decides which
      // id is reported when several are absent.
      id = ViewIds.iv_collapse;
      AppCompatImageView ivCollapse = ViewBindings.findChildViewById(rootView, id);
      if (ivCollapse == null) {
        break missingId;
      }

      id = ViewIds.iv_rate;
      AppCompatImageView ivRate = ViewBindings.findChildViewById(rootView, id);
      if (ivRate == null) {
        break missingId;
      }

      id = ViewIds.rv_description_update;
      RecyclerView rvDescriptionUpdate = ViewBindings.findChildViewById(rootView, id);
      if (rvDescriptionUpdate == null) {
        break missingId;
      }

      id = ViewIds.tv_got_it;
      AppCompatTextView tvGotIt = ViewBindings.findChildViewById(rootView, id);
      if (tvGotIt == null) {
        break missingId;
      }

      id = ViewIds.tv_visualizer;
      AppCompatTextView tvVisualizer = ViewBindings.findChildViewById(rootView, id);
      if (tvVisualizer == null) {
        break missingId;
      }

      // ivCollapse and ivRate share a type, as do tvGotIt and tvVisualizer, so swapping either
      // pair here would compile yet bind the wrong views. The cast throws ClassCastException if
      // the root is not a FrameLayout.
      return new DialogAfterUpdateVersionBinding((FrameLayout) rootView, ivCollapse, ivRate,
          rvDescriptionUpdate, tvGotIt, tvVisualizer);
    }
    // getResourceName gives the id's package:type/name form for the message, or throws
    // Resources.NotFoundException for an id these resources do not define.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
