package ads.plain;

import android.graphics.Color;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Shared by the flow ad SDK stand-ins (com.cleaner.ads, app.main.ads): a cache of preloaded ad
 * names, and a plain ad view showing the ad's name with a close control. An ad name containing
 * "fail" never loads.
 */
public final class PlainAds {
    private final Set<String> cached = ConcurrentHashMap.newKeySet();

    public void preload(String name) {
        if (!name.contains("fail")) {
            cached.add(name);
        }
    }

    public boolean isCached(String name) {
        return cached.contains(name);
    }

    /** Shows the cached ad in the container (using it up); false when it was not cached. */
    public boolean show(String name, ViewGroup container, Runnable onClick, Runnable onClose) {
        if (!cached.remove(name)) {
            return false;
        }
        LinearLayout ad = new LinearLayout(container.getContext());
        ad.setOrientation(LinearLayout.VERTICAL);
        ad.setGravity(Gravity.CENTER);
        ad.setBackgroundColor(0xFF6A1B9A);
        TextView title = new TextView(container.getContext());
        title.setText("广告 " + name);
        title.setTextColor(Color.WHITE);
        title.setPadding(48, 96, 48, 48);
        title.setOnClickListener(v -> onClick.run());
        TextView close = new TextView(container.getContext());
        close.setText("关闭");
        close.setTextColor(0xFFFFD54F);
        close.setPadding(48, 24, 48, 48);
        close.setOnClickListener(v -> onClose.run());
        ad.addView(title);
        ad.addView(close);
        container.addView(ad);
        return true;
    }
}
