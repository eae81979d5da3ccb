/*
 * Slides a view out through the top edge and back in. slideOutUp animates it up by its own height,
 * then hides it and lays it out just above the parent's top edge. slideInDown makes it visible,
 * animates it down from one height above, and lays it out with its top at 0. The shared instance
 * is created lazily and holds no state.
 */
package unnamed;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;

public class ViewSlideAnimator {

    private static ViewSlideAnimator instance;

    public static ViewSlideAnimator getInstance() {
        if (instance == null) {
            instance = new ViewSlideAnimator();
        }
        return instance;
    }

    public void slideOutUp(final View view, int duration) {
        // The height is read when the slide starts; for example, with height 120 the view moves
        // from 0 to -120.
        TranslateAnimation anim = new TranslateAnimation(0, 0, 0, -view.getHeight());
        anim.setDuration(duration);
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
                // The final bounds are absolute, not relative: with height 120 the view spans -120
                // to 0, fully above the parent wherever it started.
                int y = - view.getHeight();
                int w = view.getWidth();
                int h = view.getHeight();
                view.clearAnimation();
                // Hidden before it is laid out off-screen.
                view.setVisibility(View.INVISIBLE);
                view.layout(x, y, x + w, y + h);
            }
        });
        view.startAnimation(anim);
    }

    public void slideInDown(final View view, int duration) {
        view.setVisibility(View.VISIBLE);
        // Starts drawn one height above its current layout position and moves to that position.
        TranslateAnimation anim = new TranslateAnimation(0, 0, -view.getHeight(), 0);
        anim.setDuration(duration);
        anim.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                int x = view.getLeft();
                // The top is set to 0 in parent coordinates, which places the view against the
                // parent's top edge whatever its previous bounds.
                int y = 0;
                int w = view.getWidth();
                int h = view.getHeight();
                view.clearAnimation();
                view.layout(x, y, x + w, y + h);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        view.startAnimation(anim);
    }

}
