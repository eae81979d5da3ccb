/*
 * Moves a view vertically by an offset with a translate animation, then makes the move stick. When
 * the animation ends, the view is cleared and laid out again shifted by the offset: down for
 * translateDown, up for translateUp. One lazily created instance is shared, and it holds no state.
 */
package unnamed;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;

public class ViewOffsetAnimator {

    /**
     * getInstance is not synchronised; two threads racing could each create an instance, which has
     * no further effect because the class holds no state.
     */
    private static ViewOffsetAnimator instance;

    public static ViewOffsetAnimator getInstance() {
        if (instance == null) {
            instance = new ViewOffsetAnimator();
        }
        return instance;
    }

    public void translateDown(final View view, final int offset, int duration) {
        // The Y deltas are relative to the view's laid-out position, from its current top to
        // offset. For example, with top 100 and offset 50, it is drawn 100px below its position at
        // the start and 50px below at the end.
        TranslateAnimation anim = new TranslateAnimation(0, 0, view.getTop(), offset);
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
                // The new top is the current top plus offset, so top 100 with offset 50 is laid
                // out at 150.
                int y = view.getTop() + offset;
                int w = view.getWidth();
                int h = view.getHeight();
                // The animation is cleared before layout so its transform is not drawn on top of
                // the new bounds.
                view.clearAnimation();
                // Only layout() is called, so a later layout pass by the parent may return the
                // view to its measured place.
                view.layout(x, y, x + w, y + h);
            }
        });
        view.startAnimation(anim);
    }

    public void translateUp(final View view, final int offset, int duration) {
        // Made visible first so the upward move can be seen even if the view was hidden.
        view.setVisibility(View.VISIBLE);
        TranslateAnimation anim = new TranslateAnimation(0, 0, view.getTop(), -1*offset);
        anim.setDuration(duration);
        anim.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                int x = view.getLeft();
                // The new top is the current top minus offset; for example, top 150 with offset 50
                // gives 100.
                int y = view.getTop() - offset;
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
