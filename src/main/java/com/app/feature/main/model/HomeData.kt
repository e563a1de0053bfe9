package com.app.feature.main.model

import com.app.scenes.entity.SelectableItem

/** The home page's menu list and its footer row (the footer's height in dp). */
class HomeData(val menuList: List<SelectableItem>?, val footer: Int)
