// Stand-in for the QuickAction library (garin.artemiy.quickaction.library), written for this
// project. It holds only the members the app calls: the constructor, show and dismiss.
package garin.artemiy.quickaction.library;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

/**
 * A small popup next to an anchor view, right-aligned with it. The first view is shown below the
 * anchor; the second one above it, when the first does not fit below. A touch outside, or back,
 * closes it. The app reuses the same two views for every QuickAction it makes.
 */
public class QuickAction {

    private final PopupWindow popupWindow;
    private final View belowView;
    private final View aboveView;

    public QuickAction(Context context, int animationStyle, View belowView, View aboveView) {
        this.belowView = belowView;
        this.aboveView = aboveView;
        popupWindow = new PopupWindow(context);
        popupWindow.setAnimationStyle(animationStyle);
        popupWindow.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);
    }

    public void show(View anchor) {
        int[] location = new int[2];
        anchor.getLocationOnScreen(location);
        int screenHeight = anchor.getResources().getDisplayMetrics().heightPixels;

        View content = belowView;
        content.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        int y = location[1] + anchor.getHeight();
        if (y + content.getMeasuredHeight() > screenHeight) {
            content = aboveView;
            content.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
            y = location[1] - content.getMeasuredHeight();
        }
        int x = Math.max(0, location[0] + anchor.getWidth() - content.getMeasuredWidth());

        // A view still held by an earlier popup has to leave it before this one can show it.
        if (content.getParent() instanceof ViewGroup) {
            ((ViewGroup) content.getParent()).removeView(content);
        }
        popupWindow.setContentView(content);
        popupWindow.showAtLocation(anchor, Gravity.NO_GRAVITY, x, y);
    }

    public void dismiss() {
        popupWindow.dismiss();
    }
}
