/*
 * Binds the views of the preview visualizer layout to typed final fields so callers can reach them
 * without repeated lookups. An instance can only be made through inflate or bind. Inflate builds
 * the view tree from the layout resource and hands its root to bind. Bind finds each required
 * child by id, fails fast on the first one that is absent, and passes them all to the private
 * constructor. Past construction the object holds nothing but these view references.
 */
package com.jalnetor.wave.audioplayer.smusicplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res.Layout;
import app.res.ViewIds;

/**
 * View binding for the {@code activity_preview_visualizer} layout.
 */
public final class ActivityPreviewVisualizerBinding implements ViewBinding {

    /**
     * The view bind was given, stored after a cast, so the layout's top element must be a
     * ConstraintLayout or a subclass of it.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Each public field is assigned once in the constructor and points to a view inside the
     * rootView tree, found by bind under the id of the same meaning.
     */
    @NonNull
    public final ConstraintLayout constraintControlMusic;

    @NonNull
    public final FrameLayout fragmentContainer;

    @NonNull
    public final ImageView imgToggle;

    @NonNull
    public final ImageView imgZoomOut;

    @NonNull
    public final SeekBar sbMusic;

    @NonNull
    public final TextView tvDuration;

    @NonNull
    public final TextView tvPosition;

    /**
     * Private so that every instance comes from bind, which has already rejected null for each
     * argument.
     */
    private ActivityPreviewVisualizerBinding(@NonNull ConstraintLayout rootView,
                                             @NonNull ConstraintLayout constraintControlMusic,
                                             @NonNull FrameLayout fragmentContainer,
                                             @NonNull ImageView imgToggle,
                                             @NonNull ImageView imgZoomOut,
                                             @NonNull SeekBar sbMusic,
                                             @NonNull TextView tvDuration,
                                             @NonNull TextView tvPosition) {
        this.rootView = rootView;
        this.constraintControlMusic = constraintControlMusic;
        this.fragmentContainer = fragmentContainer;
        this.imgToggle = imgToggle;
        this.imgZoomOut = imgZoomOut;
        this.sbMusic = sbMusic;
        this.tvDuration = tvDuration;
        this.tvPosition = tvPosition;
    }

    /**
     * Returns the same root object on every call; this is the view that callers of the ViewBinding
     * interface attach or display.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityPreviewVisualizerBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the root gets no layout params from a container and is not
        // attached anywhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityPreviewVisualizerBinding inflate(@NonNull LayoutInflater inflater,
                                                           ViewGroup parent,
                                                           boolean attachToParent) {
        // Parent is passed only so the inflater can build layout params for the root. Attaching is
        // left false and done by hand below, so view stays the layout root: with attachment
        // requested, inflate would return the parent instead.
        View view = inflater.inflate(Layout.activity_preview_visualizer, parent, false);
        // When attachToParent is true, parent must be non-null or addView throws a
        // NullPointerException.
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static ActivityPreviewVisualizerBinding bind(@NonNull View view) {
        // The lookups run in this order and stop at the first absent view. For example, with
        // constraint_control_music present but fragment_container missing, the message names
        // fragment_container's resource and the remaining ids are never searched.
        int id = ViewIds.constraint_control_music;
        // findChildViewById searches the children of view rather than view itself and returns null
        // when no descendant carries the id.
        ConstraintLayout constraintControlMusic = ViewBindings.findChildViewById(view, id);
        if (constraintControlMusic == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        }

        id = ViewIds.fragment_container;
        FrameLayout fragmentContainer = ViewBindings.findChildViewById(view, id);
        if (fragmentContainer == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        }

        id = ViewIds.img_toggle;
        ImageView imgToggle = ViewBindings.findChildViewById(view, id);
        if (imgToggle == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        }

        id = ViewIds.img_zoom_out;
        ImageView imgZoomOut = ViewBindings.findChildViewById(view, id);
        if (imgZoomOut == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        }

        id = ViewIds.sb_music;
        SeekBar sbMusic = ViewBindings.findChildViewById(view, id);
        if (sbMusic == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        }

        id = ViewIds.tv_duration;
        TextView tvDuration = ViewBindings.findChildViewById(view, id);
        if (tvDuration == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        }

        id = ViewIds.tv_position;
        TextView tvPosition = ViewBindings.findChildViewById(view, id);
        if (tvPosition == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        }

        // The cast happens only after every child was found, so a root that is not a
        // ConstraintLayout fails here with ClassCastException rather than with the missing-view
        // message.
        return new ActivityPreviewVisualizerBinding((ConstraintLayout) view,
                constraintControlMusic, fragmentContainer, imgToggle, imgZoomOut,
                sbMusic, tvDuration, tvPosition);
    }
}
