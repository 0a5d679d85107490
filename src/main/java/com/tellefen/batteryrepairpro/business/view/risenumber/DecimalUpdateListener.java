/*
 * Writes each animated float into the RiseNumberTextView through its decimalFormat. When the
 * fraction reaches 1, it marks the view idle (animationState 0) and calls its end listener if one
 * is set.
 */
package com.tellefen.batteryrepairpro.business.view.risenumber;

import com.nineoldandroids.animation.ValueAnimator;

class DecimalUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    final RiseNumberTextView view;

    DecimalUpdateListener(RiseNumberTextView view) {
        this.view = view;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animator) {
        view.setText(view.decimalFormat.format(Float.parseFloat(animator.getAnimatedValue().toString())));
        if (animator.getAnimatedFraction() >= 1.0F) {
            view.animationState = 0;
            if (view.onEndListener != null) {
                view.onEndListener.onEnd();
            }
        }
    }
}
