package app.home.viewmodel;

import o000o0oO.o0000o.o0o0O00O;
import o000o0oO.o0000o.ooOOo00O;

import app.wifi.HomeRepository;
import com.app.vest.wifi.data.HomeDataImpl;

/**
 * Factory that builds only HomeViewModel, wiring it to a HomeRepository backed by HomeDataImpl.
 */
public final class HomeViewModelFactory implements o0o0O00O.o00O0oo0 {
    @Override
    public <T extends ooOOo00O> T o00OoooO(Class<T> modelClass) {
        // Also accepts any supertype of HomeViewModel; any other requested class throws.
        if (modelClass.isAssignableFrom(HomeViewModel.class)) {
            return (T) new HomeViewModel(new HomeRepository(new HomeDataImpl()));
        }
        throw new IllegalArgumentException("Unknown ViewModel class");
    }
}
