/*
 * Base for screens that page through evaluation details. onCreate inflates and binds the views,
 * creates an empty evalDetails list, styles the top bar, and then calls the subclass's
 * loadDetails. setupViewPager gives that same list to an adapter that creates one
 * EvalReportDetailFragment per entry, so it must run after the list has been filled. Both the
 * top-bar back icon and the first hardware back press close the page with a slide-out animation.
 */
package com.ixbetia.eagle.ui.activity.training;

import android.app.Fragment;
import android.app.FragmentManager;
import android.os.Bundle;
import android.support.v13.app.FragmentPagerAdapter;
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
import com.ixbetia.eagle.ui.activity.base.BaseActivity;
import com.ixbetia.eagle.ui.fragment.training.EvalReportDetailFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * Describe: 评估报告详情页面的父类
 */
public abstract class EvalReportDetailActivity extends BaseActivity {

    @InjectView(R.id.iv_top_bar_left)  ImageView mIvBack;
    @InjectView(R.id.tv_top_bar_title)  TextView mTvTitle;
    @InjectView(R.id.bottom_line)  View mBottomLine;
    @InjectView(R.id.vp_viewpager)  ViewPager mViewPager;

    /**
     * The adapter keeps this same list object, and its size is the number of pages.
     */
    protected ArrayList<EvalDetail> evalDetails;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_evalreportdetail);
        ButterKnife.inject(this);
        // Created before loadDetails, which runs last so that subclasses find bound views and an
        // empty list.
        evalDetails = new ArrayList<>();
        initViews();
        loadDetails();
    }

    private void initViews() {
        mIvBack.setImageResource(R.drawable.common_topnav_x_white);
        mBottomLine.setVisibility(View.VISIBLE);
    }

    /**
     * Called once, at the end of onCreate.
     */
    protected abstract void loadDetails();

    /**
     * Uses the platform fragment manager, which the v13 FragmentPagerAdapter expects.
     */
    public void setupViewPager(){
        mViewPager.setAdapter(new EvalReportPagerAdapter(getFragmentManager(), evalDetails));
    }

    @OnClick(R.id.iv_top_bar_left)
    public void onBackClick(){
        closePage();
    }

    private void closePage(){
        finish();
        overridePendingTransition(0, R.anim.slide_out_bottom);
    }

    /**
     * Only the first back event (repeat count 0) closes the page and is consumed; repeats from a
     * held back key and all other keys go to the default handling.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean result;
        if(keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0){
            closePage();
            result = true;
        }else{
            result = super.onKeyDown(keyCode, event);
        }
        return result;
    }

    /**
     * Pages map one-to-one to list entries; an empty list gives no pages.
     */
    public class EvalReportPagerAdapter extends FragmentPagerAdapter {

        private final List<EvalDetail> details;

        public EvalReportPagerAdapter(FragmentManager fm, List<EvalDetail> evalItemDetails) {
            super(fm);
            details = evalItemDetails;
        }

        @Override
        public Fragment getItem(int position) {
            // FragmentPagerAdapter calls getItem only when the fragment for a position is not
            // already held by the manager.
            return EvalReportDetailFragment.newInstance(details.get(position));
        }

        @Override
        public int getCount() {
            return details.size();
        }
    }

    /**
     * Exposes the pager so subclasses and callers can read or change the current page.
     */
    public ViewPager getViewPager() {
        return mViewPager;
    }
}
