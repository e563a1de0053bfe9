package app.wifi

import androidx.lifecycle.LiveData
import androidx.lifecycle.liveData
import com.app.feature.main.model.HomeData
import com.app.scenes.entity.SelectableItem
import com.app.wifi.home.repository.WifiHome
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Loads the home menu through the data source, once it is first observed, with each item's icon.
 */
class HomeRepository(private val data: WifiHome.Repository) {

    /**
     * The liveData block runs on first observation; if it is cancelled before emitting, it runs
     * again on the next observation.
     */
    val homeData: LiveData<HomeData> = liveData {
        val menu = data.getHomeMenuList()
        // Sets the icons on the list's items in place before emitting them.
        menu.forEach { it.icon = data.iconRes(it.type) }
        emit(HomeData(menu, FOOTER_HEIGHT_DP))
    }

    fun saveHomeMenuList(scope: CoroutineScope, list: List<SelectableItem>) {
        // The save runs in the caller's scope, so cancelling that scope can stop it.
        scope.launch { data.saveHomeMenuList(list) }
    }

    companion object {
        const val FOOTER_HEIGHT_DP = 48
    }
}
