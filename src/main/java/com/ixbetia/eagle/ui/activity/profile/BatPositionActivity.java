/*
 * Lets the user step a batting position through the range 1 to 10, showing a posture image from a
 * right-handed or left-handed set. onCreate reads the starting position and hand from the intent
 * extras. onResume clamps the position into range, builds the image table and shows the matching
 * image. The arrow handlers move the position, with their directions swapped for left-handers.
 * Back, from either the icon or the system key, returns the position as RESULT_OK under the same
 * "request_bat_position" key.
 */
package com.ixbetia.eagle.ui.activity.profile;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.ixbetia.eagle.R;
import com.ixbetia.eagle.ui.activity.base.BaseActivity;

import unnamed.BaseballStorage;
import unnamed.MessageDialogs;

public class BatPositionActivity extends BaseActivity{

	@InjectView(R.id.tv_top_bar_title)
	TextView tv_top_bar_title;
	@InjectView(R.id.iv_top_bar_left)
	ImageView iv_top_bar_left;
	@InjectView(R.id.left_btn)
	ImageView left_btn;
	@InjectView(R.id.right_btn)
	ImageView right_btn;
	@InjectView(R.id.img)
	ImageView img;
	
	/**
	 * Held as a float but read from an int extra and always changed in whole steps; it is cast
	 * back to int for indexing and for the result.
	 */
	private float position;
	
	private Integer[] postureImages;

	/**
	 * Overwritten in onCreate from the "request_hand" extra, with right-handed as the default.
	 */
	private int hand = BaseballStorage.BaseballSettings2.HANDED_RIGHT;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_bat_position);
		ButterKnife.inject(this);
		
		// Defaults to 9 when the caller sends no position.
		position = getIntent().getIntExtra("request_bat_position", 9);
		hand = getIntent().getIntExtra("request_hand", BaseballStorage.BaseballSettings2.HANDED_RIGHT);

		initTopBar();
	}
	
	@Override
	public void onResume(){
		super.onResume();
		
		// Must run before any indexing, since it both clamps position and builds postureImages.
		loadPostureImages();
		
		// Position p maps to index p minus 1, so the default 9 shows the ninth image of the chosen
		// hand's set.
		img.setBackgroundResource(postureImages[(int)position - 1]);
	}

	public void initTopBar(){
		tv_top_bar_title.setText(getString(R.string.str_common_3dbatposition));
		iv_top_bar_left.setImageResource(R.drawable.common_topnav_back);
	}
	
	/**
	 * Clamps position to 1..10 and picks the image set by hand. HANDED_RIGHT selects the right-hand
	 * images.
	 */
	public void loadPostureImages(){
		if (position < 1){
			position = 1;
		}
		else if (position > 10){
			position = 10;
		}
		
		if (hand == BaseballStorage.BaseballSettings2.HANDED_RIGHT) {
			postureImages = new Integer[] { R.drawable.ct_4_bat_right_1, R.drawable.ct_4_bat_right_2, R.drawable.ct_4_bat_right_3,
					R.drawable.ct_4_bat_right_4, R.drawable.ct_4_bat_right_5, R.drawable.ct_4_bat_right_6, R.drawable.ct_4_bat_right_7,
					R.drawable.ct_4_bat_right_8, R.drawable.ct_4_bat_right_9, R.drawable.ct_4_bat_right_10 };
		}
		else {
			postureImages = new Integer[] { R.drawable.ct_4_bat_left_1, R.drawable.ct_4_bat_left_2, R.drawable.ct_4_bat_left_3,
					R.drawable.ct_4_bat_left_4, R.drawable.ct_4_bat_left_5, R.drawable.ct_4_bat_left_6, R.drawable.ct_4_bat_left_7,
					R.drawable.ct_4_bat_left_8, R.drawable.ct_4_bat_left_9, R.drawable.ct_4_bat_left_10 };
		}
	}

	/**
	 * Starts with both arrows visible, then hides the one that cannot move further. Right-handed,
	 * 1 hides the left arrow and 10 hides the right arrow; left-handed is mirrored, so 10 hides
	 * the left arrow and 1 hides the right arrow.
	 */
	private void updateArrowVisibility(int position) {
		right_btn.setVisibility(View.VISIBLE);
		left_btn.setVisibility(View.VISIBLE);

		if (isRightHand()) {
			if (position == 1)
				left_btn.setVisibility(View.INVISIBLE);
			if (position == 10)
				right_btn.setVisibility(View.INVISIBLE);
		} else {
			if (position == 10)
				left_btn.setVisibility(View.INVISIBLE);
			if (position == 1)
				right_btn.setVisibility(View.INVISIBLE);
		}
	}

	private boolean isRightHand() {
		return hand == BaseballStorage.BaseballSettings2.HANDED_RIGHT;
	}
	
	@OnClick(R.id.left_btn)
	public void setLeftPosture(){
		// Right-handed, the left arrow steps down, from 5 to 4; left-handed, it steps up, from 5
		// to 6. At the limit the position and image are left unchanged.
		if (isRightHand()) {
			if (position > 1){
				position -= 1;
				img.setBackgroundResource(postureImages[(int)position - 1]);
			}
		} else {
			if (position < 10){
				position += 1;
				img.setBackgroundResource(postureImages[(int)position - 1]);
			}
		}

		updateArrowVisibility((int)position);
		// The current number is displayed even when the position was already at a limit and did
		// not change.
		MessageDialogs.show(this, String.valueOf((int)position));
	}
	
	@OnClick(R.id.right_btn)
	public void setRightPosture(){
		if (isRightHand()) {
			if (position < 10){
				position += 1;
				img.setBackgroundResource(postureImages[(int)position - 1]);
			}
		} else {
			if (position > 1){
				position -= 1;
				img.setBackgroundResource(postureImages[(int)position - 1]);
			}
		}

		updateArrowVisibility((int)position);
		MessageDialogs.show(this, String.valueOf((int)position));
	}

	@Override
	public void onPause(){
		super.onPause();
	}
	
	@OnClick(R.id.iv_top_bar_left)
	public void back(){
		returnResult();
	}

	/**
	 * Returns the current position as an int and finishes, so the caller reads the same key it
	 * sent.
	 */
	public void returnResult(){
		Intent i = new Intent();
		i.putExtra("request_bat_position", (int)position);
		setResult(RESULT_OK, i);
		finish();
	}

	/**
	 * Replaces the default back behaviour, so the system back key also returns RESULT_OK with the
	 * position instead of cancelling.
	 */
	@Override
	public void onBackPressed(){
		returnResult();
	}
}
