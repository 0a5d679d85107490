/*
 * A TextView that counts from a start value to an end value, using a nineoldandroids ValueAnimator
 * whose per-frame listener rewrites the text. setNumber sets both values and integer mode,
 * setDuration replaces the default of 1500 ms, and start launches the animation unless one is
 * running. The listener resets the state and calls OnEndListener at the last frame.
 */
package com.tellefen.batteryrepairpro.business.view.risenumber;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import com.nineoldandroids.animation.ValueAnimator;

import java.text.DecimalFormat;

public class RiseNumberTextView extends TextView {

    /**
     * These are the largest values with 1 to 9 digits, followed by Integer.MAX_VALUE, so
     * countDigits stops within the array for any int.
     */
    final static int[] DIGIT_LIMITS = new int[]{9, 99, 999, 9999, 99999, 999999, 9999999, 99999999, 999999999, Integer.MAX_VALUE};
    /**
     * 0 means idle and 1 means running; the update listeners set it back to 0 on the last frame.
     */
    int animationState = 0;
    private float startValue, endValue;
    private long duration = 1500;
    /**
     * 1 selects the integer animation; any other value, including the default 2, selects the
     * formatted float animation.
     */
    private int animationType = 2;
    DecimalFormat decimalFormat;
    OnEndListener onEndListener = null;

    public interface OnEndListener {
        void onEnd();
    }

    public RiseNumberTextView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    public RiseNumberTextView(Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
    }

    public RiseNumberTextView(Context context) {
        super(context);
    }

    public boolean isRunning() {
        return this.animationState == 1;
    }

    private void startFloatAnimation() {
        ValueAnimator animator = ValueAnimator.ofFloat(this.startValue, this.endValue);
        animator.setDuration(this.duration);
        animator.addUpdateListener(new DecimalUpdateListener(this));
        animator.start();
    }

    private void startIntAnimation() {
        ValueAnimator animator = ValueAnimator.ofInt((int) startValue, (int) endValue);
        animator.setDuration(duration);
        animator.addUpdateListener(new RawUpdateListener(this));
        animator.start();
    }

    static int countDigits(int value) {
        int i = 0;
        // Example: 4500 exceeds 9, 99 and 999 but not 9999, so the loop stops at index 3 and
        // returns 4; zero and negative values return 1.
        while (value > DIGIT_LIMITS[i]) {
            i++;
        }
        return i + 1;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // The float listener formats every frame through this: two decimal places and at least one
        // integer digit, so 7.5 shows as 7.50.
        this.decimalFormat = new DecimalFormat("##0.00");
    }

    public void start() {
        // A call while running is ignored, so the current animation keeps its values and duration.
        if (!isRunning()) {
            this.animationState = 1;

            if (this.animationType == 1) {
                startIntAnimation();
                return;
            }

            startFloatAnimation();
        }
    }

    public RiseNumberTextView setNumber(int i) {
        this.endValue = i;
        this.animationType = 1;
        if (i > 1000) {
            // Example: 4500 has 4 digits, so 10^(4-2)=100 and counting runs from 4400 to 4500.
            this.startValue = (i - (float) Math.pow(10.0D, countDigits(i) - 2));
            return this;
        }


        // For 1000 and below, counting starts at half the value by integer division; for example,
        // 75 starts at 37.
        this.startValue = (i / 2);
        return this;
    }

    public RiseNumberTextView setDuration(long duration) {
        this.duration = duration;
        return this;
    }

    public void setOnEnd(OnEndListener onEndListener) {
        this.onEndListener = onEndListener;
    }
}
