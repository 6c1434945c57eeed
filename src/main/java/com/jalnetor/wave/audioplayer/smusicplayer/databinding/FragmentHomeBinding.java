/*
 * Binds a layout rooted at a SwipeRefreshLayout to typed references for twenty-one children found
 * by id, plus the root reused as swipeRefreshLayout. Both inflate overloads feed bind, which
 * checks the ids in a fixed order and wraps the ll_permission and toolbar includes in their own
 * bindings. A missing id aborts with a NullPointerException naming it, so no partly filled binding
 * is ever built.
 */
package com.jalnetor.wave.audioplayer.smusicplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalnetor.wave.audioplayer.smusicplayer.common.ads.native_ad.NormalNativeTemplate;

import app.res.Layout;
import app.res.ViewIds;

public final class FragmentHomeBinding implements ViewBinding {
  @NonNull
  private final SwipeRefreshLayout rootView;

  /**
   * column1, column2 and row1 are required like any other view. Removing one of these guidelines
   * from the layout makes bind throw, even though a Guideline draws nothing.
   */
  @NonNull
  public final Guideline column1;

  @NonNull
  public final Guideline column2;

  @NonNull
  public final AppCompatImageView imgBackgroundEvent;

  @NonNull
  public final AppCompatImageView ivAddPlaylist1;

  @NonNull
  public final AppCompatImageView ivAddPlaylist2;

  @NonNull
  public final AppCompatImageView ivNextMainPlaylist;

  @NonNull
  public final ConstraintLayout layoutAddPlaylist;

  @NonNull
  public final FrameLayout layoutBottom;

  @NonNull
  public final LinearLayout layoutContent;

  /**
   * layoutEvent1 and layoutEvent2 are typed as AppCompatImageView. A view of another class under
   * these ids fails with ClassCastException at the lookup.
   */
  @NonNull
  public final AppCompatImageView layoutEvent1;

  @NonNull
  public final AppCompatImageView layoutEvent2;

  @NonNull
  public final LinearLayout llContent;

  /**
   * Bound the same way as the folders binding's llPermission, through
   * LayoutFileAndMediaPermissionBinding.bind on the found include root.
   */
  @NonNull
  public final LayoutFileAndMediaPermissionBinding llPermission;

  /**
   * Typed as the app's NormalNativeTemplate, so the view under native_ad_layout must be that class
   * for the lookup's cast to succeed.
   */
  @NonNull
  public final NormalNativeTemplate nativeAdLayout;

  @NonNull
  public final Guideline row1;

  @NonNull
  public final RecyclerView rvMyPlaylist;

  @NonNull
  public final RecyclerView rvPlaylistDefault;

  @NonNull
  public final NestedScrollView scrollLayout;

  /**
   * Holds the same object as rootView.
   */
  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final ToolbarBinding toolbar;

  @NonNull
  public final ConstraintLayout toolbarCreatePlaylist;

  @NonNull
  public final TextView tvTitleMyPlaylist;

  /**
   * Argument order in bind must match this parameter list. Neighbours share types (three
   * Guidelines, six AppCompatImageViews, two RecyclerViews, two LinearLayouts, two
   * ConstraintLayouts), so a swap would compile and bind the wrong views.
   */
  private FragmentHomeBinding(@NonNull SwipeRefreshLayout rootView, @NonNull Guideline column1,
      @NonNull Guideline column2, @NonNull AppCompatImageView imgBackgroundEvent,
      @NonNull AppCompatImageView ivAddPlaylist1, @NonNull AppCompatImageView ivAddPlaylist2,
      @NonNull AppCompatImageView ivNextMainPlaylist,
      @NonNull ConstraintLayout layoutAddPlaylist, @NonNull FrameLayout layoutBottom,
      @NonNull LinearLayout layoutContent, @NonNull AppCompatImageView layoutEvent1,
      @NonNull AppCompatImageView layoutEvent2, @NonNull LinearLayout llContent,
      @NonNull LayoutFileAndMediaPermissionBinding llPermission,
      @NonNull NormalNativeTemplate nativeAdLayout, @NonNull Guideline row1,
      @NonNull RecyclerView rvMyPlaylist, @NonNull RecyclerView rvPlaylistDefault,
      @NonNull NestedScrollView scrollLayout, @NonNull SwipeRefreshLayout swipeRefreshLayout,
      @NonNull ToolbarBinding toolbar, @NonNull ConstraintLayout toolbarCreatePlaylist,
      @NonNull TextView tvTitleMyPlaylist) {
    this.rootView = rootView;
    this.column1 = column1;
    this.column2 = column2;
    this.imgBackgroundEvent = imgBackgroundEvent;
    this.ivAddPlaylist1 = ivAddPlaylist1;
    this.ivAddPlaylist2 = ivAddPlaylist2;
    this.ivNextMainPlaylist = ivNextMainPlaylist;
    this.layoutAddPlaylist = layoutAddPlaylist;
    this.layoutBottom = layoutBottom;
    this.layoutContent = layoutContent;
    this.layoutEvent1 = layoutEvent1;
    this.layoutEvent2 = layoutEvent2;
    this.llContent = llContent;
    this.llPermission = llPermission;
    this.nativeAdLayout = nativeAdLayout;
    this.row1 = row1;
    this.rvMyPlaylist = rvMyPlaylist;
    this.rvPlaylistDefault = rvPlaylistDefault;
    this.scrollLayout = scrollLayout;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.toolbar = toolbar;
    this.toolbarCreatePlaylist = toolbarCreatePlaylist;
    this.tvTitleMyPlaylist = tvTitleMyPlaylist;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Gives the root no layout params from a container. Callers that need them should use the
    // three-argument overload with a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent while not attaching lets the inflater build the root's layout params, and
    // the returned view is the root that bind needs. A true attachToParent with a null parent
    // fails at addView.
    View root = inflater.inflate(Layout.fragment_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup leaves this block with id set to the id just tried. If column2 and row1 are
    // both absent, column2 is reported, because it is checked earlier.
    missingId: {
      id = ViewIds.column1;
      Guideline column1 = ViewBindings.findChildViewById(rootView, id);
      if (column1 == null) {
        break missingId;
      }

      id = ViewIds.column2;
      Guideline column2 = ViewBindings.findChildViewById(rootView, id);
      if (column2 == null) {
        break missingId;
      }

      id = ViewIds.imgBackgroundEvent;
      AppCompatImageView imgBackgroundEvent = ViewBindings.findChildViewById(rootView, id);
      if (imgBackgroundEvent == null) {
        break missingId;
      }

      id = ViewIds.iv_add_playlist_1;
      AppCompatImageView ivAddPlaylist1 = ViewBindings.findChildViewById(rootView, id);
      if (ivAddPlaylist1 == null) {
        break missingId;
      }

      id = ViewIds.iv_add_playlist_2;
      AppCompatImageView ivAddPlaylist2 = ViewBindings.findChildViewById(rootView, id);
      if (ivAddPlaylist2 == null) {
        break missingId;
      }

      id = ViewIds.iv_next_main_playlist;
      AppCompatImageView ivNextMainPlaylist = ViewBindings.findChildViewById(rootView, id);
      if (ivNextMainPlaylist == null) {
        break missingId;
      }

      id = ViewIds.layout_add_playlist;
      ConstraintLayout layoutAddPlaylist = ViewBindings.findChildViewById(rootView, id);
      if (layoutAddPlaylist == null) {
        break missingId;
      }

      id = ViewIds.layout_bottom;
      FrameLayout layoutBottom = ViewBindings.findChildViewById(rootView, id);
      if (layoutBottom == null) {
        break missingId;
      }

      id = ViewIds.layoutContent;
      LinearLayout layoutContent = ViewBindings.findChildViewById(rootView, id);
      if (layoutContent == null) {
        break missingId;
      }

      id = ViewIds.layoutEvent1;
      AppCompatImageView layoutEvent1 = ViewBindings.findChildViewById(rootView, id);
      if (layoutEvent1 == null) {
        break missingId;
      }

      id = ViewIds.layoutEvent2;
      AppCompatImageView layoutEvent2 = ViewBindings.findChildViewById(rootView, id);
      if (layoutEvent2 == null) {
        break missingId;
      }

      id = ViewIds.ll_content;
      LinearLayout llContent = ViewBindings.findChildViewById(rootView, id);
      if (llContent == null) {
        break missingId;
      }

      id = ViewIds.ll_permission;
      View llPermission = ViewBindings.findChildViewById(rootView, id);
      if (llPermission == null) {
        break missingId;
      }
      // The include is first found as a plain View under ll_permission, and only then does the
      // nested binding take that view as its root.
      LayoutFileAndMediaPermissionBinding llPermissionBinding = LayoutFileAndMediaPermissionBinding.bind(llPermission);

      id = ViewIds.native_ad_layout;
      NormalNativeTemplate nativeAdLayout = ViewBindings.findChildViewById(rootView, id);
      if (nativeAdLayout == null) {
        break missingId;
      }

      id = ViewIds.row1;
      Guideline row1 = ViewBindings.findChildViewById(rootView, id);
      if (row1 == null) {
        break missingId;
      }

      id = ViewIds.rv_my_playlist;
      RecyclerView rvMyPlaylist = ViewBindings.findChildViewById(rootView, id);
      if (rvMyPlaylist == null) {
        break missingId;
      }

      id = ViewIds.rv_playlist_default;
      RecyclerView rvPlaylistDefault = ViewBindings.findChildViewById(rootView, id);
      if (rvPlaylistDefault == null) {
        break missingId;
      }

      id = ViewIds.scroll_layout;
      NestedScrollView scrollLayout = ViewBindings.findChildViewById(rootView, id);
      if (scrollLayout == null) {
        break missingId;
      }

      // No lookup is made for the root. If the root is not a SwipeRefreshLayout, this cast throws
      // ClassCastException, and it does so only after every earlier lookup has succeeded.
      SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) rootView;

      id = ViewIds.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      ToolbarBinding toolbarBinding = ToolbarBinding.bind(toolbar);

      id = ViewIds.toolbar_create_playlist;
      ConstraintLayout toolbarCreatePlaylist = ViewBindings.findChildViewById(rootView, id);
      if (toolbarCreatePlaylist == null) {
        break missingId;
      }

      id = ViewIds.tv_title_my_playlist;
      TextView tvTitleMyPlaylist = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleMyPlaylist == null) {
        break missingId;
      }

      // The root is cast again for rootView, so rootView and swipeRefreshLayout end up as the same
      // object.
      return new FragmentHomeBinding((SwipeRefreshLayout) rootView, column1, column2,
          imgBackgroundEvent, ivAddPlaylist1, ivAddPlaylist2, ivNextMainPlaylist,
          layoutAddPlaylist, layoutBottom, layoutContent, layoutEvent1, layoutEvent2, llContent,
          llPermissionBinding, nativeAdLayout, row1, rvMyPlaylist, rvPlaylistDefault, scrollLayout,
          swipeRefreshLayout, toolbarBinding, toolbarCreatePlaylist, tvTitleMyPlaylist);
    }
    // getResourceName turns the failing numeric id into its full resource name, so the message
    // names the view rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
