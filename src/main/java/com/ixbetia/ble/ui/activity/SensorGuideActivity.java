/*
 * Walks the user through three setup steps for a sensor: prepare the device, pair, then manage.
 * The step fragments live in fragmentMap keyed by their simple class name, and currentPage holds
 * the key of the step on screen. goNext and goBack move currentPage along that order, then
 * showFragment swaps the container and updateNextButton relabels the button. Leaving the last step
 * either closes the guide or opens SensorManageActivity, and backing out of the first step reopens
 * ChooseZeppSensorActivity. The pageFrom extra chooses between these exits and whether the
 * top-right skip area is shown.
 */
package com.ixbetia.ble.ui.activity;

import android.app.Activity;
import android.app.Fragment;
import android.app.FragmentTransaction;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixbetia.BthManager;
import com.ixbetia.ble.R;

import java.util.HashMap;
import java.util.Map;

import unnamed.PrepareDeviceFragment;
import unnamed.PairSensorFragment;
import unnamed.MgeSensorFragment;

public class SensorGuideActivity extends Activity implements
		View.OnClickListener {
	FragmentTransaction transaction;
	private TextView titleText;
	private TextView skipText;
	private ImageView leftButton;
	private Button nextButton;
	/**
	 * Each step's fragment is created once in initFragments and reused whenever that step is shown
	 * again.
	 */
	private final Map<String, Fragment> fragmentMap = new HashMap<>();
	/**
	 * Starts at the first step and is set back to it when the last step is left.
	 */
	private String currentPage = PrepareDeviceFragment.class.getSimpleName();
	private View rightLayout;
	/**
	 * Defaults to 0 when the intent has no key_page_from extra.
	 */
	private int pageFrom = 0;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sensor_guide);
        if(getIntent() !=null){
        	pageFrom = getIntent().getIntExtra("key_page_from", 0);
        }
        initViews();
        initFragments();
	}
	
	private void initViews(){
		skipText = (TextView)findViewById(R.id.tv_top_bar_right);
		rightLayout = findViewById(R.id.layout_top_right);
		// The skip area is visible only when the guide was opened from setup; otherwise it keeps
		// its space but is hidden.
		if(pageFrom==ChooseZeppSensorActivity.PAGE_FROM_SETUP){
			rightLayout.setVisibility(View.VISIBLE);
		}else{
			rightLayout.setVisibility(View.INVISIBLE);
		}
		titleText = (TextView)findViewById(R.id.tv_top_bar_title);
		leftButton = (ImageView)findViewById(R.id.iv_top_bar_left);
		nextButton = (Button)findViewById(R.id.bt_guide_next);
		skipText.setVisibility(View.VISIBLE);
		skipText.setText(R.string.str_common_skip);
		leftButton.setImageResource(R.drawable.common_topnav_back);
		titleText.setText(R.string.str_common_connect_zepp1);
		leftButton.setOnClickListener(this);
		nextButton.setOnClickListener(this);
		skipText.setOnClickListener(this);
		findViewById(R.id.iv_top_bar_right).setOnClickListener(this);
	}
	
	private void initFragments() {
		fragmentMap.put(PrepareDeviceFragment.class.getSimpleName(), PrepareDeviceFragment.newInstance());
        fragmentMap.put(PairSensorFragment.class.getSimpleName(), PairSensorFragment.newInstance());
        fragmentMap.put(MgeSensorFragment.class.getSimpleName(), MgeSensorFragment.newInstance());
        // Must follow the puts above, because showFragment looks the fragment up in fragmentMap by
        // key.
        showFragment(currentPage);
        updateNextButton(currentPage);
    }
	
	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.bt_guide_next) {
			goNext();
		} else if (v.getId() == R.id.iv_top_bar_left) {
			goBack();
		}else if(v.getId() == R.id.tv_top_bar_right){
			// Skip resets through BthManager's listener and closes the guide without opening the
			// manage screen.
			BthManager.getInstance().getListener().onReset();
			finish();
		}
	}

	private void goNext() {
        if (currentPage.equals(PrepareDeviceFragment.class.getSimpleName())) {
            currentPage = PairSensorFragment.class.getSimpleName();
        } else if (currentPage.equals(PairSensorFragment.class.getSimpleName())) {
        	currentPage = MgeSensorFragment.class.getSimpleName();
        }else if (currentPage.equals(MgeSensorFragment.class.getSimpleName())) {
        	currentPage = PrepareDeviceFragment.class.getSimpleName();
        	if (pageFrom == ChooseZeppSensorActivity.PAGE_FROM_CLASSIC) {
        		finish();
				return;
			}else{
				Intent intent = new Intent(this,SensorManageActivity.class);
				intent.putExtra("key_page_from", pageFrom);
				startActivity(intent);
				finish();
				return;
			}
        }
        // Reached only after moving from the first or second step, since the last step always
        // returns early.
        showFragment(currentPage);
        updateNextButton(currentPage);
    }

    private void goBack() {
        if (currentPage.equals(PrepareDeviceFragment.class.getSimpleName())) {
        	// Backing out of the first step reopens the chooser with a slide animation, passing
        	// pageFrom back.
        	Intent intent = new Intent(this,ChooseZeppSensorActivity.class);
			intent.putExtra("key_page_from", pageFrom);
			startActivity(intent);
			overridePendingTransition(R.anim.left_into_right, R.anim.left_out_right);
			finish();
        	return;
        } else if (currentPage.equals(PairSensorFragment.class.getSimpleName())) {
            currentPage = PrepareDeviceFragment.class.getSimpleName();
        } else if (currentPage.equals(MgeSensorFragment.class.getSimpleName())) {
            currentPage = PairSensorFragment.class.getSimpleName();
        }
        showFragment(currentPage);
        updateNextButton(currentPage);
    }
	
	/**
	 * replace leaves only the given step's fragment in the container.
	 */
	private void showFragment(String fragTag) {
        transaction = getFragmentManager().beginTransaction();
        transaction.replace(R.id.linearlayout_container, fragmentMap.get(fragTag)).commit();
    }
	
	/**
	 * The button label names the current step; a tag matching no step leaves the text unchanged.
	 */
	private void updateNextButton(String fragTag) {
        if (fragTag.equals(PrepareDeviceFragment.class.getSimpleName())) {
        	nextButton.setText(R.string.str_common_prepare_device);
        } else if (fragTag.equals(PairSensorFragment.class.getSimpleName())) {
        	nextButton.setText(R.string.str_common_pair_sensor);
        } else if (fragTag.equals(MgeSensorFragment.class.getSimpleName())) {
        	nextButton.setText(R.string.str_common_mgesensor);
        }
    }
	
	/**
	 * The system Back key follows the top-bar back path, so it steps to the previous page and only
	 * leaves from the first step.
	 */
	@Override
	public void onBackPressed() {
		goBack();
	}
}
