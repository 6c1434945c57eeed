/*
 * Binds the fragment_more_theme_visualizer_detail layout into typed fields, including a nested
 * ToolbarBinding for the included toolbar. The inflate overloads inflate the layout and pass its
 * root to bind, and bind can also be called on a view that is already inflated. bind looks up
 * eight views in a fixed order, jumps to one shared error path as soon as any of them is missing,
 * and builds the binding only when all are present. The exception names the first ID that failed,
 * which tells a maintainer which layout entry to restore.
 */
package com.jalnetor.wave.audioplayer.smusicplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res.Layout;
import app.res.ViewIds;

public final class FragmentMoreThemeVisualizerDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as a text view, so any click handling is set on a text view and not on a Button
   * subclass.
   */
  @NonNull
  public final AppCompatTextView btnUseTheme;

  /**
   * A Guideline is a real view in the hierarchy, so it is looked up and required like the others
   * even though it only positions siblings.
   */
  @NonNull
  public final Guideline guideline1;

  @NonNull
  public final AppCompatImageView ivDownloadTheme;

  @NonNull
  public final AppCompatImageView ivThemeVisualizer;

  @NonNull
  public final AppCompatImageView ivVipTheme;

  /**
   * A nested binding built from the included toolbar view; its children are reached through
   * ToolbarBinding's fields.
   */
  @NonNull
  public final ToolbarBinding toolbar;

  @NonNull
  public final AppCompatTextView tvNameTheme;

  @NonNull
  public final AppCompatTextView tvSection;

  /**
   * Private so the only way to get an instance is through bind, which has already checked every
   * reference.
   */
  private FragmentMoreThemeVisualizerDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView btnUseTheme, @NonNull Guideline guideline1,
      @NonNull AppCompatImageView ivDownloadTheme, @NonNull AppCompatImageView ivThemeVisualizer,
      @NonNull AppCompatImageView ivVipTheme, @NonNull ToolbarBinding toolbar,
      @NonNull AppCompatTextView tvNameTheme, @NonNull AppCompatTextView tvSection) {
    this.rootView = rootView;
    this.btnUseTheme = btnUseTheme;
    this.guideline1 = guideline1;
    this.ivDownloadTheme = ivDownloadTheme;
    this.ivThemeVisualizer = ivThemeVisualizer;
    this.ivVipTheme = ivVipTheme;
    this.toolbar = toolbar;
    this.tvNameTheme = tvNameTheme;
    this.tvSection = tvSection;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMoreThemeVisualizerDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMoreThemeVisualizerDetailBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params while attachToRoot stays false, so the inflater returns
    // the layout root for bind instead of the parent.
    View root = inflater.inflate(Layout.fragment_more_theme_visualizer_detail, parent, false);
    // Attaching by hand after inflating; a true flag with a null parent fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMoreThemeVisualizerDetailBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out of this block skips the constructor and lands on the throw, with id still set
    // to the lookup that failed.
    missingId: {
      id = ViewIds.btn_use_theme;
      AppCompatTextView btnUseTheme = ViewBindings.findChildViewById(rootView, id);
      if (btnUseTheme == null) {
        break missingId;
      }

      id = ViewIds.guideline1;
      // Required like the other views: a layout without this guideline ID fails here, even though
      // no other code in this file uses it.
      Guideline guideline1 = ViewBindings.findChildViewById(rootView, id);
      if (guideline1 == null) {
        break missingId;
      }

      id = ViewIds.iv_download_theme;
      AppCompatImageView ivDownloadTheme = ViewBindings.findChildViewById(rootView, id);
      if (ivDownloadTheme == null) {
        break missingId;
      }

      id = ViewIds.iv_theme_visualizer;
      AppCompatImageView ivThemeVisualizer = ViewBindings.findChildViewById(rootView, id);
      if (ivThemeVisualizer == null) {
        break missingId;
      }

      id = ViewIds.iv_vip_theme;
      AppCompatImageView ivVipTheme = ViewBindings.findChildViewById(rootView, id);
      if (ivVipTheme == null) {
        break missingId;
      }

      id = ViewIds.toolbar;
      // Found as a plain View, because only ToolbarBinding knows the types inside the included
      // layout.
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // Bound before the remaining lookups run, so a toolbar layout that ToolbarBinding cannot
      // bind fails here before tv_name_theme or tv_section are checked.
      ToolbarBinding binding_toolbar = ToolbarBinding.bind(toolbar);

      id = ViewIds.tv_name_theme;
      AppCompatTextView tvNameTheme = ViewBindings.findChildViewById(rootView, id);
      if (tvNameTheme == null) {
        break missingId;
      }

      id = ViewIds.tv_section;
      AppCompatTextView tvSection = ViewBindings.findChildViewById(rootView, id);
      if (tvSection == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeed; the cast requires the layout root to be a
      // ConstraintLayout.
      return new FragmentMoreThemeVisualizerDetailBinding((ConstraintLayout) rootView, btnUseTheme,
          guideline1, ivDownloadTheme, ivThemeVisualizer, ivVipTheme, binding_toolbar, tvNameTheme,
          tvSection);
    }
    // Reached only through a break; getResourceName turns the numeric ID into the full name that
    // appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
