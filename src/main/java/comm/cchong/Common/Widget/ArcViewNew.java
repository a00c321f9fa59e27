/*
 * Draws a stroked arc inside the view's oval and can animate its sweep from nothing to full length
 * over 800 ms. Each end angle is set separately, and each change redraws at once.
 */
package comm.cchong.Common.Widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/** A ring arc from one angle to another, in degrees clockwise from 3 o'clock; start() sweeps it in. */
public class ArcViewNew extends View {

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int mDegreeFrom;
    private int mDegreeTo;
    /**
     * Holds the sweep fraction, which stays 1 until start() runs, so the full arc shows before any
     * animation.
     */
    private float mProgress = 1;

    public ArcViewNew(Context context, AttributeSet attrs) {
        super(context, attrs);
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeWidth(10 * getResources().getDisplayMetrics().density);
        mPaint.setColor(Color.rgb(0x2D, 0xC1, 0x00));
    }

    public void setDegreeFrom(int degree) {
        mDegreeFrom = degree;
        invalidate();
    }

    public void setDegreeTo(int degree) {
        mDegreeTo = degree;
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
        // Insets the oval by half the 10 dp stroke so the stroke stays inside the view's bounds.
        float inset = mPaint.getStrokeWidth() / 2;
        // Example: from 135 to 405 sweeps 270 degrees, or 135 degrees at progress 0.5. A To below
        // From sweeps counter-clockwise.
        canvas.drawArc(inset, inset, getWidth() - inset, getHeight() - inset, mDegreeFrom,
                (mDegreeTo - mDegreeFrom) * mProgress, false, mPaint);
    }
}
