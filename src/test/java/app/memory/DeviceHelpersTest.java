/*
 * Checks ProcessCleaner and KeyboardHelper against Robolectric shadows of the package, activity
 * and input method managers, all taken from the test application. Packages are installed with
 * chosen ApplicationInfo flags to see which count as third party. Memory info, running tasks and
 * processes are set on the shadow activity manager before each query. The keyboard test reads the
 * shadow's soft input flag after each toggle.
 */
package app.memory;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.view.View;
import android.view.inputmethod.InputMethodManager;


import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivityManager;

import app.keyboard.KeyboardHelper;

/** ProcessCleaner and KeyboardHelper, each through the app context that App sets. */
@RunWith(RobolectricTestRunner.class)
public class DeviceHelpersTest {
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * The shadow wraps the application's own ActivityManager, so values set on it are what the
     * code under test reads.
     */
    private final ShadowActivityManager am =
            shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE));

    /**
     * Package name and flags are set on both objects, since the flags decide whether a package
     * counts as third party.
     */
    private static PackageInfo pkg(String name, int flags) {
        PackageInfo info = new PackageInfo();
        info.packageName = name;
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = name;
        info.applicationInfo.flags = flags;
        return info;
    }

    private ActivityManager.RunningAppProcessInfo process(int importance) {
        ActivityManager.RunningAppProcessInfo info = new ActivityManager.RunningAppProcessInfo();
        // Using the app's own process name makes this entry stand for the app, with only the
        // importance changing per case.
        info.processName = app.getApplicationInfo().processName;
        info.importance = importance;
        return info;
    }

    @Test
    public void killsOnlyRunningThirdPartyPackagesAndReportsMemory() {
        shadowOf(app.getPackageManager()).installPackage(pkg("com.third.party", 0));
        shadowOf(app.getPackageManager()).installPackage(pkg("com.system.app", ApplicationInfo.FLAG_SYSTEM));
        // Of the four packages, only the one with no flags is expected back; system,
        // updated-system and stopped ones are left out.
        shadowOf(app.getPackageManager()).installPackage(pkg("com.updated.app", ApplicationInfo.FLAG_UPDATED_SYSTEM_APP));
        shadowOf(app.getPackageManager()).installPackage(pkg("com.stopped.app", ApplicationInfo.FLAG_STOPPED));
        List<String> names = new ArrayList<>();
        for (PackageInfo info : ProcessCleaner.INSTANCE.thirdPartyPackages()) {
            names.add(info.packageName);
        }
        assertEquals(Collections.singletonList("com.third.party"), names);

        ActivityManager.MemoryInfo memory = new ActivityManager.MemoryInfo();
        // 2147483648 bytes divided by 1024 twice is 2048, the megabyte value expected from
        // availableMemory.
        memory.availMem = 2147483648L;
        am.setMemoryInfo(memory);
        assertEquals(2048f, ProcessCleaner.INSTANCE.availableMemory(), 0f);
        // With nothing freed between readings, the freed ratio is expected to be 0.
        assertEquals(0f, ProcessCleaner.INSTANCE.memoryFreedRatio(), 0f);
        // The shadow keeps the package last passed to killBackgroundProcesses, so the calls above
        // are expected to have killed the third-party package.
        assertEquals("com.third.party", am.getBackgroundPackage());
    }

    @Test
    public void bringsTheAppTaskToFrontOnlyFromBackground() {
        ActivityManager.RunningTaskInfo task = new ActivityManager.RunningTaskInfo();
        // A task whose top activity is in the app's package gives bringAppToFront something to
        // move.
        task.topActivity = new ComponentName(app.getPackageName(), "Main");
        am.setTasks(Collections.singletonList(task));

        am.setProcesses(Collections.singletonList(process(ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND)));
        assertTrue(ProcessCleaner.INSTANCE.isAppInForeground());
        // When the process is already in the foreground, bringAppToFront returns false.
        assertFalse(ProcessCleaner.INSTANCE.bringAppToFront());

        am.setProcesses(Collections.singletonList(process(ActivityManager.RunningAppProcessInfo.IMPORTANCE_CACHED)));
        assertFalse(ProcessCleaner.INSTANCE.isAppInForeground());
        // When the process is only cached, bringAppToFront returns true.
        assertTrue(ProcessCleaner.INSTANCE.bringAppToFront());
    }

    @Test
    public void toggleFlipsTheSoftKeyboard() {
        InputMethodManager imm = KeyboardHelper.INSTANCE.getInputMethodManager();
        assertFalse(shadowOf(imm).isSoftInputVisible());
        // Each toggle flips the shadow's visible flag, from hidden to shown and back.
        KeyboardHelper.INSTANCE.toggleKeyboard();
        assertTrue(shadowOf(imm).isSoftInputVisible());
        KeyboardHelper.INSTANCE.toggleKeyboard();
        assertFalse(shadowOf(imm).isSoftInputVisible());

        View view = new View(app);
        KeyboardHelper.INSTANCE.showKeyboard(view);
        // Showing the keyboard for a view is expected to make that view focusable in touch mode.
        assertTrue(view.isFocusableInTouchMode());
    }
}
