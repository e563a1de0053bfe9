/*
 * Gives the home module's code the app's R.id values for its bound views as static final fields of
 * one class. Each field simply equals its R.id constant, so a view id renamed in a layout has to
 * be renamed here as well.
 */
package app.wifi.module.home;

import com.vellafen.vest.xianghuihuiwifi.R;

/** The ids of the home module's bound views. */
public final class ViewIds {
    public static final int title_switch_layout = R.id.title_switch_layout;
    public static final int root_layout = R.id.root_layout;
    public static final int home_recycler = R.id.home_recycler;
    public static final int content_layout = R.id.content_layout;
    public static final int menu_iv = R.id.menu_iv;
    public static final int menu_name_tv = R.id.menu_name_tv;
    public static final int content_iv = R.id.content_iv;
    public static final int content_network_mask_iv = R.id.content_network_mask_iv;
    public static final int content_network_name_tv = R.id.content_network_name_tv;
    public static final int content_network_desc_tv = R.id.content_network_desc_tv;
    public static final int content_content_space = R.id.content_content_space;
    public static final int smart_btn = R.id.smart_btn;
}
