/*
 * Checks the home menu under Robolectric: its default entries, the selection a click saves to the
 * shared CacheJson store and reads back in a new activity, and what an unreadable or unknown
 * cached menu yields. Each test starts from an empty cache, opens MainActivity and waits for the
 * home RecyclerView to lay out rows. It then reads the adapter items and row bindings. The last
 * two tests check the data-binding mapper and one dialog binding directly.
 */
package com.vellafen.vest.xianghuihuiwifi.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.app.scenes.entity.SelectableItem;
import com.app.wifi.home.cache.CacheJson;
import com.drakeet.multitype.MultiTypeAdapter;
import com.vellafen.vest.xianghuihuiwifi.MainActivity;
import com.vellafen.vest.xianghuihuiwifi.R;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import app.home.databinding.BaseMenuItemBinding;
import app.ui.binding.ChangeBgDialogBinding;
import app.ui.binding.ChangeBgDialogBindingImpl;

@RunWith(RobolectricTestRunner.class)
public class HomeFragmentTest {

    @Before
    public void clearCache() {
        // Clears any saved menu, so openHome starts from the default list unless a test stores one
        // first.
        CacheJson.Companion.getStore().instance().save("");
    }

    /**
     * Runs up to 500 rounds, each advancing the looper 50 ms and sleeping 10 ms of real time so
     * work on other threads can finish and post back. That is 25 s of looper time at most, after
     * which the condition is asserted once more.
     */
    static void waitFor(BooleanSupplier condition) {
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        assertTrue(condition.getAsBoolean());
    }

    /**
     * At least three laid-out children are needed because the tests read children 1 and 3; the
     * recycler is looked up again for the caller.
     */
    private static RecyclerView openHome() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        waitFor(() -> {
            RecyclerView recycler = activity.findViewById(R.id.home_recycler);
            return recycler != null && recycler.getAdapter() != null && recycler.getChildCount() >= 3;
        });
        return activity.findViewById(R.id.home_recycler);
    }

    /**
     * Keeps only SelectableItem entries; the adapter holds two other items, which is why its count
     * is the menu size plus 2.
     */
    private static List<SelectableItem> menu(RecyclerView recycler) {
        List<SelectableItem> menu = new ArrayList<>();
        for (Object item : ((MultiTypeAdapter) recycler.getAdapter()).getItems()) {
            if (item instanceof SelectableItem) {
                menu.add((SelectableItem) item);
            }
        }
        return menu;
    }

    private static List<String> events() {
        List<String> names = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("Analytics")) {
            names.add(item.msg);
        }
        return names;
    }

    @Test
    public void homeShowsTheMenuAndAClickedItemStaysSelected() {
        RecyclerView recycler = openHome();
        View root = recycler.getRootView();
        assertEquals("享会会WiFi", ((androidx.appcompat.widget.Toolbar) root.findViewById(R.id.toolbar)).getTitle());
        List<SelectableItem> menu = menu(recycler);
        assertEquals(14, menu.size());
        assertEquals(14 + 2, recycler.getAdapter().getItemCount());
        assertTrue(menu.get(0).isSelected());
        assertFalse(menu.get(2).isSelected());

        // Rows sit one place after their menu index. Child 1 shows entry 0, which is selected and
        // so uses the selected color, and child 3, clicked below, is entry 2.
        View first = recycler.getChildAt(1);
        BaseMenuItemBinding row = (BaseMenuItemBinding) DataBindingUtil.bind(first);
        assertEquals("安全检测", row.menuNameTv.getText().toString());
        assertEquals("检测网络是否安全", row.menuTextTv.getText().toString());
        assertEquals(RuntimeEnvironment.getApplication().getColor(R.color.data_text_sel), row.menuNameTv.getCurrentTextColor());

        recycler.getChildAt(3).performClick();
        // Waits until the click's save has reached the store before checking the selection and the
        // logged event.
        waitFor(() -> CacheJson.Companion.getStore().instance().load().length() > 0);
        assertTrue(menu.get(2).isSelected());
        assertTrue(events().contains("home_menu_click: 25"));

        // A new MainActivity reads the saved cache, so entry 2 is still selected there.
        assertTrue(menu(openHome()).get(2).isSelected());

        root.findViewById(R.id.title_switch_layout).performClick();
        assertTrue(events().contains("home_wifi_list_click"));
    }

    @Test
    public void unreadableCacheGivesTheDefaultMenu() {
        // Text that is not JSON falls back to the default 14 entries.
        CacheJson.Companion.getStore().instance().save("{not json");
        assertEquals(14, menu(openHome()).size());
    }

    @Test
    public void unknownMenuTypeShowsAPlaceholderName() {
        // A cached list replaces the default one rather than adding to it: one entry of unknown
        // type gives a single row with a placeholder name.
        CacheJson.Companion.getStore().instance().save("[{\"type\":99,\"selected\":false,\"hot\":false}]");
        RecyclerView recycler = openHome();
        assertEquals(1, menu(recycler).size());
        BaseMenuItemBinding row = (BaseMenuItemBinding) DataBindingUtil.bind(recycler.getChildAt(1));
        assertEquals("未知菜单", row.menuNameTv.getText().toString());
    }

    @Test
    public void mapperRefusesALayoutWithAnotherTag() {
        LayoutInflater inflater = LayoutInflater.from(RuntimeEnvironment.getApplication());
        View view = inflater.inflate(R.layout.wifi_item_menu_home, null);
        // Once the tag no longer matches the layout, binding throws IllegalArgumentException
        // naming the layout, while a plain untagged TextView for activity_main yields null.
        view.setTag("layout/wifi_item_menu_home_1");
        try {
            DataBindingUtil.bind(null, view, R.layout.wifi_item_menu_home);
            fail();
        } catch (IllegalArgumentException expected) {
            assertTrue(expected.getMessage().contains("wifi_item_menu_home is invalid"));
        }
        assertNull(DataBindingUtil.bind(null, new TextView(view.getContext()), R.layout.activity_main));
    }

    @Test
    public void photoDialogBindingInflates() {
        LayoutInflater inflater = LayoutInflater.from(RuntimeEnvironment.getApplication());
        // attachToParent is false, so the inflated view itself is bound and the generated Impl
        // class comes back.
        ChangeBgDialogBinding binding = ChangeBgDialogBinding.inflate(inflater, new FrameLayout(inflater.getContext()), false);
        assertTrue(binding instanceof ChangeBgDialogBindingImpl);
        assertEquals("处理中…", ((TextView) binding.getRoot().findViewById(com.photo.studio.app.R.id.tipsTitle)).getText().toString());
    }
}
