package com.ixbetia.eagle.ui.widget;

import android.animation.ValueAnimator;

class ColumnFloatViewClosure2 implements ValueAnimator.AnimatorUpdateListener {

    final ColumnFloatView view;

    ColumnFloatViewClosure2(ColumnFloatView v) {
        view = v;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator valueAnimator) {
        // Stores the animation's progress, 0 to 1, on the view and forces a redraw so each frame
        // is painted with the new value.
        view.fraction = valueAnimator.getAnimatedFraction();
        view.invalidate();
    }
}
