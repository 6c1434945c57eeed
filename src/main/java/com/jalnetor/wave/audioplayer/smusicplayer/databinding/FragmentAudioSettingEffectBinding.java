/*
 * Wraps an inflated audio effect settings layout so callers can reach its views through typed
 * fields instead of searching by id each time. The code path is `inflate`, then `bind`, then the
 * private constructor. `bind` looks up each required child view once, in a fixed order, and stops
 * at the first one that is absent. In that case it throws with the resource name of the missing
 * id, so no partly filled instance is ever built. The single-argument `inflate` is a shortcut for
 * inflating without a parent.
 */
package com.jalnetor.wave.audioplayer.smusicplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalnetor.wave.audioplayer.smusicplayer.feature.ui.home.equalizer.customview.SharkCircleSeekbarButton;

import app.res.Layout;
import app.res.ViewIds;

/**
 * Every field is final and filled once by the constructor, so an instance always reflects the view
 * tree given to `bind` and never changes afterwards.
 */
public final class FragmentAudioSettingEffectBinding implements ViewBinding {
    /**
     * This is the same `View` object handed to `bind`, narrowed to `ScrollView`; `getRoot` returns
     * it unchanged.
     */
    @NonNull
    private final ScrollView rootView;

    @NonNull
    public final ConstraintLayout audioBasicLayout;

    @NonNull
    public final TextView bassBoostError;

    @NonNull
    public final SharkCircleSeekbarButton bassBooster;

    @NonNull
    public final TextView bassBoosterLabel;

    @NonNull
    public final SwitchCompat bassBoosterSwitch;

    @NonNull
    public final Guideline columnCenter;

    @NonNull
    public final ConstraintLayout layoutOne;

    @NonNull
    public final ConstraintLayout layoutThree;

    @NonNull
    public final ConstraintLayout layoutTwo;

    @NonNull
    public final SharkCircleSeekbarButton loudnessEnhancer;

    @NonNull
    public final TextView loudnessEnhancerError;

    @NonNull
    public final TextView loudnessEnhancerLabel;

    @NonNull
    public final SwitchCompat loudnessEnhancerSwitch;

    @NonNull
    public final SharkCircleSeekbarButton visualizer;

    @NonNull
    public final TextView visualizerError;

    @NonNull
    public final TextView visualizerLabel;

    @NonNull
    public final SwitchCompat visualizerSwitch;

    /**
     * Only `bind` calls this constructor, and only after every lookup has returned a view, so each
     * field is non-null in any instance that exists.
     */
    private FragmentAudioSettingEffectBinding(@NonNull ScrollView rootView,
            @NonNull ConstraintLayout audioBasicLayout, @NonNull TextView bassBoostError,
            @NonNull SharkCircleSeekbarButton bassBooster, @NonNull TextView bassBoosterLabel,
            @NonNull SwitchCompat bassBoosterSwitch, @NonNull Guideline columnCenter,
            @NonNull ConstraintLayout layoutOne, @NonNull ConstraintLayout layoutThree,
            @NonNull ConstraintLayout layoutTwo,
            @NonNull SharkCircleSeekbarButton loudnessEnhancer,
            @NonNull TextView loudnessEnhancerError, @NonNull TextView loudnessEnhancerLabel,
            @NonNull SwitchCompat loudnessEnhancerSwitch,
            @NonNull SharkCircleSeekbarButton visualizer, @NonNull TextView visualizerError,
            @NonNull TextView visualizerLabel, @NonNull SwitchCompat visualizerSwitch) {
        this.rootView = rootView;
        this.audioBasicLayout = audioBasicLayout;
        this.bassBoostError = bassBoostError;
        this.bassBooster = bassBooster;
        this.bassBoosterLabel = bassBoosterLabel;
        this.bassBoosterSwitch = bassBoosterSwitch;
        this.columnCenter = columnCenter;
        this.layoutOne = layoutOne;
        this.layoutThree = layoutThree;
        this.layoutTwo = layoutTwo;
        this.loudnessEnhancer = loudnessEnhancer;
        this.loudnessEnhancerError = loudnessEnhancerError;
        this.loudnessEnhancerLabel = loudnessEnhancerLabel;
        this.loudnessEnhancerSwitch = loudnessEnhancerSwitch;
        this.visualizer = visualizer;
        this.visualizerError = visualizerError;
        this.visualizerLabel = visualizerLabel;
        this.visualizerSwitch = visualizerSwitch;
    }

    @Override
    @NonNull
    public ScrollView getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentAudioSettingEffectBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes a null parent and no attach, so the XML layout attributes on the root have no
        // parent to build layout params from and are not applied.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentAudioSettingEffectBinding inflate(@NonNull LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // Inflates with attach set to false even when the caller asked to attach, so the parent
        // only supplies layout params here. The explicit `addView` below does the attaching before
        // `bind` runs. When `attachToParent` is true, `parent` must be non-null or `addView`
        // throws.
        View root = inflater.inflate(Layout.fragment_audio_setting_effect, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentAudioSettingEffectBinding bind(@NonNull View rootView) {
        // Declared outside the labeled block so that, after a `break`, it still holds the id of
        // the lookup that came back null.
        int id;
        // The lookups run strictly in the order written and the first null jumps past the
        // `return`. If several views are missing, only the earliest one in this order is reported.
        // Reordering these steps changes which id ends up in the error.
        missingId: {
            id = ViewIds.audioBasicLayout;
            // `findChildViewById` searches the views under `rootView` and returns null when the id
            // is not found there.
            ConstraintLayout audioBasicLayout = ViewBindings.findChildViewById(rootView, id);
            if (audioBasicLayout == null) {
                break missingId;
            }

            id = ViewIds.bassBoostError;
            TextView bassBoostError = ViewBindings.findChildViewById(rootView, id);
            if (bassBoostError == null) {
                break missingId;
            }

            id = ViewIds.bassBooster;
            SharkCircleSeekbarButton bassBooster = ViewBindings.findChildViewById(rootView, id);
            if (bassBooster == null) {
                break missingId;
            }

            id = ViewIds.bassBoosterLabel;
            TextView bassBoosterLabel = ViewBindings.findChildViewById(rootView, id);
            if (bassBoosterLabel == null) {
                break missingId;
            }

            id = ViewIds.bassBoosterSwitch;
            SwitchCompat bassBoosterSwitch = ViewBindings.findChildViewById(rootView, id);
            if (bassBoosterSwitch == null) {
                break missingId;
            }

            id = ViewIds.column_center;
            // A `Guideline` is a real view in the hierarchy, so it must be present just like the
            // visible widgets, or binding fails here.
            Guideline columnCenter = ViewBindings.findChildViewById(rootView, id);
            if (columnCenter == null) {
                break missingId;
            }

            id = ViewIds.layout_one;
            ConstraintLayout layoutOne = ViewBindings.findChildViewById(rootView, id);
            if (layoutOne == null) {
                break missingId;
            }

            id = ViewIds.layout_three;
            ConstraintLayout layoutThree = ViewBindings.findChildViewById(rootView, id);
            if (layoutThree == null) {
                break missingId;
            }

            id = ViewIds.layout_two;
            ConstraintLayout layoutTwo = ViewBindings.findChildViewById(rootView, id);
            if (layoutTwo == null) {
                break missingId;
            }

            id = ViewIds.loudnessEnhancer;
            SharkCircleSeekbarButton loudnessEnhancer = ViewBindings.findChildViewById(rootView, id);
            if (loudnessEnhancer == null) {
                break missingId;
            }

            id = ViewIds.loudnessEnhancerError;
            TextView loudnessEnhancerError = ViewBindings.findChildViewById(rootView, id);
            if (loudnessEnhancerError == null) {
                break missingId;
            }

            id = ViewIds.loudnessEnhancerLabel;
            TextView loudnessEnhancerLabel = ViewBindings.findChildViewById(rootView, id);
            if (loudnessEnhancerLabel == null) {
                break missingId;
            }

            id = ViewIds.loudnessEnhancerSwitch;
            SwitchCompat loudnessEnhancerSwitch = ViewBindings.findChildViewById(rootView, id);
            if (loudnessEnhancerSwitch == null) {
                break missingId;
            }

            id = ViewIds.visualizer;
            SharkCircleSeekbarButton visualizer = ViewBindings.findChildViewById(rootView, id);
            if (visualizer == null) {
                break missingId;
            }

            id = ViewIds.visualizerError;
            TextView visualizerError = ViewBindings.findChildViewById(rootView, id);
            if (visualizerError == null) {
                break missingId;
            }

            id = ViewIds.visualizerLabel;
            TextView visualizerLabel = ViewBindings.findChildViewById(rootView, id);
            if (visualizerLabel == null) {
                break missingId;
            }

            id = ViewIds.visualizerSwitch;
            SwitchCompat visualizerSwitch = ViewBindings.findChildViewById(rootView, id);
            if (visualizerSwitch == null) {
                break missingId;
            }

            // The cast requires the layout's root to be a `ScrollView`. Calling `bind` on another
            // view type that happens to hold all these ids would throw `ClassCastException` here
            // instead of the missing-view error.
            return new FragmentAudioSettingEffectBinding((ScrollView) rootView, audioBasicLayout,
                    bassBoostError, bassBooster, bassBoosterLabel, bassBoosterSwitch, columnCenter,
                    layoutOne, layoutThree, layoutTwo, loudnessEnhancer, loudnessEnhancerError,
                    loudnessEnhancerLabel, loudnessEnhancerSwitch, visualizer, visualizerError,
                    visualizerLabel, visualizerSwitch);
        }
        // Suppose `bassBooster` were absent: `id` would still equal `ViewIds.bassBooster` after
        // the `break`. The message would then be "Missing required view with ID: " followed by the
        // `package:id/entry` name that `getResourceName` gives for that id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
