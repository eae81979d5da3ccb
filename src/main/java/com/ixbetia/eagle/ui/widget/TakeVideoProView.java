/*
 * A layout wrapping one progress bar that a custom Animation fills from 0 to 3000 over 3000 ms,
 * setting the progress on each animation frame. startProgress binds the bar, resets it and starts
 * the animation. Hiding the layout cancels the animation and hides the bar.
 */
package com.ixbetia.eagle.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.Transformation;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.ixbetia.eagle.R;

import unnamed.Logger2;

public class TakeVideoProView extends LinearLayout
{
    @InjectView(R.id.take_video_pro_bar) ProgressBar take_video_pro_bar;
    Animation progressAnimation;
    /**
     * Serves both as the bar's maximum and as the animation duration in milliseconds.
     */
    private final int maxProgress = 3000;

    public TakeVideoProView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        progressAnimation = new Animation()
        {
            @Override
            protected void applyTransformation(float interpolatedTime, Transformation t)
            {
                super.applyTransformation(interpolatedTime, t);
                Logger2.debug("interpolatedTime", "interpolatedTime= " + interpolatedTime);
                // Progress scales the interpolated fraction to the maximum, e.g. 0.5 gives 1500 of
                // 3000.
                take_video_pro_bar.setProgress((int) (maxProgress*interpolatedTime));
            }
        };
    }

    public void startProgress()
    {
        ButterKnife.inject(this);
        take_video_pro_bar.setVisibility(VISIBLE);
        take_video_pro_bar.setProgress(0);
        take_video_pro_bar.setMax(maxProgress);
        progressAnimation.setDuration(maxProgress);
        startAnimation(progressAnimation);
    }

    @Override
    public void setVisibility(int visibility)
    {
        if(visibility==View.VISIBLE){
            super.setVisibility(visibility);
        }else{
            if(progressAnimation!=null)
            progressAnimation.cancel();
            // The bar stays null until startProgress has injected it, so hiding earlier only
            // cancels the animation.
            if(take_video_pro_bar!=null){
                take_video_pro_bar.setVisibility(View.GONE);
            }
            super.setVisibility(visibility);
        }
    }
}
