package app.home.viewmodel;

import app.wifi.HomeRepository;
import app.wifi.base.mvvm.viewmodel.BaseViewModel;

public final class HomeViewModel extends BaseViewModel {

    public final HomeRepository repository;

    /**
     * The repository is stored before initialize runs, so getRepository already returns it during
     * initialization.
     */
    public HomeViewModel(HomeRepository repository) {
        super(repository);
        this.repository = repository;
        this.initialize();
    }

    @Override
    public HomeRepository getRepository() {
        return this.repository;
    }

}
