/*
 * Shows a five-page first-run guide in a ViewPager with a dots indicator and a skip label.
 * onCreate binds the views and sizes both the dots and GuideAdapter from pageCount. It then reads
 * the pager's private edge-effect fields by reflection and attaches GuideActivity$1, which uses
 * rightEdge to detect an overscroll past the last page. Both skip and that overscroll go through
 * exitGuide, which turns the guide setting off and finishes with RESULT_OK.
 */
package com.ixbetia.eagle.ui.activity;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.EdgeEffectCompat;
import android.view.KeyEvent;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.ixbetia.eagle.ui.widget.DotsView;
import com.ixbetia.z3a.common.view.FontTextView;

import java.lang.reflect.Field;

import unnamed.AppSettings;
import unnamed.GuideAdapter;

public class GuideActivity extends Activity{

    @InjectView(R.id.guide_rosy)
    DotsView mDotsView;

    @InjectView(R.id.tv_skip)
    FontTextView mTvSkip;

    @InjectView(R.id.guide_vp)
    ViewPager mViewPager;

    private GuideAdapter adapter;
    /**
     * Shared by the dots, the adapter and the page listener, which compares against pageCount - 1;
     * changing it here keeps all three in step.
     */
    int pageCount = 5;
    /**
     * Both edges stay null if the reflective lookup fails; the page listener tests rightEdge for
     * null before using it.
     */
    EdgeEffectCompat leftEdge = null;
    EdgeEffectCompat rightEdge = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_guide);
        ButterKnife.inject(this);

        mDotsView.setDotImages(R.drawable.guide_selected_bg, R.drawable.guide_normal_bg);
        mDotsView.setNumberOfPage(pageCount);

        adapter = new GuideAdapter(this, getFragmentManager());
        adapter.setPageCount(pageCount);
        mViewPager.setAdapter(adapter);

        // ViewPager keeps its edge glows in private fields named mLeftEdge and mRightEdge. Any
        // lookup, access or cast failure is caught and only printed, so the guide still opens
        // without overscroll detection.
        try {
            Field lfield = mViewPager.getClass().getDeclaredField("mLeftEdge");
            Field rfield = mViewPager.getClass().getDeclaredField("mRightEdge");
            if (lfield != null && rfield != null) {
                lfield.setAccessible(true);
                rfield.setAccessible(true);

                leftEdge = (EdgeEffectCompat) lfield.get(mViewPager);
                rightEdge = (EdgeEffectCompat) rfield.get(mViewPager);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        mViewPager.setOnPageChangeListener(new GuideActivity$1(this));
    }

    @OnClick(R.id.tv_skip)
    public void onSkipClick() {
        exitGuide();
    }

    final void exitGuide() {
        // Turns the show-guide setting off, then reports RESULT_OK to the caller and closes the
        // activity.
        AppSettings.getInstance().setShowGuide(false);
        setResult(Activity.RESULT_OK);
        finish();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // A first back press (repeat count 0) is consumed, so the back key cannot leave the guide;
        // it closes only through skip or overscroll. Other keys and repeated back events go to the
        // default handling.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && (event.getRepeatCount() == 0)) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
