/*
 * Binds the Layout.fragment_theme_installed layout, whose root is a ConstraintLayout, to its
 * single RecyclerView field rcvThemeInstalled. The inflate overloads create the layout and
 * delegate to bind. bind finds the list by ID and throws a NullPointerException naming that ID
 * when it is absent.
 */
package com.jalnetor.wave.audioplayer.smusicplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res.Layout;
import app.res.ViewIds;

public final class FragmentThemeInstalledBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rcvThemeInstalled;

  private FragmentThemeInstalledBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rcvThemeInstalled) {
    this.rootView = rootView;
    this.rcvThemeInstalled = rcvThemeInstalled;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentThemeInstalledBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentThemeInstalledBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false so the returned view is the layout root. The manual addView then
    // attaches it when asked, which needs a non-null parent.
    View root = inflater.inflate(Layout.fragment_theme_installed, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentThemeInstalledBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = ViewIds.rcv_theme_installed;
      RecyclerView rcvThemeInstalled = ViewBindings.findChildViewById(rootView, id);
      if (rcvThemeInstalled == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be a ConstraintLayout; any other root type
      // throws ClassCastException here.
      return new FragmentThemeInstalledBinding((ConstraintLayout) rootView, rcvThemeInstalled);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
