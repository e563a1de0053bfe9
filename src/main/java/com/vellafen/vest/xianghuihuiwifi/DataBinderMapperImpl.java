/*
 * Maps layout resources and their root-view tags to the generated binding classes that the
 * data-binding runtime asks for. A layout resource id is first turned into a local index from 1 to
 * 3 through layoutIds. The root view's tag is then checked against the one tag expected for that
 * index before the matching binding is built. getLayoutId does the reverse lookup, from tag string
 * to layout id, through LayoutTagMap. collectDependencies hands the runtime the mappers of other
 * libraries, so layouts not registered here can still be resolved by them.
 */
package com.vellafen.vest.xianghuihuiwifi;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import com.app.vest.home.RLayout;
import app.home.databinding.HomeLayoutBinding;
import app.home.databinding.MenuItemBinding;
import app.home.databinding.NetworkContentBinding;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * SparseIntArray.get returns 0 for a missing key, so the local indexes start at 1 and 0 means
   * "not a layout of this mapper".
   */
  public static final SparseIntArray layoutIds = new SparseIntArray(3);

  static {
    layoutIds.put(RLayout.wifi_fragment_home, 1);
    layoutIds.put(RLayout.wifi_fragment_wifi_header, 2);
    layoutIds.put(RLayout.wifi_item_menu_home, 3);
  }

  @Override
  public int getLayoutId(String tag) {
    // A null or unknown tag gives 0, which marks the layout as unknown. For example,
    // "layout/wifi_item_menu_home_0" resolves to RLayout.wifi_item_menu_home.
    if (tag == null) {
      return 0;
    }
    Integer tmpLayoutId = LayoutTagMap.tagToLayoutId.get(tag);
    return tmpLayoutId == null ? 0 : tmpLayoutId;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 22 equals the number of mappers added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(22);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.chad.library.DataBinderMapperImpl());
    result.add(new com.dn.vi.app.base.DataBinderMapperImpl());
    result.add(new com.dn.vi.app.cm.DataBinderMapperImpl());
    result.add(new com.dn.vi.ext.DataBinderMapperImpl());
    result.add(new com.mc.cpyr.wxsdk.DataBinderMapperImpl());
    result.add(new com.vellafen.admodule.DataBinderMapperImpl());
    result.add(new com.vellafen.api.DataBinderMapperImpl());
    result.add(new com.vellafen.baselib.DataBinderMapperImpl());
    result.add(new com.vellafen.datalib.DataBinderMapperImpl());
    result.add(new com.vellafen.module.wifi.DataBinderMapperImpl());
    result.add(new com.vellafen.openlib.DataBinderMapperImpl());
    result.add(new com.vellafen.opensource.DataBinderMapperImpl());
    result.add(new com.vellafen.sceneslib.DataBinderMapperImpl());
    result.add(new com.tz.dln.adhooks.DataBinderMapperImpl());
    result.add(new com.tz.dln.h5play.DataBinderMapperImpl());
    result.add(new com.tz.gg.appproxy.DataBinderMapperImpl());
    result.add(new com.tz.gg.kits.DataBinderMapperImpl());
    result.add(new com.tz.gg.pipe.DataBinderMapperImpl());
    result.add(new com.tz.gg.zz.nfs.DataBinderMapperImpl());
    result.add(new com.vig.ads.kuaishou.DataBinderMapperImpl());
    result.add(new com.vig.ads.toutiao.news.DataBinderMapperImpl());
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
      int layoutId) {
    // Returns before views[0] is read, so a null or empty array never throws here.
    if(views == null || views.length == 0) {
      return null;
    }
    // An unregistered layout id maps to 0, which skips straight to returning null.
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // There are no cases, so even a registered layout with a tag ends at the null return below.
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
      int layoutId) {
    // Unlike the array overload, view is not null-checked; a null view fails at getTag only when
    // its layout id is registered.
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  1: {
          // The tag must match exactly. A view of a registered layout that carries any other tag
          // throws instead of returning null.
          if("layout/wifi_fragment_home_0".equals(tag)) {
            return new HomeLayoutBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for wifi_fragment_home is invalid. Received: " + tag);
        }
        case  2: {
          if("layout/wifi_fragment_wifi_header_0".equals(tag)) {
            return new NetworkContentBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for wifi_fragment_wifi_header is invalid. Received: " + tag);
        }
        case  3: {
          if("layout/wifi_item_menu_home_0".equals(tag)) {
            return new MenuItemBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for wifi_item_menu_home is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  public static class LayoutTagMap {
    /**
     * Holds the inverse of layoutIds, keyed by the tag string and holding the resource id rather
     * than the local index.
     */
    public static final HashMap<String, Integer> tagToLayoutId = new HashMap<String, Integer>(3);

    static {
      tagToLayoutId.put("layout/wifi_fragment_home_0", RLayout.wifi_fragment_home);
      tagToLayoutId.put("layout/wifi_fragment_wifi_header_0", RLayout.wifi_fragment_wifi_header);
      tagToLayoutId.put("layout/wifi_item_menu_home_0", RLayout.wifi_item_menu_home);
    }
  }
}
