/*
 * Six-page setup guide for either a first-generation or a second-generation sensor, chosen by the
 * sensor_type extra. Page fragments are created lazily by index, cached, and switched by hide and
 * show in one container. The title and the Next label come from pageTitleIds at the same index.
 * Next on the last page posts a SizeHolder event on the default EventBus and finishes. When
 * started at a nonzero index, the guide shows one page: Next is hidden, the title has no page
 * count, and the back key keeps its default behavior. The page state is saved so a re-created
 * screen shows the same page.
 */
package com.ixbetia.eagle.ui.activity.profile;

import android.app.Fragment;
import android.app.FragmentTransaction;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.ixbetia.eagle.R;
import com.ixbetia.eagle.ui.activity.base.BaseActivity;
import com.ixbetia.eagle.ui.fragment.profile.SensorIHelp3Fragment;
import com.ixbetia.eagle.ui.fragment.profile.SensorIIHelp1Fragment;
import com.ixbetia.eagle.ui.fragment.profile.SensorIIHelp2Fragment;
import com.ixbetia.eagle.ui.fragment.profile.SensorIIHelp3Fragment;
import com.ixbetia.eagle.ui.fragment.profile.SensorIIHelp5Fragment;
import com.ixbetia.eagle.ui.fragment.profile.SensorIIHelp6Fragment;
import com.ixbetia.eagle.ui.fragment.profile.SensorIManageFragment;

import java.util.HashMap;
import java.util.Map;

import de.greenrobot.event.EventBus;
import unnamed.AppVersionInfo;
import unnamed.PrepareDeviceFragment;
import unnamed.SensorHelpFiveFragment;
import unnamed.SensorHelpOneFragment;
import unnamed.SensorHelpSixFragment;
import unnamed.SensorManageFragment;
import unnamed.SizeHolder;

public class SensorHelpActivity extends BaseActivity {
    /**
     * Intent extra key holding the page index to open first.
     */
    public static String helpIndexKey = "help_index";
    private int sensorType;//选择传感器的类型  判断是zepp1代还是2代传感器
    /**
     * Six classes, aligned by index with the six titles in pageTitleIds.
     */
    private Class[] pageClasses;

    @InjectView(R.id.iv_top_bar_left)
    ImageView mIvBack;
    @InjectView(R.id.tv_top_bar_title)
    TextView mTvTitle;
    @InjectView(R.id.container)
    LinearLayout mLayoutContainer;
    @InjectView(R.id.btn_next)
    Button mBtnNext;
    @InjectView(R.id.layout_main)
    LinearLayout mLayoutMain;
    @InjectView(R.id.bottom_line)
    View mTopLine;

    private String tag = SensorHelpActivity.class.getSimpleName();
    private final int[] pageTitleIds = new int[]{R.string.s_charging, R.string.str_common_turnonoff, R.string
            .str_common_mount_sensor, R.string.str_common_mag_your_sensor, R.string.str_common_syncing_zepp, R.string
            .str_common_calibration};
    /**
     * Each index is added to the container once, then only hidden or shown.
     */
    private Map<Integer, Fragment> fragmentCache = new HashMap<Integer, Fragment>();
    /**
     * -1 means no page has been shown yet, so showPage has nothing to hide.
     */
    private int currentPage = -1;
    /**
     * A nonzero value puts the screen in single-page mode.
     */
    private int startIndex;
    private int pageIndex;//记录当前页面下标


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sensorhelp);
        ButterKnife.inject(this);

        initPages(savedInstanceState);
    }

    private void initPages(Bundle savedInstanceState) {
        mTopLine.setVisibility(View.VISIBLE);
        mIvBack.setImageResource(R.drawable.common_topnav_back);
        startIndex = getIntent().getIntExtra(helpIndexKey, 0);
        // Defaults to 2. Any other value selects the first-generation page list.
        sensorType = getIntent().getIntExtra("sensor_type", 2);
        if (sensorType == 2) {
            Class[] classes = {SensorIIHelp1Fragment.class, SensorIIHelp2Fragment.class, SensorIIHelp3Fragment
                    .class, SensorManageFragment.class, SensorIIHelp5Fragment.class, SensorIIHelp6Fragment.class};
            this.pageClasses = classes;
        } else {
            Class[] classes = {SensorHelpOneFragment.class, PrepareDeviceFragment.class, SensorIHelp3Fragment.class,
                    SensorIManageFragment.class, SensorHelpFiveFragment.class, SensorHelpSixFragment.class};
            pageClasses = classes;
        }

        // After a re-creation the fragment manager has put the pages back; they are cached again and
        // the page that showed is shown, rather than adding the start page a second time.
        if (savedInstanceState != null) {
            // Fragments are looked up by class simple name, the same tag showPage uses when it
            // adds them.
            for (int i = 0; i < pageClasses.length; i++) {
                Fragment restored = getFragmentManager().findFragmentByTag(pageClasses[i].getSimpleName());
                if (restored != null) fragmentCache.put(i, restored);
            }
            pageIndex = savedInstanceState.getInt("page_index", 0);
            showPage(savedInstanceState.getInt("current_page", startIndex));
        } else {
            showPage(startIndex);
        }
        // In single-page mode there is no Next step.
        if (startIndex != 0) {
            mBtnNext.setVisibility(View.GONE);
        }
    }

    @OnClick(R.id.iv_top_bar_left)
    public void onBackClick() {
        finish();
    }


    /**
     * pageIndex is lowered before the check. On the first page, the activity finishes. Example: on
     * page 2 with pageIndex 2, pageIndex becomes 1 and showPage(1) runs.
     */
    private void goToPreviousPage() {
        pageIndex--;
        if (currentPage == 0 || currentPage == -1) {
            finish();
        } else {
            //传入了上一页的下标
            showPage(pageIndex);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        boolean handled = false;

        // Only the first press of back is taken, and only in the full guide. Otherwise the key
        // falls through to the default handling.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && (event.getRepeatCount() == 0) && startIndex == 0) {
            goToPreviousPage();
            handled = true;
        }

        if (!handled) {
            handled = super.onKeyDown(keyCode, event);
        }

        return handled;
    }

    @OnClick(R.id.btn_next)
    public void onNextClick() {
        // pageIndex is raised first. Example: on page 5 of 6, currentPage equals length minus 1,
        // so the event is posted and the activity finishes instead of showing index 6.
        pageIndex = pageIndex + 1;
        if (currentPage == pageClasses.length - 1) {
            postHelpCompleted();
            finish();
        } else {
            showPage(pageIndex);
        }
    }

    /**
     * Index -1 is ignored. Otherwise the index must be within pageClasses, because it indexes
     * pageClasses and pageTitleIds directly.
     */
    private void showPage(int index) {

        if (index != -1) {
            //  TAG每个fragment对应的key 取出的到的fragment是用于当前fragment显示的
            Fragment fragment = fragmentCache.get(index);
            FragmentTransaction transaction = getFragmentManager().beginTransaction();
            // The shown page is hidden in the same transaction, so only one page is visible at a
            // time.
            if (currentPage != -1) {
                //隐藏当前fragment 包含Ui
                transaction.hide(fragmentCache.get(currentPage));
            }

            // newInstance needs a public no-argument constructor. On failure, the stack trace is
            // printed and the title and button are still updated.
            try {
                if (fragment == null) {
                    // 获取对应的fragment
                    fragment = (Fragment) pageClasses[index].newInstance();

                    // The simple name is used as the tag, which is what the restore loop in
                    // initPages looks up.
                    transaction.add(R.id.container, fragment, fragment.getClass().getSimpleName()).commit();

                    fragmentCache.put(index, fragment);
                } else {
                    transaction.show(fragment).commit();
                }

            } catch (Exception e) {
                e.printStackTrace();
            }

            if (startIndex != 0) {
                mTvTitle.setText(pageTitleIds[index]);
            } else {
                // Full guide title, for example index 2 of 6 gives page 3 of 6 followed by that
                // page's title.
                mTvTitle.setText(String.format(getString(R.string.str_var_help_index_page_title), index + 1,
                        pageClasses.length, getString(pageTitleIds[index])));
            }

            // This checks the previous page, so "Done" shows when moving from index 4 to 5. It also
            // shows whenever the last page itself is shown, so index + 1 is only read when in range.
            if (currentPage == pageClasses.length - 2 || index == pageClasses.length - 1) {
                mBtnNext.setText(getResources().getString(R.string.s_done));
            } else {
                // Names the next page, for example showing index 1 labels the button with the
                // title at index 2.
                mBtnNext.setText(String.format("%s : %s", getResources().getString(R.string.s_next), getResources()
                        .getString(pageTitleIds[index + 1])));
            }

            // Updated last, because the checks above need the previous page.
            currentPage = index;

        }
    }

    private void postHelpCompleted() {
        EventBus.getDefault().post(new SizeHolder(SizeHolder.defaultSize));
    }


    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // pageIndex and currentPage are saved together so back and Next keep counting from the
        // restored page.
        outState.putInt("page_index", pageIndex);
        outState.putInt("current_page", currentPage);
    }

    @Override
    public void onDestroy() {

        super.onDestroy();

        // Views under mLayoutMain are unbound after super.onDestroy has run.
        AppVersionInfo.unbindViews(mLayoutMain);

    }


}
