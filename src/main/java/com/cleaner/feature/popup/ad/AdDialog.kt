/*
 * Shows the ad named adName inside the dialog's frame through AdLoader and passes every status it
 * reports to the observer given to newInstance.
 */
package com.cleaner.feature.popup.ad

import android.widget.FrameLayout
import com.cleaner.ads.callback.StateObserver
import com.cleaner.ads.sdk.core.loader.AdLoader
import com.cleaner.ads.sdk.core.model.status.AdStatus
import com.lib.common.app.base.ui.AdHostDialog

/** The popup flow's ad dialog: shows the named ad and relays its states; closes with the ad. */
class AdDialog : AdHostDialog() {
    private var onAdStateObserver: StateObserver<AdStatus>? = null

    override fun showAd(container: FrameLayout) {
        AdLoader.getInstance().show(adName, container) { status ->
            onAdStateObserver?.accept(status)
            // DISMISS or LOAD_FAILED closes the dialog. Other statuses only reach the observer.
            if (status == AdStatus.DISMISS || status == AdStatus.LOAD_FAILED) {
                close()
            }
        }
    }

    companion object {
        /**
         * Sets the name and the observer before the dialog is shown, so showAd has both when the
         * view is created.
         */
        fun newInstance(name: String, onAdStateObserver: StateObserver<AdStatus>) = AdDialog().apply {
            adName = name
            this.onAdStateObserver = onAdStateObserver
        }
    }
}
