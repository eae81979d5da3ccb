package com.ixbetia.eagle.ui.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.animation.Animation;
import android.view.animation.Transformation;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.concurrent.atomic.AtomicInteger;

/**
 * Class layouts a corner label above the attached view.
 */
public class LabelView extends TextView {

    /**
     * Gravity where the view should be put in the corner of the view.
     * LEFT_TOP means that it will put in the top left corner.
     */
    public enum Gravity {
        LEFT_TOP,
        RIGHT_TOP
    }

    private float rotation;
    private float translateY;
    private float translateX;
    private float pivotY;
    private float pivotX;
    private int anchorId;

    private Animation animation = new Animation() {


        @Override
        protected void applyTransformation(float interpolatedTime, Transformation t) {
            // Translate first, then rotate about the pivot. Swapping the order moves the label
            // elsewhere.
            Matrix matrix = t.getMatrix();
            matrix.postTranslate(translateX, translateY);
            matrix.postRotate(rotation, pivotX, pivotY);
        }
    };

    private static final AtomicInteger viewIdCounter = new AtomicInteger(1);

    public LabelView(Context context) {
        this(context, null);
    }

    public LabelView(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.textViewStyle);
    }

    public LabelView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView();

        // Fill before and after keeps the matrix applied outside the animation run, so the label
        // stays rotated.
        animation.setFillBefore(true);
        animation.setFillAfter(true);
        animation.setFillEnabled(true);
    }

    private void initView() {
        // In the constructor there is no parent yet, so getLayoutParams is null and default params
        // are set.
        if (!(getLayoutParams() instanceof ViewGroup.LayoutParams)) {
            // if there is no parent
            setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }

        // NO_ID marks that no wrapper has been made. attachToParent refuses once it holds a
        // generated id.
        anchorId = View.NO_ID;

        setGravity(android.view.Gravity.CENTER);
        setTextColor(Color.WHITE);
        setTypeface(Typeface.DEFAULT_BOLD);
        setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        setBackgroundColor(Color.BLUE);
    }

    /**
     * Method allows to attach the label to the corner of the specific view.
     * The label is added to the parent of the target view.
     *
     * @param target view to whom you wanna attach the label
     * @param offset label offset in density independent pixels
     * @param gravity gravity corner where the view should be added
     */
    public void attachTo(final View target, final int offset, final Gravity gravity) {
        // nothing to do if the label can't be added next to the target
        if (!attachToParent(target)) {
            return;
        }

        final int translateOffset = dpToPx(offset);

        // Listen to layout to perform all trigonometric right after it
        getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // The listener is removed first so positioning runs only once, after the first
                // layout.
                getViewTreeObserver().removeGlobalOnLayoutListener(this);
                // The target's measured width is already in pixels, hence isDp false.
                positionLabel(getMeasuredWidth(), translateOffset, gravity, target.getMeasuredWidth(), false);
            }
        });
    }

    /**
     * Method tries to add label to the parent of the specified target view.
     * If the parent is not a FrameLayout - method will wrap the target into a new
     * FrameLayout in the same place; RelativeLayout rules pointing at the target
     * are moved to the wrapper.
     *
     * @param target view to which to attach the label
     * @return true if the label has been added.
     */
    private boolean attachToParent(View target) {
        // Works only when the label has no parent, the target is in a layout and this label has
        // not wrapped a view before.
        if (getParent() == null && target != null && target.getParent() != null && anchorId == View.NO_ID) {
            ViewGroup mParent = (ViewGroup) target.getParent();
            // In a FrameLayout parent the label is added directly and anchorId stays NO_ID.
            if (target.getParent() instanceof FrameLayout) {
                // parent is already FrameLayout
                FrameLayout frameLayout = (FrameLayout) target.getParent();
                frameLayout.addView(this);
            } else if (target.getParent() instanceof ViewGroup) {
                // parent is the viewgroup

                int index = mParent.indexOfChild(target);
                anchorId = generateViewId();

                if (target.getParent() instanceof RelativeLayout) {
                    for (int i = 0; i < mParent.getChildCount(); i++) {
                        if (i != index) {
                            View view = mParent.getChildAt(i);
                            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) view.getLayoutParams();
                            // Each rule slot that points at the target's id is pointed at the
                            // wrapper instead, so siblings keep their placement.
                            for (int j = 0; j < params.getRules().length; j++) {
                                if (target.getId() != View.NO_ID && params.getRules()[j] == target.getId()) {
                                    params.getRules()[j] = anchorId;
                                }
                            }
                            view.setLayoutParams(params);
                        }
                    }
                }
                // The target must leave its parent before it can be added to the wrapper, since a
                // view has only one parent.
                mParent.removeView(target);

                // create new FrameLayout with the same layout parameters as original
                FrameLayout frameLayout = new FrameLayout(getContext());
                ViewGroup.LayoutParams params = target.getLayoutParams();
                // The wrapper takes the target's own params and is re-added at the same index, so
                // it fills the target's old slot.
                frameLayout.setLayoutParams(params);

                // make the target fill the wrapper
                target.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

                // add target to the wrapper and label to wrapper
                frameLayout.addView(target);
                frameLayout.addView(this);
                // The id must match the retargeted RelativeLayout rules so that they resolve to
                // the wrapper.
                frameLayout.setId(anchorId);

                // returns this into parent on the base of conditions where it was before
                mParent.addView(frameLayout, index, params);
            }

            return true;
        } else {
            return false;
        }
    }

    private void positionLabel(int width, int translate, Gravity gravity, int parentSize, boolean isDp) {
        // translate
        final int translateOffset = translate;

        // position of the parent relative to label
        int parentDp = parentSize;

        // if parent size coming in dp
        if (isDp) {
            parentDp = dpToPx(parentDp);
        }

        // cathetus length
        float catheter = (float) ((width - (translateOffset * 2)) / 2.828);

        // positioning
        if (gravity == Gravity.LEFT_TOP) {
            // For the top left corner the label turns −45° about a point one catheter to its left.
            pivotX = -catheter;
            translateX = pivotX;
            rotation = -45;
        } else if (gravity == Gravity.RIGHT_TOP) {
            // For the top right corner the pivot lies one catheter past the parent's right edge,
            // and the label ends there.
            translateX = parentDp + catheter - width;
            pivotX = parentDp + catheter;
            rotation = 45;
        }

        // 1.414 is about √2, the extra drop that the offset adds along the diagonal.
        pivotY = (float) (catheter + 1.414 * translateOffset);
        translateY = pivotY;

        // The animation is cleared before restarting so the newly computed values take effect.
        clearAnimation();
        startAnimation(animation);
    }


    /**
     * Values in dp can be affected by getResources().getDisplayMetrics().density
     *
     * @param valueInDp value in density independent pixels
     * @return value in pixels depending on the density of the screen
     */
    private int dpToPx(float valueInDp) {
        float scale = getContext().getResources().getDisplayMetrics().density;
        // Adding 0.5 rounds to nearest. Example: 3 dp at density 1.5 gives 4.5 + 0.5, which
        // becomes 5 px.
        return (int) (valueInDp * scale + 0.5f);
    }

    /**
     * Generate a value suitable for use in {@link #setId(int)}.
     * This value will not collide with ID values generated at build time by aapt for R.id.
     *
     * @return a generated ID value
     * @see {@link View#generateViewId()}
     */
    public static int generateViewId() {
        for (;;) {
            final int result = viewIdCounter.get();
            // aapt-generated IDs have the high byte nonzero; clamp to the range under that.
            int newValue = result + 1;
            if (newValue > 0x00FFFFFF)
                newValue = 1; // Roll over to 1, not 0.

            // If another thread changed the counter in between, the loop retries. From 0x00FFFFFF
            // the next value wraps to 1.
            if (viewIdCounter.compareAndSet(result, newValue)) {
                return result;
            }
        }
    }

}
