package adsdk.ads.platform.common.nativead;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.view.View;

/**
 * Stand-in for a native ad of the native-ad service: its type, icon URL, image (a plain logo
 * bitmap), title and description. registerView reports the show at once and each click on the view.
 */
public class NativeAd {
    private final String type;
    private final String iconUrl;
    private final String title;
    private final String description;
    private Bitmap image;
    private View registered;

    public NativeAd(String type, String iconUrl, String title, String description) {
        this.type = type;
        this.iconUrl = iconUrl;
        this.title = title;
        this.description = description;
        this.image = Bitmap.createBitmap(24, 12, Bitmap.Config.ARGB_8888);
        this.image.eraseColor(Color.GRAY);
    }

    public String getType() {
        return type;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public Bitmap getImageBitmap() {
        return image;
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public void registerView(View view, AdLoader.AdInteractionListener listener) {
        registered = view;
        view.setOnClickListener(v -> listener.onClick());
        listener.onShow();
    }

    /** Lets go of the registered view and the image. */
    public void destroy() {
        if (registered != null) {
            registered.setOnClickListener(null);
            registered = null;
        }
        image = null;
    }
}
