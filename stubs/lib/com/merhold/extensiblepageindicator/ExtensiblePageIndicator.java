// Stand-in for the ExtensiblePageIndicator library (com.merhold.extensiblepageindicator), written
// for this project. It holds only the members the app calls: the constructor a layout inflates
// and initViewPager.
package com.merhold.extensiblepageindicator;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

/**
 * One dot per page of the pager, centred. The current page's dot is stretched into a wider bar in
 * a darker colour, and the stretch moves to the next dot as a page is dragged across.
 */
public class ExtensiblePageIndicator extends View implements ViewPager.OnPageChangeListener {

    private static final int ACTIVE_COLOR = 0xFF414143;
    private static final int INACTIVE_COLOR = 0xFFC8C8C8;

    private final Paint activePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint inactivePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    private final float dotSize;
    private final float activeWidth;
    private final float spacing;

    private ViewPager viewPager;
    private int position;
    private float offset;

    public ExtensiblePageIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        dotSize = 6 * density;
        activeWidth = 18 * density;
        spacing = 6 * density;
        activePaint.setColor(ACTIVE_COLOR);
        inactivePaint.setColor(INACTIVE_COLOR);
    }

    /** Follows the pager's pages from now on, through a listener of its own. */
    public void initViewPager(ViewPager viewPager) {
        this.viewPager = viewPager;
        viewPager.addOnPageChangeListener(this);
        position = viewPager.getCurrentItem();
        offset = 0;
        requestLayout();
        invalidate();
    }

    private int pageCount() {
        if (viewPager == null || viewPager.getAdapter() == null) {
            return 0;
        }
        return viewPager.getAdapter().getCount();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int count = pageCount();
        int width = count == 0 ? 0
                : (int) Math.ceil(activeWidth + (count - 1) * (dotSize + spacing));
        setMeasuredDimension(
                resolveSize(width + getPaddingLeft() + getPaddingRight(), widthMeasureSpec),
                resolveSize((int) Math.ceil(dotSize) + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int count = pageCount();
        if (count == 0) {
            return;
        }
        float total = activeWidth + (count - 1) * (dotSize + spacing);
        float x = (getWidth() - total) / 2;
        float top = (getHeight() - dotSize) / 2;
        float radius = dotSize / 2;
        int current = offset < 0.5f ? position : position + 1;
        for (int i = 0; i < count; i++) {
            float stretch = 0;
            if (i == position) {
                stretch = 1 - offset;
            } else if (i == position + 1) {
                stretch = offset;
            }
            float width = dotSize + (activeWidth - dotSize) * stretch;
            rect.set(x, top, x + width, top + dotSize);
            canvas.drawRoundRect(rect, radius, radius, i == current ? activePaint : inactivePaint);
            x += width + spacing;
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        this.position = position;
        offset = positionOffset;
        invalidate();
    }

    @Override
    public void onPageSelected(int position) {
        if (offset == 0) {
            this.position = position;
        }
        invalidate();
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
