package app.main.open.scenes.ad

import android.widget.FrameLayout
import androidx.fragment.app.FragmentManager
import app.main.ads.callback.Consumer
import app.main.ads.sdk.core.loader.Navigator
import app.main.ads.sdk.core.status.model.AdStatus
import com.lib.common.app.base.ui.AdHostDialog
import io.reactivex.rxjava3.core.Observable

/** The step flow's ad dialog: shows the named ad and relays its states; closes with the ad. */
class AdDialogFragment : AdHostDialog() {
    private var listener: Consumer<AdStatus>? = null

    override fun showAd(container: FrameLayout) {
        Navigator.instance().show(adName, container) { status ->
            listener?.accept(status)
            // Only SHOW and CLICK keep the dialog open; any other status closes it.
            if (status != AdStatus.SHOW && status != AdStatus.CLICK) {
                close()
            }
        }
    }

    /** Shows the dialog; the Observable emits 0 when it closes. */
    class Launcher(private val dialog: AdDialogFragment) {
        fun show(fragmentManager: FragmentManager, tag: String): Observable<Int> = dialog.showDialog(fragmentManager, tag)
    }

    companion object {
        /**
         * The name and listener are set before the dialog can be shown.
         */
        fun create(name: String, listener: Consumer<AdStatus>) = Launcher(AdDialogFragment().apply {
            adName = name
            this.listener = listener
        })
    }
}
