/*
 * Adds one nullable click listener to MultiType's ItemViewBinder. Subclasses read it through
 * listener() and call it with the clicked view, the position and the item.
 */
package com.app.base.ui

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.drakeet.multitype.ItemViewBinder

/** An item binder whose rows report clicks to one listener. */
abstract class BaseItemBinder<T, VH : RecyclerView.ViewHolder> : ItemViewBinder<T, VH>() {
    private var listener: OnItemClickListener<T>? = null

    fun setOnItemClickListener(listener: OnItemClickListener<T>?) {
        this.listener = listener
    }

    fun listener(): OnItemClickListener<T>? = listener

    interface OnItemClickListener<T> {
        fun onItemClick(view: View, position: Int, t: T)
    }
}
