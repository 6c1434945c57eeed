/*
 * Binds the inflated audio volume settings layout to typed fields, using the same
 * inflate-then-bind sequence as the other binding classes. `bind` fetches each required child by
 * id in a fixed order and builds the object only when all of them are present. Otherwise it throws
 * `NullPointerException` naming the first missing id.
 */
package com.jalnetor.wave.audioplayer.smusicplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.h6ah4i.android.widget.verticalseekbar.VerticalSeekBar;
import com.jalnetor.wave.audioplayer.smusicplayer.feature.ui.home.equalizer.customview.SharkCircleSeekbarButton;

import app.res.Layout;
import app.res.ViewIds;

/**
 * An instance is immutable: it captures one view tree at bind time and exposes the found views
 * directly.
 */
public final class FragmentAudioSettingVolumeBinding implements ViewBinding {
    /**
     * Holds the object passed to `bind`, cast to `ScrollView`, and handed back by `getRoot`.
     */
    @NonNull
    private final ScrollView rootView;

    @NonNull
    public final ConstraintLayout audioBasicLayout;

    @NonNull
    public final AppCompatImageView headphoneBackground;

    @NonNull
    public final Guideline lineCenter;

    @NonNull
    public final TextView percentLeft;

    @NonNull
    public final TextView percentRight;

    @NonNull
    public final SharkCircleSeekbarButton preAmp;

    @NonNull
    public final TextView preAmpError;

    @NonNull
    public final VerticalSeekBar seekbarLeft;

    @NonNull
    public final VerticalSeekBar seekbarRight;

    @NonNull
    public final TextView tvPreAmp;

    @NonNull
    public final SharkCircleSeekbarButton volume;

    /**
     * Private, so the only route to an instance is `bind` or `inflate`, which guarantees that
     * every parameter has already been checked for null.
     */
    private FragmentAudioSettingVolumeBinding(@NonNull ScrollView rootView,
            @NonNull ConstraintLayout audioBasicLayout,
            @NonNull AppCompatImageView headphoneBackground, @NonNull Guideline lineCenter,
            @NonNull TextView percentLeft, @NonNull TextView percentRight,
            @NonNull SharkCircleSeekbarButton preAmp, @NonNull TextView preAmpError,
            @NonNull VerticalSeekBar seekbarLeft, @NonNull VerticalSeekBar seekbarRight,
            @NonNull TextView tvPreAmp, @NonNull SharkCircleSeekbarButton volume) {
        this.rootView = rootView;
        this.audioBasicLayout = audioBasicLayout;
        this.headphoneBackground = headphoneBackground;
        this.lineCenter = lineCenter;
        this.percentLeft = percentLeft;
        this.percentRight = percentRight;
        this.preAmp = preAmp;
        this.preAmpError = preAmpError;
        this.seekbarLeft = seekbarLeft;
        this.seekbarRight = seekbarRight;
        this.tvPreAmp = tvPreAmp;
        this.volume = volume;
    }

    @Override
    @NonNull
    public ScrollView getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentAudioSettingVolumeBinding inflate(@NonNull LayoutInflater inflater) {
        // Equivalent to inflating with no parent, so root layout attributes from the XML are
        // dropped.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentAudioSettingVolumeBinding inflate(@NonNull LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // Attach stays false here so the parent is used only for layout params; attaching is done
        // by `addView` next. That call needs a non-null `parent` whenever `attachToParent` is
        // true.
        View root = inflater.inflate(Layout.fragment_audio_setting_volume, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentAudioSettingVolumeBinding bind(@NonNull View rootView) {
        // Kept outside the labeled block so its last assigned value, the id that failed, survives
        // the `break`.
        int id;
        // Any null lookup breaks out immediately and skips the `return`. Later ids are not
        // checked, so only the earliest missing one in this order is reported.
        missingId: {
            id = ViewIds.audioBasicLayout;
            ConstraintLayout audioBasicLayout = ViewBindings.findChildViewById(rootView, id);
            if (audioBasicLayout == null) {
                break missingId;
            }

            id = ViewIds.headphoneBackground;
            AppCompatImageView headphoneBackground = ViewBindings.findChildViewById(rootView, id);
            if (headphoneBackground == null) {
                break missingId;
            }

            // The `Guideline` is looked up like any other child, so the layout must keep it or
            // binding stops at this step.
            id = ViewIds.line_center;
            Guideline lineCenter = ViewBindings.findChildViewById(rootView, id);
            if (lineCenter == null) {
                break missingId;
            }

            id = ViewIds.percentLeft;
            TextView percentLeft = ViewBindings.findChildViewById(rootView, id);
            if (percentLeft == null) {
                break missingId;
            }

            id = ViewIds.percentRight;
            TextView percentRight = ViewBindings.findChildViewById(rootView, id);
            if (percentRight == null) {
                break missingId;
            }

            id = ViewIds.preAmp;
            SharkCircleSeekbarButton preAmp = ViewBindings.findChildViewById(rootView, id);
            if (preAmp == null) {
                break missingId;
            }

            id = ViewIds.preAmpError;
            TextView preAmpError = ViewBindings.findChildViewById(rootView, id);
            if (preAmpError == null) {
                break missingId;
            }

            id = ViewIds.seekbarLeft;
            VerticalSeekBar seekbarLeft = ViewBindings.findChildViewById(rootView, id);
            if (seekbarLeft == null) {
                break missingId;
            }

            id = ViewIds.seekbarRight;
            VerticalSeekBar seekbarRight = ViewBindings.findChildViewById(rootView, id);
            if (seekbarRight == null) {
                break missingId;
            }

            id = ViewIds.tv_pre_amp;
            TextView tvPreAmp = ViewBindings.findChildViewById(rootView, id);
            if (tvPreAmp == null) {
                break missingId;
            }

            id = ViewIds.volume;
            SharkCircleSeekbarButton volume = ViewBindings.findChildViewById(rootView, id);
            if (volume == null) {
                break missingId;
            }

            // Succeeds only when the root of the layout is a `ScrollView`; any other root type
            // fails this cast with `ClassCastException`.
            return new FragmentAudioSettingVolumeBinding((ScrollView) rootView, audioBasicLayout,
                    headphoneBackground, lineCenter, percentLeft, percentRight, preAmp, preAmpError,
                    seekbarLeft, seekbarRight, tvPreAmp, volume);
        }
        // For example, a layout without `seekbarRight` leaves `id` equal to
        // `ViewIds.seekbarRight`. The exception text is then the fixed prefix plus that id's full
        // resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
