/*
 * Landing screen for swing evaluation: it shows the current user's name as the title, two options
 * that start an evaluation of 10 or 3 swings, a sensor icon and a bat chooser. `onCreate` inflates
 * the layout, binds the views, fills their text and images, sets the option listeners and draws
 * the bat layout with no club. Choices made on other screens return through `onActivityResult`.
 * Request 1 redraws the bat layout with the picked club. Request 1000 switches the current user
 * when it changed, then refreshes the title and that user's default club.
 */
package com.ixbetia.eagle.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.ixbetia.eagle.R;
import com.ixbetia.eagle.data.dao.Club;
import com.ixbetia.eagle.data.dao.User;
import com.ixbetia.eagle.ui.widget.ClickZoomView;
import com.ixbetia.eagle.util.UserManager;

import unnamed.BatChooserHelper;
import unnamed.ClickAction;
import unnamed.Navigator;
import unnamed.UserNameFormatter;

/**
 * 挥杆评估 首页
 *
 */

public class SwingEvalLandingActivity extends SensorBaseActivity {
	
	@InjectView(R.id.iv_below_title_view)
	ImageView mIvBelowTitleView;
	
	@InjectView(R.id.tv_title)
	TextView mTvTitle;
	
	@InjectView(R.id.iv_back)
	ImageView mIvBack;
	
	@InjectView(R.id.clickView1)
	ClickZoomView mClickView1;
	
	@InjectView(R.id.clickView2)
	ClickZoomView mClickView2;
	
	@InjectView(R.id.bottom_line)
	View mBottomLine;
	
	@InjectView(R.id.iv_right)
	ImageView mIvRight;
	
	@InjectView(R.id.iv_sensor)
	ImageView mIvSensor;
	
	@InjectView(R.id.ten_swings_eval)
	TextView mTenSwingEval;
	
	@InjectView(R.id.three_swings_eval)
	TextView mThreeSwingEval;
	
	@InjectView(R.id.layout_choose_bat)
    View mLayoutChooseBat;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// The layout must be set before `ButterKnife.inject`, because injection looks up the views
		// in it; in the other order every required lookup fails.
		setContentView(2130968688);
		ButterKnife.inject(this);
		
		initViews();
		setClickListeners();

        // Draws the bat chooser with no club here; `onActivityResult` calls it again with the
        // picked or default club and `false` as the last argument.
        BatChooserHelper.setupBatLayout(this, null, mLayoutChooseBat, true, true);
	}
	
	/**
	 * 初始化Views
	 */
	private void initViews() {
		updateTitle();
		// Fills one format string with the counts 10 and 3, the same counts the two click views
		// pass to `Navigator.startSwingEval`.
		mTenSwingEval.setText(getString(2131231987, 10));
		mThreeSwingEval.setText(getString(2131231987, 3));
		
		mBottomLine.setVisibility(View.VISIBLE);
		mIvBack.setImageResource(2130837844);
		mIvBelowTitleView.setImageResource(2130838568);
		mIvRight.setImageResource(2130837848);
		mIvSensor.setVisibility(View.VISIBLE);
		
		// Hands the now-visible sensor icon to the base class's `setupSensorView`.
		setupSensorView(mIvSensor);
	}
	
	/**
	 * 更新标题
	 */
	private void updateTitle() {
        // The title always reflects `UserManager`'s current user, so this must be called again
        // whenever that user changes, as `onActivityResult` does.
        mTvTitle.setText(UserNameFormatter.getDisplayName(UserManager.getInstance().getCurrentUser()));
	}
	
	/**
	 * 设置item点击事件
	 */
	private void setClickListeners() {
		mClickView1.setClickListener(new ClickAction() {
			@Override
			public void onClick() {
				// The count 10 matches the first label; the second argument is 0 for both options.
				Navigator.startSwingEval(SwingEvalLandingActivity.this, 10, 0);
			}
		});
		
		mClickView2.setClickListener(new ClickAction() {
			@Override
			public void onClick() {
				Navigator.startSwingEval(SwingEvalLandingActivity.this, 3, 0);
			}
		});
	}
	
	@OnClick(R.id.iv_back)
	public void onBackClick() {
		this.finish();
	}
	
	@OnClick(R.id.iv_right)
	public void onHistoryClick() {
		Navigator.startHistory(this, 2, UserManager.getInstance().getCurrentUser());
	}
	
	@OnClick(R.id.iv_below_title_view)
	public void onChooseUser() {
        Navigator.startChooseUser(this, UserManager.getInstance().getCurrentUser(), true);
    }
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
        // Only `RESULT_OK` results are handled; any other result code leaves the screen unchanged.
        switch (resultCode) {
            case Activity.RESULT_OK:
                switch (requestCode) {
                    case 1:
                        // Request 1 reads the `"club"` extra; a null club is still passed to
                        // `setupBatLayout`, and only a non-null one is logged.
                        Club bat = (Club) data.getSerializableExtra("club");
                        BatChooserHelper.setupBatLayout(this, bat, mLayoutChooseBat, true, false);
                        if (bat != null){
                            Log.d("club", bat.toString());
                        }
                        break;
                    case 1000:
                        User u = (User) data.getSerializableExtra("USER");
                        // The branch runs when there is no current user, when no user came back,
                        // or when the ids differ. For example, current id `"a"` and returned id
                        // `"a"` skip it, so picking the same user again changes nothing.
                        if (UserManager.getInstance().getCurrentUser() == null || u == null || !UserManager.getInstance().getCurrentUser().getId()
                                .equals(u.getId()))
                        {
                            UserManager.getInstance().setCurrentUser(u);
                            updateTitle();

                            // 设置默认球杆
                            Club defaultBat = UserManager.getInstance().getDefaultClub(u);
                            // The stored current club is replaced only when the new user has a
                            // default. The bat layout below is redrawn with `defaultBat` even when
                            // it is null.
                            if (defaultBat != null) {
                                UserManager.getInstance().setCurrentClub(defaultBat);
                            }

                            // 设置球杆
                            BatChooserHelper.setupBatLayout(SwingEvalLandingActivity.this, defaultBat, mLayoutChooseBat, true, false);
                        }
                        break;
                }
                break;
        }
	}
}
