/*
 * Draws a polyline through points normalized to 0..1 and can reveal it from left to right over 800
 * ms. Points are mapped into the view minus a border of one stroke width on each side. They are
 * joined in list order, and the line is clipped to the revealed fraction of the width.
 */
package comm.cchong.Common.Widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;

/** A polyline of points whose x and y run from 0 to 1 across the view; start() draws it in from the left. */
public class CYLineChartView extends View {

    public static class DataPoint {
        public final float x;
        public final float y;

        public DataPoint(float x, float y) {
            this.x = x;
            this.y = y;
        }
    }

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private ArrayList<DataPoint> mDataList = new ArrayList<DataPoint>();
    /**
     * Holds the revealed fraction of the width, which stays 1 until start() animates it from 0.
     */
    private float mProgress = 1;

    public CYLineChartView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeWidth(2 * getResources().getDisplayMetrics().density);
        mPaint.setColor(Color.rgb(0x12, 0x7B, 0xF5));
    }

    /**
     * Keeps the caller's list itself and does not redraw; call redraw() after changing it.
     */
    public void setDataList(ArrayList<DataPoint> dataList) {
        mDataList = dataList;
    }

    public void redraw() {
        invalidate();
    }

    public void start() {
        ValueAnimator animator = ValueAnimator.ofFloat(0, 1).setDuration(800);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                mProgress = (Float) animation.getAnimatedValue();
                invalidate();
            }
        });
        animator.start();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float inset = mPaint.getStrokeWidth();
        float width = getWidth() - 2 * inset, height = getHeight() - 2 * inset;
        Path path = new Path();
        // An empty list draws nothing. A single point only moves the pen, so nothing shows.
        for (int i = 0; i < mDataList.size(); i++) {
            DataPoint point = mDataList.get(i);
            // y is flipped so that 1 is at the top. For example, a 200x100 px view with a 2 px
            // stroke maps (0.5, 0.25) to (100, 74).
            float x = inset + point.x * width, y = inset + (1 - point.y) * height;
            if (i == 0)
                path.moveTo(x, y);
            else
                path.lineTo(x, y);
        }
        // At progress 0.5 only the left half of the line is drawn.
        canvas.clipRect(0, 0, getWidth() * mProgress, getHeight());
        canvas.drawPath(path, mPaint);
    }
}
