/*
 * Shows a framing-guide picture with a hint text over the camera preview and plays a guide
 * animation whose end hides the hint text. It picks the back or front perspective drawable and
 * decides whether to mirror it. showFrameGuide binds the child views through ButterKnife, so it
 * must run before updateGuide or startGuideAnimation, which use those fields directly.
 * showFrameGuide reads the camera side and perspective from CameraSettingsProvider, while
 * updateGuide takes them as arguments. Only the first showFrameGuide call animates, and guideShown
 * records that it has happened.
 */
package com.ixbetia.eagle.ui.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.ixbetia.eagle.R;
import com.ixbetia.eagle.video_recorder.CameraPerspective;

import unnamed.CameraSettingsProvider;
import com.bumptech.glide.Glide;

public class TakeVideoFrameGuideView extends RelativeLayout
{
    @InjectView(R.id.take_video_frame_guide_img) ImageView take_video_frame_guide_img;
    @InjectView(R.id.take_video_frame_guide_tv) TextView take_video_frame_guide_tv;

    /**
     * Set after the first animated showFrameGuide call, so later calls only swap the image;
     * updateGuide animates regardless of this flag.
     */
    private boolean guideShown = false;
    public TakeVideoFrameGuideView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
    }

    public void showFrameGuide(boolean isFrontCameraAvaliable)
    {
        // Injection happens here on every call, so the bound fields stay null until this method
        // has run once.
        ButterKnife.inject(this);
        setGuideImage(CameraSettingsProvider.getInstance().isFrontCamera(),
            CameraSettingsProvider.getInstance().getPerspective(),
            isFrontCameraAvaliable);
        if (!guideShown)
        {
            startGuideAnimation(take_video_frame_guide_img);
            guideShown = true;
        }
    }

    public void updateGuide(boolean isFrontCamera, CameraPerspective mPerspective, boolean isLowVersion, boolean isFrontCameraAvailable)
    {
        setGuideImage(isFrontCamera, mPerspective, isFrontCameraAvailable);
        // Callers pass isLowVersion true to get the new image without replaying the animation.
        if (!isLowVersion)
        {
            startGuideAnimation(take_video_frame_guide_img);
        }
    }

    private void setGuideImage(boolean currentFront, CameraPerspective mPerspective, boolean isFrontCameraAvailable)
    {
        // The perspective alone chooses the drawable: BACK gives the back guide, and any other
        // value, null included, gives the front guide. Within each, the image is mirrored exactly
        // when currentFront equals isFrontCameraAvailable, e.g. front camera in use with one
        // available, or back camera in use with none. The two mixed cases load the drawable
        // unmirrored.
        if (mPerspective == CameraPerspective.BACK)
        {
            if (currentFront)
            {
                if (isFrontCameraAvailable)
                {
                    Bitmap bitmap = BitmapFactory.decodeResource(getContext().getResources(), R.drawable.training_videosettings_framingguide_back_active);
                    // The mirrored bitmap reaches the view as the placeholder drawable of this
                    // request, not as its loaded model.
                    Glide.with(getContext()).load("").placeholder(new BitmapDrawable(flipBitmap(bitmap))).into(take_video_frame_guide_img);
                }
                else
                {
                    Glide.with(getContext()).load(R.drawable.training_videosettings_framingguide_back_active).into(take_video_frame_guide_img);
                }
            }
            else
            {
                if (isFrontCameraAvailable)
                {
                    Glide.with(getContext()).load(R.drawable.training_videosettings_framingguide_back_active).into(take_video_frame_guide_img);
                }
                else
                {
                    Bitmap bitmap = BitmapFactory.decodeResource(getContext().getResources(), R.drawable.training_videosettings_framingguide_back_active);
                    Glide.with(getContext()).load("").placeholder(new BitmapDrawable(flipBitmap(bitmap))).into(take_video_frame_guide_img);
                }
            }
        }
        else
        {
            if (currentFront)
            {
                if (isFrontCameraAvailable)
                {
                    Bitmap bitmap = BitmapFactory.decodeResource(getContext().getResources(), R.drawable.training_videosettings_framingguide_front_active);
                    Glide.with(getContext()).load("").placeholder(new BitmapDrawable(flipBitmap(bitmap))).into(take_video_frame_guide_img);
                }
                else
                {
                    Glide.with(getContext()).load(R.drawable.training_videosettings_framingguide_front_active).into(take_video_frame_guide_img);
                }
            }
            else
            {
                if (isFrontCameraAvailable)
                {
                    Glide.with(getContext()).load(R.drawable.training_videosettings_framingguide_front_active).into(take_video_frame_guide_img);
                }
                else
                {
                    Bitmap bitmap = BitmapFactory.decodeResource(getContext().getResources(), R.drawable.training_videosettings_framingguide_front_active);
                    Glide.with(getContext()).load("").placeholder(new BitmapDrawable(flipBitmap(bitmap))).into(take_video_frame_guide_img);
                }
            }
        }

    }

    public void startGuideAnimation(View target)
    {
        // Fill-after keeps the image at the animation's final frame instead of snapping back when
        // it ends.
        Animation animation = AnimationUtils.loadAnimation(getContext(), R.anim.take_video_frame_guide);
        animation.setFillAfter(true);
        target.startAnimation(animation);
        animation.setAnimationListener(new Animation.AnimationListener()
        {
            @Override
            public void onAnimationStart(Animation animation)
            {

            }
            @Override
            public void onAnimationEnd(Animation animation)
            {
                // This always hides the hint text field, whichever view was passed as target.
                take_video_frame_guide_tv.setVisibility(View.GONE);
            }
            @Override
            public void onAnimationRepeat(Animation animation)
            {

            }
        });
    }

    /**
     * Returns a new ARGB_8888 bitmap of the same size holding a left-right mirror of the input.
     * Scaling y by -1 and then rotating 180 degrees amounts to x becoming -x, so in a
     * 100-pixel-wide image column 0 ends at column 99. The input bitmap is recycled, so callers
     * must not use it afterwards.
     */
    public static Bitmap flipBitmap(Bitmap bitmap)
    {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        Bitmap mBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(mBitmap);
        Matrix headMatrix = new Matrix();
        headMatrix.postScale(1f, -1f);
        headMatrix.postRotate(180f);

        Bitmap mHeadBitmap = Bitmap.createBitmap(bitmap, 0, 0, width, height, headMatrix, true);
        canvas.drawBitmap(mHeadBitmap, new Rect(0, 0, mHeadBitmap.getWidth(), mHeadBitmap.getHeight()), new Rect(0, 0, width, height), null);

        if (bitmap != null && !bitmap.isRecycled())
        {
            bitmap.recycle();
        }

        return mBitmap;
    }
}
