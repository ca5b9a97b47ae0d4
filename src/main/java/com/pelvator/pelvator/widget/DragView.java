/*
 * A touch gesture drives the view through shared fields. A down records the finger's raw screen
 * position and the view's own position. Each move places the view at that start plus the finger's
 * travel, once the travel passes the touch slop. The up either reports a tap or, with welt on,
 * animates the snap. The constructor reads every attribute once, so size, margins and animation
 * stay fixed after inflation.
 */
package com.pelvator.pelvator.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.OvershootInterpolator;

import com.pelvator.pelvator.R;

/**
 * Floating button that can be dragged anywhere inside its parent, keeping its margins from the
 * parent's edges. A tap that does not drag reports onClick. When welt is on, a released drag
 * snaps to the nearer side edge, with an overshoot when bounce is on.
 */
public class DragView extends AppCompatImageView {
    private final int animationTime;
    private final boolean bounce;
    private final boolean welt;
    private final int dragWidth;
    private final int dragHeight;
    private final int marginLeft;
    private final int marginTop;
    private final int marginRight;
    private final int marginBottom;
    /**
     * The system distance a finger may wander before the gesture counts as a drag; below it, an up
     * still counts as a tap.
     */
    private final int touchSlop;
    private float downX;
    private float downY;
    private float startX;
    private float startY;
    /**
     * Reset on each down and latched true by the first move past touchSlop; it decides between tap
     * and drag on the up.
     */
    private boolean dragged;
    private OnClickListener mOnClickListener;

    public DragView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        TypedArray a = context.obtainStyledAttributes(attrs, com.qualevio.R.styleable.DragView);
        animationTime = a.getInt(com.qualevio.R.styleable.DragView_animationTime, 300);
        // Applied only when the attribute is given, so a background set any other way in the
        // layout stays.
        if (a.hasValue(com.qualevio.R.styleable.DragView_backgroundColor)) {
            setBackgroundColor(a.getColor(com.qualevio.R.styleable.DragView_backgroundColor, 0));
        }
        bounce = a.getBoolean(com.qualevio.R.styleable.DragView_bounce, false);
        // The default of 50 dp is 100 pixels at density 2.0, used only when the layout leaves the
        // size open.
        dragWidth = a.getDimensionPixelSize(com.qualevio.R.styleable.DragView_dragWidth, (int) (50 * density));
        dragHeight = a.getDimensionPixelSize(com.qualevio.R.styleable.DragView_dragHeight, (int) (50 * density));
        // The layout's own android:src stays unless a foreground image is given.
        Drawable image = a.getDrawable(com.qualevio.R.styleable.DragView_foregroundImage);
        if (image != null) {
            setImageDrawable(image);
        } else if (getDrawable() == null) {
            // Fallback picture when neither a foreground image nor android:src was set.
            setImageResource(R.drawable.share);
        }
        marginLeft = a.getDimensionPixelSize(com.qualevio.R.styleable.DragView_marginLeft, 0);
        marginTop = a.getDimensionPixelSize(com.qualevio.R.styleable.DragView_marginTop, 0);
        marginRight = a.getDimensionPixelSize(com.qualevio.R.styleable.DragView_marginRight, 0);
        marginBottom = a.getDimensionPixelSize(com.qualevio.R.styleable.DragView_marginBottom, 0);
        welt = a.getBoolean(com.qualevio.R.styleable.DragView_welt, true);
        a.recycle();
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    /**
     * Layout sizes win; dragWidth and dragHeight are the size when the layout leaves it open.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(resolveSize(dragWidth, widthMeasureSpec), resolveSize(dragHeight, heightMeasureSpec));
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        View parent = (View) getParent();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Keeps a scrolling parent from taking the drag.
                getParent().requestDisallowInterceptTouchEvent(true);
                // Stops a snap still running from an earlier release, so it does not fight the new
                // finger.
                animate().cancel();
                // Raw screen coordinates are used because event.getX is relative to this view,
                // which moves under the finger during the drag.
                downX = event.getRawX();
                downY = event.getRawY();
                startX = getX();
                startY = getY();
                dragged = false;
                break;
            case MotionEvent.ACTION_MOVE:
                float dx = event.getRawX() - downX;
                float dy = event.getRawY() - downY;
                if (Math.hypot(dx, dy) > touchSlop) {
                    dragged = true;
                }
                if (dragged) {
                    // Clamps between the left margin and the parent's width less this view's width
                    // and right margin: parent 1080, view 150 and marginRight 30 give at most 900.
                    setX(Math.max(marginLeft, Math.min(startX + dx, parent.getWidth() - getWidth() - marginRight)));
                    setY(Math.max(marginTop, Math.min(startY + dy, parent.getHeight() - getHeight() - marginBottom)));
                }
                break;
            case MotionEvent.ACTION_UP:
                if (!dragged) {
                    mOnClickListener.onClick();
                } else if (welt) {
                    // Compares the view's centre with the parent's: at x 400 with width 150 the
                    // centre is 475, under 540 in a 1080 parent, so the view goes left.
                    boolean toLeft = getX() + getWidth() / 2f < parent.getWidth() / 2f;
                    animate().x(toLeft ? marginLeft : parent.getWidth() - getWidth() - marginRight)
                            .setDuration(animationTime)
                            .setInterpolator(bounce ? new OvershootInterpolator() : new DecelerateInterpolator())
                            .start();
                }
                break;
        }
        // Consuming the down keeps the moves and the up of the same gesture coming here.
        return true;
    }

    public void onClickListener(OnClickListener onClickListener) {
        this.mOnClickListener = onClickListener;
    }

    public interface OnClickListener {
        void onClick();
    }
}
