/*
 * Describes a guide's hint as a horizontal row of white 16 sp text. When onClose is non-null, a
 * yellow close label that runs it is added to the row. The hint is anchored below the target,
 * centred along it and shifted down by 16.
 */
package app.ui.util;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A guide's plain hint below its target; with an onClose, a close control beside the text.
 */
public final class HintComponent implements Component {
    /**
     * This may be null, and then getView adds no close label.
     */
    private final Runnable onClose;

    public HintComponent(Runnable onClose) {
        this.onClose = onClose;
    }

    @Override
    public View getView(LayoutInflater inflater) {
        LinearLayout hint = new LinearLayout(inflater.getContext());
        TextView text = new TextView(inflater.getContext());
        text.setText("点这里试试");
        text.setTextColor(Color.WHITE);
        text.setTextSize(16);
        hint.addView(text);
        if (onClose != null) {
            TextView close = new TextView(inflater.getContext());
            close.setText("  关闭");
            close.setTextColor(0xFFFFD54F);
            close.setTextSize(16);
            // Each getView call builds new views, so every hint it returns has its own listener on
            // this same onClose.
            close.setOnClickListener(v -> onClose.run());
            hint.addView(close);
        }
        return hint;
    }

    @Override
    public int getXOffset() {
        return 0;
    }

    @Override
    public int getYOffset() {
        return 16;
    }

    @Override
    public int getAnchor() {
        return ANCHOR_BOTTOM;
    }

    @Override
    public int getFitPosition() {
        return FIT_CENTER;
    }
}
