/*
 * Draws its picture center-cropped. Once setBorderRadius sets a positive radius, the picture is
 * clipped to a rounded rectangle covering the whole view; a radius of zero or less draws it
 * unclipped.
 */
package stark.common.basic.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.widget.ImageView;

/**
 * ImageView that clips its picture to rounded corners.
 */
public class RoundImageView extends ImageView {

    private int mBorderRadius;
    private final Path mPath = new Path();

    public RoundImageView(Context context) {
        super(context);
        setScaleType(ScaleType.CENTER_CROP);
    }

    public void setBorderRadius(int borderRadius) {
        mBorderRadius = borderRadius;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (mBorderRadius > 0) {
            // reset drops the previous draw's shape so rectangles don't pile up in the path. The
            // rectangle is rebuilt from the current width and height, so the clip follows a
            // resize.
            mPath.reset();
            mPath.addRoundRect(new RectF(0, 0, getWidth(), getHeight()), mBorderRadius, mBorderRadius, Path.Direction.CW);
            canvas.clipPath(mPath);
        }
        super.onDraw(canvas);
    }
}
