/*
 * Declares the data-binding API for a tab item: one bound text view plus three bindable values
 * (background drawable, text color and title), with the setters left to the generated subclass.
 * Every inflate overload ends in ViewDataBinding.inflateInternal with this item's layout, and
 * every bind overload ends in the library's bind with the same layout. The data-binding mapper
 * therefore picks the concrete class, not this code.
 */
package com.jalnetor.wave.audioplayer.smusicplayer.databinding;

import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBinderMapperImpl;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.res.Layout;

public abstract class ItemTabTagBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvTabTitle;

  /**
   * Backing fields for the three bindable values; the subclass setters write them and the getters
   * below return them.
   */
  protected Drawable mBackgroundTab;

  protected Integer mTabTextColor;

  protected String mTabTitle;

  public ItemTabTagBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvTabTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvTabTitle = tvTabTitle;
  }

  public abstract void setBackgroundTab(Drawable backgroundTab);

  public Drawable getBackgroundTab() {
    return mBackgroundTab;
  }

  public abstract void setTabTextColor(Integer tabTextColor);

  public Integer getTabTextColor() {
    return mTabTextColor;
  }

  public abstract void setTabTitle(String tabTitle);

  public String getTabTitle() {
    return mTabTitle;
  }

  @NonNull
  public static ItemTabTagBinding inflate(@NonNull LayoutInflater inflater) {
    // reading the mapper makes sure DataBindingUtil is initialized
    DataBinderMapperImpl mapper = DataBindingUtil.sMapper;
    // Forwards to the two-argument overload with a null binding component, so no custom component
    // is used.
    return inflate(inflater, null);
  }

  @NonNull
  public static ItemTabTagBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    DataBinderMapperImpl mapper = DataBindingUtil.sMapper;
    // attachToRoot is passed straight through; the library adds the inflated view to root only
    // when it is true.
    return inflate(inflater, root, attachToRoot, null);
  }

  @Deprecated
  @NonNull
  public static ItemTabTagBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object _bindingComponent) {
    return ViewDataBinding.<ItemTabTagBinding>inflateInternal(inflater, Layout.item_tab_tag, root,
            attachToRoot, _bindingComponent);
  }

  @Deprecated
  @NonNull
  public static ItemTabTagBinding inflate(@NonNull LayoutInflater inflater,
      Object _bindingComponent) {
    return ViewDataBinding.<ItemTabTagBinding>inflateInternal(inflater, Layout.item_tab_tag, null, false, _bindingComponent);
  }

  public static ItemTabTagBinding bind(@NonNull View view) {
    DataBinderMapperImpl mapper = DataBindingUtil.sMapper;
    return bind(view, null);
  }

  @Deprecated
  public static ItemTabTagBinding bind(@NonNull View view, Object _bindingComponent) {
    // The cast assumes the library returns an ItemTabTagBinding for this layout id.
    return (ItemTabTagBinding)bind(_bindingComponent, view, Layout.item_tab_tag);
  }
}
