/*
 * Wraps a small native ad layout whose root is the Google Mobile Ads NativeAdView. It keeps ten
 * child views: text views, an icon, a call-to-action button, a RatingBar, and four container
 * layouts (two ConstraintLayouts and two LinearLayouts). inflate creates the tree from its layout
 * resource and always passes the root to bind. bind resolves the ten ids in a fixed order and
 * returns a holder only when every one is found, so no field is ever null. Callers fill the views
 * from their own code and use getRoot for the NativeAdView.
 */
package com.jalnetor.wave.audioplayer.smusicplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.gms.ads.nativead.NativeAdView;

import app.res.ViewIds;
import app.res.Layout;

public final class NativeSmallTemplateViewBinding implements ViewBinding {
  /**
   * Typed as NativeAdView, so getRoot returns it without a cast, narrowing the View declared by
   * ViewBinding.
   */
  @NonNull
  private final NativeAdView rootView;

  @NonNull
  public final TextView ad;

  @NonNull
  public final ImageView adAppIcon;

  /**
   * Here the call-to-action is an AppCompatButton and the icon a plain ImageView, so the layout's
   * view classes must match these types for the lookups to be assigned.
   */
  @NonNull
  public final AppCompatButton adCallToAction;

  @NonNull
  public final TextView adHeadline;

  @NonNull
  public final RatingBar adStars;

  /**
   * Container views (background, content, headline, rowTwo) are required too. If any one is
   * absent, bind fails even when every ad field exists.
   */
  @NonNull
  public final ConstraintLayout background;

  @NonNull
  public final ConstraintLayout content;

  /**
   * headline is a LinearLayout with its own id, ViewIds.headline, separate from the adHeadline
   * TextView looked up under ViewIds.ad_headline.
   */
  @NonNull
  public final LinearLayout headline;

  @NonNull
  public final LinearLayout rowTwo;

  @NonNull
  public final TextView secondary;

  /**
   * Private, so only bind creates instances, after all ten lookups succeed.
   */
  private NativeSmallTemplateViewBinding(@NonNull NativeAdView rootView, @NonNull TextView ad,
      @NonNull ImageView adAppIcon, @NonNull AppCompatButton adCallToAction,
      @NonNull TextView adHeadline, @NonNull RatingBar adStars,
      @NonNull ConstraintLayout background, @NonNull ConstraintLayout content,
      @NonNull LinearLayout headline, @NonNull LinearLayout rowTwo, @NonNull TextView secondary) {
    this.rootView = rootView;
    this.ad = ad;
    this.adAppIcon = adAppIcon;
    this.adCallToAction = adCallToAction;
    this.adHeadline = adHeadline;
    this.adStars = adStars;
    this.background = background;
    this.content = content;
    this.headline = headline;
    this.rowTwo = rowTwo;
    this.secondary = secondary;
  }

  @Override
  @NonNull
  public NativeAdView getRoot() {
    return rootView;
  }

  @NonNull
  public static NativeSmallTemplateViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NativeSmallTemplateViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching, then adding the view by hand when asked, keeps the returned
    // root the NativeAdView itself. A true flag with a null parent throws at addView.
    View root = inflater.inflate(Layout.native_small_template_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NativeSmallTemplateViewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      // The ten lookups run in this order and stop at the first absent view. For example, if
      // ad_stars and secondary are both absent, the exception names ad_stars and the five later
      // lookups never run.
      id = ViewIds.ad;
      TextView ad = ViewBindings.findChildViewById(rootView, id);
      if (ad == null) {
        break missingId;
      }

      id = ViewIds.ad_app_icon;
      ImageView adAppIcon = ViewBindings.findChildViewById(rootView, id);
      if (adAppIcon == null) {
        break missingId;
      }

      id = ViewIds.ad_call_to_action;
      AppCompatButton adCallToAction = ViewBindings.findChildViewById(rootView, id);
      if (adCallToAction == null) {
        break missingId;
      }

      id = ViewIds.ad_headline;
      TextView adHeadline = ViewBindings.findChildViewById(rootView, id);
      if (adHeadline == null) {
        break missingId;
      }

      id = ViewIds.ad_stars;
      RatingBar adStars = ViewBindings.findChildViewById(rootView, id);
      if (adStars == null) {
        break missingId;
      }

      id = ViewIds.background;
      ConstraintLayout background = ViewBindings.findChildViewById(rootView, id);
      if (background == null) {
        break missingId;
      }

      id = ViewIds.content;
      ConstraintLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = ViewIds.headline;
      LinearLayout headline = ViewBindings.findChildViewById(rootView, id);
      if (headline == null) {
        break missingId;
      }

      id = ViewIds.row_two;
      LinearLayout rowTwo = ViewBindings.findChildViewById(rootView, id);
      if (rowTwo == null) {
        break missingId;
      }

      id = ViewIds.secondary;
      TextView secondary = ViewBindings.findChildViewById(rootView, id);
      if (secondary == null) {
        break missingId;
      }

      // The root must be a NativeAdView, or this cast throws ClassCastException even though all
      // ten children were found.
      return new NativeSmallTemplateViewBinding((NativeAdView) rootView, ad, adAppIcon,
          adCallToAction, adHeadline, adStars, background, content, headline, rowTwo, secondary);
    }
    // getResourceName throws Resources.NotFoundException for an unknown id, which would surface
    // instead of the NullPointerException below.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
