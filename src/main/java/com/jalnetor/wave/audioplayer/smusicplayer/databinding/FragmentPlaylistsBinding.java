/*
 * Binds the playlists screen's layout, whose root is a SwipeRefreshLayout, to typed fields. The
 * inflate overloads inflate the layout and hand its root to bind. bind looks up eight child views
 * by id in order, wraps the included filter, no-data and toolbar views in their binding types, and
 * throws naming the first id it cannot find. The swipeRefreshLayout field is the root view itself,
 * so it and getRoot return the same object.
 */
package com.jalnetor.wave.audioplayer.smusicplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import app.res.ViewIds;
import app.res.Layout;

public final class FragmentPlaylistsBinding implements ViewBinding {
    @NonNull
    private final SwipeRefreshLayout rootView;

    @NonNull
    public final FloatingActionButton btnAddPlaylist;

    @NonNull
    public final ToolFilterBinding filter;

    @NonNull
    public final FrameLayout layoutData;

    @NonNull
    public final LayoutNoResultBinding layoutNoData;

    @NonNull
    public final RecyclerView rvPlaylistGrid;

    @NonNull
    public final RecyclerView rvPlaylistList;

    @NonNull
    public final SwipeRefreshLayout swipeRefreshLayout;

    /**
     * Holds a ToolbarBinding, not a Toolbar view: bind wraps the view with id toolbar in
     * ToolbarBinding.bind.
     */
    @NonNull
    public final ToolbarBinding toolbar;

    @NonNull
    public final View viewBottom;

    /**
     * rootView and swipeRefreshLayout arrive separately, but bind passes the same object for both.
     */
    private FragmentPlaylistsBinding(@NonNull SwipeRefreshLayout rootView,
            @NonNull FloatingActionButton btnAddPlaylist, @NonNull ToolFilterBinding filter,
            @NonNull FrameLayout layoutData, @NonNull LayoutNoResultBinding layoutNoData,
            @NonNull RecyclerView rvPlaylistGrid, @NonNull RecyclerView rvPlaylistList,
            @NonNull SwipeRefreshLayout swipeRefreshLayout,
            @NonNull ToolbarBinding toolbar, @NonNull View viewBottom) {
        this.rootView = rootView;
        this.btnAddPlaylist = btnAddPlaylist;
        this.filter = filter;
        this.layoutData = layoutData;
        this.layoutNoData = layoutNoData;
        this.rvPlaylistGrid = rvPlaylistGrid;
        this.rvPlaylistList = rvPlaylistList;
        this.swipeRefreshLayout = swipeRefreshLayout;
        this.toolbar = toolbar;
        this.viewBottom = viewBottom;
    }

    @Override
    @NonNull
    public SwipeRefreshLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentPlaylistsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentPlaylistsBinding inflate(@NonNull LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so the result is the layout root rather than parent; when
        // attaching is requested, addView does it afterwards.
        View root = inflater.inflate(Layout.fragment_playlists, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * A null lookup breaks out with id naming that view. For example, a layout without view_bottom
     * gets through the seven lookups before it and then throws with view_bottom's resource name.
     */
    @NonNull
    public static FragmentPlaylistsBinding bind(@NonNull View rootView) {
        // id holds the last looked-up view id so a missing view can be reported by name
        int id;
        missingId: {
            id = ViewIds.btn_add_playlist;
            FloatingActionButton btnAddPlaylist = ViewBindings.findChildViewById(rootView, id);
            if (btnAddPlaylist == null) {
                break missingId;
            }

            id = ViewIds.filter;
            View filter = ViewBindings.findChildViewById(rootView, id);
            if (filter == null) {
                break missingId;
            }
            // Wrapped only after the null check, so ToolFilterBinding.bind never sees null.
            ToolFilterBinding binding_filter = ToolFilterBinding.bind(filter);

            id = ViewIds.layout_data;
            FrameLayout layoutData = ViewBindings.findChildViewById(rootView, id);
            if (layoutData == null) {
                break missingId;
            }

            id = ViewIds.layout_no_data;
            View layoutNoData = ViewBindings.findChildViewById(rootView, id);
            if (layoutNoData == null) {
                break missingId;
            }
            LayoutNoResultBinding binding_layoutNoData = LayoutNoResultBinding.bind(layoutNoData);

            id = ViewIds.rv_playlist_grid;
            RecyclerView rvPlaylistGrid = ViewBindings.findChildViewById(rootView, id);
            if (rvPlaylistGrid == null) {
                break missingId;
            }

            id = ViewIds.rv_playlist_list;
            RecyclerView rvPlaylistList = ViewBindings.findChildViewById(rootView, id);
            if (rvPlaylistList == null) {
                break missingId;
            }

            // No lookup here, because the root itself is the swipe layout. id is not updated, so a
            // root of another type fails this cast with ClassCastException rather than the
            // missing-view message.
            SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) rootView;

            id = ViewIds.toolbar;
            View toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }
            ToolbarBinding binding_toolbar = ToolbarBinding.bind(toolbar);

            id = ViewIds.view_bottom;
            View viewBottom = ViewBindings.findChildViewById(rootView, id);
            if (viewBottom == null) {
                break missingId;
            }

            // rootView is cast again for the first argument, so both arguments are one and the
            // same SwipeRefreshLayout.
            return new FragmentPlaylistsBinding((SwipeRefreshLayout) rootView, btnAddPlaylist,
                    binding_filter, layoutData, binding_layoutNoData, rvPlaylistGrid, rvPlaylistList,
                    swipeRefreshLayout, binding_toolbar, viewBottom);
        }
        // Only reached through a break; getResourceName resolves the last assigned id into its
        // package:type/entry name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
