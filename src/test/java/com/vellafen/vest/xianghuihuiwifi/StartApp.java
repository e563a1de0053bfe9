/*
 * Builds one activity through its full lifecycle and gives it ten seconds of main-looper time. It
 * then measures and lays out the decor view at a fixed 720 by 1280, so the printed texts and the
 * PNG come from the same frame. When no address is given, the local config server is started and
 * its address is placed in config.server before the activity is created; that server is stopped
 * only at the very end.
 */
package com.vellafen.vest.xianghuihuiwifi;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLog;

import app.flow.step.FlowStepActivity;
import app.main.open.scenes.home.FlowEntity;
import app.popup.flow.PopupFlowActivity;
import com.cleaner.feature.popup.scene.PopupEntity;
import server.config.ConfigServer;

/**
 * The start command (README), not a test: launches an activity of the manifest under Robolectric
 * (-Dapp.activity, MainActivity by default), lets the main looper run, prints the texts on the
 * screen and writes target/screenshot.png. A flow host gets a sample entity in its Intent. It
 * starts the config server from stubs/ unless -Dconfig.server names another address.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void start() throws Exception {
        // The app's Log output then appears on stdout alongside the printed texts.
        ShadowLog.stream = System.out;
        ConfigServer server = null;
        if (System.getProperty("config.server", "").isEmpty()) {
            // Port 0 lets the server pick a free port, which address() reports once it is running.
            server = ConfigServer.start(0)
                    .publish("/config", "{\"version\":1,\"items\":{\"news\":\"on\"}}")
                    .publish("/remote-config", "{\"values\":{\"splash\":\"on\"}}");
            System.setProperty("config.server", server.address());
        }
        String name = System.getProperty("app.activity", "MainActivity");
        // A bare name such as MainActivity is looked up in this test's own package, while a dotted
        // name is used as given. asSubclass throws ClassCastException for a class that is not an
        // Activity.
        Class<? extends Activity> type = Class.forName(name.contains(".") ? name
                : "com.vellafen.vest.xianghuihuiwifi." + name).asSubclass(Activity.class);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), type);
        // Only these two hosts get an extra, under the key entity.
        if (type == PopupFlowActivity.class) {
            intent.putExtra("entity", new PopupEntity("demo", "垃圾清理", "发现 200MB 垃圾"));
        } else if (type == FlowStepActivity.class) {
            intent.putExtra("entity", new FlowEntity("demo", "手机加速", "可释放 1GB 内存"));
        }
        Activity activity = Robolectric.buildActivity(type, intent).setup().get();
        // Runs every task posted or delayed within ten seconds of looper time before anything is
        // read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        View root = activity.getWindow().getDecorView();
        root.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 720, 1280);
        System.out.println("== " + type.getSimpleName() + (activity.isFinishing() ? " (finished)" : ""));
        printTexts(root);
        Bitmap bitmap = Bitmap.createBitmap(720, 1280, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // The path is relative to the working directory; FileOutputStream throws
        // FileNotFoundException when target does not exist.
        File out = new File("target/screenshot.png");
        try (FileOutputStream stream = new FileOutputStream(out)) {
            // PNG is lossless, so the quality of 100 is ignored.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
        }
        System.out.println("screenshot: " + out.getAbsolutePath());
        if (server != null) {
            server.stop();
        }
    }

    private static void printTexts(View view) {
        // A hidden or gone view is skipped with all its children, and an empty TextView prints
        // nothing.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                printTexts(group.getChildAt(i));
            }
        }
    }
}
