/*
 * Displays an integer and can animate it counting up from 0 over 800 ms. One animator is reused
 * throughout, and setNumber cancels it.
 */
package comm.cchong.Common.Widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/** Shows a number; start() counts up to it from 0. */
public class CYNumberSwitcher extends TextView {

    private int mNumber;
    private final ValueAnimator mAnimator = ValueAnimator.ofInt(0, 0).setDuration(800);

    public CYNumberSwitcher(Context context, AttributeSet attrs) {
        super(context, attrs);
        mAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                setText(String.valueOf(animation.getAnimatedValue()));
            }
        });
    }

    public void setNumber(int number) {
        // Cancelling first stops a running count from overwriting the new number.
        mAnimator.cancel();
        mNumber = number;
        setText(String.valueOf(number));
    }

    public void start() {
        // The range is read at each start, so it follows the latest setNumber; a negative number
        // counts down from 0.
        mAnimator.setIntValues(0, mNumber);
        mAnimator.start();
    }
}
