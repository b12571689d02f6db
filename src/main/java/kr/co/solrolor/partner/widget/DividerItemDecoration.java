/*
 * getItemOffsets reserves a strip below every list row and onDraw paints the divider into that
 * strip, so both must use the same height. Left and right edges follow the list's padding, not the
 * child's.
 */
package kr.co.solrolor.partner.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import kr.co.solrolor.partner.R;

/**
 * A line under each row of a vertical list. A null divider gives a 1px line in c_d6dae2.
 */
public class DividerItemDecoration extends RecyclerView.ItemDecoration {

    private final Drawable divider;
    private final int height;

    public DividerItemDecoration(Context context, Drawable divider) {
        this.divider = divider != null ? divider : new ColorDrawable(ContextCompat.getColor(context, R.color.c_d6dae2));
        // A ColorDrawable reports an intrinsic height of -1, so the default divider falls back to
        // 1px. A drawable that reports its own positive height keeps it.
        this.height = this.divider.getIntrinsicHeight() > 0 ? this.divider.getIntrinsicHeight() : 1;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Every row gets the strip at its bottom, the last row included.
        outRect.set(0, 0, 0, height);
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        int left = parent.getPaddingLeft();
        int right = parent.getWidth() - parent.getPaddingRight();
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            // The divider starts below the row's bottom plus its bottom margin and is height
            // pixels tall.
            int top = child.getBottom() + params.bottomMargin;
            divider.setBounds(left, top, right, top + height);
            divider.draw(c);
        }
    }
}
