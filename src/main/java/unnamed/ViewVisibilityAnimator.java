/*
 * Slides a view out through the bottom by its own height and back in, while the view keeps its
 * laid-out bounds. slideOutDown animates the view down and hides it at the end. slideInUp shows it
 * and animates it up from one height below into place. The int parameter named offset is used only
 * as the duration in milliseconds.
 */
package unnamed;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;

public class ViewVisibilityAnimator {

    private static ViewVisibilityAnimator instance;

    public static ViewVisibilityAnimator getInstance() {
        if (instance == null) {
            instance = new ViewVisibilityAnimator();
        }
        return instance;
    }

    public void slideOutDown(final View view, int offset) {
        // The height is read at the start; for example, with height 80 the view moves from 0 to
        // 80px below its position.
        TranslateAnimation anim = new TranslateAnimation(0, 0, 0, view.getHeight());
        anim.setDuration(offset);
        anim.setAnimationListener(new Animation.AnimationListener() {

            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                int x = view.getLeft();
                // The view is hidden and laid out at its original bounds, so a later slide-in
                // starts from and returns to the place where it started.
                int y = view.getTop();
                int w = view.getWidth();
                int h = view.getHeight();
                view.clearAnimation();
                // Hidden once the animation stops drawing the offset, so the view does not
                // reappear at its old place.
                view.setVisibility(View.INVISIBLE);
                view.layout(x, y, x + w, y + h);
            }
        });
        view.startAnimation(anim);
    }

    public void slideInUp(final View view, int offset) {
        // Made visible first, since an invisible view would not draw the slide.
        view.setVisibility(View.VISIBLE);
        // With height 80, the view starts 80px below its layout position and ends on it.
        TranslateAnimation anim = new TranslateAnimation(0, 0, view.getHeight(), 0);
        anim.setDuration(offset);
        anim.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                int x = view.getLeft();
                int y = view.getTop();
                int w = view.getWidth();
                int h = view.getHeight();
                view.clearAnimation();
                // The bounds stay as they were; clearing the animation leaves the view drawn at
                // its layout position, where the animation ended.
                view.layout(x, y, x + w, y + h);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        view.startAnimation(anim);

    }

}
