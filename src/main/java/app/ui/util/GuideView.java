/*
 * Paints a translucent mask over its whole area except the target rect and places its children
 * around that rect. Children are measured to wrap within the view's size, then laid out by their
 * LayoutParams anchor, fit position and offsets. Every touch is consumed, and a release inside the
 * rect runs the target click.
 */
package app.ui.util;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

/**
 * A mask over the screen that leaves the target's rect clear and places its children (the hints)
 * beside the target by their LayoutParams. A tap inside the rect runs the target click.
 */
public class GuideView extends ViewGroup {
    /**
     * Black at alpha 0xB3, which is about 70% opaque.
     */
    private static final int MASK_COLOR = 0xB3000000;
    private final Rect targetRect;
    private Runnable onTargetClick;

    public GuideView(Context context, Rect targetRect) {
        super(context);
        this.targetRect = targetRect;
        // A ViewGroup skips onDraw by default, so without this the mask would not be painted.
        setWillNotDraw(false);
        setClickable(true);
    }

    public Rect getTargetRect() {
        return targetRect;
    }

    public void setOnTargetClick(Runnable onTargetClick) {
        this.onTargetClick = onTargetClick;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        setMeasuredDimension(width, height);
        for (int i = 0; i < getChildCount(); i++) {
            // AT_MOST lets each child wrap its content up to the guide's own size.
            getChildAt(i).measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.AT_MOST),
                    MeasureSpec.makeMeasureSpec(height, MeasureSpec.AT_MOST));
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            LayoutParams lp = (LayoutParams) child.getLayoutParams();
            int w = child.getMeasuredWidth();
            int h = child.getMeasuredHeight();
            // Both coordinates start from the fit position along the rect, and the anchor then
            // replaces one of them. For example, ANCHOR_BOTTOM keeps the fitted x and sets y to
            // the rect's bottom edge.
            int x = fit(lp.targetParentPosition, targetRect.left, targetRect.right, w);
            int y = fit(lp.targetParentPosition, targetRect.top, targetRect.bottom, h);
            switch (lp.targetAnchor) {
                case Component.ANCHOR_LEFT:
                    x = targetRect.left - w;
                    break;
                case Component.ANCHOR_TOP:
                    y = targetRect.top - h;
                    break;
                case Component.ANCHOR_RIGHT:
                    x = targetRect.right;
                    break;
                case Component.ANCHOR_BOTTOM:
                    y = targetRect.bottom;
                    break;
                // ANCHOR_OVER, or any other value, centres the child on the rect in both axes and
                // ignores the fit position.
                default:
                    x = targetRect.centerX() - w / 2;
                    y = targetRect.centerY() - h / 2;
                    break;
            }
            x += lp.offsetX;
            y += lp.offsetY;
            child.layout(x, y, x + w, y + h);
        }
    }

    /** Where a child of this size starts along the target's side from start to end. */
    private static int fit(int fitPosition, int start, int end, int size) {
        if (fitPosition == Component.FIT_START) {
            return start;
        }
        if (fitPosition == Component.FIT_END) {
            return end - size;
        }
        // Any value other than start or end centres the child. A rect from 100 to 300 and an 80 px
        // child give (100 + 300 - 80) / 2 = 160, which leaves 60 px on each side.
        return (start + end - size) / 2;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.save();
        // Clipping the rect out leaves the target uncovered, and restore removes the clip again.
        canvas.clipOutRect(targetRect);
        canvas.drawColor(MASK_COLOR);
        canvas.restore();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP && onTargetClick != null
                && targetRect.contains((int) event.getX(), (int) event.getY())) {
            onTargetClick.run();
        }
        // Returning true consumes every event, so nothing beneath the guide receives it. Only the
        // release point is checked, so a press that starts outside the rect and lifts inside it
        // also counts as a target click.
        return true;
    }

    @Override
    protected boolean checkLayoutParams(ViewGroup.LayoutParams p) {
        return p instanceof LayoutParams;
    }

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        // Children added without params wrap their content and sit below the target, centred along
        // it.
        return new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
    }

    public static class LayoutParams extends ViewGroup.LayoutParams {
        public int offsetX;
        public int offsetY;
        public int targetAnchor = Component.ANCHOR_BOTTOM;
        public int targetParentPosition = Component.FIT_CENTER;

        public LayoutParams(int width, int height) {
            super(width, height);
        }
    }
}
