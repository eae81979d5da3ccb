/*
 * Lets a subclass screen be dragged away with a swipe. setContentView wraps the inflated layout in
 * a SwipeBackLayout, stacked over a full-size colored mask inside a new RelativeLayout root. The
 * swipe layout reports its progress, which fades the mask, and its finish, which is handed to the
 * subclass through finishSwipeBack.
 */
package com.alnelor.www;

import android.support.v7.app.AppCompatActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.ixbetia.eagle.R;

public abstract class SwipeBackActivity extends AppCompatActivity implements SwipeBackLayout.OnSwipeBackListener {

    private ImageView maskView;
    private SwipeBackLayout swipeBackLayout;


    @Override
    public void setContentView(int layoutResID) {

        // Must run before addView below, because createSwipeLayout is what assigns
        // swipeBackLayout.
        super.setContentView(createSwipeLayout());

        // With a null parent, the inflated root's own layout_ attributes are not turned into
        // layout params.
        View contentView = LayoutInflater.from(this).inflate(layoutResID, null);

        swipeBackLayout.addView(contentView);

    }


    private View createSwipeLayout(){

        RelativeLayout swipeLayout = new RelativeLayout(this);

        swipeBackLayout = new SwipeBackLayout(this);
        swipeBackLayout.setOnSwipeBackListener(this);

        // black mask for view
        maskView = new ImageView(this);
        maskView.setBackgroundColor(getResources().getColor(R.color.black_p50));

        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        // Added before swipeBackLayout, so the mask is drawn underneath it.
        swipeLayout.addView(maskView, params);
        swipeLayout.addView(swipeBackLayout);

        return swipeLayout;
    }


    public SwipeBackLayout getSwipeBackLayout() {
        return swipeBackLayout;
    }


    @Override
    public void onSwipeBackFinish() {
        finishSwipeBack();
    }

    /**
     * Called from onSwipeBackFinish once the swipe-back gesture has finished.
     */
    public abstract void finishSwipeBack();

    @Override
    public void onSwipeProgress(float swipeFraction, float percent) {

        // Fades the mask as the swipe advances: percent 0.25 gives alpha 0.75, and percent 1 makes
        // it fully transparent.
        maskView.setAlpha(1.0f - percent);
    }
}
