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
            // The click uses the current layout position, which is read when the click happens,
            // not when the view is bound.
            ViewClicks.onClick(view){
                val listener = listener()
                if (listener != null){
                    val position = this@MenuViewHolder.layoutPosition
                    val item = dataHolder().items()[position] as SelectableItem
                    listener.onItemClick(it,position,item)
                }
            }
        }

        override fun bind(t: SelectableItem) {
            binding.item = t
            val menu = MenuRegistry.instance().find(t.type)?.info
            // A type missing from the registry shows a placeholder name and returns before the
            // icon and description are set, so a recycled view keeps its old icon and description.
            if (menu == null){
                binding.menuNameTv.text = "未知菜单"
                return
            }
            binding.menuIv.loadImage(t.icon)
            binding.menuNameTv.text = menu.name
            binding.menuTextTv.text = menu.desc
        }
    }
}
