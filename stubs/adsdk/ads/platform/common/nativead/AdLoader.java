package adsdk.ads.platform.common.nativead;

import android.content.Context;
import android.os.Handler;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Stand-in for the native-ad service (not held here). Its answer depends on the placement id:
 * "fail..." fails, "empty..." returns no ads, "banner..." returns banner ads, any other returns
 * ads of the placement's first word as type. An ad's icon is "&lt;ad.server&gt;/&lt;placement&gt;.png"
 * when the "ad.server" setting (a system property) is set, else none.
 */
public class AdLoader {
    private final Context context;
    private final String placementId;

    public AdLoader(Context context, String placementId) {
        this.context = context;
        this.placementId = placementId;
    }

    /** Answers on the main thread, after the current work. */
    public void loadAd(int count, AdLoadListener listener) {
        new Handler(context.getMainLooper()).post(() -> {
            if (placementId.startsWith("fail")) {
                listener.loadFailed("No fill for " + placementId);
                return;
            }
            if (placementId.startsWith("empty")) {
                listener.loadSuccess(Collections.emptyList());
                return;
            }
            String server = System.getProperty("ad.server");
            String type = placementId.split("[_.-]")[0];
            List<NativeAd> ads = new ArrayList<>();
            for (int i = 0; i < count; i++) {
                ads.add(new NativeAd(type, server == null ? null : server + "/" + placementId + ".png",
                        "广告 " + placementId, "来自 " + placementId + " 的推荐"));
            }
            listener.loadSuccess(ads);
        });
    }

    public interface AdLoadListener {
        void loadSuccess(List<NativeAd> ads);

        void loadFailed(String error);
    }

    public interface AdInteractionListener {
        void onShow();

        void onClick();
    }
}
