// Stand-in for the SlidingMenu library (com.jeremyfeinstein.slidingmenu), written for this project.
// It holds only the members the app calls: a left drawer that takes over the activity's content.
package com.jeremyfeinstein.slidingmenu.lib;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * The menu lies behind the content and stays hidden until it is opened. Opening it shifts the
 * content right by the menu width, so a strip of the content as wide as the behind offset stays
 * visible beside it. A tap on that strip closes the menu. With TOUCHMODE_MARGIN a drag to the right
 * that starts at the left edge of the content opens it.
 */
public class SlidingMenu extends FrameLayout {

    public static final int LEFT = 0;
    public static final int TOUCHMODE_MARGIN = 0;
    public static final int SLIDING_CONTENT = 1;

    private static final int MARGIN_DP = 48;

    public interface OnOpenListener {
        void onOpen();
    }

    public interface OnCloseListener {
        void onClose();
    }

    private final FrameLayout menuHolder;
    private final FrameLayout contentHolder;
    private final int touchSlop;
    private View menu;
    private int touchModeAbove = TOUCHMODE_MARGIN;
    private boolean menuShowing;
    private OnOpenListener onOpenListener;
    private OnCloseListener onCloseListener;

    private float downX;
    private boolean edgeDrag;

    public SlidingMenu(Context context) {
        super(context);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();

        // The menu is the first child so that the content draws over it.
        menuHolder = new FrameLayout(context);
        menuHolder.setVisibility(View.GONE);
        addView(menuHolder, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        contentHolder = new FrameLayout(context);
        addView(contentHolder, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /** Only LEFT is supported: the menu is always on the left. */
    public void setMode(int mode) {
    }

    /**
     * Only TOUCHMODE_MARGIN is read here: any other value turns off opening by drag. In
     * SlidingMenu, TOUCHMODE_FULLSCREEN instead lets a drag that starts anywhere on the content
     * open the menu.
     */
    public void setTouchModeAbove(int touchModeAbove) {
        this.touchModeAbove = touchModeAbove;
    }

    /** The menu opens at once, with no shadow drawable set, so there is no shadow to size. */
    public void setShadowWidthRes(int resId) {
    }

    /** The menu is the whole width less this offset. */
    public void setBehindOffsetRes(int resId) {
        int offset = getResources().getDimensionPixelSize(resId);
        LayoutParams lp = (LayoutParams) menuHolder.getLayoutParams();
        lp.rightMargin = offset;
        menuHolder.setLayoutParams(lp);
    }

    /** The menu opens at once, with no slide to fade it over. The app dims the content itself. */
    public void setFadeDegree(float fadeDegree) {
    }

    /**
     * Moves the views the activity has set as its content into this layout and puts this layout in
     * their place. Views keep their ids, so activity.findViewById still finds them. Only
     * SLIDING_CONTENT is supported.
     */
    public void attachToActivity(Activity activity, int slideStyle) {
        ViewGroup content = activity.findViewById(android.R.id.content);
        while (content.getChildCount() > 0) {
            View child = content.getChildAt(0);
            ViewGroup.LayoutParams lp = child.getLayoutParams();
            content.removeViewAt(0);
            contentHolder.addView(child, lp);
        }
        content.addView(this, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /** Inflates the layout into the menu. getMenu() returns its root view. */
    public void setMenu(int layoutResId) {
        menuHolder.removeAllViews();
        menu = LayoutInflater.from(getContext()).inflate(layoutResId, menuHolder, false);
        menuHolder.addView(menu);
    }

    public View getMenu() {
        return menu;
    }

    public void setOnOpenListener(OnOpenListener listener) {
        onOpenListener = listener;
    }

    public void setOnCloseListener(OnCloseListener listener) {
        onCloseListener = listener;
    }

    public boolean isMenuShowing() {
        return menuShowing;
    }

    public void showMenu() {
        if (menuShowing) {
            return;
        }
        menuShowing = true;
        menuHolder.setVisibility(View.VISIBLE);
        requestLayout();
        placeContent();
        if (onOpenListener != null) {
            onOpenListener.onOpen();
        }
    }

    public void showContent() {
        if (!menuShowing) {
            return;
        }
        menuShowing = false;
        menuHolder.setVisibility(View.GONE);
        placeContent();
        if (onCloseListener != null) {
            onCloseListener.onClose();
        }
    }

    private int menuWidth() {
        LayoutParams lp = (LayoutParams) menuHolder.getLayoutParams();
        return Math.max(0, getWidth() - lp.rightMargin);
    }

    private void placeContent() {
        contentHolder.setTranslationX(menuShowing ? menuWidth() : 0);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        placeContent();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                edgeDrag = !menuShowing && touchModeAbove == TOUCHMODE_MARGIN
                        && downX <= MARGIN_DP * getResources().getDisplayMetrics().density;
                // While the menu is open, touches on the content strip belong to the drawer.
                return menuShowing && downX >= menuWidth();
            case MotionEvent.ACTION_MOVE:
                return edgeDrag && ev.getX() - downX > touchSlop;
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                if (menuShowing) {
                    return downX >= menuWidth();
                }
                edgeDrag = touchModeAbove == TOUCHMODE_MARGIN
                        && downX <= MARGIN_DP * getResources().getDisplayMetrics().density;
                return edgeDrag;
            case MotionEvent.ACTION_MOVE:
                // The menu opens fully in one step once the drag passes the touch slop.
                // SlidingMenu instead moves the content with the finger, and on release settles
                // open or shut by the distance and speed of the drag.
                if (edgeDrag && !menuShowing && ev.getX() - downX > touchSlop) {
                    edgeDrag = false;
                    showMenu();
                }
                return true;
            case MotionEvent.ACTION_UP:
                if (menuShowing && downX >= menuWidth()) {
                    showContent();
                }
                edgeDrag = false;
                return true;
            case MotionEvent.ACTION_CANCEL:
                edgeDrag = false;
                return true;
        }
        return true;
    }
}
