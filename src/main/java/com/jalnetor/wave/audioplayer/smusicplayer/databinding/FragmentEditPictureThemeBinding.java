/*
 * Holds typed, non-null references to the root and 24 child views of the
 * fragment_edit_picture_theme layout, so callers reach them without their own ID lookups. Either
 * inflate method inflates the layout and passes its root to bind. Callers that already have an
 * inflated view call bind directly. bind looks up each child by ID in a fixed order and only then
 * calls the private constructor, so every final field is set once from the views found at bind
 * time. If any child is missing, no instance is made and bind throws a NullPointerException naming
 * that ID.
 */
package com.jalnetor.wave.audioplayer.smusicplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res.Layout;
import app.res.ViewIds;

public final class FragmentEditPictureThemeBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot; it is the same object bind received, cast to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout btnBack;

  @NonNull
  public final TextView btnChangePicture;

  @NonNull
  public final TextView btnCrop;

  @NonNull
  public final FrameLayout btnDark;

  @NonNull
  public final FrameLayout btnDone;

  @NonNull
  public final FrameLayout btnLight;

  @NonNull
  public final AppCompatImageView imgLoading;

  @NonNull
  public final AppCompatImageView imgPreview;

  @NonNull
  public final AppCompatImageView imgSurface;

  @NonNull
  public final AppCompatImageView imgTemplate;

  @NonNull
  public final ConstraintLayout layoutBlur;

  @NonNull
  public final ConstraintLayout layoutBottom;

  @NonNull
  public final ConstraintLayout layoutHeader;

  @NonNull
  public final FrameLayout layoutLoading;

  @NonNull
  public final ConstraintLayout layoutOption;

  @NonNull
  public final CardView layoutPreview;

  @NonNull
  public final ConstraintLayout layoutTemplate;

  @NonNull
  public final Guideline lineCenter;

  @NonNull
  public final SeekBar seekBlur;

  @NonNull
  public final SeekBar seekOpacity;

  @NonNull
  public final TextView tvBlur;

  @NonNull
  public final TextView tvBlurPercent;

  @NonNull
  public final TextView tvOpacity;

  @NonNull
  public final TextView tvOpacityPercent;

  /**
   * Private, so bind is the only creator and each instance has passed its null checks; the
   * arguments follow the same order as the lookups there.
   */
  private FragmentEditPictureThemeBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout btnBack, @NonNull TextView btnChangePicture, @NonNull TextView btnCrop,
      @NonNull FrameLayout btnDark, @NonNull FrameLayout btnDone, @NonNull FrameLayout btnLight,
      @NonNull AppCompatImageView imgLoading, @NonNull AppCompatImageView imgPreview,
      @NonNull AppCompatImageView imgSurface, @NonNull AppCompatImageView imgTemplate,
      @NonNull ConstraintLayout layoutBlur, @NonNull ConstraintLayout layoutBottom,
      @NonNull ConstraintLayout layoutHeader, @NonNull FrameLayout layoutLoading,
      @NonNull ConstraintLayout layoutOption, @NonNull CardView layoutPreview,
      @NonNull ConstraintLayout layoutTemplate, @NonNull Guideline lineCenter,
      @NonNull SeekBar seekBlur, @NonNull SeekBar seekOpacity, @NonNull TextView tvBlur,
      @NonNull TextView tvBlurPercent, @NonNull TextView tvOpacity,
      @NonNull TextView tvOpacityPercent) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnChangePicture = btnChangePicture;
    this.btnCrop = btnCrop;
    this.btnDark = btnDark;
    this.btnDone = btnDone;
    this.btnLight = btnLight;
    this.imgLoading = imgLoading;
    this.imgPreview = imgPreview;
    this.imgSurface = imgSurface;
    this.imgTemplate = imgTemplate;
    this.layoutBlur = layoutBlur;
    this.layoutBottom = layoutBottom;
    this.layoutHeader = layoutHeader;
    this.layoutLoading = layoutLoading;
    this.layoutOption = layoutOption;
    this.layoutPreview = layoutPreview;
    this.layoutTemplate = layoutTemplate;
    this.lineCenter = lineCenter;
    this.seekBlur = seekBlur;
    this.seekOpacity = seekOpacity;
    this.tvBlur = tvBlur;
    this.tvBlurPercent = tvBlurPercent;
    this.tvOpacity = tvOpacity;
    this.tvOpacityPercent = tvOpacityPercent;
  }

  /**
   * Narrows the View return type of ViewBinding to ConstraintLayout, so callers need no cast to
   * use layout-specific methods.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching, so the root gets no layout params from a parent and
   * the caller must add getRoot() to a hierarchy itself.
   */
  @NonNull
  public static FragmentEditPictureThemeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEditPictureThemeBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Passes false to the inflater even when attachToParent is true, so inflate returns the
    // layout's own root rather than parent; parent, when given, still supplies layout params.
    View root = inflater.inflate(Layout.fragment_edit_picture_theme, parent, false);
    // Attaching is done here by hand, so attachToParent true with a null parent throws a
    // NullPointerException at addView before any view is bound.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts a view already inflated from this layout; the lookups below search under rootView, and
   * the cast at the end requires rootView itself to be a ConstraintLayout.
   */
  @NonNull
  public static FragmentEditPictureThemeBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    // Each step stores its ID in id before the lookup, so when a null breaks out, id names that
    // view and the later lookups never run. For example, with btnDone absent, id holds
    // ViewIds.btnDone and btnLight is not searched. With two views missing, the message names
    // whichever comes first in this order.
    missingId: {
      id = ViewIds.btnBack;
      FrameLayout btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = ViewIds.btnChangePicture;
      TextView btnChangePicture = ViewBindings.findChildViewById(rootView, id);
      if (btnChangePicture == null) {
        break missingId;
      }

      id = ViewIds.btnCrop;
      TextView btnCrop = ViewBindings.findChildViewById(rootView, id);
      if (btnCrop == null) {
        break missingId;
      }

      id = ViewIds.btnDark;
      FrameLayout btnDark = ViewBindings.findChildViewById(rootView, id);
      if (btnDark == null) {
        break missingId;
      }

      id = ViewIds.btnDone;
      FrameLayout btnDone = ViewBindings.findChildViewById(rootView, id);
      if (btnDone == null) {
        break missingId;
      }

      id = ViewIds.btnLight;
      FrameLayout btnLight = ViewBindings.findChildViewById(rootView, id);
      if (btnLight == null) {
        break missingId;
      }

      id = ViewIds.imgLoading;
      AppCompatImageView imgLoading = ViewBindings.findChildViewById(rootView, id);
      if (imgLoading == null) {
        break missingId;
      }

      id = ViewIds.imgPreview;
      AppCompatImageView imgPreview = ViewBindings.findChildViewById(rootView, id);
      if (imgPreview == null) {
        break missingId;
      }

      id = ViewIds.imgSurface;
      AppCompatImageView imgSurface = ViewBindings.findChildViewById(rootView, id);
      if (imgSurface == null) {
        break missingId;
      }

      id = ViewIds.imgTemplate;
      AppCompatImageView imgTemplate = ViewBindings.findChildViewById(rootView, id);
      if (imgTemplate == null) {
        break missingId;
      }

      id = ViewIds.layoutBlur;
      ConstraintLayout layoutBlur = ViewBindings.findChildViewById(rootView, id);
      if (layoutBlur == null) {
        break missingId;
      }

      id = ViewIds.layoutBottom;
      ConstraintLayout layoutBottom = ViewBindings.findChildViewById(rootView, id);
      if (layoutBottom == null) {
        break missingId;
      }

      id = ViewIds.layoutHeader;
      ConstraintLayout layoutHeader = ViewBindings.findChildViewById(rootView, id);
      if (layoutHeader == null) {
        break missingId;
      }

      id = ViewIds.layoutLoading;
      FrameLayout layoutLoading = ViewBindings.findChildViewById(rootView, id);
      if (layoutLoading == null) {
        break missingId;
      }

      id = ViewIds.layoutOption;
      ConstraintLayout layoutOption = ViewBindings.findChildViewById(rootView, id);
      if (layoutOption == null) {
        break missingId;
      }

      id = ViewIds.layoutPreview;
      CardView layoutPreview = ViewBindings.findChildViewById(rootView, id);
      if (layoutPreview == null) {
        break missingId;
      }

      id = ViewIds.layoutTemplate;
      ConstraintLayout layoutTemplate = ViewBindings.findChildViewById(rootView, id);
      if (layoutTemplate == null) {
        break missingId;
      }

      // A Guideline is looked up and null-checked like the visible views, so removing it from the
      // layout also makes bind fail.
      id = ViewIds.lineCenter;
      Guideline lineCenter = ViewBindings.findChildViewById(rootView, id);
      if (lineCenter == null) {
        break missingId;
      }

      id = ViewIds.seekBlur;
      SeekBar seekBlur = ViewBindings.findChildViewById(rootView, id);
      if (seekBlur == null) {
        break missingId;
      }

      id = ViewIds.seekOpacity;
      SeekBar seekOpacity = ViewBindings.findChildViewById(rootView, id);
      if (seekOpacity == null) {
        break missingId;
      }

      id = ViewIds.tvBlur;
      TextView tvBlur = ViewBindings.findChildViewById(rootView, id);
      if (tvBlur == null) {
        break missingId;
      }

      id = ViewIds.tvBlurPercent;
      TextView tvBlurPercent = ViewBindings.findChildViewById(rootView, id);
      if (tvBlurPercent == null) {
        break missingId;
      }

      id = ViewIds.tvOpacity;
      TextView tvOpacity = ViewBindings.findChildViewById(rootView, id);
      if (tvOpacity == null) {
        break missingId;
      }

      id = ViewIds.tvOpacityPercent;
      TextView tvOpacityPercent = ViewBindings.findChildViewById(rootView, id);
      if (tvOpacityPercent == null) {
        break missingId;
      }

      // Reached only when all 24 lookups returned non-null; the cast throws ClassCastException
      // instead of the missing-view message if the root is not a ConstraintLayout.
      return new FragmentEditPictureThemeBinding((ConstraintLayout) rootView, btnBack,
          btnChangePicture, btnCrop, btnDark, btnDone, btnLight, imgLoading, imgPreview, imgSurface,
          imgTemplate, layoutBlur, layoutBottom, layoutHeader, layoutLoading, layoutOption,
          layoutPreview, layoutTemplate, lineCenter, seekBlur, seekOpacity, tvBlur, tvBlurPercent,
          tvOpacity, tvOpacityPercent);
    }
    // id still holds the ID of the failed lookup; getResourceName turns it into its
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Unchecked, so it passes up through both inflate methods to their callers with nothing
    // declared.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
