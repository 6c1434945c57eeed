/*
 * Binds the views of the theme selection layout to typed final fields. The layout holds two sets
 * of card, frame, image and label views for dark and light, a preview image, a done control and a
 * toolbar with a title. Inflate builds the tree and passes the root to bind. Bind checks the
 * thirteen required ids one after another, throws on the first that is missing and only then calls
 * the private constructor. The instance keeps only these references; which option is marked as
 * chosen is left to its callers.
 */
package com.jalnetor.wave.audioplayer.smusicplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res.Layout;
import app.res.ViewIds;

/**
 * View binding for the {@code activity_select_theme} layout.
 */
public final class ActivitySelectThemeBinding implements ViewBinding {

    /**
     * The view bind was given, stored after the cast, so the layout's root element must be a
     * ConstraintLayout.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final FrameLayout btnDone;

    /**
     * The dark and light views form matching sets: the cv, fr, iv and tv fields of each name are
     * looked up separately, and both sets must be present.
     */
    @NonNull
    public final CardView cvDark;

    @NonNull
    public final CardView cvLight;

    @NonNull
    public final FrameLayout frDark;

    @NonNull
    public final FrameLayout frLight;

    @NonNull
    public final ImageView ivDark;

    /**
     * The only icon field typed with the AppCompat class. A plain ImageView under this id is found
     * but then fails with ClassCastException when bind assigns it.
     */
    @NonNull
    public final AppCompatImageView ivDone;

    @NonNull
    public final ImageView ivLight;

    @NonNull
    public final ImageView ivPreview;

    /**
     * Bound from the id tev_title; the field name and the id differ, so searching the layout for
     * tevTitle finds nothing.
     */
    @NonNull
    public final TextView tevTitle;

    /**
     * The toolbar is a ConstraintLayout here, not a Toolbar widget, so the Toolbar methods are not
     * available on this field.
     */
    @NonNull
    public final ConstraintLayout toolbar;

    @NonNull
    public final TextView tvDark;

    @NonNull
    public final TextView tvLight;

    /**
     * Private so that the only way to get an instance is through bind, which has already checked
     * every argument for null.
     */
    private ActivitySelectThemeBinding(@NonNull ConstraintLayout rootView,
                                       @NonNull FrameLayout btnDone,
                                       @NonNull CardView cvDark,
                                       @NonNull CardView cvLight,
                                       @NonNull FrameLayout frDark,
                                       @NonNull FrameLayout frLight,
                                       @NonNull ImageView ivDark,
                                       @NonNull AppCompatImageView ivDone,
                                       @NonNull ImageView ivLight,
                                       @NonNull ImageView ivPreview,
                                       @NonNull TextView tevTitle,
                                       @NonNull ConstraintLayout toolbar,
                                       @NonNull TextView tvDark,
                                       @NonNull TextView tvLight) {
        this.rootView = rootView;
        this.btnDone = btnDone;
        this.cvDark = cvDark;
        this.cvLight = cvLight;
        this.frDark = frDark;
        this.frLight = frLight;
        this.ivDark = ivDark;
        this.ivDone = ivDone;
        this.ivLight = ivLight;
        this.ivPreview = ivPreview;
        this.tevTitle = tevTitle;
        this.toolbar = toolbar;
        this.tvDark = tvDark;
        this.tvLight = tvLight;
    }

    /**
     * Returns the same stored root on every call.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() { return rootView; }

    @NonNull
    public static ActivitySelectThemeBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root is neither attached nor given layout params from a
        // container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivitySelectThemeBinding inflate(@NonNull LayoutInflater inflater,
                                                     ViewGroup parent,
                                                     boolean attachToParent) {
        // Parent only informs the root's layout params. Attachment stays false so that the
        // inflater returns the layout root and not the parent.
        View view = inflater.inflate(Layout.activity_select_theme, parent, false);
        // Requires a non-null parent when attachToParent is true; otherwise addView throws before
        // bind runs.
        if (attachToParent) parent.addView(view);
        return bind(view);
    }

    @NonNull
    public static ActivitySelectThemeBinding bind(@NonNull View view) {
        // A single id variable is reused so that each throw reports the resource name of exactly
        // the id that just failed.
        int id;
        // Each pair of statements searches the children of view, not view itself, for one id and
        // throws if nothing is found. The first missing id in this order is reported, and the rest
        // are not searched.
        id = ViewIds.btn_done;   FrameLayout btnDone = ViewBindings.findChildViewById(view, id);
        if (btnDone == null) throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        id = ViewIds.cvDark;     CardView cvDark = ViewBindings.findChildViewById(view, id);
        if (cvDark == null) throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        id = ViewIds.cvLight;    CardView cvLight = ViewBindings.findChildViewById(view, id);
        if (cvLight == null) throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        id = ViewIds.frDark;     FrameLayout frDark = ViewBindings.findChildViewById(view, id);
        if (frDark == null) throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        id = ViewIds.frLight;    FrameLayout frLight = ViewBindings.findChildViewById(view, id);
        if (frLight == null) throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        id = ViewIds.ivDark;     ImageView ivDark = ViewBindings.findChildViewById(view, id);
        if (ivDark == null) throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        id = ViewIds.ivDone;     AppCompatImageView ivDone = ViewBindings.findChildViewById(view, id);
        if (ivDone == null) throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        id = ViewIds.ivLight;    ImageView ivLight = ViewBindings.findChildViewById(view, id);
        if (ivLight == null) throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        id = ViewIds.ivPreview;  ImageView ivPreview = ViewBindings.findChildViewById(view, id);
        if (ivPreview == null) throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        // The id named here is tev_title, matching the layout, while the variable and field use
        // tevTitle.
        id = ViewIds.tev_title;  TextView tevTitle = ViewBindings.findChildViewById(view, id);
        if (tevTitle == null) throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        id = ViewIds.toolbar;    ConstraintLayout toolbar = ViewBindings.findChildViewById(view, id);
        if (toolbar == null) throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        id = ViewIds.tvDark;     TextView tvDark = ViewBindings.findChildViewById(view, id);
        if (tvDark == null) throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        id = ViewIds.tvLight;    TextView tvLight = ViewBindings.findChildViewById(view, id);
        if (tvLight == null) throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));

        // The cast runs only after all thirteen lookups pass, so a non-ConstraintLayout root fails
        // with ClassCastException, not with the missing-view message.
        return new ActivitySelectThemeBinding((ConstraintLayout) view,
                btnDone, cvDark, cvLight, frDark, frLight, ivDark, ivDone,
                ivLight, ivPreview, tevTitle, toolbar, tvDark, tvLight);
    }
}
