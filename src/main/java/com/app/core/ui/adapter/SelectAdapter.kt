/*
 * An item binder for data-bound rows. onBindViewHolder casts each holder to its BaseViewHolder,
 * hands it the item and runs the pending bindings at once, so the row shows the new values before
 * it is drawn.
 */
package com.app.core.ui.adapter

import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import com.app.base.ui.BaseItemBinder

/** An item binder of data-bound rows: each row's holder binds its item. */
abstract class SelectAdapter<T> : BaseItemBinder<T, RecyclerView.ViewHolder>() {

    fun dataHolder(): SelectAdapter<T> = this

    /** The adapter's current items. */
    fun items(): List<Any> = adapterItems

    @Suppress("UNCHECKED_CAST")
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, item: T) {
        // This cast holds only if a subclass's onCreateViewHolder returns a BaseViewHolder.
        val row = holder as BaseViewHolder<T, *>
        row.bind(item)
        row.binding.executePendingBindings()
    }

    abstract inner class BaseViewHolder<D, B : ViewDataBinding>(view: View) : RecyclerView.ViewHolder(view) {
        val binding: B = DataBindingUtil.bind(view)

        abstract fun bind(t: D)
    }
}
