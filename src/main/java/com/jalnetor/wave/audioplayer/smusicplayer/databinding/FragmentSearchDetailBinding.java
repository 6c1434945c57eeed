/*
 * Holds typed references to the search-detail layout's required children: an included no-result
 * panel and a RecyclerView, under a ConstraintLayout root. inflate builds the tree from the layout
 * resource and passes its root to bind. bind looks up each child by ID and returns a filled
 * binding, or throws with the resource name of the first ID it could not find.
 */
package com.jalnetor.wave.audioplayer.smusicplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res.Layout;
import app.res.ViewIds;

public final class FragmentSearchDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LayoutNoResultBinding noResult;

  @NonNull
  public final RecyclerView rvSearch;

  private FragmentSearchDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull LayoutNoResultBinding noResult, @NonNull RecyclerView rvSearch) {
    this.rootView = rootView;
    this.noResult = noResult;
    this.rvSearch = rvSearch;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSearchDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing the parent lets the inflater give the root layout params. The root is still inflated
   * unattached and added by hand afterwards. A null parent with attachToParent true fails with
   * NullPointerException at addView.
   */
  @NonNull
  public static FragmentSearchDetailBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(Layout.fragment_search_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSearchDetailBinding bind(@NonNull View rootView) {
    // Holds the ID currently being searched for. When a lookup breaks out of the block, this value
    // names the missing view in the message.
    int id;
    missingId: {
      id = ViewIds.noResult;
      View noResult = ViewBindings.findChildViewById(rootView, id);
      if (noResult == null) {
        break missingId;
      }
      // The included panel is found as a plain View and handed to LayoutNoResultBinding.bind. The
      // field stores that wrapper, not the view.
      LayoutNoResultBinding binding_noResult = LayoutNoResultBinding.bind(noResult);

      id = ViewIds.rv_search;
      RecyclerView rvSearch = ViewBindings.findChildViewById(rootView, id);
      if (rvSearch == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; any other type throws ClassCastException here, after
      // both lookups have succeeded.
      return new FragmentSearchDetailBinding((ConstraintLayout) rootView, binding_noResult,
          rvSearch);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
