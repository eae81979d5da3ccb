/*
 * Binds the dialog's views by resource id into its package-visible fields, wires the okay button
 * to onOkayClick, and clears those same fields again in reset. inject has to run after the layout
 * is in place, because ButterKnife's findRequiredView throws when an id is not found. The string
 * passed with each lookup names the field, and for the okay button also the method, so that
 * failure message points at the right member.
 */
package com.ixbetia.eagle.ui.widget;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ixbetia.eagle.R;

public class TaskSensorModeStepDialog$$ViewInjector {
    public static void inject(ButterKnife.Finder finder, final TaskSensorModeStepDialog target, Object source) {
        target.mIvTriangle = (ImageView) finder.findRequiredView(source, R.id.iv_top_triangle, "field 'mIvTriangle'");
        target.dialog_content = (LinearLayout) finder.findRequiredView(source, R.id.dialog_content, "field 'dialog_content'");
        target.mTvModeTitle = (TextView) finder.findRequiredView(source, R.id.tv_mode_title, "field 'mTvModeTitle'");
        target.mTvModeDesc = (TextView) finder.findRequiredView(source, R.id.tv_mode_desc, "field 'mTvModeDesc'");
        target.mLayoutRoot = (LinearLayout) finder.findRequiredView(source, R.id.layout_task_dialog_root, "field 'mLayoutRoot'");
        target.mTvModeStep = (TextView) finder.findRequiredView(source, R.id.tv_mode_step, "field 'mTvModeStep'");
        target.mTvPage = (TextView) finder.findRequiredView(source, R.id.tv_page, "field 'mTvPage'");
        View view;
        view = finder.findRequiredView(source, R.id.tv_okay, "field 'mTvOkay' and method 'onOkayClick'");
        target.mTvOkay = (TextView) view;
        // ButterKnife's debouncing listener ignores further clicks until it re-enables itself, so
        // a quick double tap reaches onOkayClick once instead of advancing two steps.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onOkayClick();
            }
        });
        target.iv_bottom_triangle = (ImageView) finder.findRequiredView(source, R.id.iv_bottom_triangle, "field 'iv_bottom_triangle'");
    }

    /**
     * Nulls each of the nine fields inject assigned, so the dialog keeps no references to the
     * inflated views after unbinding.
     */
    public static void reset(TaskSensorModeStepDialog target) {
        target.mIvTriangle = null;
        target.dialog_content = null;
        target.mTvModeTitle = null;
        target.mTvModeDesc = null;
        target.mLayoutRoot = null;
        target.mTvModeStep = null;
        target.mTvPage = null;
        target.mTvOkay = null;
        target.iv_bottom_triangle = null;
    }
}
