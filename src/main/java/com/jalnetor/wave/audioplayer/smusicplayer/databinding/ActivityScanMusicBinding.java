/*
 * Binds the views of the scan music layout to typed final fields so screen code can use them
 * directly. The fields include a back control, a scan control, paired checkboxes and edit fields
 * for duration and size, three container layouts, a loading image and five text views. Inflate
 * builds the tree and calls bind. Bind looks up the fifteen required ids in a fixed order, throws
 * on the first missing one and only then builds the instance. Nothing here reads or changes what
 * the views show; that is left to whoever holds the binding.
 */
package com.jalnetor.wave.audioplayer.smusicplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res.Layout;
import app.res.ViewIds;

/**
 * View binding for the {@code activity_scan_music} layout.
 */
public final class ActivityScanMusicBinding implements ViewBinding {

    /**
     * Holds the view passed to bind after the cast, so the layout's top element must be a
     * ConstraintLayout.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Typed as a FrameLayout, not a Button, so a caller can use only the container and click APIs
     * that View and FrameLayout offer.
     */
    @NonNull
    public final FrameLayout btnBack;

    @NonNull
    public final TextView btnScan;

    /**
     * Declared with the AppCompat class. Because findChildViewById is generic, a view of another
     * class under this id passes the null check and then fails with ClassCastException when bind
     * assigns it.
     */
    @NonNull
    public final AppCompatCheckBox cbDuration;

    @NonNull
    public final AppCompatCheckBox cbSize;

    /**
     * Public and final: the reference can't be swapped, but the text it holds can be changed by
     * any caller.
     */
    @NonNull
    public final EditText edtDuration;

    @NonNull
    public final EditText edtSize;

    @NonNull
    public final ConstraintLayout layoutBottom;

    @NonNull
    public final FrameLayout layoutCenter;

    @NonNull
    public final ConstraintLayout layoutHeader;

    /**
     * Typed as an image view despite its name, so callers get ImageView methods on it, not
     * ViewGroup ones.
     */
    @NonNull
    public final AppCompatImageView layoutLoading;

    @NonNull
    public final TextView tvAlbum;

    @NonNull
    public final TextView tvArtist;

    @NonNull
    public final TextView tvDuration;

    @NonNull
    public final TextView tvSize;

    @NonNull
    public final TextView tvSong;

    /**
     * Private so that all sixteen references arrive through bind, each already checked for null.
     */
    private ActivityScanMusicBinding(@NonNull ConstraintLayout rootView,
                                     @NonNull FrameLayout btnBack,
                                     @NonNull TextView btnScan,
                                     @NonNull AppCompatCheckBox cbDuration,
                                     @NonNull AppCompatCheckBox cbSize,
                                     @NonNull EditText edtDuration,
                                     @NonNull EditText edtSize,
                                     @NonNull ConstraintLayout layoutBottom,
                                     @NonNull FrameLayout layoutCenter,
                                     @NonNull ConstraintLayout layoutHeader,
                                     @NonNull AppCompatImageView layoutLoading,
                                     @NonNull TextView tvAlbum,
                                     @NonNull TextView tvArtist,
                                     @NonNull TextView tvDuration,
                                     @NonNull TextView tvSize,
                                     @NonNull TextView tvSong) {
        this.rootView = rootView;
        this.btnBack = btnBack;
        this.btnScan = btnScan;
        this.cbDuration = cbDuration;
        this.cbSize = cbSize;
        this.edtDuration = edtDuration;
        this.edtSize = edtSize;
        this.layoutBottom = layoutBottom;
        this.layoutCenter = layoutCenter;
        this.layoutHeader = layoutHeader;
        this.layoutLoading = layoutLoading;
        this.tvAlbum = tvAlbum;
        this.tvArtist = tvArtist;
        this.tvDuration = tvDuration;
        this.tvSize = tvSize;
        this.tvSong = tvSong;
    }

    /**
     * Returns the stored root, the same object each time, for the caller to attach or display.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityScanMusicBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root has no layout params from a container until someone
        // adds it to one.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityScanMusicBinding inflate(@NonNull LayoutInflater inflater,
                                                   ViewGroup parent,
                                                   boolean attachToParent) {
        // Attaching is kept false here and done below, so the inflater returns the layout root
        // itself. With attachment requested it would return parent, and bind would then search and
        // cast the wrong view.
        View view = inflater.inflate(Layout.activity_scan_music, parent, false);
        // Requires a non-null parent when attachToParent is true; addView on null throws before
        // bind runs.
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static ActivityScanMusicBinding bind(@NonNull View view) {
        // Order matters only for error reporting: the first id in this sequence that is absent is
        // the one named, and later views are never looked up.
        int id = ViewIds.btnBack;
        // The search covers the children of view but not view itself, so the root can't satisfy
        // any of these ids.
        FrameLayout btnBack = ViewBindings.findChildViewById(view, id);
        if (btnBack == null) {
            // The message is built from the resource name of the missing id, so it reads as the
            // layout's id, not as a number.
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        }

        id = ViewIds.btnScan;
        TextView btnScan = ViewBindings.findChildViewById(view, id);
        if (btnScan == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        }

        id = ViewIds.cbDuration;
        // A view found here but of a different class fails at this assignment with
        // ClassCastException, not with the missing-view message.
        AppCompatCheckBox cbDuration = ViewBindings.findChildViewById(view, id);
        if (cbDuration == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        }

        id = ViewIds.cbSize;
        AppCompatCheckBox cbSize = ViewBindings.findChildViewById(view, id);
        if (cbSize == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        }

        id = ViewIds.edtDuration;
        EditText edtDuration = ViewBindings.findChildViewById(view, id);
        if (edtDuration == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        }

        id = ViewIds.edtSize;
        EditText edtSize = ViewBindings.findChildViewById(view, id);
        if (edtSize == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        }

        id = ViewIds.layoutBottom;
        ConstraintLayout layoutBottom = ViewBindings.findChildViewById(view, id);
        if (layoutBottom == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        }

        id = ViewIds.layoutCenter;
        FrameLayout layoutCenter = ViewBindings.findChildViewById(view, id);
        if (layoutCenter == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        }

        id = ViewIds.layoutHeader;
        ConstraintLayout layoutHeader = ViewBindings.findChildViewById(view, id);
        if (layoutHeader == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        }

        id = ViewIds.layoutLoading;
        AppCompatImageView layoutLoading = ViewBindings.findChildViewById(view, id);
        if (layoutLoading == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        }

        id = ViewIds.tvAlbum;
        TextView tvAlbum = ViewBindings.findChildViewById(view, id);
        if (tvAlbum == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        }

        id = ViewIds.tvArtist;
        TextView tvArtist = ViewBindings.findChildViewById(view, id);
        if (tvArtist == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        }

        id = ViewIds.tvDuration;
        TextView tvDuration = ViewBindings.findChildViewById(view, id);
        if (tvDuration == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        }

        id = ViewIds.tvSize;
        TextView tvSize = ViewBindings.findChildViewById(view, id);
        if (tvSize == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        }

        id = ViewIds.tvSong;
        TextView tvSong = ViewBindings.findChildViewById(view, id);
        if (tvSong == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        }

        // The cast comes after all fifteen lookups succeed, so a non-ConstraintLayout root is
        // reported only once every child is present.
        return new ActivityScanMusicBinding((ConstraintLayout) view,
                btnBack, btnScan, cbDuration, cbSize, edtDuration, edtSize,
                layoutBottom, layoutCenter, layoutHeader, layoutLoading,
                tvAlbum, tvArtist, tvDuration, tvSize, tvSong);
    }
}
