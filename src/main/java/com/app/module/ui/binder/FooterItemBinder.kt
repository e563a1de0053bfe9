/*
 * Draws the last row of the list as a centred grey TextView with fixed text. On each bind it sets
 * the row's height to the item's dp value converted to pixels.
 */
package com.app.module.ui.binder

import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.drakeet.multitype.ItemViewBinder

/** The last row of the home list; the item is the row's height in dp. */
class FooterItemBinder : ItemViewBinder<Int, FooterItemBinder.FooterViewHolder>() {

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): FooterViewHolder {
        val view = TextView(parent.context)
        view.gravity = Gravity.CENTER
        view.setTextColor(0xFF888888.toInt())
        view.text = "— 没有更多了 —"
        return FooterViewHolder(view)
    }

    override fun onBindViewHolder(holder: FooterViewHolder, item: Int) {
        // Converts dp to pixels with the screen density, and toInt drops the fraction: 50 dp at
        // density 2.75 gives 137.5, which becomes 137.
        val height = (item * holder.itemView.resources.displayMetrics.density).toInt()
        // The layout params are replaced on every bind, so a recycled holder takes the new height;
        // the width fills the list.
        holder.itemView.layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height)
    }

    class FooterViewHolder(view: TextView) : RecyclerView.ViewHolder(view)
}
