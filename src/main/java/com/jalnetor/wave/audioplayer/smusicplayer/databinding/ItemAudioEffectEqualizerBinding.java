/*
 * Wraps the equalizer preset item from Layout.item_audio_effect_equalizer. inflate creates the
 * tree, and bind turns it into a binding that holds the root and one required child, presetTitle.
 * Only presetTitle is searched for; the other view field is taken from the root directly.
 */
package com.jalnetor.wave.audioplayer.smusicplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res.Layout;
import app.res.ViewIds;

/**
 * Binds the equalizer preset item. Here prineNoLayout is the root itself, not a child, so
 * getRoot() and prineNoLayout return the same object.
 */
public final class ItemAudioEffectEqualizerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout prineNoLayout;

  @NonNull
  public final TextView presetTitle;

  private ItemAudioEffectEqualizerBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout prineNoLayout, @NonNull TextView presetTitle) {
    this.rootView = rootView;
    this.prineNoLayout = prineNoLayout;
    this.presetTitle = presetTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAudioEffectEqualizerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAudioEffectEqualizerBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Attach is fixed at false so the inflated view is returned instead of parent. A true
    // attachToParent with a null parent fails at addView.
    View root = inflater.inflate(Layout.item_audio_effect_equalizer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAudioEffectEqualizerBinding bind(@NonNull View rootView) {
    // Not initialised up front; it is written just before the single lookup, which is the only way
    // into the error code below.
    int id;
    missingId: {
      // The root view itself is the preset layout
      ConstraintLayout prineNoLayout = (ConstraintLayout) rootView;

      // The cast above runs before any lookup, so a root that is not a ConstraintLayout fails with
      // ClassCastException rather than the missing-view message. presetTitle is then searched for
      // among the root's descendants.
      id = ViewIds.presetTitle;
      TextView presetTitle = ViewBindings.findChildViewById(rootView, id);
      if (presetTitle == null) {
        break missingId;
      }

      return new ItemAudioEffectEqualizerBinding((ConstraintLayout) rootView, prineNoLayout,
          presetTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
