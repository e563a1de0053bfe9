/*
 * Holds the popup flow's entity for the pages that share one ViewModel store, and asks AdLoader
 * whether a named ad is cached.
 */
package com.cleaner.feature.popup.scene

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.cleaner.ads.sdk.core.loader.AdLoader

/** The popup flow's entity, and whether an ad is ready. */
class FlowViewModel : ViewModel() {
    var popupEntity: PopupEntity? = null
        private set

    fun setEntity(entity: PopupEntity) {
        popupEntity = entity
    }

    fun isAdCached(name: String): Boolean = AdLoader.getInstance().isCached(name)
}

/**
 * Ignores modelClass and always builds a FlowViewModel.
 */
class FlowViewModelFactory : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T = FlowViewModel() as T
}
