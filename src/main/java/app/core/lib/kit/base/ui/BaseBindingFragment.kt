package app.core.lib.kit.base.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import kotlinx.coroutines.CoroutineScope

/** A fragment over one view binding, made by onCreateView(inflater, container). */
abstract class BaseBindingFragment<B : ViewBinding> : com.lib.common.app.base.ui.BaseBindingFragment<B>() {

    abstract fun onCreateView(inflater: LayoutInflater, container: ViewGroup?): B

    /**
     * Routes the base class's binding hook to the two-argument onCreateView.
     */
    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): B = onCreateView(inflater, container)

    /** A scope that lives as long as the fragment's view. */
    fun fragmentScope(): CoroutineScope = uiScope
}
