/*
 * Holds typed references to the views of the settings screen so callers reach them without
 * repeated lookups. Callers get an instance from inflate, which builds Layout.activity_setting and
 * hands the root to bind, or from bind directly with a root that is already inflated. bind looks
 * up each required child by id in a fixed order and wraps the toolbar view in its own
 * ToolbarBinding. Only then does it call the private constructor, which stores everything in final
 * fields. If any lookup returns null, no instance is made and a NullPointerException naming the
 * missing resource is thrown instead.
 */
package com.jalnetor.wave.audioplayer.smusicplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res.Layout;
import app.res.ViewIds;

/**
 * Every field is final and assigned once. The constructor is private, so bind is the only way to
 * get an instance, and each view field except toolbar has passed a null check before it is stored.
 */
public final class ActivitySettingBinding implements ViewBinding {
  /**
   * The view that was passed to bind, cast to ConstraintLayout; it stays private and is exposed
   * only through getRoot, as the ViewBinding interface requires.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The public fields below follow the layout ids in camel case, in the same order bind looks them
   * up; for example csl_about becomes cslAbout and tv_feedback_2 becomes tvFeedback2.
   */
  @NonNull
  public final ConstraintLayout cslAbout;

  @NonNull
  public final ConstraintLayout cslFeedback;

  @NonNull
  public final ConstraintLayout cslPauseDetach;

  @NonNull
  public final ConstraintLayout cslPrivacy;

  @NonNull
  public final ConstraintLayout cslRateUs;

  @NonNull
  public final ConstraintLayout cslTerm;

  @NonNull
  public final ConstraintLayout cslUpdateVersion;

  @NonNull
  public final ConstraintLayout cslVersion;

  @NonNull
  public final FrameLayout fragmentContainerSetting;

  @NonNull
  public final AppCompatImageView imageFeedback;

  @NonNull
  public final AppCompatImageView imageIcon;

  @NonNull
  public final AppCompatImageView imagePauseDetach;

  @NonNull
  public final AppCompatImageView imagePrivacy;

  @NonNull
  public final AppCompatImageView imageRateUs;

  @NonNull
  public final AppCompatImageView imageTerm;

  @NonNull
  public final AppCompatImageView imageUpdate;

  @NonNull
  public final AppCompatImageView imageVersion;

  /**
   * Typed as AppCompatTextView, as is ivTiktok, so text methods apply to these two and image
   * methods do not.
   */
  @NonNull
  public final AppCompatTextView ivStore;

  @NonNull
  public final AppCompatTextView ivTiktok;

  @NonNull
  public final FrameLayout layoutAd;

  @NonNull
  public final LinearLayout llName;

  /**
   * Only the reference is held; this binding attaches no listener, so reading or reacting to the
   * checked state is up to the caller.
   */
  @NonNull
  public final SwitchCompat swPauseDetach;

  /**
   * Holds the nested binding object returned by ToolbarBinding.bind rather than a raw View, so the
   * included toolbar is reached through that object.
   */
  @NonNull
  public final ToolbarBinding toolbar;

  @NonNull
  public final AppCompatTextView tvFeedback1;

  @NonNull
  public final AppCompatTextView tvFeedback2;

  @NonNull
  public final AppCompatTextView tvPauseDetach1;

  @NonNull
  public final AppCompatTextView tvPauseDetach2;

  @NonNull
  public final AppCompatTextView tvPrivacy;

  @NonNull
  public final AppCompatTextView tvRateUs1;

  @NonNull
  public final AppCompatTextView tvRateUs2;

  @NonNull
  public final AppCompatTextView tvTerm;

  @NonNull
  public final AppCompatTextView tvUpdateVersion;

  @NonNull
  public final AppCompatTextView tvVersion;

  @NonNull
  public final AppCompatTextView tvVersionApp;

  /**
   * Stores its arguments without checking them. The argument order must match the call in bind
   * exactly, because many neighbouring parameters share a type and a swap would still compile.
   */
  private ActivitySettingBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout cslAbout, @NonNull ConstraintLayout cslFeedback,
      @NonNull ConstraintLayout cslPauseDetach, @NonNull ConstraintLayout cslPrivacy,
      @NonNull ConstraintLayout cslRateUs, @NonNull ConstraintLayout cslTerm,
      @NonNull ConstraintLayout cslUpdateVersion, @NonNull ConstraintLayout cslVersion,
      @NonNull FrameLayout fragmentContainerSetting, @NonNull AppCompatImageView imageFeedback,
      @NonNull AppCompatImageView imageIcon, @NonNull AppCompatImageView imagePauseDetach,
      @NonNull AppCompatImageView imagePrivacy, @NonNull AppCompatImageView imageRateUs,
      @NonNull AppCompatImageView imageTerm, @NonNull AppCompatImageView imageUpdate,
      @NonNull AppCompatImageView imageVersion, @NonNull AppCompatTextView ivStore,
      @NonNull AppCompatTextView ivTiktok, @NonNull FrameLayout layoutAd,
      @NonNull LinearLayout llName, @NonNull SwitchCompat swPauseDetach,
      @NonNull ToolbarBinding toolbar, @NonNull AppCompatTextView tvFeedback1,
      @NonNull AppCompatTextView tvFeedback2, @NonNull AppCompatTextView tvPauseDetach1,
      @NonNull AppCompatTextView tvPauseDetach2, @NonNull AppCompatTextView tvPrivacy,
      @NonNull AppCompatTextView tvRateUs1, @NonNull AppCompatTextView tvRateUs2,
      @NonNull AppCompatTextView tvTerm, @NonNull AppCompatTextView tvUpdateVersion,
      @NonNull AppCompatTextView tvVersion, @NonNull AppCompatTextView tvVersionApp) {
    this.rootView = rootView;
    this.cslAbout = cslAbout;
    this.cslFeedback = cslFeedback;
    this.cslPauseDetach = cslPauseDetach;
    this.cslPrivacy = cslPrivacy;
    this.cslRateUs = cslRateUs;
    this.cslTerm = cslTerm;
    this.cslUpdateVersion = cslUpdateVersion;
    this.cslVersion = cslVersion;
    this.fragmentContainerSetting = fragmentContainerSetting;
    this.imageFeedback = imageFeedback;
    this.imageIcon = imageIcon;
    this.imagePauseDetach = imagePauseDetach;
    this.imagePrivacy = imagePrivacy;
    this.imageRateUs = imageRateUs;
    this.imageTerm = imageTerm;
    this.imageUpdate = imageUpdate;
    this.imageVersion = imageVersion;
    this.ivStore = ivStore;
    this.ivTiktok = ivTiktok;
    this.layoutAd = layoutAd;
    this.llName = llName;
    this.swPauseDetach = swPauseDetach;
    this.toolbar = toolbar;
    this.tvFeedback1 = tvFeedback1;
    this.tvFeedback2 = tvFeedback2;
    this.tvPauseDetach1 = tvPauseDetach1;
    this.tvPauseDetach2 = tvPauseDetach2;
    this.tvPrivacy = tvPrivacy;
    this.tvRateUs1 = tvRateUs1;
    this.tvRateUs2 = tvRateUs2;
    this.tvTerm = tvTerm;
    this.tvUpdateVersion = tvUpdateVersion;
    this.tvVersion = tvVersion;
    this.tvVersionApp = tvVersionApp;
  }

  /**
   * Returns the root stored at construction; for an instance made by inflate this is the freshly
   * inflated view, attached to a parent only if attachToParent was true.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, so the returned root is detached and the caller
   * must add it to a hierarchy.
   */
  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Passing parent while forcing attachToRoot to false lets LayoutInflater build layout params
    // suited to parent without adding the view. The explicit addView below does the attaching, so
    // bind always receives the layout's own root rather than the parent.
    View root = inflater.inflate(Layout.activity_setting, parent, false);
    // parent must be non-null whenever attachToParent is true, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // The root is attached before binding, so if bind throws for a missing view, the inflated root
    // stays added to parent.
    return bind(root);
  }

  /**
   * Accepts any already inflated hierarchy whose root is a ConstraintLayout. With any other root
   * type, the cast in the final return throws ClassCastException, and it does so only after all 34
   * lookups have succeeded.
   */
  @NonNull
  public static ActivitySettingBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error message.
    int id;
    // id is set before each search, so when control leaves the block it still holds the id of the
    // view that was not found. Lookups stop at the first failure, so only the earliest missing
    // view in this order is reported, even if several are absent.
    missingId: {
      id = ViewIds.csl_about;
      ConstraintLayout cslAbout = ViewBindings.findChildViewById(rootView, id);
      if (cslAbout == null) {
        break missingId;
      }

      id = ViewIds.csl_feedback;
      ConstraintLayout cslFeedback = ViewBindings.findChildViewById(rootView, id);
      if (cslFeedback == null) {
        break missingId;
      }

      id = ViewIds.csl_pause_detach;
      ConstraintLayout cslPauseDetach = ViewBindings.findChildViewById(rootView, id);
      if (cslPauseDetach == null) {
        break missingId;
      }

      id = ViewIds.csl_privacy;
      ConstraintLayout cslPrivacy = ViewBindings.findChildViewById(rootView, id);
      if (cslPrivacy == null) {
        break missingId;
      }

      id = ViewIds.csl_rate_us;
      ConstraintLayout cslRateUs = ViewBindings.findChildViewById(rootView, id);
      if (cslRateUs == null) {
        break missingId;
      }

      id = ViewIds.csl_term;
      ConstraintLayout cslTerm = ViewBindings.findChildViewById(rootView, id);
      if (cslTerm == null) {
        break missingId;
      }

      id = ViewIds.csl_update_version;
      ConstraintLayout cslUpdateVersion = ViewBindings.findChildViewById(rootView, id);
      if (cslUpdateVersion == null) {
        break missingId;
      }

      id = ViewIds.csl_version;
      ConstraintLayout cslVersion = ViewBindings.findChildViewById(rootView, id);
      if (cslVersion == null) {
        break missingId;
      }

      id = ViewIds.fragment_container_setting;
      FrameLayout fragmentContainerSetting = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainerSetting == null) {
        break missingId;
      }

      id = ViewIds.image_feedback;
      AppCompatImageView imageFeedback = ViewBindings.findChildViewById(rootView, id);
      if (imageFeedback == null) {
        break missingId;
      }

      id = ViewIds.image_icon;
      AppCompatImageView imageIcon = ViewBindings.findChildViewById(rootView, id);
      if (imageIcon == null) {
        break missingId;
      }

      id = ViewIds.image_pause_detach;
      AppCompatImageView imagePauseDetach = ViewBindings.findChildViewById(rootView, id);
      if (imagePauseDetach == null) {
        break missingId;
      }

      id = ViewIds.image_privacy;
      AppCompatImageView imagePrivacy = ViewBindings.findChildViewById(rootView, id);
      if (imagePrivacy == null) {
        break missingId;
      }

      id = ViewIds.image_rate_us;
      AppCompatImageView imageRateUs = ViewBindings.findChildViewById(rootView, id);
      if (imageRateUs == null) {
        break missingId;
      }

      id = ViewIds.image_term;
      AppCompatImageView imageTerm = ViewBindings.findChildViewById(rootView, id);
      if (imageTerm == null) {
        break missingId;
      }

      id = ViewIds.image_update;
      AppCompatImageView imageUpdate = ViewBindings.findChildViewById(rootView, id);
      if (imageUpdate == null) {
        break missingId;
      }

      id = ViewIds.image_version;
      AppCompatImageView imageVersion = ViewBindings.findChildViewById(rootView, id);
      if (imageVersion == null) {
        break missingId;
      }

      id = ViewIds.iv_store;
      AppCompatTextView ivStore = ViewBindings.findChildViewById(rootView, id);
      if (ivStore == null) {
        break missingId;
      }

      id = ViewIds.iv_tiktok;
      AppCompatTextView ivTiktok = ViewBindings.findChildViewById(rootView, id);
      if (ivTiktok == null) {
        break missingId;
      }

      id = ViewIds.layout_ad;
      FrameLayout layoutAd = ViewBindings.findChildViewById(rootView, id);
      if (layoutAd == null) {
        break missingId;
      }

      id = ViewIds.ll_name;
      LinearLayout llName = ViewBindings.findChildViewById(rootView, id);
      if (llName == null) {
        break missingId;
      }

      id = ViewIds.sw_pause_detach;
      SwitchCompat swPauseDetach = ViewBindings.findChildViewById(rootView, id);
      if (swPauseDetach == null) {
        break missingId;
      }

      id = ViewIds.toolbar;
      // Fetched as a plain View because the binding stores the nested ToolbarBinding instead; the
      // null check here means ToolbarBinding.bind is never given null.
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // The nested bind runs in the middle of the sequence, so anything it throws surfaces before
      // the remaining text views are checked.
      ToolbarBinding binding_toolbar = ToolbarBinding.bind(toolbar);

      id = ViewIds.tv_feedback1;
      AppCompatTextView tvFeedback1 = ViewBindings.findChildViewById(rootView, id);
      if (tvFeedback1 == null) {
        break missingId;
      }

      id = ViewIds.tv_feedback_2;
      AppCompatTextView tvFeedback2 = ViewBindings.findChildViewById(rootView, id);
      if (tvFeedback2 == null) {
        break missingId;
      }

      id = ViewIds.tv_pause_detach1;
      AppCompatTextView tvPauseDetach1 = ViewBindings.findChildViewById(rootView, id);
      if (tvPauseDetach1 == null) {
        break missingId;
      }

      id = ViewIds.tv_pause_detach2;
      AppCompatTextView tvPauseDetach2 = ViewBindings.findChildViewById(rootView, id);
      if (tvPauseDetach2 == null) {
        break missingId;
      }

      id = ViewIds.tv_privacy;
      AppCompatTextView tvPrivacy = ViewBindings.findChildViewById(rootView, id);
      if (tvPrivacy == null) {
        break missingId;
      }

      id = ViewIds.tv_rate_us1;
      AppCompatTextView tvRateUs1 = ViewBindings.findChildViewById(rootView, id);
      if (tvRateUs1 == null) {
        break missingId;
      }

      id = ViewIds.tv_rate_us_2;
      AppCompatTextView tvRateUs2 = ViewBindings.findChildViewById(rootView, id);
      if (tvRateUs2 == null) {
        break missingId;
      }

      id = ViewIds.tv_term;
      AppCompatTextView tvTerm = ViewBindings.findChildViewById(rootView, id);
      if (tvTerm == null) {
        break missingId;
      }

      id = ViewIds.tv_update_version;
      AppCompatTextView tvUpdateVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvUpdateVersion == null) {
        break missingId;
      }

      id = ViewIds.tv_version;
      AppCompatTextView tvVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvVersion == null) {
        break missingId;
      }

      id = ViewIds.tv_version_app;
      AppCompatTextView tvVersionApp = ViewBindings.findChildViewById(rootView, id);
      if (tvVersionApp == null) {
        break missingId;
      }

      // Reached only when every lookup in the block has found its view.
      return new ActivitySettingBinding((ConstraintLayout) rootView, cslAbout, cslFeedback,
          cslPauseDetach, cslPrivacy, cslRateUs, cslTerm, cslUpdateVersion, cslVersion,
          fragmentContainerSetting, imageFeedback, imageIcon, imagePauseDetach, imagePrivacy,
          imageRateUs, imageTerm, imageUpdate, imageVersion, ivStore, ivTiktok, layoutAd, llName,
          swPauseDetach, binding_toolbar, tvFeedback1, tvFeedback2, tvPauseDetach1, tvPauseDetach2,
          tvPrivacy, tvRateUs1, tvRateUs2, tvTerm, tvUpdateVersion, tvVersion, tvVersionApp);
    }
    // Reached only through a break. getResourceName turns the failed id into its
    // package:type/entry name; for example, a missing csl_feedback gives a message ending in
    // id/csl_feedback after the package prefix.
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException is unchecked, so inflate and other callers need not declare it, and a
    // layout that lacks a required id fails as soon as it is bound.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
