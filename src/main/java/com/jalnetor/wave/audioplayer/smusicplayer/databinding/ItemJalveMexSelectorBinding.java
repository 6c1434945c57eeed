/*
 * Holds typed references to the views of the item_visualizer_theme_selector layout: a
 * ConstraintLayout root with a card, three images, a name label and two plain views. Callers
 * either inflate the layout through one of the inflate overloads, which both end in bind, or call
 * bind on a view they already have. bind looks up each child id in a fixed order and throws on the
 * first one it cannot find, naming that id's resource. A returned instance therefore has every
 * field non-null, and the fields are final, set once in the private constructor.
 */
package com.jalnetor.wave.audioplayer.smusicplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res.Layout;
import app.res.ViewIds;

public final class ItemJalveMexSelectorBinding implements ViewBinding {
  /**
   * Kept private and reached only through getRoot, which returns it as the layout's root type,
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView cardContent;

  @NonNull
  public final ImageView imgEdit;

  @NonNull
  public final ImageView imgThumb;

  @NonNull
  public final ImageView ivPremium;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final View viewBorder;

  @NonNull
  public final View viewSelected;

  /**
   * Private, so instances come only from bind, which has already checked that every argument is
   * non-null.
   */
  private ItemJalveMexSelectorBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView cardContent, @NonNull ImageView imgEdit, @NonNull ImageView imgThumb,
      @NonNull ImageView ivPremium, @NonNull TextView tvName, @NonNull View viewBorder,
      @NonNull View viewSelected) {
    this.rootView = rootView;
    this.cardContent = cardContent;
    this.imgEdit = imgEdit;
    this.imgThumb = imgThumb;
    this.ivPremium = ivPremium;
    this.tvName = tvName;
    this.viewBorder = viewBorder;
    this.viewSelected = viewSelected;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemJalveMexSelectorBinding inflate(@NonNull LayoutInflater inflater) {
    // Standalone inflation: with no parent, the root gets no layout params from a container and is
    // not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemJalveMexSelectorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attach set to false so LayoutInflater can build layout params from
    // it and still return the layout's own root rather than the parent; attaching is done
    // separately below so bind always receives that root.
    View root = inflater.inflate(Layout.item_visualizer_theme_selector, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemJalveMexSelectorBinding bind(@NonNull View rootView) {
    // The id being looked up is kept so a missing view can be named in the exception.
    int id;
    // Every lookup sits inside this labelled block, and a miss breaks out past the return to the
    // throw below, so the return runs only after all seven views are found. Example: if
    // card_content and img_edit exist but img_thumb does not, id holds ViewIds.img_thumb at the
    // break and the message names that resource.
    missingId: {
      id = ViewIds.card_content;
      CardView cardContent = ViewBindings.findChildViewById(rootView, id);
      if (cardContent == null) {
        break missingId;
      }

      id = ViewIds.img_edit;
      ImageView imgEdit = ViewBindings.findChildViewById(rootView, id);
      if (imgEdit == null) {
        break missingId;
      }

      id = ViewIds.img_thumb;
      ImageView imgThumb = ViewBindings.findChildViewById(rootView, id);
      if (imgThumb == null) {
        break missingId;
      }

      id = ViewIds.iv_premium;
      ImageView ivPremium = ViewBindings.findChildViewById(rootView, id);
      if (ivPremium == null) {
        break missingId;
      }

      id = ViewIds.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = ViewIds.view_border;
      View viewBorder = ViewBindings.findChildViewById(rootView, id);
      if (viewBorder == null) {
        break missingId;
      }

      id = ViewIds.view_selected;
      View viewSelected = ViewBindings.findChildViewById(rootView, id);
      if (viewSelected == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a ConstraintLayout; any other root type fails
      // here with ClassCastException.
      return new ItemJalveMexSelectorBinding((ConstraintLayout) rootView, cardContent,
          imgEdit, imgThumb, ivPremium, tvName, viewBorder, viewSelected);
    }
    // Turns the numeric id into its resource name so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
