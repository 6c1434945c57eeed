/*
 * Gives typed, null-checked access to the views of the layout resource
 * Layout.fragment_theme_online. Callers either inflate that layout through one of the inflate
 * overloads or pass an already inflated tree to bind. Both paths end in bind, which looks up 52
 * descendant views by id in a fixed order and hands them, with the root, to the private
 * constructor. The lookup is all-or-nothing: the first id that cannot be found aborts binding with
 * an exception naming that id, so a returned instance has every field set. Instances share no
 * state beyond the view tree they reference.
 */
package com.jalnetor.wave.audioplayer.smusicplayer.databinding;

import expandable.ExtraIds;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatRatingBar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.makeramen.roundedimageview.RoundedImageView;
import com.ms.square.android.expandabletextview.ExpandableTextView;

import app.res.Layout;
import app.res.ViewIds;

/**
 * Instances are immutable holders. Every field is final and is assigned once in the constructor,
 * which only bind calls, so the references cannot be swapped after creation, though the views they
 * point to stay mutable.
 */
public final class FragmentEvmeRexBinding implements ViewBinding {
  /**
   * Root of the bound tree. It is kept private and exposed only through getRoot, whose
   * ConstraintLayout return type relies on the cast performed in bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each public field below is a direct reference into the bound tree, found by its matching id in
   * bind. Reading one does no lookup and cannot yield null for an instance built by bind.
   */
  @NonNull
  public final FrameLayout btnBack;

  @NonNull
  public final TextView btnContent;

  @NonNull
  public final TextView btnContent2;

  @NonNull
  public final TextView btnDownload;

  @NonNull
  public final FrameLayout btnFavorite;

  @NonNull
  public final TextView btnTry;

  @NonNull
  public final TextView btnTry2;

  @NonNull
  public final TextView btnUse;

  @NonNull
  public final FrameLayout btnVip;

  @NonNull
  public final ProgressBar downloadProgress;

  /**
   * Found through an ExtraIds constant rather than ViewIds, like expandableText below, but bind
   * still searches the same root for it.
   */
  @NonNull
  public final ImageButton expandCollapse;

  @NonNull
  public final ExpandableTextView expandTextView;

  @NonNull
  public final TextView expandableText;

  @NonNull
  public final AppCompatImageView imgCount;

  @NonNull
  public final AppCompatImageView imgDownload;

  @NonNull
  public final AppCompatImageView imgLoading;

  @NonNull
  public final RoundedImageView imgTheme;

  @NonNull
  public final TextView labAuthor;

  @NonNull
  public final TextView labAuthorRcv;

  @NonNull
  public final TextView labCategory;

  @NonNull
  public final TextView labDescription;

  @NonNull
  public final TextView labListAndTag;

  @NonNull
  public final TextView labSimilar;

  @NonNull
  public final TextView labTag;

  @NonNull
  public final ConstraintLayout layoutAuthor;

  @NonNull
  public final FrameLayout layoutBottom;

  @NonNull
  public final ConstraintLayout layoutCategory;

  @NonNull
  public final NestedScrollView layoutContent;

  @NonNull
  public final ConstraintLayout layoutDescription;

  @NonNull
  public final ConstraintLayout layoutDownload;

  @NonNull
  public final ConstraintLayout layoutHeader;

  @NonNull
  public final ConstraintLayout layoutImage;

  @NonNull
  public final ConstraintLayout layoutNoInternet;

  @NonNull
  public final ConstraintLayout layoutRequestFailed;

  @NonNull
  public final ConstraintLayout layoutSimilar;

  @NonNull
  public final ConstraintLayout layoutTag;

  /**
   * Declared as a RoundedImageView, so the view carrying the layout_vip id must be of that class
   * or a subclass.
   */
  @NonNull
  public final RoundedImageView layoutVip;

  @NonNull
  public final AppCompatRatingBar ratingBar;

  @NonNull
  public final RecyclerView rcvAuthor;

  @NonNull
  public final RecyclerView rcvCategory;

  @NonNull
  public final RecyclerView rcvSimilar;

  @NonNull
  public final RecyclerView rcvTag;

  @NonNull
  public final LinearLayout themeDownloadingLayout;

  @NonNull
  public final TextView tvAuthor;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvDescriptionNoInternet;

  @NonNull
  public final TextView tvDescriptionRequestFailed;

  @NonNull
  public final TextView tvLabelNoInternet;

  @NonNull
  public final TextView tvLabelRequestFailed;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvSize;

  @NonNull
  public final TextView tvTotalRate;

  private FragmentEvmeRexBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout btnBack, @NonNull TextView btnContent, @NonNull TextView btnContent2,
      @NonNull TextView btnDownload, @NonNull FrameLayout btnFavorite, @NonNull TextView btnTry,
      @NonNull TextView btnTry2, @NonNull TextView btnUse, @NonNull FrameLayout btnVip,
      @NonNull ProgressBar downloadProgress, @NonNull ImageButton expandCollapse,
      @NonNull ExpandableTextView expandTextView, @NonNull TextView expandableText,
      @NonNull AppCompatImageView imgCount, @NonNull AppCompatImageView imgDownload,
      @NonNull AppCompatImageView imgLoading, @NonNull RoundedImageView imgTheme,
      @NonNull TextView labAuthor, @NonNull TextView labAuthorRcv, @NonNull TextView labCategory,
      @NonNull TextView labDescription, @NonNull TextView labListAndTag, @NonNull TextView labSimilar,
      @NonNull TextView labTag, @NonNull ConstraintLayout layoutAuthor,
      @NonNull FrameLayout layoutBottom, @NonNull ConstraintLayout layoutCategory,
      @NonNull NestedScrollView layoutContent, @NonNull ConstraintLayout layoutDescription,
      @NonNull ConstraintLayout layoutDownload, @NonNull ConstraintLayout layoutHeader,
      @NonNull ConstraintLayout layoutImage, @NonNull ConstraintLayout layoutNoInternet,
      @NonNull ConstraintLayout layoutRequestFailed, @NonNull ConstraintLayout layoutSimilar,
      @NonNull ConstraintLayout layoutTag, @NonNull RoundedImageView layoutVip,
      @NonNull AppCompatRatingBar ratingBar, @NonNull RecyclerView rcvAuthor,
      @NonNull RecyclerView rcvCategory, @NonNull RecyclerView rcvSimilar,
      @NonNull RecyclerView rcvTag, @NonNull LinearLayout themeDownloadingLayout,
      @NonNull TextView tvAuthor, @NonNull TextView tvCount,
      @NonNull TextView tvDescriptionNoInternet, @NonNull TextView tvDescriptionRequestFailed,
      @NonNull TextView tvLabelNoInternet, @NonNull TextView tvLabelRequestFailed,
      @NonNull TextView tvName, @NonNull TextView tvSize, @NonNull TextView tvTotalRate) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnContent = btnContent;
    this.btnContent2 = btnContent2;
    this.btnDownload = btnDownload;
    this.btnFavorite = btnFavorite;
    this.btnTry = btnTry;
    this.btnTry2 = btnTry2;
    this.btnUse = btnUse;
    this.btnVip = btnVip;
    this.downloadProgress = downloadProgress;
    this.expandCollapse = expandCollapse;
    this.expandTextView = expandTextView;
    this.expandableText = expandableText;
    this.imgCount = imgCount;
    this.imgDownload = imgDownload;
    this.imgLoading = imgLoading;
    this.imgTheme = imgTheme;
    this.labAuthor = labAuthor;
    this.labAuthorRcv = labAuthorRcv;
    this.labCategory = labCategory;
    this.labDescription = labDescription;
    this.labListAndTag = labListAndTag;
    this.labSimilar = labSimilar;
    this.labTag = labTag;
    this.layoutAuthor = layoutAuthor;
    this.layoutBottom = layoutBottom;
    this.layoutCategory = layoutCategory;
    this.layoutContent = layoutContent;
    this.layoutDescription = layoutDescription;
    this.layoutDownload = layoutDownload;
    this.layoutHeader = layoutHeader;
    this.layoutImage = layoutImage;
    this.layoutNoInternet = layoutNoInternet;
    this.layoutRequestFailed = layoutRequestFailed;
    this.layoutSimilar = layoutSimilar;
    this.layoutTag = layoutTag;
    this.layoutVip = layoutVip;
    this.ratingBar = ratingBar;
    this.rcvAuthor = rcvAuthor;
    this.rcvCategory = rcvCategory;
    this.rcvSimilar = rcvSimilar;
    this.rcvTag = rcvTag;
    this.themeDownloadingLayout = themeDownloadingLayout;
    this.tvAuthor = tvAuthor;
    this.tvCount = tvCount;
    this.tvDescriptionNoInternet = tvDescriptionNoInternet;
    this.tvDescriptionRequestFailed = tvDescriptionRequestFailed;
    this.tvLabelNoInternet = tvLabelNoInternet;
    this.tvLabelRequestFailed = tvLabelRequestFailed;
    this.tvName = tvName;
    this.tvSize = tvSize;
    this.tvTotalRate = tvTotalRate;
  }

  /**
   * Satisfies ViewBinding. Narrowing the return type to ConstraintLayout lets callers use
   * layout-specific API on the root without a cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root gets no parent-derived layout params and is not
   * attached anywhere. The caller must add getRoot to a hierarchy itself.
   */
  @NonNull
  public static FragmentEvmeRexBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When parent is given, it supplies layout params for the root, and attachToParent decides
   * whether the root is also added to it. Passing true with a null parent fails with a
   * NullPointerException at the addView call.
   */
  @NonNull
  public static FragmentEvmeRexBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is false even when attachment is wanted. With false, LayoutInflater
    // returns the inflated root itself, which bind needs, whereas true would make it return the
    // parent instead.
    View root = inflater.inflate(Layout.fragment_theme_online, parent, false);
    if (attachToParent) {
      // Attachment happens here, after inflation, so bind still receives the layout's own root.
      // addView keeps the layout params that inflate derived from parent.
      parent.addView(root);
    }
    // bind runs after any attachment, so a missing id still throws even though the view has
    // already been added to parent.
    return bind(root);
  }

  /**
   * Works on any view tree, not only one produced by inflate. rootView must be a ConstraintLayout,
   * because of the cast in the constructor call, and must contain every listed id among its
   * descendants.
   */
  @NonNull
  public static FragmentEvmeRexBinding bind(@NonNull View rootView) {
    // Holds the id being looked up. It is written before each lookup so that, when a break leaves
    // the block, it still names the view that was missing and the error path below can report it.
    int id;
    // Labeled block used as a forward jump. Each failed lookup breaks out to the error path after
    // the block, while full success returns from inside it, so the code after the block runs only
    // on failure.
    missingId: {
      id = ViewIds.btn_back;
      // findChildViewById returns null when no child of rootView or any of its descendants has the
      // id. The result is cast to the declared type at assignment, so a view of the wrong class
      // raises ClassCastException here instead of reaching the missing-id path.
      FrameLayout btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      // Lookups run in a fixed order and stop at the first miss, so when several ids are absent
      // only the earliest in this sequence is reported. For example, with both btn_content and
      // tv_name gone, the message names btn_content.
      id = ViewIds.btn_content;
      TextView btnContent = ViewBindings.findChildViewById(rootView, id);
      if (btnContent == null) {
        break missingId;
      }

      id = ViewIds.btn_content2;
      TextView btnContent2 = ViewBindings.findChildViewById(rootView, id);
      if (btnContent2 == null) {
        break missingId;
      }

      id = ViewIds.btn_download;
      TextView btnDownload = ViewBindings.findChildViewById(rootView, id);
      if (btnDownload == null) {
        break missingId;
      }

      id = ViewIds.btn_favorite;
      FrameLayout btnFavorite = ViewBindings.findChildViewById(rootView, id);
      if (btnFavorite == null) {
        break missingId;
      }

      id = ViewIds.btn_try;
      TextView btnTry = ViewBindings.findChildViewById(rootView, id);
      if (btnTry == null) {
        break missingId;
      }

      id = ViewIds.btn_try2;
      TextView btnTry2 = ViewBindings.findChildViewById(rootView, id);
      if (btnTry2 == null) {
        break missingId;
      }

      id = ViewIds.btn_use;
      TextView btnUse = ViewBindings.findChildViewById(rootView, id);
      if (btnUse == null) {
        break missingId;
      }

      id = ViewIds.btn_vip;
      FrameLayout btnVip = ViewBindings.findChildViewById(rootView, id);
      if (btnVip == null) {
        break missingId;
      }

      id = ViewIds.download_progress;
      ProgressBar downloadProgress = ViewBindings.findChildViewById(rootView, id);
      if (downloadProgress == null) {
        break missingId;
      }

      // This id and expandable_text come from ExtraIds rather than ViewIds, yet both are searched
      // under the same root, so both must resolve to views inside this layout's tree.
      id = ExtraIds.expand_collapse;
      ImageButton expandCollapse = ViewBindings.findChildViewById(rootView, id);
      if (expandCollapse == null) {
        break missingId;
      }

      id = ViewIds.expand_text_view;
      ExpandableTextView expandTextView = ViewBindings.findChildViewById(rootView, id);
      if (expandTextView == null) {
        break missingId;
      }

      id = ExtraIds.expandable_text;
      TextView expandableText = ViewBindings.findChildViewById(rootView, id);
      if (expandableText == null) {
        break missingId;
      }

      id = ViewIds.img_count;
      AppCompatImageView imgCount = ViewBindings.findChildViewById(rootView, id);
      if (imgCount == null) {
        break missingId;
      }

      id = ViewIds.img_download;
      AppCompatImageView imgDownload = ViewBindings.findChildViewById(rootView, id);
      if (imgDownload == null) {
        break missingId;
      }

      id = ViewIds.img_loading;
      AppCompatImageView imgLoading = ViewBindings.findChildViewById(rootView, id);
      if (imgLoading == null) {
        break missingId;
      }

      id = ViewIds.img_theme;
      RoundedImageView imgTheme = ViewBindings.findChildViewById(rootView, id);
      if (imgTheme == null) {
        break missingId;
      }

      id = ViewIds.lab_author;
      TextView labAuthor = ViewBindings.findChildViewById(rootView, id);
      if (labAuthor == null) {
        break missingId;
      }

      id = ViewIds.lab_author_rcv;
      TextView labAuthorRcv = ViewBindings.findChildViewById(rootView, id);
      if (labAuthorRcv == null) {
        break missingId;
      }

      id = ViewIds.lab_category;
      TextView labCategory = ViewBindings.findChildViewById(rootView, id);
      if (labCategory == null) {
        break missingId;
      }

      id = ViewIds.lab_description;
      TextView labDescription = ViewBindings.findChildViewById(rootView, id);
      if (labDescription == null) {
        break missingId;
      }

      id = ViewIds.lab_list_and_tag;
      TextView labListAndTag = ViewBindings.findChildViewById(rootView, id);
      if (labListAndTag == null) {
        break missingId;
      }

      id = ViewIds.lab_similar;
      TextView labSimilar = ViewBindings.findChildViewById(rootView, id);
      if (labSimilar == null) {
        break missingId;
      }

      id = ViewIds.lab_tag;
      TextView labTag = ViewBindings.findChildViewById(rootView, id);
      if (labTag == null) {
        break missingId;
      }

      id = ViewIds.layout_author;
      ConstraintLayout layoutAuthor = ViewBindings.findChildViewById(rootView, id);
      if (layoutAuthor == null) {
        break missingId;
      }

      id = ViewIds.layout_bottom;
      FrameLayout layoutBottom = ViewBindings.findChildViewById(rootView, id);
      if (layoutBottom == null) {
        break missingId;
      }

      id = ViewIds.layout_category;
      ConstraintLayout layoutCategory = ViewBindings.findChildViewById(rootView, id);
      if (layoutCategory == null) {
        break missingId;
      }

      // The scroll container is looked up like any other view. Views placed inside it are still
      // found by the same descendant search, so how deeply a view is nested does not affect
      // binding.
      id = ViewIds.layout_content;
      NestedScrollView layoutContent = ViewBindings.findChildViewById(rootView, id);
      if (layoutContent == null) {
        break missingId;
      }

      id = ViewIds.layout_description;
      ConstraintLayout layoutDescription = ViewBindings.findChildViewById(rootView, id);
      if (layoutDescription == null) {
        break missingId;
      }

      id = ViewIds.layout_download;
      ConstraintLayout layoutDownload = ViewBindings.findChildViewById(rootView, id);
      if (layoutDownload == null) {
        break missingId;
      }

      id = ViewIds.layout_header;
      ConstraintLayout layoutHeader = ViewBindings.findChildViewById(rootView, id);
      if (layoutHeader == null) {
        break missingId;
      }

      id = ViewIds.layout_image;
      ConstraintLayout layoutImage = ViewBindings.findChildViewById(rootView, id);
      if (layoutImage == null) {
        break missingId;
      }

      id = ViewIds.layout_no_internet;
      ConstraintLayout layoutNoInternet = ViewBindings.findChildViewById(rootView, id);
      if (layoutNoInternet == null) {
        break missingId;
      }

      id = ViewIds.layout_request_failed;
      ConstraintLayout layoutRequestFailed = ViewBindings.findChildViewById(rootView, id);
      if (layoutRequestFailed == null) {
        break missingId;
      }

      id = ViewIds.layout_similar;
      ConstraintLayout layoutSimilar = ViewBindings.findChildViewById(rootView, id);
      if (layoutSimilar == null) {
        break missingId;
      }

      id = ViewIds.layout_tag;
      ConstraintLayout layoutTag = ViewBindings.findChildViewById(rootView, id);
      if (layoutTag == null) {
        break missingId;
      }

      // The declared type here is RoundedImageView, so the view with the layout_vip id must be
      // that class or a subclass for the assignment to succeed.
      id = ViewIds.layout_vip;
      RoundedImageView layoutVip = ViewBindings.findChildViewById(rootView, id);
      if (layoutVip == null) {
        break missingId;
      }

      id = ViewIds.rating_bar;
      AppCompatRatingBar ratingBar = ViewBindings.findChildViewById(rootView, id);
      if (ratingBar == null) {
        break missingId;
      }

      id = ViewIds.rcv_author;
      RecyclerView rcvAuthor = ViewBindings.findChildViewById(rootView, id);
      if (rcvAuthor == null) {
        break missingId;
      }

      id = ViewIds.rcv_category;
      RecyclerView rcvCategory = ViewBindings.findChildViewById(rootView, id);
      if (rcvCategory == null) {
        break missingId;
      }

      id = ViewIds.rcv_similar;
      RecyclerView rcvSimilar = ViewBindings.findChildViewById(rootView, id);
      if (rcvSimilar == null) {
        break missingId;
      }

      id = ViewIds.rcv_tag;
      RecyclerView rcvTag = ViewBindings.findChildViewById(rootView, id);
      if (rcvTag == null) {
        break missingId;
      }

      id = ViewIds.theme_downloading_layout;
      LinearLayout themeDownloadingLayout = ViewBindings.findChildViewById(rootView, id);
      if (themeDownloadingLayout == null) {
        break missingId;
      }

      id = ViewIds.tv_author;
      TextView tvAuthor = ViewBindings.findChildViewById(rootView, id);
      if (tvAuthor == null) {
        break missingId;
      }

      id = ViewIds.tv_count;
      TextView tvCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCount == null) {
        break missingId;
      }

      id = ViewIds.tv_description_no_internet;
      TextView tvDescriptionNoInternet = ViewBindings.findChildViewById(rootView, id);
      if (tvDescriptionNoInternet == null) {
        break missingId;
      }

      id = ViewIds.tv_description_request_failed;
      TextView tvDescriptionRequestFailed = ViewBindings.findChildViewById(rootView, id);
      if (tvDescriptionRequestFailed == null) {
        break missingId;
      }

      id = ViewIds.tv_label_no_internet;
      TextView tvLabelNoInternet = ViewBindings.findChildViewById(rootView, id);
      if (tvLabelNoInternet == null) {
        break missingId;
      }

      id = ViewIds.tv_label_request_failed;
      TextView tvLabelRequestFailed = ViewBindings.findChildViewById(rootView, id);
      if (tvLabelRequestFailed == null) {
        break missingId;
      }

      id = ViewIds.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = ViewIds.tv_size;
      TextView tvSize = ViewBindings.findChildViewById(rootView, id);
      if (tvSize == null) {
        break missingId;
      }

      // Last check. Reaching the return below means all 52 lookups succeeded.
      id = ViewIds.tv_total_rate;
      TextView tvTotalRate = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalRate == null) {
        break missingId;
      }

      // The cast assumes the tree's root is a ConstraintLayout; any other root class throws
      // ClassCastException here, after every lookup has already passed. Arguments are positional
      // and mirror the constructor's parameter list.
      return new FragmentEvmeRexBinding((ConstraintLayout) rootView, btnBack, btnContent,
          btnContent2, btnDownload, btnFavorite, btnTry, btnTry2, btnUse, btnVip, downloadProgress,
          expandCollapse, expandTextView, expandableText, imgCount, imgDownload, imgLoading,
          imgTheme, labAuthor, labAuthorRcv, labCategory, labDescription, labListAndTag,
          labSimilar, labTag, layoutAuthor, layoutBottom, layoutCategory, layoutContent,
          layoutDescription, layoutDownload, layoutHeader, layoutImage, layoutNoInternet,
          layoutRequestFailed, layoutSimilar, layoutTag, layoutVip, ratingBar, rcvAuthor,
          rcvCategory, rcvSimilar, rcvTag, themeDownloadingLayout, tvAuthor, tvCount,
          tvDescriptionNoInternet, tvDescriptionRequestFailed, tvLabelNoInternet,
          tvLabelRequestFailed, tvName, tvSize, tvTotalRate);
    }
    // Reached only through a break, so id holds the failed lookup. getResourceName turns it into
    // the package:type/entry form, and throws Resources.NotFoundException instead if rootView's
    // resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException signals the missing view. For example, a tree lacking tv_total_rate
    // yields a message ending in id/tv_total_rate.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
