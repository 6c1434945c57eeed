/*
 * Binds the views of the fragment_theme_store layout to typed fields so callers need no lookups of
 * their own. Either inflate overload inflates the layout and passes its root to bind. bind looks
 * up thirteen child views by id in a fixed order and hands them to the private constructor, and
 * getRoot returns the root. Binding either yields an object with every field set or throws, so no
 * caller ever holds a partly bound instance.
 */
package com.jalnetor.wave.audioplayer.smusicplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res.Layout;
import app.res.ViewIds;

public final class FragmentThemeStoreBinding implements ViewBinding {
  /**
   * Root of the inflated layout. bind casts the view it is given to ConstraintLayout, so a root of
   * any other type fails there with a ClassCastException before an instance exists.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each public view field is filled only from a lookup that bind has already checked for null,
   * which is what makes the NonNull annotations hold.
   */
  @NonNull
  public final TextView btnContent;

  @NonNull
  public final TextView btnContent2;

  @NonNull
  public final TextView btnTry;

  @NonNull
  public final TextView btnTry2;

  @NonNull
  public final AppCompatImageView imgLoading;

  @NonNull
  public final ConstraintLayout layoutLoading;

  @NonNull
  public final ConstraintLayout layoutNoInternet;

  @NonNull
  public final ConstraintLayout layoutRequestFailed;

  @NonNull
  public final RecyclerView rcvTheme;

  @NonNull
  public final TextView tvDescriptionNoInternet;

  @NonNull
  public final TextView tvDescriptionRequestFailed;

  @NonNull
  public final TextView tvLabelNoInternet;

  @NonNull
  public final TextView tvLabelRequestFailed;

  /**
   * Private, so bind is the only way in, and bind supplies every argument after its null checks.
   */
  private FragmentThemeStoreBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btnContent, @NonNull TextView btnContent2, @NonNull TextView btnTry,
      @NonNull TextView btnTry2, @NonNull AppCompatImageView imgLoading,
      @NonNull ConstraintLayout layoutLoading, @NonNull ConstraintLayout layoutNoInternet,
      @NonNull ConstraintLayout layoutRequestFailed, @NonNull RecyclerView rcvTheme,
      @NonNull TextView tvDescriptionNoInternet, @NonNull TextView tvDescriptionRequestFailed,
      @NonNull TextView tvLabelNoInternet, @NonNull TextView tvLabelRequestFailed) {
    this.rootView = rootView;
    this.btnContent = btnContent;
    this.btnContent2 = btnContent2;
    this.btnTry = btnTry;
    this.btnTry2 = btnTry2;
    this.imgLoading = imgLoading;
    this.layoutLoading = layoutLoading;
    this.layoutNoInternet = layoutNoInternet;
    this.layoutRequestFailed = layoutRequestFailed;
    this.rcvTheme = rcvTheme;
    this.tvDescriptionNoInternet = tvDescriptionNoInternet;
    this.tvDescriptionRequestFailed = tvDescriptionRequestFailed;
    this.tvLabelNoInternet = tvLabelNoInternet;
    this.tvLabelRequestFailed = tvLabelRequestFailed;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflate(inflater, null, false): no parent is used and the result is not attached
   * anywhere.
   */
  @NonNull
  public static FragmentThemeStoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentThemeStoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout parameters for the root.
    // attachToRoot stays false because a true value would make inflate return the parent, and bind
    // must receive the layout root itself.
    View root = inflater.inflate(Layout.fragment_theme_store, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Also usable on a root inflated elsewhere. The lookups run in declaration order and stop at the
   * first null.
   */
  @NonNull
  public static FragmentThemeStoreBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view still in id.
    int id;
    // Each failed lookup breaks out of this labelled block with id still holding the id that was
    // being searched for. For example, if btn_content is found but btn_content2 is not, id is
    // ViewIds.btn_content2 on exit, the remaining eleven are never searched, and the exception
    // names that entry.
    missingId: {
      id = ViewIds.btn_content;
      TextView btnContent = ViewBindings.findChildViewById(rootView, id);
      if (btnContent == null) {
        break missingId;
      }

      id = ViewIds.btn_content2;
      TextView btnContent2 = ViewBindings.findChildViewById(rootView, id);
      if (btnContent2 == null) {
        break missingId;
      }

      id = ViewIds.btn_try;
      TextView btnTry = ViewBindings.findChildViewById(rootView, id);
      if (btnTry == null) {
        break missingId;
      }

      id = ViewIds.btn_try2;
      TextView btnTry2 = ViewBindings.findChildViewById(rootView, id);
      if (btnTry2 == null) {
        break missingId;
      }

      id = ViewIds.img_loading;
      AppCompatImageView imgLoading = ViewBindings.findChildViewById(rootView, id);
      if (imgLoading == null) {
        break missingId;
      }

      id = ViewIds.layout_loading;
      ConstraintLayout layoutLoading = ViewBindings.findChildViewById(rootView, id);
      if (layoutLoading == null) {
        break missingId;
      }

      id = ViewIds.layout_no_internet;
      ConstraintLayout layoutNoInternet = ViewBindings.findChildViewById(rootView, id);
      if (layoutNoInternet == null) {
        break missingId;
      }

      id = ViewIds.layout_request_failed;
      ConstraintLayout layoutRequestFailed = ViewBindings.findChildViewById(rootView, id);
      if (layoutRequestFailed == null) {
        break missingId;
      }

      id = ViewIds.rcv_theme;
      RecyclerView rcvTheme = ViewBindings.findChildViewById(rootView, id);
      if (rcvTheme == null) {
        break missingId;
      }

      id = ViewIds.tv_description_no_internet;
      TextView tvDescriptionNoInternet = ViewBindings.findChildViewById(rootView, id);
      if (tvDescriptionNoInternet == null) {
        break missingId;
      }

      id = ViewIds.tv_description_request_failed;
      TextView tvDescriptionRequestFailed = ViewBindings.findChildViewById(rootView, id);
      if (tvDescriptionRequestFailed == null) {
        break missingId;
      }

      id = ViewIds.tv_label_no_internet;
      TextView tvLabelNoInternet = ViewBindings.findChildViewById(rootView, id);
      if (tvLabelNoInternet == null) {
        break missingId;
      }

      id = ViewIds.tv_label_request_failed;
      TextView tvLabelRequestFailed = ViewBindings.findChildViewById(rootView, id);
      if (tvLabelRequestFailed == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups succeeded. The cast assumes the layout root is a
      // ConstraintLayout.
      return new FragmentThemeStoreBinding((ConstraintLayout) rootView, btnContent, btnContent2,
          btnTry, btnTry2, imgLoading, layoutLoading, layoutNoInternet, layoutRequestFailed,
          rcvTheme, tvDescriptionNoInternet, tvDescriptionRequestFailed, tvLabelNoInternet,
          tvLabelRequestFailed);
    }
    // getResourceName turns the numeric id into its package:type/entry name so the message is
    // readable. The failure is reported by throwing a NullPointerException rather than by
    // returning null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
