/*
 * Reports home menu clicks to HomeEvents with the source page and the item's type, after checking
 * that the activity and the item are non-null.
 */
package com.app.feature.main.home.viewmodel;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModel;

import kotlin.jvm.internal.Intrinsics;

import com.app.feature.main.stat.event.HomeEvents;
import com.app.scenes.entity.SelectableItem;

public final class HomeMenuViewModel extends ViewModel {

    /**
     * Reports the click on a menu item with its type; from names the page, "home" by default.
     */
    public final void handleItemClick(FragmentActivity activity, SelectableItem item, String from) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        Intrinsics.checkNotNullParameter(item, "item");
        HomeEvents.reportMenuClick(from, item.getType());
    }

    public static void handleItemClick$default(HomeMenuViewModel viewModel, FragmentActivity activity,
            SelectableItem item, String from, int mask, Object marker) {
        // The bit value 4 stands for the third argument, from. When it is set, the caller left
        // from out and "home" is used, so a mask of 4 reports the click as coming from "home".
        if ((mask & 4) != 0) {
            from = "home";
        }
        viewModel.handleItemClick(activity, item, from);
    }
}
