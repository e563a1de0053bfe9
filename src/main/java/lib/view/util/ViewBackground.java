package lib.view.util;

import android.view.View;

public final class ViewBackground {

    /** Fills the view's background with a colour resource. */
    public static void setColor(View view, int colorRes) {
        // Takes a colour resource id, not an ARGB value; Context.getColor needs API 23.
        view.setBackgroundColor(view.getContext().getColor(colorRes));
    }
}
