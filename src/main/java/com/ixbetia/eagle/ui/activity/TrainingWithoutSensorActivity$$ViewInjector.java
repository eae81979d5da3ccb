/*
 * Binds the training activity's view fields and click handlers from a view source reached through
 * a ButterKnife Finder, and clears those fields again. inject looks up each required view by
 * numeric resource id and casts it to the field's declared type. Two further views get click
 * listeners that call back() and enterTestResult() on the target. reset nulls the eleven fields
 * that inject assigned.
 */
package com.ixbetia.eagle.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife.Finder;
import butterknife.internal.DebouncingOnClickListener;

import com.ixbetia.eagle.ui.widget.ScaleImageView;
import com.ixbetia.eagle.ui.widget.WithoutSensorNumView;

public class TrainingWithoutSensorActivity$$ViewInjector
{
  /**
   * findRequiredView fails with an error naming the quoted description when the id is absent, so a
   * layout missing any of these views stops injection at that line.
   */
  public static void inject(Finder finder, final TrainingWithoutSensorActivity targetView, Object source)
  {
    targetView.mHighScore = ((WithoutSensorNumView)finder.findRequiredView(source, 2131624706, "field 'mHighScore'"));
    targetView.mPreScore = ((WithoutSensorNumView)finder.findRequiredView(source, 2131624707, "field 'mPreScore'"));
    targetView.mNumOfTest = ((WithoutSensorNumView)finder.findRequiredView(source, 2131624708, "field 'mNumOfTest'"));
    targetView.mLiftTimeAvg = ((WithoutSensorNumView)finder.findRequiredView(source, 2131624709, "field 'mLiftTimeAvg'"));
    targetView.mIvTarget = ((ImageView)finder.findRequiredView(source, 2131624703, "field 'mIvTarget'"));
    targetView.mBackgroundIv = ((ScaleImageView)finder.findRequiredView(source, 2131624702, "field 'mBackgroundIv'"));
    targetView.mBackgroundLayout = ((RelativeLayout)finder.findRequiredView(source, 2131624701, "field 'mBackgroundLayout'"));
    targetView.mTypeTv = ((TextView)finder.findRequiredView(source, 2131624679, "field 'mTypeTv'"));
    targetView.mTestTitleTv = ((TextView)finder.findRequiredView(source, 2131624711, "field 'mTestTitleTv'"));
    targetView.mTestSubTitleTv = ((TextView)finder.findRequiredView(source, 2131624704, "field 'mTestSubTitleTv'"));
    targetView.mTestDescTv = ((TextView)finder.findRequiredView(source, 2131624705, "field 'mTestDescTv'"));
    // The debouncing listener drops clicks that follow too closely on a previous one, so a double
    // tap starts the result screen once rather than twice.
    finder.findRequiredView(source, 2131624710, "method 'back'").setOnClickListener(new DebouncingOnClickListener()
    {
      public void doClick(View view)
      {
        targetView.back();
      }
    });
    finder.findRequiredView(source, 2131624700, "method 'enterTestResult'").setOnClickListener(new DebouncingOnClickListener()
    {
      public void doClick(View view)
      {
        targetView.enterTestResult();
      }
    });
  }

  /**
   * Only fields are cleared; the click listeners stay attached to their views and still hold the
   * activity through targetView.
   */
  public static void reset(TrainingWithoutSensorActivity target)
  {
    target.mHighScore = null;
    target.mPreScore = null;
    target.mNumOfTest = null;
    target.mLiftTimeAvg = null;
    target.mIvTarget = null;
    target.mBackgroundIv = null;
    target.mBackgroundLayout = null;
    target.mTypeTv = null;
    target.mTestTitleTv = null;
    target.mTestSubTitleTv = null;
    target.mTestDescTv = null;
  }
}
