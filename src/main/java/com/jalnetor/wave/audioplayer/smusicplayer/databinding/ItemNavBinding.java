/*
 * Binds an inflated item_nav view tree. The inflate overloads build it from the layout and pass
 * the root to bind, which looks up the CircleImageView, LinearLayout and TextView children by id
 * in that order. An instance exists only when all three were found. The first missing id ends the
 * lookup with a NullPointerException that carries that id's resource name.
 */
package com.jalnetor.wave.audioplayer.smusicplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res.Layout;
import app.res.ViewIds;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ItemNavBinding implements ViewBinding {
  /**
   * Must be a ConstraintLayout, since bind casts the given root to that type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CircleImageView ivTabNav;

  @NonNull
  public final LinearLayout llTab;

  @NonNull
  public final TextView tvNameTab;

  private ItemNavBinding(@NonNull ConstraintLayout rootView, @NonNull CircleImageView ivTabNav,
      @NonNull LinearLayout llTab, @NonNull TextView tvNameTab) {
    this.rootView = rootView;
    this.ivTabNav = ivTabNav;
    this.llTab = llTab;
    this.tvNameTab = tvNameTab;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNavBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNavBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters only and attachment happens through addView, so
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(Layout.item_nav, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNavBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its id.
    int id;
    // id keeps the last attempted id. If ll_tab is missing after iv_tab_nav was found, the
    // exception names ll_tab.
    missingId: {
      id = ViewIds.iv_tab_nav;
      CircleImageView ivTabNav = ViewBindings.findChildViewById(rootView, id);
      if (ivTabNav == null) {
        break missingId;
      }

      id = ViewIds.ll_tab;
      LinearLayout llTab = ViewBindings.findChildViewById(rootView, id);
      if (llTab == null) {
        break missingId;
      }

      id = ViewIds.tv_name_tab;
      TextView tvNameTab = ViewBindings.findChildViewById(rootView, id);
      if (tvNameTab == null) {
        break missingId;
      }

      // Reached only after all three lookups returned non-null views.
      return new ItemNavBinding((ConstraintLayout) rootView, ivTabNav, llTab, tvNameTab);
    }
    // Resolves the failing id to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
