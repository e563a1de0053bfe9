/*
 * Keeps a subclass's view binding from onCreateView until onDestroyView, so binding is usable only
 * while the view exists.
 */
package com.lib.common.app.base.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBinding
import kotlinx.coroutines.CoroutineScope

/** A fragment over one view binding; uiScope lives as long as its view. */
abstract class BaseBindingFragment<B : ViewBinding> : Fragment() {
    private var viewBinding: B? = null

    /**
     * Throws NullPointerException if read before onCreateView or after onDestroyView.
     */
    val binding: B
        get() = viewBinding!!

    val uiScope: CoroutineScope
        get() = viewLifecycleOwner.lifecycleScope

    abstract fun createBinding(inflater: LayoutInflater, container: ViewGroup?): B

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        createBinding(inflater, container).also { viewBinding = it }.root

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the binding lets its views be collected while the fragment itself stays alive.
        viewBinding = null
    }
}
