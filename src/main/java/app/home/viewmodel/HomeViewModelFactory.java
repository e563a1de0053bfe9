/*
 * Builds a HomeViewModel with a new HomeRepository over a new HomeDataImpl on each create call.
 * isAssignableFrom also accepts any supertype of HomeViewModel, and any other class throws
 * IllegalArgumentException.
 */
package app.home.viewmodel;

import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModel;

import app.wifi.HomeRepository;
import com.app.vest.wifi.data.HomeDataImpl;

public final class HomeViewModelFactory implements ViewModelProvider.Factory {
    @Override
    public <T extends ViewModel> T create(Class<T> modelClass) {
        if (modelClass.isAssignableFrom(HomeViewModel.class)) {
            return (T) new HomeViewModel(new HomeRepository(new HomeDataImpl()));
        }
        throw new IllegalArgumentException("Unknown ViewModel class");
    }
}
