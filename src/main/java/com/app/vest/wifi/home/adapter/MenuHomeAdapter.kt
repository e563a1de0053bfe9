/*
 * RecyclerView adapter for the home menu. Each row inflates wifi_item_menu_home and is bound from
 * a SelectableItem. The name and description come from MenuRegistry by the item's type, while the
 * icon comes from the item's own icon field. Clicks go to the adapter's listener together with the
 * row position and the item.
 */
package com.app.vest.wifi.home.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.app.common.view.ViewClicks
import com.app.core.ui.adapter.SelectAdapter
import com.app.scenes.entity.SelectableItem
import com.app.scenes.menu.config.MenuRegistry
import com.app.vest.wifi.R
import app.home.databinding.BaseMenuItemBinding
import image.loader.ext.loadImage

class MenuHomeAdapter : SelectAdapter<SelectableItem>() {

    override fun onCreateViewHolder(layoutInflater: LayoutInflater, parent: ViewGroup): RecyclerView.ViewHolder {
        val view = layoutInflater.inflate(R.layout.wifi_item_menu_home,parent,false)
        return MenuViewHolder(view)
    }

    inner class MenuViewHolder (view:View) : BaseViewHolder<SelectableItem,BaseMenuItemBinding>(view){

        init {
            // The click handler is set once, when the holder is created, and reads the position
            // only at click time, so a recycled holder reports the item it currently shows.
            ViewClicks.onClick(view){
                // When no listener is set, the click does nothing.
                val listener = listener()
                if (listener != null){
                    val position = this@MenuViewHolder.layoutPosition
                    // No position while the item is removed or the list rebuilt: the click is dropped.
                    if (position == RecyclerView.NO_POSITION) return@onClick
                    // The item is read from the adapter's data by layout position, not from the
                    // item last bound.
                    val item = dataHolder().items()[position] as SelectableItem
                    listener.onItemClick(it,position,item)
                }
            }
        }

        override fun bind(t: SelectableItem) {
            binding.item = t
            val menu = MenuRegistry.instance().find(t.type)?.info
            // A type missing from the registry shows a placeholder name, with no icon and no
            // description left from a recycled view.
            if (menu == null){
                binding.menuNameTv.text = "未知菜单"
                binding.menuIv.setImageDrawable(null)
                binding.menuTextTv.text = ""
                return
            }
            // The icon is loaded from the item's icon field rather than from the registry entry,
            // so an item with a registry entry can still show a different icon.
            binding.menuIv.loadImage(t.icon)
            binding.menuNameTv.text = menu.name
            binding.menuTextTv.text = menu.desc
        }
    }
}
