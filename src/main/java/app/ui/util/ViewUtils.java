/*
 * Static view helpers for guide overlays: full display size, inflating a component with GuideView
 * layout params copied from it, and a view's rectangle relative to an items container's origin.
 * getViewAbsRect uses the two size helpers to fold window coordinates back into a single screen
 * before measuring.
 */
package app.ui.util;

import android.content.Context;
import android.graphics.Rect;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;

import java.util.Arrays;

public class ViewUtils {

    public static int getScreenWidth(Context mContext) {
        WindowManager wm = (WindowManager) mContext.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics metrics = new DisplayMetrics();
        // getRealMetrics includes system bar areas, so the width is of the whole display, not the
        // app's usable area.
        wm.getDefaultDisplay().getRealMetrics(metrics);
        return metrics.widthPixels;
    }

    public static int getScreenHeight(Context context) {
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics metrics = new DisplayMetrics();
        wm.getDefaultDisplay().getRealMetrics(metrics);
        return metrics.heightPixels;
    }

    public static View inflateItem(LayoutInflater inflater, Component item) {
        final View v = item.getView(inflater);
        final GuideView.LayoutParams lp = new GuideView.LayoutParams(GuideView.LayoutParams.WRAP_CONTENT,
                GuideView.LayoutParams.WRAP_CONTENT);
        // The component's offsets, anchor and fit position are carried on the view's params, with
        // wrap-content size.
        lp.offsetX = item.getXOffset();
        lp.offsetY = item.getYOffset();
        lp.targetAnchor = item.getAnchor();
        lp.targetParentPosition = item.getFitPosition();
        v.setLayoutParams(lp);
        return v;
    }

    public static Rect getViewAbsRect(View v, int itemsLeft, int itemsTop) {
        int[] loc = new int[2];
        v.getLocationInWindow(loc);
        int screenWidth = getScreenWidth(v.getContext());
        int screenHeight = getScreenHeight(v.getContext());
        Log.i("Common", "getViewAbsRect: screenWidth:" + screenWidth + ",screenHeight:" + screenHeight);
        // wrap the window location back into the bounds of one screen
        int x = loc[0] % screenWidth;
        int y = loc[1] % screenHeight;
        // Java's % keeps the dividend's sign, so negatives are shifted up; x -100 on a 1080-wide
        // screen becomes 980, and 1180 becomes 100 above.
        if (x < 0) {
            x += screenWidth;
        }
        if (y < 0) {
            y += screenHeight;
        }
        Log.i("Common", "getViewAbsRect: x:" + x + ",y:" + y + ",loc:" + Arrays.toString(loc));
        Rect rect = new Rect();
        // Uses measured size, so an unmeasured view yields a zero-size rectangle at (x, y).
        rect.set(x, y, x + v.getMeasuredWidth(), y + v.getMeasuredHeight());
        // Moves into coordinates whose origin is (itemsLeft, itemsTop); x 200 with itemsLeft 50
        // gives left 150.
        rect.offset(-itemsLeft, -itemsTop);
        return rect;
    }
}
