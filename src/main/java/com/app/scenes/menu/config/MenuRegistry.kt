package com.app.scenes.menu.config

/**
 * The name and short description of each menu type the home page knows.
 */
class MenuRegistry private constructor() {

    class MenuInfo(val name: String, val desc: String)

    class Menu(val type: Int, val info: MenuInfo)

    /**
     * Keyed by type: associateBy keeps the last entry for a repeated type and keeps the listed
     * order when iterated.
     */
    private val menus = listOf(
        Menu(24, MenuInfo("安全检测", "检测网络是否安全")),
        Menu(31, MenuInfo("网络检测", "检测网络连接状态")),
        Menu(10, MenuInfo("摄像头检测", "排查隐藏摄像头")),
        Menu(25, MenuInfo("信号增强", "提升WiFi信号强度")),
        Menu(4, MenuInfo("微信清理", "清理微信垃圾文件")),
        Menu(12, MenuInfo("QQ清理", "清理QQ垃圾文件")),
        Menu(8, MenuInfo("短视频清理", "清理短视频缓存")),
        Menu(7, MenuInfo("病毒查杀", "扫描手机病毒")),
        Menu(32, MenuInfo("热点分享", "分享网络给好友")),
        Menu(28, MenuInfo("网络测速", "测试当前网速")),
        Menu(14, MenuInfo("信号加速", "优化网络信号")),
        Menu(30, MenuInfo("省电加速", "延长电池续航")),
        Menu(13, MenuInfo("卸载清理", "清理卸载残留")),
        Menu(2, MenuInfo("手机降温", "降低手机温度"))
    ).associateBy { it.type }

    /** The menu of a type, or null for a type not known here. */
    fun find(type: Int): Menu? = menus[type]

    /**
     * One shared registry, built when the companion is first used.
     */
    companion object {
        private val registry = MenuRegistry()

        fun instance(): MenuRegistry = registry
    }
}
