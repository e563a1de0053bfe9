package app.common.fragment.loader.factory

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import io.reactivex.rxjava3.core.Single

/**
 * The pages that tab types load: each type's config names its page class.
 */
object FragmentFactory {

    class FragmentConfig(val type: String, val pageClass: String)

    /**
     * Keys must match each config's type, since findConfig looks configs up by key.
     */
    val configs: MutableMap<String, FragmentConfig> = mutableMapOf(
        "news" to FragmentConfig("news", "news.feed.NewsFeedFragment")
    )

    /** The config of a type, or null. */
    fun findConfig(type: String): FragmentConfig? = configs[type]

    /** Makes the config's page; fails when the page can't be made. */
    fun createLoader(activity: FragmentActivity, config: FragmentConfig, forceRedirect: Boolean): Single<Fragment> =
        Single.fromCallable {
            // Built through the activity's FragmentFactory and class loader; a class that can't be
            // made fails the Single.
            activity.supportFragmentManager.fragmentFactory.instantiate(activity.classLoader, config.pageClass)
        }
}
