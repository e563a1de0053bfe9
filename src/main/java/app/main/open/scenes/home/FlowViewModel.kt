/*
 * Holds the entity set by load for pages sharing this view model, and asks Navigator whether a
 * named ad is cached.
 */
package app.main.open.scenes.home

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.main.ads.sdk.core.loader.Navigator

/** The step flow's entity, and whether an ad is ready. */
class FlowViewModel : ViewModel() {
    var flowEntity: FlowEntity? = null
        private set

    fun load(entity: FlowEntity) {
        flowEntity = entity
    }

    fun isAdCached(name: String): Boolean = Navigator.instance().isCached(name)
}

class FlowViewModelFactory : ViewModelProvider.Factory {
    /**
     * Whatever class is requested, a FlowViewModel is returned.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T = FlowViewModel() as T
}
