/*
 * ViewModel for the home screen. It hands out the repository's home data LiveData. On a menu click
 * it selects the item, refreshes that adapter row and saves the current menu list through the
 * repository in viewModelScope.
 */
package app.home.viewmodel;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelKt;

import com.app.feature.main.model.HomeData;
import com.app.scenes.entity.SelectableItem;
import com.drakeet.multitype.MultiTypeAdapter;

import app.wifi.HomeRepository;
import app.wifi.base.mvvm.viewmodel.BaseViewModel;

public final class HomeViewModel extends BaseViewModel {

    public final HomeRepository repository;

    public HomeViewModel(HomeRepository repository) {
        super(repository);
        this.repository = repository;
        // Called after the field is set, so getRepository already returns the repository during
        // initialize.
        this.initialize();
    }

    @Override
    public HomeRepository getRepository() {
        return this.repository;
    }

    public final LiveData<HomeData> getHomeData() {
        return this.repository.getHomeData();
    }

    /**
     * Marks the clicked menu item selected, refreshes its row and saves the menu list, so the
     * next load returns it.
     */
    public final void onMenuItemClick(MultiTypeAdapter adapter, int position, SelectableItem item) {
        item.setSelected(true);
        adapter.notifyItemChanged(position);
        HomeData data = getHomeData().getValue();
        // Nothing is saved until the LiveData holds a value with a menu list; until then the
        // selection only shows in the refreshed row.
        if (data != null && data.getMenuList() != null) {
            this.repository.saveHomeMenuList(ViewModelKt.getViewModelScope(this), data.getMenuList());
        }
    }

}
