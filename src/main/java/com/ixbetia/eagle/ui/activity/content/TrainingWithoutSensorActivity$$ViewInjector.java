/*
 * Binds the training screen's view fields to views in its layout and wires its back and result
 * buttons to the activity's methods, while reset clears the view fields again. inject must run
 * after the layout is set, so that every lookup can succeed. Each findRequiredView call fails with
 * the quoted description when an id is absent, so a renamed layout id shows up here rather than as
 * a null field later.
 */
package com.ixbetia.eagle.ui.activity.content;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ixbetia.eagle.R;
import com.ixbetia.eagle.ui.widget.ScaleImageView;
import com.ixbetia.eagle.ui.widget.WithoutSensorNumView;

public class TrainingWithoutSensorActivity$$ViewInjector {
	/**
	 * Looks up each id in source, casts it to the field's declared type and stores it on target.
	 * Each cast must match the widget class used in the layout, or it throws ClassCastException.
	 */
	public static void inject(ButterKnife.Finder finder, final com.ixbetia.eagle.ui.activity.content.TrainingWithoutSensorActivity target, Object source) {
		target.mHighScore = (WithoutSensorNumView) finder.findRequiredView(source, R.id.numview_high_score, "field 'mHighScore'");
		target.mPreScore = (WithoutSensorNumView) finder.findRequiredView(source, R.id.numview_preview_score, "field 'mPreScore'");
		target.mNumOfTest = (WithoutSensorNumView) finder.findRequiredView(source, R.id.numview_num_of_test, "field 'mNumOfTest'");
		target.mLiftTimeAvg = (WithoutSensorNumView) finder.findRequiredView(source, R.id.numview_life_time_avg, "field 'mLiftTimeAvg'");
		target.mIvTarget = (ImageView) finder.findRequiredView(source, R.id.iv_without_sensor_target, "field 'mIvTarget'");
		target.mBackgroundIv = (ScaleImageView) finder.findRequiredView(source, R.id.iv_test_without_bg, "field 'mBackgroundIv'");
		target.mBackgroundLayout = (RelativeLayout) finder.findRequiredView(source, R.id.layout_test_without_background, "field 'mBackgroundLayout'");
		target.mTypeTv = (TextView) finder.findRequiredView(source, R.id.tv_test_type, "field 'mTypeTv'");
		target.mTestTitleTv = (TextView) finder.findRequiredView(source, R.id.tv_without_test_title, "field 'mTestTitleTv'");
		target.mTestSubTitleTv = (TextView) finder.findRequiredView(source, R.id.tv_without_test_sub_title, "field 'mTestSubTitleTv'");
		target.mTestDescTv = (TextView) finder.findRequiredView(source, R.id.tv_without_test_desc, "field 'mTestDescTv'");
		// One local view variable serves both clickable ids. Each listener is attached before the
		// variable is reassigned, so each button keeps its own handler.
		View view = finder.findRequiredView(source, R.id.iv_tarining_without_back, "method 'back'");
		// DebouncingOnClickListener filters out rapid repeat taps, so a quick double tap does not
		// call back twice in a row.
		view.setOnClickListener(
			new DebouncingOnClickListener() {
				@Override public void doClick(
					android.view.View clickedView
				) {
					target.back();
				}
			}
		);
		view = finder.findRequiredView(source, R.id.bt_enter_test_result, "method 'enterTestResult'");
		view.setOnClickListener(
			new DebouncingOnClickListener() {
				@Override public void doClick(
					android.view.View clickedView
				) {
					target.enterTestResult();
				}
			}
		);
	}

	/**
	 * Nulls only the view fields; the click listeners stay attached to the views.
	 */
	public static void reset(com.ixbetia.eagle.ui.activity.content.TrainingWithoutSensorActivity target) {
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
