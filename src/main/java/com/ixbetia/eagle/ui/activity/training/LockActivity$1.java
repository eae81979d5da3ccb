package com.ixbetia.eagle.ui.activity.training;

import android.graphics.Rect;
import android.view.TouchDelegate;
import android.view.View;

/**
 * Enlarges a view's touch target through its window's decor view; it also re-enables the view.
 */
class LockActivity$1 implements Runnable {
    final LockActivity activity;
    final View view;
    
    LockActivity$1(LockActivity activity, View view) {

        this.activity = activity;
        this.view = view;
    }
    
    public void run() {

        // Grows the view's touch area by 100px on each side.
        Rect bounds = new Rect();
        view.setEnabled(true);
        view.getHitRect(bounds);
        // A 40×40 hit rect at (200,300) becomes 240×240 starting at (100,200); the extra area can
        // reach off screen.
        bounds.left -= 100;
        bounds.top -= 100;
        bounds.right += 100;
        bounds.bottom += 100;
        TouchDelegate touchDelegate = new TouchDelegate(bounds, view);
        activity.getWindow().getDecorView().setTouchDelegate(touchDelegate);
    }
}
