/*
 * Shows a titled, swipeable set of content pages built from the launching intent, with a row of
 * dots marking the current page. loadPages reads a titles array under "contenttitle" and a list of
 * Data under "content". It builds one TitledContentFragment per Data entry and hands them to
 * PageAdapter. Page changes update the title through onPageSelected and the dots through
 * PageAdapter.setPrimaryItem. Both the close icon and the back key finish the screen with a fade.
 */
package com.ixbetia.eagle.ui.activity.base;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.ixbetia.eagle.R;

import java.io.Serializable;
import java.util.ArrayList;

import unnamed.DimensionConverter;
import unnamed.TitledContentFragment;

public class CommonBlurViewPagerActivity extends BaseActivity {

    @InjectView(R.id.tv_title)        TextView     mTvTitle;
    @InjectView(R.id.vp_container)    ViewPager    mVpContainer;
    @InjectView(R.id.layout_point)    LinearLayout mLayoutPoint;
    /**
     * Holds one dot per title, created in setupIndicators. It stays null when there are no titles
     * or only one.
     */
    private ImageView[] indicators;
    /**
     * Indexed by page position; it sets both the header text and the number of dots.
     */
    private String[]    titles;

    @Override public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dialog_viewpager);
        ButterKnife.inject(this);
        initPages();
        // Pages load right after injection because loading uses the injected title, pager and dot
        // container.
        loadPages();
    }

    private void initPages() {
    }

    private void loadPages() {
        Intent intent = getIntent();
        ArrayList<Fragment> fragments = new ArrayList<>();
        if (intent != null) {
            titles = intent.getStringArrayExtra("contenttitle");
            // The first title is shown up front to match page 0, before any page has been
            // selected.
            mTvTitle.setText(titles[0]);
            ArrayList<Data> contentList = (ArrayList<Data>) intent.getSerializableExtra("content");
            // The dots are built from titles, so titles must be read before this call.
            setupIndicators();
            for (int i = 0; i < contentList.size(); i++) {
                Data data = contentList.get(i);
                // Page i uses titles[i], so titles needs at least as many entries as contentList.
                // The first argument is true only when that title matches
                // str_common_batverticalangle, ignoring case. The three title and content pairs of
                // Data are passed in order.
                TitledContentFragment fragment = TitledContentFragment.newInstance(titles[i]
                                .equalsIgnoreCase(getString(R.string.str_common_batverticalangle)),
                        new String[] {data.title, data.title1, data.title2},
                        new String[] {data.content, data.content1, data.content2});
                fragments.add(fragment);
            }
        }
        // With a null intent, the adapter gets an empty list and no title is set.
        mVpContainer.setAdapter(new PageAdapter(getSupportFragmentManager(), fragments));
        mVpContainer.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override public void onPageScrolled(int position, float positionOffset,
                    int positionOffsetPixels) {

            }

            @Override public void onPageSelected(int position) {
                // Keeps the header in step with the page swiped to; the dots are updated
                // separately in setPrimaryItem.
                mTvTitle.setText(titles[position]);
            }

            @Override public void onPageScrollStateChanged(int state) {

            }
        });
    }


    private void setupIndicators() {
        if (titles == null) return;
        mLayoutPoint.removeAllViews();
        // A single title gets no dots, only the cleared container.
        if (titles.length == 1) return;
        final float length = 7.0F;
        final float leftMargin = 9.0F;
        indicators = new ImageView[titles.length];
        for (int i = 0; i < titles.length; i++) {
            ImageView imageView = new ImageView(this);
            // Each dot is 7 dp square with 9 dp of margin on its left and right, converted to
            // pixels for this screen. For example, three titles give three dots with 18 dp between
            // neighbours.
            int width = DimensionConverter.dpToPx(this, length);
            int marginLeft = DimensionConverter.dpToPx(this, leftMargin);
            LinearLayout.LayoutParams params =
                    new LinearLayout.LayoutParams(width, width);
            params.setMargins(marginLeft, 0, marginLeft, 0);
            imageView.setLayoutParams(params);
            imageView.setImageResource(R.drawable.image_gallery_indicator_empty);
            indicators[i] = imageView;
            mLayoutPoint.addView(imageView);
        }
        // Fills the first dot to match the starting page.
        updateIndicator(0);
    }

    /**
     * Resets every dot to empty, then fills the one at position. For example, with 3 dots and
     * position 1, dots 0 and 2 are empty and dot 1 is full. A position past the last dot leaves
     * all of them empty.
     */
    private void updateIndicator(int position) {
        if (indicators != null) {
            for (int i = 0; i < indicators.length; i++) {
                indicators[i].setImageResource(R.drawable.image_gallery_indicator_empty);
            }
            if (indicators.length > position)
                indicators[position].setImageResource(R.drawable.image_gallery_indicator_full);
        }
    }

    
    @OnClick(R.id.iv_delete)
    public void onCloseClick() {
        closeWithFade();
    }

    private void closeWithFade() {
        finish();
        // Uses fade in and out instead of the slide animations in BaseActivity.
        overridePendingTransition(R.anim.alpha_in, R.anim.alpha_out);
    }

    @Override public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK
                && event.getRepeatCount() == 0) {
            closeWithFade();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Content for one page: three heading and body pairs. It is Serializable so that a list of
     * them can travel as an intent extra.
     */
    public static class Data implements Serializable {
        public String title;
        public String content;
        public String title1;
        public String content1;
        public String title2;
        public String content2;
    }

    /**
     * This is an inner, non-static class so that setPrimaryItem can call the activity's
     * updateIndicator.
     */
    public class PageAdapter extends FragmentPagerAdapter {

        private final ArrayList<Fragment> fragments;

        public PageAdapter(FragmentManager fm, ArrayList<Fragment> fragments) {
            super(fm);
            this.fragments = fragments;
        }

        @Override public Fragment getItem(int position) {
            return fragments.get(position);
        }

        @Override public int getCount() {
            return fragments.size();
        }

        @Override public void setPrimaryItem(ViewGroup container, int position, Object object) {
            super.setPrimaryItem(container, position, object);
            // ViewPager calls setPrimaryItem when a page becomes the current one, which keeps the
            // dots in step with swipes.
            updateIndicator(position);
        }
    }
}
