/*
 * Shows a swipeable set of blur pages whose content comes from the launching intent, with a title
 * that follows the selected page and a row of dot indicators. onCreate inflates the layout and
 * binds views. initData then reads the "contenttitle" string array and the serializable "content"
 * list, builds one CommonBlurFragment per list entry and hands them to the pager adapter. A
 * page-change listener keeps the title and dots in step with the selected page. The close control
 * and the back key both finish with a slide animation.
 */
package com.ixbetia.eagle.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import java.io.Serializable;
import java.util.ArrayList;

import com.ixbetia.eagle.R;

import unnamed.CommonBlurPagerAdapter;
import unnamed.CommonBlurFragment;
import unnamed.DensityUtils;

public class CommonBlurViewPagerActivity extends BaseActivity {

    @InjectView(R.id.tv_title)
    TextView mTvTitle;
    @InjectView(R.id.vp_container)
    ViewPager mVpContainer;
    @InjectView(R.id.layout_point)
    LinearLayout mLayoutPoint;
    /**
     * Holds one dot per title, created by initPointViews. It stays null when there are no titles
     * or only one, which turns updatePointIndicator into a no-op.
     */
    private ImageView[] pointViews;
    /**
     * Indexed by page position, both when building fragments and in the page-change listener.
     */
    String[] titles;

    /**
     * Carries up to three title/content pairs for one page. It is Serializable so a list of them
     * can travel as an intent extra.
     */
    public static class Data implements Serializable {
        public String title,content;
        public String title1,content1;
        public String title2,content2;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_common_blur_view_pager);
        ButterKnife.inject(this);
        initView();
        initData();
    }

    private void initView() {
    }

    private void initData() {
        Intent intent = getIntent();
        ArrayList<CommonBlurFragment> fragments = new ArrayList<>();
        if(intent != null) {
            titles = intent.getStringArrayExtra("contenttitle");
            // The title array must be present and non-empty here, and titles[i] in the loop below
            // needs at least as many titles as data entries.
            mTvTitle.setText(titles[0]);
            ArrayList<Data> datas = (ArrayList)intent.getSerializableExtra("content");
            // Dots are sized from the title count, not the data count, so the two should match.
            initPointViews();
            for (int i=0;i<datas.size();i++) {
                Data d = datas.get(i);
                // The boolean is true only when this page's title equals the uprightmgt string,
                // ignoring case. The three titles and three contents are passed in matching order.
                fragments.add(CommonBlurFragment.newInstance(titles[i].equalsIgnoreCase(getString(R.string.uprightmgt)),
                        new String[]{d.title, d.title1, d.title2}, new String[]{d.content, d.content1, d.content2}));
            }
        }
        mVpContainer.setAdapter(new CommonBlurPagerAdapter(this, getSupportFragmentManager(), fragments));
        mVpContainer.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                updatePointIndicator(position);

                // Without this the title would stay on the first page's text after a swipe.
                mTvTitle.setText(titles[position]);

            }
        });
    }

    private void initPointViews() {
        if(titles == null)
            return;
        mLayoutPoint.removeAllViews();
        // A single page shows no indicator
        if(titles.length == 1)
            return;
        LinearLayout.LayoutParams params;
        ImageView iv;
        pointViews = new ImageView[titles.length];
        for (int i=0;i<titles.length;i++) {
            iv = new ImageView(this);
            // Each dot is 7dp square with 9dp on its left and right, converted to pixels for the
            // current screen density.
            int w = DensityUtils.dp2px(this, 7);
            int p = DensityUtils.dp2px(this, 9);
            params = new LinearLayout.LayoutParams(w, w);
            params.setMargins(p, 0, p, 0);
            iv.setLayoutParams(params);
            iv.setImageResource(R.mipmap.common_point_normal);
            pointViews[i] = iv;
            mLayoutPoint.addView(iv);
        }
        // Marks the first page, since the pager starts at position 0 and onPageSelected does not
        // fire for it.
        updatePointIndicator(0);
    }

    private void updatePointIndicator(int position) {
        if(pointViews == null)
            return;
        // Every dot is reset first, so exactly one dot stays selected after each page change.
        for (int i=0;i<pointViews.length;i++) {
            pointViews[i].setImageResource(R.mipmap.common_point_normal);
        }
        // Guards against a position beyond the dot count, for example when there are more pages
        // than titles.
        if (pointViews.length > position) {
            pointViews[position].setImageResource(R.mipmap.common_point_selected);
        }
    }

    @OnClick(R.id.iv_back)
    public void onCloseClick() {
        closeActivity();
    }

    private void closeActivity() {
        finish();
        overridePendingTransition(R.anim.slide_in_top, R.anim.slide_out_bottom);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the first key-down event of a press closes the activity; held-key repeats and other
        // keys go to the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            closeActivity();
            return true;
        }
        return super.onKeyDown( keyCode, event );
    }
}
