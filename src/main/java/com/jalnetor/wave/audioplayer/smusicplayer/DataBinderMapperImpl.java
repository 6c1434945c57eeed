/*
 * Maps layout resource ids to data-binding classes. A static table turns the item_tab_tag resource
 * id into an internal constant. b looks that constant up, checks the root view's tag and builds
 * ItemTabTagBindingImpl. a returns a list holding one other mapper, the base-adapters
 * DataBinderMapperImpl.
 */
package com.jalnetor.wave.audioplayer.smusicplayer;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.ViewDataBinding;

import com.jalnetor.wave.audioplayer.smusicplayer.databinding.ItemTabTagBindingImpl;

import app.res.Layout;

import java.util.ArrayList;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Must stay above zero, because SparseIntArray.get returns 0 for an unknown key and b and c
   * treat 0 as no match.
   */
  private static final int LAYOUT_ITEMTABTAG = 1;

  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(1);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(Layout.item_tab_tag, LAYOUT_ITEMTABTAG);
  }

  @Override
  public final List<DataBinderMapper> a(
      ) {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  @Override
  public final ViewDataBinding b(View view,
      int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ITEMTABTAG: {
          // For a known layout, any tag other than this exact string throws instead of returning
          // null.
          if ("layout/item_tab_tag_0".equals(tag)) {
            return new ItemTabTagBindingImpl(null, view);
          }
          throw new IllegalArgumentException("The tag for item_tab_tag is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public final ViewDataBinding c(View[] views,
      int layoutId) {
    // An empty array returns null before the table is consulted.
    if(views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }
}
