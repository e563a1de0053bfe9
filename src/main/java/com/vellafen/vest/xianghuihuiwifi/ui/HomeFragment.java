/*
 * Fragment for a home screen: a two-column grid of menu entries, a toolbar header, a child content
 * fragment, and a row that opens the wifi list route. It uses two view models from the activity's
 * ViewModelProvider. The base-class one from createViewModel handles menu clicks. A lazily fetched
 * HomeViewModel supplies HomeData through LiveData and also receives every menu click. initData
 * attaches the child fragment and observes that data. Each emission rebuilds the adapter's list in
 * updateList as an optional title plus menu items, followed by a footer Integer. The span lookup
 * set up in initView depends on those item types.
 */
package com.vellafen.vest.xianghuihuiwifi.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import com.app.base.ui.BaseItemBinder;
import com.app.base.ui.fragment.BaseFragment;
import com.app.base.util.ResHelper;
import com.app.common.ext.RouteExt;
import com.app.common.ext.ViewExt;
import app.memory.FragmentSwitcher;
import com.app.data.model.TitleConfig;
import com.app.feature.main.home.viewmodel.HomeMenuViewModel;
import com.app.feature.main.home.viewmodel.HomeMenuViewModelFactory;
import com.app.feature.main.model.HomeData;
import com.app.feature.main.stat.event.HomeEvents;
import com.app.scenes.entity.SelectableItem;
import com.app.module.model.TitleItem;
import com.app.module.ui.binder.FooterItemBinder;
import com.app.module.ui.binder.TitleItemBinder;
import com.app.vest.home.RColor;
import com.app.vest.home.RLayout;
import com.app.vest.home.RString;
import app.home.databinding.BaseHomeLayoutBinding;
import com.app.vest.home.viewmodel.HomeContentFragment;
import app.home.viewmodel.HomeViewModel;
import app.home.viewmodel.HomeViewModelFactory;
import com.app.vest.wifi.home.adapter.MenuHomeAdapter;
import com.drakeet.multitype.MultiTypeAdapter;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import lib.view.util.ViewBackground;

@Route(path = "/vest_wifi/fragment/home")
public class HomeFragment extends BaseFragment<BaseHomeLayoutBinding, HomeMenuViewModel> {

  /**
   * The lazy delegate means requireActivity runs only on first access, after the fragment is
   * attached. Because the provider is keyed on the activity, fragments of the same activity share
   * this instance.
   */
  public final Lazy wifiViewModelLazy$delegate = LazyKt.lazy(
      new Function0<HomeViewModel>() {
        @Override
        public final HomeViewModel invoke() {
          return new ViewModelProvider(requireActivity(),
              new HomeViewModelFactory()).get(HomeViewModel.class);
        }
      });

  public final HomeViewModel getWifiViewModel() {
    return (HomeViewModel) wifiViewModelLazy$delegate.getValue();
  }

  /**
   * The adapter is built on first use. Items are routed by class: SelectableItem goes to
   * MenuHomeAdapter, TitleItem to TitleItemBinder and Integer to FooterItemBinder. updateList must
   * therefore put only these types in the list.
   */
  public final Lazy adapter$delegate = LazyKt.lazy(
      new Function0<MultiTypeAdapter>() {
        @Override
        public final MultiTypeAdapter invoke() {
          // All three constructor arguments take their defaults.
          final MultiTypeAdapter adapter = new MultiTypeAdapter();
          MenuHomeAdapter binder = new MenuHomeAdapter();
          binder.setOnItemClickListener(new BaseItemBinder.OnItemClickListener<SelectableItem>() {
            @Override
            public void onItemClick(View view, int position, SelectableItem t) {
              // A click goes first to the menu view model, with the activity and the item, and
              // then to HomeViewModel, with the adapter and position.
              HomeMenuViewModel.handleItemClick$default(getHomeViewModelOf(HomeFragment.this),
                  requireActivity(), t, null, 4, null);
              getWifiViewModelOf(HomeFragment.this).onMenuItemClick(adapter, position, t);
            }
          });
          adapter.register(SelectableItem.class, binder);
          final FragmentActivity activity = requireActivity();
          adapter.register(TitleItem.class, new TitleItemBinder(activity, null, 2, null));
          adapter.register(Integer.class, new FooterItemBinder());
          return adapter;
        }
      });

  public final MultiTypeAdapter getAdapter() {
    return (MultiTypeAdapter) adapter$delegate.getValue();
  }

  /**
   * Cleared, but not discarded, when the view is destroyed.
   */
  public HashMap _$_findViewCache;

  @Override
  public HomeMenuViewModel createViewModel() {
    return new ViewModelProvider(requireActivity(),
        new HomeMenuViewModelFactory()).get(HomeMenuViewModel.class);
  }

  /**
   * These static accessors are what the anonymous listener and lookup classes call to reach the
   * fragment's members.
   */
  public static final HomeMenuViewModel getHomeViewModelOf(HomeFragment fragment) {
    return fragment.getViewModel();
  }

  public static final HomeViewModel getWifiViewModelOf(HomeFragment fragment) {
    return fragment.getWifiViewModel();
  }

  public static final MultiTypeAdapter getAdapterOf(HomeFragment fragment) {
    return fragment.getAdapter();
  }

  public static final void updateListOf(HomeFragment fragment, HomeData it) {
    fragment.updateList(it);
  }

  @Override
  public int getLayoutId() {
    return RLayout.wifi_fragment_home;
  }

  @Override
  public void initData() {
    super.initData();
    FrameLayout contentLayout = getBinding().contentLayout;
    // The child fragment is placed into contentLayout through the child fragment manager, so its
    // lifecycle follows this fragment.
    replaceFragment(contentLayout.getId());

    // Observing with the view lifecycle owner detaches the observer when the view is destroyed, so
    // updateList never runs against a released binding.
    getWifiViewModel().getHomeData().observe(getViewLifecycleOwner(), new Observer<HomeData>() {
      @Override
      public final void onChanged(HomeData it) {
        updateList(it);
      }
    });
  }

  @Override
  public void initView() {
    RecyclerView homeRecycler = getBinding().homeRecycler;
    // Example with two spans: for [TitleItem, A, B, C, footer], the title fills a row, A and B
    // share a row, C takes half a row, and the footer fills a row.
    GridLayoutManager manager = new GridLayoutManager(getContext(), 2);
    manager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
      @Override
      public int getSpanSize(int position) {
        // Title and footer rows take the full width of the grid.
        Object item = getAdapterOf(HomeFragment.this).getItems().get(position);
        // Menu entries take one span. Titles and the Integer footer take both spans.
        if (!(item instanceof TitleItem) && !(item instanceof Integer)) {
          return 1;
        } else {
          return 2;
        }
      }
    });
    homeRecycler.setLayoutManager(manager);
    LinearLayout titleSwitchLayout = getBinding().titleSwitchLayout;
    ViewExt.setSingleClick(titleSwitchLayout, new Function1<View, Unit>() {
      @Override
      public final Unit invoke(View it) {
        // The click event is reported before navigating to the wifi list route.
        HomeEvents.reportWifiListClick();
        final FragmentActivity activity = requireActivity();
        RouteExt.navigate(activity, "/wifi/fragment/wifi_list");
        return Unit.INSTANCE;
      }
    });
  }

  @Override
  public View createContentView(LayoutInflater inflater, ViewGroup container) {
    // The superclass creates the binding, so getBinding is only usable after this call.
    final View view = super.createContentView(inflater, container);
    final LinearLayout headerLayout = getBinding().includeHeader.headerLayout;
    ViewBackground.setColor(headerLayout, RColor.primaryColor);

    Toolbar toolbar = getBinding().includeHeader.toolbar;
    int white = ResHelper.INSTANCE.getColor(RColor.white);
    toolbar.setTitleTextColor(white);
    // Clearing the navigation icon leaves the toolbar with only the white app-name title.
    toolbar.setNavigationIcon(null);
    String appName = ResHelper.INSTANCE.getString(RString.app_name);
    toolbar.setTitle(appName);

    LinearLayout titleSwitchLayout = getBinding().titleSwitchLayout;
    ViewExt.setSingleClick(titleSwitchLayout, new Function1<View, Unit>() {
      @Override
      public final Unit invoke(View it) {
        HomeEvents.reportWifiListClick();
        final FragmentActivity activity = requireActivity();
        RouteExt.navigate(activity, "/wifi/fragment/wifi_list");
        return Unit.INSTANCE;
      }
    });
    return view;
  }

  public final void updateList(HomeData it) {
    RecyclerView homeRecycler = getBinding().homeRecycler;
    // The adapter is attached only when the first HomeData arrives, so the recycler has none until
    // then. Later calls reuse it.
    if (homeRecycler.getAdapter() == null) {
      homeRecycler.setAdapter(getAdapter());
    }
    List<Object> items = new ArrayList<Object>();
    List<SelectableItem> menuList = it.getMenuList();
    // With a null menu list, neither title nor menu rows are added and only the footer remains. A
    // list of 3 menu items gives 5 rows.
    if (menuList != null) {
      items.add(new TitleItem("推荐功能", "title_msg",
          new TitleConfig()));
      items.addAll(menuList);
    }
    // The footer value is boxed as an Integer, which selects FooterItemBinder and a full-width
    // span.
    items.add(Integer.valueOf(it.getFooter()));
    getAdapter().setItems(items);
    // The whole list is redrawn, because the items are replaced wholesale rather than diffed.
    getAdapter().notifyDataSetChanged();
  }

  public void replaceFragment(int containerId) {
    // A new HomeContentFragment is created on each call, replacing whatever the container held.
    FragmentSwitcher.replace$default(FragmentSwitcher.INSTANCE, getChildFragmentManager(),
        new HomeContentFragment(), containerId, null, 8, null);
  }

  @Override
  public void _$_clearFindViewByIdCache() {
    HashMap viewCache = this._$_findViewCache;
    if (viewCache != null) {
      viewCache.clear();
    }
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    // Runs after the superclass teardown, leaving the cache empty for the next view.
    _$_clearFindViewByIdCache();
  }

  @Override
  public void initListener() {}
}
