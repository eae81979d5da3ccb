/*
 * Shows a paged help walkthrough for a sensor, one fragment per page, taken from one of two
 * six-class lists chosen by the sensor_type extra. showPage is where pages change: it hides the
 * previous fragment, shows a cached one or adds a new one, updates the title and the next-button
 * label, and records lastIndex. The next button and the back key step currentIndex up or down
 * before calling showPage, and leaving the last page posts a finished event and closes the
 * activity. Both indexes are saved across recreation, and restored fragments are found again by
 * their class simple-name tags.
 */
package com.ixbetia.eagle.ui.activity;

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
import com.ixbetia.eagle.ui.fragment.SensorIHelp3Fragment;
import com.ixbetia.eagle.ui.fragment.SensorIIHelp1Fragment;
import com.ixbetia.eagle.ui.fragment.SensorIIHelp2Fragment;
import com.ixbetia.eagle.ui.fragment.SensorIIHelp3Fragment;
import com.ixbetia.eagle.ui.fragment.SensorIIHelp5Fragment;
import com.ixbetia.eagle.ui.fragment.SensorIIHelp6Fragment;
import com.ixbetia.eagle.ui.fragment.SensorIManageFragment;

import java.util.HashMap;
import java.util.Map;

import unnamed.SensorHelpFinishedEvent;
import unnamed.SensorIHelp2Fragment;
import unnamed.SensorIHelp1Fragment;
import unnamed.SensorIIHelp4Fragment;
import unnamed.SensorIHelp5Fragment;
import unnamed.SensorIIHelp4Fragment2;
import unnamed.ViewUtils;
import unnamed.EventBus;

public class SensorHelpActivity extends BaseActivity {
	private String TAG = SensorHelpActivity.class.getSimpleName();
	/**
	 * Intent extra for the starting page; 0 means the full walkthrough with a page counter and
	 * back-key paging, any other value shows that page alone without the next button.
	 */
	public static String HELP_INDEX_KEY = "help_index";
        
	@InjectView(R.id.layout_main)
	LinearLayout mLayoutMain;
	
	@InjectView(R.id.top_line)
	View mTopLine;

	@InjectView(R.id.top_back)
	ImageView mIvBack;

	@InjectView(R.id.top_title) 
	TextView mTvTitle;

	@InjectView(R.id.layout_container)
	LinearLayout mLayoutContainer;

	@InjectView(R.id.btn_next)
	Button mBtnNext;
    
    private Class[] fragmentClasses;
    private int helpIndex;
    private int sensorType;

	/**
	 * Page titles indexed like fragmentClasses; showPage reads index and index+1, so this needs at
	 * least as many entries as each class list.
	 */
	private final int[] titleResIds;
	{
		titleResIds = new int[]{
				R.string.sensor_help__title1,
				R.string.sensor_help_wake_up,
				R.string.sensor_help_sleep,
				R.string.sensor_help_charge,
				R.string.sensor_help__title5,
				R.string.about_sensor__title
		};
	}
	/**
	 * Fragments already added, keyed by page index, so a revisited page is shown again rather than
	 * created anew.
	 */
	private Map<Integer, Fragment> fragmentCache = new HashMap<>();
	private Bundle restoredState;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_sensor_help);
		ButterKnife.inject(this);
		// Kept so initData, which runs after the class list is built, can tell a fresh start from
		// a recreation.
		restoredState = savedInstanceState;
		initData();
	}

	/**
	 * lastIndex is the page now shown, or -1 before the first showPage; currentIndex is stepped by
	 * the next button and the back key.
	 */
	private int lastIndex = -1;
	private int currentIndex;
	private void initData() {
		mTopLine.setVisibility(View.VISIBLE);
		mIvBack.setImageResource(R.drawable.back_black);
		helpIndex = getIntent().getIntExtra(HELP_INDEX_KEY, 0);
		// A missing extra defaults to 2; any other value selects the second class list.
		sensorType = getIntent().getIntExtra("sensor_type", 2);
        if(sensorType == 2)
        	fragmentClasses = new Class[]{
					SensorIIHelp1Fragment.class,
					SensorIIHelp2Fragment.class,
					SensorIIHelp3Fragment.class,
					SensorIIHelp4Fragment2.class,
					SensorIIHelp5Fragment.class,
					SensorIIHelp6Fragment.class};
        else
        	fragmentClasses = new Class[]{
				SensorIHelp1Fragment.class,
				SensorIHelp2Fragment.class,
				SensorIHelp3Fragment.class,
				SensorIManageFragment.class,
				SensorIIHelp4Fragment.class,
				SensorIHelp5Fragment.class}; 
		// After recreation the FragmentManager has re-added the fragments under their simple-name
		// tags, so they go back into the cache by index and showPage will not add duplicates.
		if (restoredState != null) {
			for (int i = 0; i < fragmentClasses.length; i++) {
				Fragment restored = getFragmentManager().findFragmentByTag(fragmentClasses[i].getSimpleName());
				if (restored != null) fragmentCache.put(i, restored);
			}
			currentIndex = restoredState.getInt("current_index", 0);
			// Reopens the page that was visible before; with no saved last_index it falls back to
			// helpIndex.
			showPage(restoredState.getInt("last_index", helpIndex));
		} else {
			showPage(helpIndex);
		}
		if(helpIndex != 0) {
			mBtnNext.setVisibility(View.GONE);
		}
	}

	@OnClick(R.id.top_back)
	public void onBackClick() {
		finish();
	}
	
	/**
	 * Steps back one page, or finishes when page 0 or no page is shown. Example: on page 2,
	 * currentIndex goes from 2 to 1 and page 1 is shown.
	 */
	private void goToPreviousPage() {
		currentIndex--;
		if(lastIndex != 0 && lastIndex != -1){
			showPage(currentIndex);
		} else {
			finish();
		}
	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			// Only the first key-down of a press is taken, and only in full-walkthrough mode;
			// everything else gets the default handling.
			if (event.getRepeatCount() == 0) {
				if(helpIndex == 0 ){
					goToPreviousPage();
					return true;
				}
			}
		}
		return super.onKeyDown(keyCode, event);
	}

	@OnClick(R.id.btn_next)
	public void onNextClick() {
		currentIndex++;
		// Compares the page shown, not the incremented currentIndex: with six pages, a click on
		// page 5 posts the finished event and closes instead of showing page 6.
		if (lastIndex == fragmentClasses.length - 1) { // last
			postHelpFinished();
			finish();
		} else {
			showPage(currentIndex);
		}
	}

	private void showPage(int index){
		// A saved last_index of -1 arrives here and changes nothing.
		if(index == -1) return;
		Fragment fragment = fragmentCache.get(index);
		FragmentTransaction ft = getFragmentManager().beginTransaction();
		// Hides the page being left; its fragment must already be in the cache.
		if (lastIndex != -1) {
			ft.hide(fragmentCache.get(lastIndex));
		}
		try {
			if (fragment == null) {
				// First visit: the class is built with its no-argument constructor and added under
				// its simple name, which initData looks up after recreation. A failure is only
				// printed, and the title and button below are still updated.
				fragment = (Fragment) fragmentClasses[index].newInstance();
				ft.add(R.id.layout_container, fragment, fragment.getClass().getSimpleName()).commit();
				fragmentCache.put(index, fragment);
			} else {
				ft.show(fragment).commit();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

		// Single-page mode shows the plain title; the walkthrough fills the counter format, e.g.
		// index 1 of six gives 2, 6 and page 1's title.
		if(helpIndex != 0){
			mTvTitle.setText(titleResIds[index]);
		} else {
			mTvTitle.setText(String.format(getString(R.string.sensor_help__titles), index + 1, fragmentClasses.length, getString(titleResIds[index])));
		}

		// The last page labels the button get_started; other pages preview the next title as "next
		// : title".
		if (index == fragmentClasses.length - 1) {//this is the last page
			mBtnNext.setText(getResources().getString(R.string.get_started));
		} else {
			mBtnNext.setText(String.format("%s : %s",
					getResources().getString(R.string.next), getResources().getString(titleResIds[index+1])));
		}

		lastIndex = index;
	}
	
	private void postHelpFinished(){
		EventBus.getDefault().post(new SensorHelpFinishedEvent(SensorHelpFinishedEvent.FINISHED));
	}
	
	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		// Read back in initData; the fragments themselves are restored by the FragmentManager
		// under their tags.
		outState.putInt("current_index", currentIndex);
		outState.putInt("last_index", lastIndex);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		ViewUtils.release(mLayoutMain);
	}
}
