/*
 * Compares two users' swings under three tabs, dashboard, 3D and video, beneath a header that
 * names both users. onCreate reads two user ids and two swing ids from the intent and calls
 * setupContent, which fills the header and opens the dashboard tab; later radio-group changes
 * arrive through onCheckedIdChanged. switchTab is the one path for changing tabs: it recolours the
 * header, builds each tab's fragment on its first visit with the four ids as arguments, and
 * afterwards only hides and shows the kept instances, tracked by the fragments map and currentTab.
 */
package com.ixbetia.eagle.ui.activity.training;

import android.app.Fragment;
import android.app.FragmentTransaction;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.ixbetia.eagle.R;
import com.ixbetia.eagle.data.DBManager;
import com.ixbetia.eagle.data.dao.Swing;
import com.ixbetia.eagle.data.dao.User;
import com.ixbetia.eagle.ui.activity.base.BaseActivity;
import com.ixbetia.eagle.ui.activity.main.MainActivity;
import com.ixbetia.eagle.ui.fragment.training.CompareDashboardFragment;
import com.ixbetia.eagle.ui.fragment.training.CompareVideoFragment;
import com.ixbetia.eagle.ui.fragment.training.OpenglFragment;
import com.ixbetia.eagle.ui.widget.CustomeRadioGroup;
import com.ixbetia.eagle.ui.widget.SubUserItemPhotoView;
import com.ixbetia.eagle.util.UserManager;

import java.util.HashMap;
import java.util.Map;

import unnamed.Logger2;
import unnamed.TextFormat;
import unnamed.UiTextUtil;

public class CompareActivity extends BaseActivity implements CustomeRadioGroup.OnCheckedIdChangeListener
{
	@InjectView(R.id.head_top_view)View head_top_view;
	@InjectView(R.id.tv_top_bar_title)TextView tv_top_bar_title;
	@InjectView(R.id.iv_top_bar_left)ImageView iv_top_bar_left;
	@InjectView(R.id.iv_top_bar_right_tv)TextView iv_top_bar_right_tv;

	@InjectView(R.id.head_top_view_divide)View head_top_view_divide;

	@InjectView(R.id.compare_user_view)View compare_user_view;
	@InjectView(R.id.compare_left_user_view)SubUserItemPhotoView compare_left_user_view;
	@InjectView(R.id.compare_right_user_view)SubUserItemPhotoView compare_right_user_view;
	@InjectView(R.id.compare_left_user_name)TextView compare_left_user_name;
	@InjectView(R.id.compare_right_user_name)TextView compare_right_user_name;

	@InjectView(R.id.compare_container)FrameLayout compare_container;
	@InjectView(R.id.compare_bottom_radio_group)CustomeRadioGroup compare_bottom_radio_group;
	@InjectView(R.id.compare_bottom_dashboard)RadioButton compare_bottom_dashboard;
	@InjectView(R.id.compare_bottom_3d)RadioButton compare_bottom_3d;
	@InjectView(R.id.compare_bottom_video)RadioButton compare_bottom_video;
	@InjectView(R.id.compare_bottom_video_view)LinearLayout compare_bottom_video_view;

	private String logTag = CompareActivity.class.getSimpleName();
	private long userId;
	private long compareUserId;
	private long swingId;
	private long compareSwingId;
	private Swing swing;
	private Swing compareSwing;

	/**
	 * Indexed by tab number, so the order must match tabDashboard, tab3d and tabVideo; switchTab
	 * casts the tabVideo entry to CompareVideoFragment.
	 */
	private final Class[] fragmentClasses = new Class[] {
			CompareDashboardFragment.class,
			OpenglFragment.class,
			CompareVideoFragment.class
	};

	/**
	 * Keyed by tab number; each tab's fragment is kept here once it is built or adopted, so a
	 * revisit reuses it.
	 */
	private final Map<Integer, Fragment> fragments = new HashMap<Integer, Fragment>();

	private final int tabDashboard = 0;
	private final int tab3d = 1;
	private final int tabVideo = 2;
	/**
	 * -1 means nothing is shown yet, so the first switchTab call neither returns early nor hides
	 * anything.
	 */
	private int currentTab = -1;

	@Override protected void onCreate(final Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_compare);
		ButterKnife.inject(this);
		// Both user ids fall back to the current user's id; that default is evaluated before
		// getLongExtra runs, so a current user must exist even when both extras are present.
		Intent intent = getIntent();

		// get swing data and init UI
		userId = intent.getLongExtra("request_user_id", UserManager.getInstance().getCurrentUser().getId());
		compareUserId = intent.getLongExtra("request_compare_user_id", UserManager.getInstance().getCurrentUser().getId());
		swingId = intent.getLongExtra("request_swing_id", -1L);
		compareSwingId = intent.getLongExtra("request_compare_swing_id", -1L);
		// A missing swing id reads as -1 and fails this check.
		if(swingId <= 0 || compareSwingId <= 0)
			finish();

		compare_bottom_radio_group.setOnCheckedChangeListener(this);
		setupContent();
	}

	private void setupContent()
	{
		tv_top_bar_title.setText(R.string.str_common_compare);

		iv_top_bar_right_tv.setVisibility(View.VISIBLE);
		iv_top_bar_right_tv.setText(TextFormat.toTitleCase(getString(R.string.s_done)));

		User user = DBManager.getInstance().getUserById(userId);
		User compareUser = DBManager.getInstance().getUserById(compareUserId);

		compare_left_user_view.showUser(user, user.getFirst_name(), user.getLast_name());
		compare_left_user_name.setText(UiTextUtil.getUserDisplayName(user));

		compare_right_user_view.showUser(compareUser, compareUser.getFirst_name(), compareUser.getLast_name());
		compare_right_user_name.setText(UiTextUtil.getUserDisplayName(compareUser));

		//default: dashboard
		switchTab(0);

		//get swing
		swing = DBManager.getInstance().getSwingByUserAndLId(userId, swingId);
		// The Swing records are loaded after the first tab opens; the fragments get only the ids
		// through their arguments.
		compareSwing = DBManager.getInstance().getSwingByUserAndLId(compareUserId, compareSwingId);

	}

	/**
	 * Any tab value other than the three constants leaves the colours untouched; the case labels
	 * compile because those final fields have constant initialisers.
	 */
	private void applyTabTheme(int tab)
	{
		switch(tab)
		{
			case tabDashboard:
				head_top_view.setBackgroundColor(getResources().getColor(R.color.common_bg));
				compare_user_view.setBackgroundColor(getResources().getColor(R.color.common_bg));
				head_top_view_divide.setBackgroundColor(getResources().getColor(R.color.app_bg));
				compare_left_user_name.setTextColor(0xffffffff);
				compare_right_user_name.setTextColor(0xffffffff);
				break;
			case tab3d:
				head_top_view.setBackgroundColor(getResources().getColor(R.color.common_bg));
				compare_user_view.setBackgroundColor(getResources().getColor(R.color.white));
				head_top_view_divide.setBackgroundColor(getResources().getColor(R.color.app_bg));
				compare_left_user_name.setTextColor(0x7F00BEFF);
				compare_right_user_name.setTextColor(0x7F3C3C3C);
				break;
			case tabVideo:
				head_top_view.setBackgroundColor(Color.argb(125, 0, 0, 0));
				compare_user_view.setBackgroundColor(Color.argb(125, 0, 0, 0));
				head_top_view_divide.setBackgroundColor(Color.argb(100, 0, 0, 0));
				compare_left_user_name.setTextColor(0xffffffff);
				compare_right_user_name.setTextColor(0xffffffff);
				break;
		}
	}

	/**
	 * Example: setupContent's switchTab(0) sees currentTab -1, applies the dashboard theme,
	 * creates CompareDashboardFragment tagged "CompareDashboardFragment" and sets currentTab to 0.
	 * A later switchTab(2) hides that fragment, creates CompareVideoFragment and shows the left
	 * icon only if both videos exist; switching back to 0 just shows and refreshes the kept
	 * dashboard.
	 */
	public void switchTab(int tab)
	{
		// Re-selecting the tab already shown changes nothing.
		if(currentTab == tab) return;

		applyTabTheme(tab);

		try
		{
			FragmentTransaction transaction = getFragmentManager().beginTransaction();

			// take over fragments the framework restored after the activity was recreated
			for(int i = 0; i < fragmentClasses.length; i++)
			{
				// After the activity is recreated this map is empty while the FragmentManager
				// still holds the old fragments under their class-name tags; adopting them here
				// stops a second copy being added, and all but the target tab are hidden.
				if(fragments.get(i) == null)
				{
					Fragment restored = getFragmentManager().findFragmentByTag(fragmentClasses[i].getSimpleName());
					if(restored != null)
					{
						fragments.put(i, restored);
						if(i != tab)
							transaction.hide(restored);
					}
				}
			}

			Fragment fragment = fragments.get(tab);

			// hide current
			if(currentTab != -1)
			{
				transaction.hide(fragments.get(currentTab));
			}

			if(fragment == null)
			{
				// Needs a public no-argument constructor on each fragment class; both checked
				// exceptions are caught and printed below.
				fragment = (Fragment)fragmentClasses[tab].newInstance();  // InstantiationException
				Bundle bundle = new Bundle();
				bundle.putLong("request_user_id", userId);
				bundle.putLong("request_swing_id", swingId);
				bundle.putLong("request_compare_user_id", compareUserId);
				bundle.putLong("request_compare_swing_id", compareSwingId);
				if(tab == 1)
					bundle.putBoolean("KEY_OPENGL_FROM_COMPARE", true);
				fragment.setArguments(bundle);
				fragments.put(tab, fragment);
				// This tag is what the restore loop above searches for, so the two must change
				// together.
				transaction.add(R.id.compare_container, fragment, fragment.getClass().getSimpleName())
						.commitAllowingStateLoss();
			}
			else
			{
				// A reused fragment is brought up to date: refresh for Refreshable ones,
				// setupVideoViews for the video tab.
				transaction.show(fragment);
				transaction.commitAllowingStateLoss();
				if(fragment instanceof MainActivity.Refreshable)
				{
					((MainActivity.Refreshable) fragment).refresh();
				}

				if (fragment instanceof CompareVideoFragment)
				{
					((CompareVideoFragment) fragment).setupVideoViews();
				}
			}

			// Tab 2's class is CompareVideoFragment, so the cast holds; on any other tab the left
			// icon is hidden with INVISIBLE, which keeps its space in the bar.
			if(tab==2){
				if(fragment!=null && ((CompareVideoFragment) fragment).bothVideosExist()){
					iv_top_bar_left.setVisibility(View.VISIBLE);
				}else{
					iv_top_bar_left.setVisibility(View.INVISIBLE);
				}
			}else {
				iv_top_bar_left.setVisibility(View.INVISIBLE);
			}
			// Skipped when creation throws, so currentTab keeps its old value and a later request
			// for the same tab tries again.
			currentTab = tab;
		}
		catch (InstantiationException ie)
		{
			ie.printStackTrace();
		}
		catch (IllegalAccessException e)
		{
			e.printStackTrace();
		}
	}

	/**
	 * Maps the three radio button ids to tab numbers; any other id is ignored.
	 */
	@Override public void onCheckedIdChanged(CustomeRadioGroup group, int id)
	{
		switch(id)
		{
			case R.id.compare_bottom_dashboard:
				Logger2.debug(logTag, "select compare dashboard");
				switchTab(tabDashboard);
				break;
			case R.id.compare_bottom_3d:
				Logger2.debug(logTag, "select compare 3d");
				switchTab(tab3d);
				break;
			case R.id.compare_bottom_video:
				Logger2.debug(logTag, "select compare video");
				switchTab(tabVideo);
				break;
		}
	}

	@OnClick(R.id.iv_top_bar_right_tv) public void onBack()
	{
		closeWithAnimation();
	}

	/**
	 * overridePendingTransition must follow finish for the exit animation to apply; both the done
	 * button and the back key end here.
	 */
	private void closeWithAnimation()
	{
		this.finish();
		overridePendingTransition(R.anim.alpha_in, R.anim.activity_slide_out_bottom);
	}

	@Override public void onBackPressed()
	{
		closeWithAnimation();
	}

	public void setLeftVisibility(int visible){
		iv_top_bar_left.setVisibility(visible);
	}
}
