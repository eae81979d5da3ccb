/*
 * Hosts a pager of evaluation detail pages under a header with a back button. onCreate binds the
 * views, creates an empty evalDetails list, styles the header and then calls setupPages, which
 * subclasses implement. setupAdapter hands evalDetails to an EvalDetailPagerAdapter on the pager.
 * The header back button and the hardware back key both leave through exitPage with the same
 * slide-out transition.
 */
package com.ixbetia.eagle.ui.activity;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.ixbetia.eagle.R;
import com.ixbetia.eagle.data.entity.EvalDetail;

import java.util.ArrayList;

import unnamed.EvalDetailPagerAdapter;

public abstract class EvalReportDetailActivity extends BaseActivity {

    @InjectView(R.id.iv_left)
    ImageView mIvBack;
    @InjectView(R.id.tv_title)
    TextView mTvTitle;
    @InjectView(R.id.bottom_line)
    View mBottomLine;
    @InjectView(R.id.pager)
    ViewPager mViewPager;

    protected ArrayList<EvalDetail> evalDetails;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_eval_report_detail);
        ButterKnife.inject(this);
        // The list is created before setupPages runs, so subclasses can fill it there.
        evalDetails = new ArrayList<EvalDetail>();
        initView();

        setupPages();
    }

    private void initView() {
        mIvBack.setImageResource(R.drawable.btn_back_white);
        mBottomLine.setVisibility(View.VISIBLE);
    }

    @OnClick(R.id.iv_left)
    public void onBackClick() {
        exitPage();
    }

    public void setupAdapter() {
        mViewPager.setAdapter(new EvalDetailPagerAdapter(this, getFragmentManager(), evalDetails));
    }

    private void exitPage() {
        finish();
        overridePendingTransition(0, R.anim.slide_out_main);
    }

    protected abstract void setupPages();

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the first back key event is handled and consumed; repeats from a held key and all
        // other keys go to the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            exitPage();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    public ViewPager getViewPager() {
        return this.mViewPager;
    }

}
