/*
 * Writes each animated integer's plain toString into the RiseNumberTextView. At fraction 1 it sets
 * animationState to 0 and calls the view's end listener if one is set.
 */
package com.tellefen.batteryrepairpro.business.view.risenumber;

import com.nineoldandroids.animation.ValueAnimator;

class RawUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    final RiseNumberTextView view;

    RawUpdateListener(RiseNumberTextView view) {
        this.view = view;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animator) {
        view.setText(animator.getAnimatedValue().toString());
        if (animator.getAnimatedFraction() >= 1.0F) {
            view.animationState = 0;
            if (view.onEndListener != null) {
                view.onEndListener.onEnd();
            }
        }
    }
}
