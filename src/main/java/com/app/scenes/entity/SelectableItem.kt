package com.app.scenes.entity

/**
 * A home menu entry of a scene type; selected entries show in the highlight colour.
 */
class SelectableItem(
    val type: Int,
    @get:JvmName("isSelected") var selected: Boolean = false,
    val hot: Boolean = false
) {
    /** The menu icon, set from WifiHome.Repository.iconRes when the menu loads. */
    var icon: Int = 0
}
