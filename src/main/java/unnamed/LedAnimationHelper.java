package unnamed;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.view.View;

/**
 * Animates the sensor LED icons of the help pages by fading them in and out; the sets it returns
 * run until stopAnimation cancels them.
 */
public class LedAnimationHelper {

    private static final LedAnimationHelper instance = new LedAnimationHelper();

    public static LedAnimationHelper getInstance() {
        return instance;
    }

    /** The LED lights up once a second. */
    public AnimatorSet createPowerOnAnimation(View led) {
        // Keyframes are evenly spaced, so alpha rises over the first half second and holds at 1
        // for the second.
        return start(ObjectAnimator.ofFloat(led, "alpha", 0f, 1f, 1f), 1000);
    }

    /** The LED dims out once a second. */
    public AnimatorSet createPowerOffAnimation(View led) {
        // Holds at 1 for the first half second, then fades out over the second.
        return start(ObjectAnimator.ofFloat(led, "alpha", 1f, 1f, 0f), 1000);
    }

    /** The LED breathes slowly while charging. */
    public AnimatorSet createChargingAnimation(View led) {
        // Runs from 0.3 to 1 and back over two seconds, so the LED never goes fully dark.
        return start(ObjectAnimator.ofFloat(led, "alpha", 0.3f, 1f, 0.3f), 2000);
    }

    /**
     * The LED blinks once each period: with flash 0 it fades in and out over the whole period,
     * otherwise it flashes briefly and stays dark for the rest.
     */
    public AnimatorSet createBlinkAnimation(View led, long period, int flash) {
        // Only zero versus non-zero matters for flash. Eight keyframes give seven equal steps: up
        // in one, down in one, dark for five. E.g. a 1400 ms period gives 200 ms up, 200 ms down
        // and 1000 ms dark.
        ObjectAnimator blink = flash == 0 ? ObjectAnimator.ofFloat(led, "alpha", 0f, 1f, 0f)
                : ObjectAnimator.ofFloat(led, "alpha", 0f, 1f, 0f, 0f, 0f, 0f, 0f, 0f);
        return start(blink, period);
    }

    public static void stopAnimation(AnimatorSet animation) {
        if (animation != null) {
            animation.cancel();
        }
    }

    /**
     * The set is already running when returned. It repeats without end until it is passed to
     * stopAnimation.
     */
    private AnimatorSet start(ObjectAnimator animator, long duration) {
        animator.setDuration(duration);
        animator.setRepeatCount(ValueAnimator.INFINITE);
        AnimatorSet set = new AnimatorSet();
        set.play(animator);
        set.start();
        return set;
    }
}
