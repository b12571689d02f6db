/*
 * Clips the image to a rounded rectangle the size of the view, rebuilt on every draw.
 */
package kr.co.solrolor.partner.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * ImageView with rounded corners, drawn by clipping.
 */
public class SIERadiusImageView extends ImageView {

    /**
     * In dp, converted to pixels by screen density at each draw; at density 2 this gives 16px.
     */
    private static final float RADIUS_DP = 8;

    /**
     * Kept as fields and reset on each draw, so onDraw allocates nothing.
     */
    private final Path path = new Path();
    private final RectF rect = new RectF();

    public SIERadiusImageView(Context context) {
        super(context);
    }

    public SIERadiusImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float radius = RADIUS_DP * getResources().getDisplayMetrics().density;
        rect.set(0, 0, getWidth(), getHeight());
        path.reset();
        path.addRoundRect(rect, radius, radius, Path.Direction.CW);
        // save and restore bracket the clip, so it applies only to the image and not to whatever
        // is drawn later on the same canvas.
        canvas.save();
        canvas.clipPath(path);
        super.onDraw(canvas);
        canvas.restore();
    }
}
