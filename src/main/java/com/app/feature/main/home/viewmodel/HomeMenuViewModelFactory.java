/*
 * Builds HomeMenuViewModel with its no-argument constructor when the requested class is that class
 * or a supertype of it; any other class throws IllegalArgumentException.
 */
package com.app.feature.main.home.viewmodel;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

public final class HomeMenuViewModelFactory implements ViewModelProvider.Factory {
    @Override
    public <T extends ViewModel> T create(Class<T> modelClass) {
        if (modelClass.isAssignableFrom(HomeMenuViewModel.class)) {
            return (T) new HomeMenuViewModel();
        }
        throw new IllegalArgumentException("Unknown ViewModel class");
    }
}
