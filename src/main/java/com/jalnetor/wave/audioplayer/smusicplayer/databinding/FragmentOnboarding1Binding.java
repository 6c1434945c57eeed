/*
 * Binds a ScrollView-rooted onboarding page to five required views: a ShapeableImageView
 * background, a CircleImageView icon, an image view, and a title and description text. Both
 * inflate overloads end in bind. bind looks each child up by id in a fixed order and throws,
 * naming the first one that is missing. Only when all five are found does it build the binding.
 */
package com.jalnetor.wave.audioplayer.smusicplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;

import app.res.Layout;
import app.res.ViewIds;

import de.hdodenhof.circleimageview.CircleImageView;

public final class FragmentOnboarding1Binding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final ShapeableImageView imageBg;

  @NonNull
  public final CircleImageView imageIcon;

  /**
   * Bound as a plain AppCompatImageView; the layout must declare that type or a compatible
   * subclass for bind to succeed.
   */
  @NonNull
  public final AppCompatImageView lottiePlaying;

  @NonNull
  public final AppCompatTextView textOnboardingDescription;

  @NonNull
  public final AppCompatTextView textOnboardingTitle;

  private FragmentOnboarding1Binding(@NonNull ScrollView rootView,
      @NonNull ShapeableImageView imageBg, @NonNull CircleImageView imageIcon,
      @NonNull AppCompatImageView lottiePlaying,
      @NonNull AppCompatTextView textOnboardingDescription,
      @NonNull AppCompatTextView textOnboardingTitle) {
    this.rootView = rootView;
    this.imageBg = imageBg;
    this.imageIcon = imageIcon;
    this.lottiePlaying = lottiePlaying;
    this.textOnboardingDescription = textOnboardingDescription;
    this.textOnboardingTitle = textOnboardingTitle;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOnboarding1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOnboarding1Binding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflated unattached; a true attachToParent adds the root to parent afterwards, so parent
    // must then be non-null.
    View root = inflater.inflate(Layout.fragment_onboarding1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOnboarding1Binding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // A break skips the return and reaches the throw, with id holding the id whose lookup returned
    // null.
    missingId: {
      id = ViewIds.image_bg;
      ShapeableImageView imageBg = ViewBindings.findChildViewById(rootView, id);
      if (imageBg == null) {
        break missingId;
      }

      id = ViewIds.imageIcon;
      CircleImageView imageIcon = ViewBindings.findChildViewById(rootView, id);
      if (imageIcon == null) {
        break missingId;
      }

      id = ViewIds.lottie_playing;
      AppCompatImageView lottiePlaying = ViewBindings.findChildViewById(rootView, id);
      if (lottiePlaying == null) {
        break missingId;
      }

      id = ViewIds.text_onboarding_description;
      AppCompatTextView textOnboardingDescription = ViewBindings.findChildViewById(rootView, id);
      if (textOnboardingDescription == null) {
        break missingId;
      }

      id = ViewIds.text_onboarding_title;
      AppCompatTextView textOnboardingTitle = ViewBindings.findChildViewById(rootView, id);
      if (textOnboardingTitle == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ScrollView; any other root type throws a
      // ClassCastException here.
      return new FragmentOnboarding1Binding((ScrollView) rootView, imageBg, imageIcon, lottiePlaying,
          textOnboardingDescription, textOnboardingTitle);
    }
    // getResourceName gives the full resource name for the message, so the failure names the
    // missing view rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
