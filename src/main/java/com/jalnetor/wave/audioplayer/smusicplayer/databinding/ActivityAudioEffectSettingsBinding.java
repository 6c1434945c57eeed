/*
 * Holds typed references to the views of the activity_audio_effect_settings layout, so callers
 * avoid repeated id lookups. inflate builds the layout without attaching it, optionally adds it to
 * the parent, then hands the root to bind. bind looks up each required child by id in a fixed
 * order and constructs the binding only if every one is found. A missing child stops the chain and
 * produces a NullPointerException naming that child's resource.
 */
package com.jalnetor.wave.audioplayer.smusicplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ogaclejapan.smarttablayout.SmartTabLayout;
import com.jalnetor.wave.audioplayer.smusicplayer.common.ads.native_ad.BigNativeNoMediaTemplate;
import com.jalnetor.wave.audioplayer.smusicplayer.view.OldCustomViewPager;
import com.skydoves.powerspinner.PowerSpinnerView;

import app.res.Layout;
import app.res.ViewIds;

public final class ActivityAudioEffectSettingsBinding implements ViewBinding {
   @NonNull
   private final ConstraintLayout rootView;
   @NonNull
   public final OldCustomViewPager audioViewPager;
   @NonNull
   public final LinearLayout background;
   @NonNull
   public final FrameLayout btnBack;
   @NonNull
   public final FrameLayout btnMore;
   @NonNull
   public final FrameLayout btnSave;
   /**
    * Not looked up by id: bind casts the root view itself into this field, so it is the same
    * object as rootView.
    */
   @NonNull
   public final ConstraintLayout mainLayout;
   @NonNull
   public final BigNativeNoMediaTemplate nativeAdLayout;
   @NonNull
   public final PowerSpinnerView powerSpinner;
   @NonNull
   public final ConstraintLayout toolbar;
   @NonNull
   public final TextView tvHeader;
   @NonNull
   public final SmartTabLayout viewPagerTab;

   /**
    * Private, so instances come only from bind, which passes values only after every lookup
    * returned non-null.
    */
   private ActivityAudioEffectSettingsBinding(@NonNull ConstraintLayout rootView, @NonNull OldCustomViewPager audioViewPager, @NonNull LinearLayout background, @NonNull FrameLayout btnBack, @NonNull FrameLayout btnMore, @NonNull FrameLayout btnSave, @NonNull ConstraintLayout mainLayout, @NonNull BigNativeNoMediaTemplate nativeAdLayout, @NonNull PowerSpinnerView powerSpinner, @NonNull ConstraintLayout toolbar, @NonNull TextView tvHeader, @NonNull SmartTabLayout viewPagerTab) {
      this.rootView = rootView;
      this.audioViewPager = audioViewPager;
      this.background = background;
      this.btnBack = btnBack;
      this.btnMore = btnMore;
      this.btnSave = btnSave;
      this.mainLayout = mainLayout;
      this.nativeAdLayout = nativeAdLayout;
      this.powerSpinner = powerSpinner;
      this.toolbar = toolbar;
      this.tvHeader = tvHeader;
      this.viewPagerTab = viewPagerTab;
   }

   @Override
   @NonNull
   public ConstraintLayout getRoot() {
      return this.rootView;
   }

   @NonNull
   public static ActivityAudioEffectSettingsBinding inflate(@NonNull LayoutInflater inflater) {
      // With a null parent, the inflater has no container to build layout params for the XML root
      // against.
      return inflate(inflater, (ViewGroup)null, false);
   }

   @NonNull
   public static ActivityAudioEffectSettingsBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
      // attachToRoot is always false here so the inflater returns the layout's own root, which
      // bind needs; attachment, if requested, is done by the explicit addView below.
      View root = inflater.inflate(Layout.activity_audio_effect_settings, parent, false);
      // parent must be non-null whenever attachToParent is true.
      if (attachToParent) {
         parent.addView(root);
      }

      return bind(root);
   }

   @NonNull
   public static ActivityAudioEffectSettingsBinding bind(@NonNull View rootView) {
      // id always holds the id most recently looked up, so when any lookup fails the shared error
      // path below reports exactly the view that was missing.
      int id = ViewIds.audioViewPager;
      OldCustomViewPager audioViewPager = (OldCustomViewPager)ViewBindings.findChildViewById(rootView, id);
      if (audioViewPager != null) {
         id = ViewIds.background;
         LinearLayout background = (LinearLayout)ViewBindings.findChildViewById(rootView, id);
         if (background != null) {
            id = ViewIds.btn_back;
            FrameLayout btnBack = (FrameLayout)ViewBindings.findChildViewById(rootView, id);
            if (btnBack != null) {
               id = ViewIds.btn_more;
               FrameLayout btnMore = (FrameLayout)ViewBindings.findChildViewById(rootView, id);
               if (btnMore != null) {
                  id = ViewIds.btn_save;
                  FrameLayout btnSave = (FrameLayout)ViewBindings.findChildViewById(rootView, id);
                  if (btnSave != null) {
                     // Casting the root to ConstraintLayout throws ClassCastException if the
                     // layout's root is another type.
                     ConstraintLayout mainLayout = (ConstraintLayout)rootView;
                     id = ViewIds.native_ad_layout;
                     BigNativeNoMediaTemplate nativeAdLayout = (BigNativeNoMediaTemplate)ViewBindings.findChildViewById(rootView, id);
                     if (nativeAdLayout != null) {
                        id = ViewIds.power_spinner;
                        PowerSpinnerView powerSpinner = (PowerSpinnerView)ViewBindings.findChildViewById(rootView, id);
                        if (powerSpinner != null) {
                           id = ViewIds.toolbar;
                           ConstraintLayout toolbar = (ConstraintLayout)ViewBindings.findChildViewById(rootView, id);
                           if (toolbar != null) {
                              id = ViewIds.tv_header;
                              TextView tvHeader = (TextView)ViewBindings.findChildViewById(rootView, id);
                              if (tvHeader != null) {
                                 id = ViewIds.view_pager_tab;
                                 SmartTabLayout viewPagerTab = (SmartTabLayout)ViewBindings.findChildViewById(rootView, id);
                                 if (viewPagerTab != null) {
                                    // Reached only when all ten child lookups succeeded.
                                    return new ActivityAudioEffectSettingsBinding((ConstraintLayout)rootView, audioViewPager, background, btnBack, btnMore, btnSave, mainLayout, nativeAdLayout, powerSpinner, toolbar, tvHeader, viewPagerTab);
                                 }
                              }
                           }
                        }
                     }
                  }
               }
            }
         }
      }

      // Example: if audioViewPager, background and btn_back are found but btn_more is not, id
      // still equals ViewIds.btn_more, and getResourceName turns it into the full resource name
      // used in the message.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }
}
