/*
 * Builds a horizontal row in code and hands it to the ad container; the renderer remembers the
 * last row it built, so each render removes the previous one first.
 */
package ad.platform.manager.render;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.vellafen.vest.xianghuihuiwifi.R;
import com.vimedia.ad.common.ADContainer;
import com.vimedia.ad.nat.NativeAdData;

/**
 * Renders a native ad as a banner: image (placeholder art when the ad has none), title,
 * description and button, handed to the container as a "natBanner" view.
 */
public final class NativeAdRenderer {
    private final Context context;
    private View adView;

    public NativeAdRenderer(Context context) {
        this.context = context;
    }

    public void render(NativeAdData data, ADContainer container) {
        // Clearing first keeps at most one row from this renderer on screen.
        close();
        // The container's activity is preferred as the views' context; the constructor's context
        // is used when the container has none.
        Context ctx = container.getActivity() != null ? container.getActivity() : context;
        LinearLayout view = new LinearLayout(ctx);
        view.setGravity(Gravity.CENTER_VERTICAL);
        view.setBackgroundColor(Color.WHITE);
        // Padding here and the 96 by 96 image size are raw pixels, not dp.
        view.setPadding(16, 16, 16, 16);
        ImageView image = new ImageView(ctx);
        if (data.image != null) {
            image.setImageBitmap(data.image);
        } else {
            image.setImageResource(R.drawable.ad_image_placeholder);
        }
        view.addView(image, new LinearLayout.LayoutParams(96, 96));
        LinearLayout texts = new LinearLayout(ctx);
        texts.setOrientation(LinearLayout.VERTICAL);
        texts.setPadding(16, 0, 16, 0);
        texts.addView(text(ctx, data.title, Color.BLACK));
        texts.addView(text(ctx, data.desc, Color.DKGRAY));
        // Width 0 with weight 1 gives the text column whatever width the image and button leave.
        view.addView(texts, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        view.addView(text(ctx, data.buttonText, 0xFF1E88E5));
        adView = view;
        container.addADView(view, "natBanner");
    }

    /**
     * A null value is shown as empty text.
     */
    private static TextView text(Context context, String value, int color) {
        TextView view = new TextView(context);
        view.setText(value == null ? "" : value);
        view.setTextColor(color);
        return view;
    }

    /** Takes the rendered ad away. */
    public void close() {
        // A row never attached, or already detached, has no parent and is just forgotten.
        if (adView != null && adView.getParent() != null) {
            ((ViewGroup) adView.getParent()).removeView(adView);
        }
        adView = null;
    }
}
