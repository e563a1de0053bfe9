package app.ui.util;

import android.view.LayoutInflater;
import android.view.View;

/**
 * A view shown by a GuideView beside its target: on which side (anchor), aligned how along that
 * side (fit position), and moved by the offsets.
 */
public interface Component {
    /**
     * The side of the target; GuideView centers ANCHOR_OVER and any unknown value on the target.
     */
    int ANCHOR_LEFT = 1;
    int ANCHOR_TOP = 2;
    int ANCHOR_RIGHT = 3;
    int ANCHOR_BOTTOM = 4;
    int ANCHOR_OVER = 5;

    /**
     * Alignment along the anchored side; any unknown value acts as FIT_CENTER.
     */
    int FIT_START = 16;
    int FIT_END = 32;
    int FIT_CENTER = 48;

    View getView(LayoutInflater inflater);

    int getXOffset();

    int getYOffset();

    int getAnchor();

    int getFitPosition();
}
