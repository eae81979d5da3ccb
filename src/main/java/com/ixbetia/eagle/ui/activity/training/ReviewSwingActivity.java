/*
 * Shows one user's swings from a single day in three switchable tabs (a dashboard, a 3D view and a
 * video view) and lets the user page through them and favorite, share, lock or delete the one
 * shown. onCreate reads the user and swing ids from the intent, loads that day's swings into two
 * parallel lists, and opens the requested tab by creating its fragment with the ids and the
 * current index as arguments. Paging inside the dashboard or 3D fragment calls back into
 * onSwingPageSelected, which moves the shared swing, index and header to the new page. Sharing
 * renders a screenshot or watermarks the swing video before handing it to the share helper.
 * Leaving the screen reports a result code and the number of deleted swings to the caller.
 */
package com.ixbetia.eagle.ui.activity.training;

import android.app.Fragment;
import android.app.FragmentTransaction;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.ixbetia.eagle.R;
import com.ixbetia.eagle.ZeppApplication;
import com.ixbetia.eagle.data.DBManager;
import com.ixbetia.eagle.data.dao.BatSummary;
import com.ixbetia.eagle.data.dao.Club;
import com.ixbetia.eagle.data.dao.Origins;
import com.ixbetia.eagle.data.dao.Swing;
import com.ixbetia.eagle.data.dao.User;
import com.ixbetia.eagle.data.entity.SwingData;
import com.ixbetia.eagle.net.response.FetchModelListResponse;
import com.ixbetia.eagle.ui.activity.base.BaseActivity;
import com.ixbetia.eagle.ui.activity.login.SubLoginActivity;
import com.ixbetia.eagle.ui.fragment.training.BaseOpenglFragment;
import com.ixbetia.eagle.ui.fragment.training.OpenglFragment;
import com.ixbetia.eagle.ui.fragment.training.ReviewVideoFragment;
import com.ixbetia.eagle.ui.widget.CustomGLView;
import com.ixbetia.eagle.ui.widget.TaskSensorModeStepDialog;
import com.ixbetia.eagle.util.ShareTemplateManager;
import com.ixbetia.eagle.util.UserManager;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import unnamed.BatSummaryManager;
import unnamed.BitmapEvent;
import unnamed.CloudService;
import unnamed.ConfirmDialog;
import unnamed.DaggerReviewSwingComponent;
import unnamed.DashboardFragment;
import unnamed.HistoryDayReportAdapter;
import com.bumptech.glide.Glide;
import unnamed.LoadingDialog;
import unnamed.Logger2;
import unnamed.MessageDialogs;
import unnamed.PathConstants;
import unnamed.RatingPrompt;
import unnamed.ReviewSwingModule;
import unnamed.SourceValue;
import unnamed.SportResources;
import unnamed.SwingMenu;
import unnamed.SwingShareView;
import unnamed.TextFormat;
import unnamed.DateUtils;
import unnamed.VideoClipUtil;
import unnamed.ViewSlideAnimator;
import unnamed.ViewVisibilityAnimator;
import unnamed.VideoWatermarker;
import unnamed.BaseballStorage;
import unnamed.FileHelper;
import unnamed.AppPreferences;

/**
 * Also serves as the swing menu's listener, so share, lock, delete and draw actions from SwingMenu
 * come back here and act on the swing currently shown.
 */
public class ReviewSwingActivity extends BaseActivity implements SourceValue, SwingMenu.SwingMenuListener {

	@InjectView(R.id.top_view)
	LinearLayout top_view;

	@InjectView(R.id.bottom_view)
	LinearLayout bottom_view;

	@InjectView(R.id.root_view)
	RelativeLayout root_view;

	@InjectView(R.id.tv_batname)
	TextView tv_batname;

	@InjectView(R.id.swing_index)
	TextView swing_index;

	@InjectView(R.id.iv_batImage)
	ImageView review_swing_batImage;

	@InjectView(R.id.tv_top_bar_title)
	TextView tv_top_bar_title;

	@InjectView(R.id.iv_top_bar_left)
	ImageView mIvLeft;

	@InjectView(R.id.iv_top_bar_right)
	ImageView mIvRight;

	@InjectView(R.id.iv_top_bar_right_2)
	ImageView iv_top_bar_right_2;

	@InjectView(R.id.iv_top_bar_right_tv)
	TextView iv_top_bar_right_tv;

	@InjectView(R.id.bottom_line)
	View mBottomLine;

	@InjectView(R.id.layout_top_header)
	RelativeLayout layout_top_header;

	@InjectView(R.id.layout_club_switcher)
	LinearLayout layout_club_switcher;

	@InjectView(R.id.iv_changeicon)
	ImageView iv_changeicon;

	@InjectView(R.id.view_divider_1)
	View view_divider_1;

	@InjectView(R.id.iv_swing_menu)
	ImageView iv_swing_menu;

	@InjectView(R.id.iv_belowTitleView)
	ImageView iv_belowTitleView;
	
	@InjectView(R.id.iv_favorite_swing)
	ImageView iv_favorite_swing;

	private DashboardFragment mDashboardFragment;

	/**
	 * Injected by the Dagger component in onCreate; used to show the bat image from a network
	 * response and to start every share.
	 */
	@Inject
	public SwingShareView shareHelper;

	private User mUser;

	private OpenglFragment mOpenglFragment;

	/**
	 * Created in initData and attached to the dashboard fragment whenever that fragment is created
	 * or shown again, so its page changes reach onSwingPageSelected.
	 */
	private ViewPager.OnPageChangeListener dashboardPageChangeListener;

	private ViewPager.OnPageChangeListener openGlPageChangeListener;

	/**
	 * The swing currently shown; paging, deleting and favoriting all replace or change this one
	 * object, and it is null when the intent's swing id matched nothing.
	 */
	private Swing swing;

	private Club mClub;

	private ReviewVideoFragment mReviewVideoFragment;

	public ReviewSwingActivity() {

	}

	/**
	 * The order matters: the layout must be set before ButterKnife binds views, tab views must
	 * exist before initData calls showTab, and initData sets mCurrentSwingIndex before the header
	 * is filled from it.
	 */
	@Override protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_review_swing);

		DaggerReviewSwingComponent.builder().setZeppComponent(((ZeppApplication) getApplication()).getBthHelper()).setReviewSwingModule(new ReviewSwingModule(this)).build().injectReviewSwingActivity(this);

		ButterKnife.inject(this);

		// Tab index 1 is the 3D view, so the 3D tab opens when the caller passes no tab.
		mRequestTabIndex = getIntent().getIntExtra("request_tab_index", 1);

		setupTabButtons();
		initData();
		updateSwingInfo(mCurrentSwingIndex);
	}

	/**
	 * Reads the intent, sets up the top bar, loads the day's swings and opens the first tab; with
	 * no usable user it finishes at once, and the later updateSwingInfo call then does nothing
	 * because swing stays null.
	 */
	private void initData() {
		iv_changeicon.setVisibility(View.GONE);
		iv_top_bar_right_tv.setText(TextFormat.toTitleCase(getString(R.string.s_close)));
		mBottomLine.setVisibility(View.VISIBLE);
		mIvRight.setImageResource(R.drawable.training_swingreviewoptions_white);
		iv_belowTitleView.setVisibility(View.GONE);

		// The close text in the top bar is shown only when the caller asks for it; tapping it
		// returns result 1.
		mShowDownBtn = getIntent().getBooleanExtra("is_show_down_btn", false);
		long userId = getIntent().getLongExtra("request_user_id", -1);
		mUser = DBManager.getInstance().getUserById(userId);
		Logger2.debug(TAG, "initData user id = %d, user is null? %b", userId, mUser == null);
		if (mUser == null || mUser.getId() < 0) {
			finish();
			return;
		}

		// A missing id gives -1, and the lookup result is allowed to be null; the code below
		// checks swing before using it.
		long swingLId = getIntent().getLongExtra("request_swing_id", -1);
		swing = DBManager.getInstance().getSwingByUserAndLId(userId, swingLId);


		iv_top_bar_right_2.setVisibility(View.GONE);
		
		mIvRight.setVisibility(View.GONE);
		if (mShowDownBtn) {
			iv_top_bar_right_tv.setVisibility(View.VISIBLE);
		} else {
			iv_top_bar_right_tv.setVisibility(View.GONE);
		}
		if (swing != null) {
			// Any favorite value other than 1 shows the empty star here.
			if (swing.getIs_favorite() != 1) {
				iv_favorite_swing.setImageResource(R.drawable.training_topnav_unfavorite);
			} else {
				iv_favorite_swing.setImageResource(R.drawable.training_topnav_favorite);
			}
			
			// A negative S_user_id shows the user's first name; otherwise the title is the swing's
			// date, passing the stored month minus one, so a month of 3 is passed as 2.
			if (swing.getS_user_id() < 0) {
				tv_top_bar_title.setText(mUser.getFirst_name());
			} else {
				tv_top_bar_title.setText(DateUtils.getShortMonthName(swing.getMonth() - 1) + " " + swing.getDay() + ", " + swing.getYear());
			}
		}

		// The returned index is the position of the requested swing within its day, which tabs and
		// header use as their start page.
		mCurrentSwingIndex = loadDaySwings(swing);

		mClub = UserManager.getInstance().getCurrentClub();

		// Both listeners only forward onPageSelected, so the dashboard and 3D pagers drive the
		// same swing state.
		dashboardPageChangeListener = new ViewPager.OnPageChangeListener() {
			@Override
			public void onPageScrolled(int i, float v, int i1) {

			}

			@Override
			public void onPageSelected(int i) {
				Logger2.debug(TAG, "mDashboardPageChangeListener [onPageSelected] position = %d", i);
				onSwingPageSelected(i);
			}

			@Override
			public void onPageScrollStateChanged(int i) {

			}
		};

		openGlPageChangeListener = new ViewPager.OnPageChangeListener() {
			@Override
			public void onPageScrolled(int i, float v, int i1) {

			}

			@Override
			public void onPageSelected(int i) {
				Logger2.debug(TAG, "OpenGlPageChangeListener [onPageSelected] position = %d", i);
				onSwingPageSelected(i);
			}

			@Override
			public void onPageScrollStateChanged(int i) {

			}
		};

		showTab(mRequestTabIndex);
	}

	/**
	 * Rebuilds mTodaySwings and mTodaySwingDatas for the date of the given swing and returns that
	 * swing's position; a null swing leaves both lists empty and returns 0.
	 */
	private int loadDaySwings(Swing swing) {
		int swingIndex = 0;
		if (swing == null) {
			mTodaySwings = new ArrayList<Swing>();
			mTodaySwingDatas = new ArrayList<SwingData>();
		} else {

			// The list is queried by the user's id and the swing's year, month and day, so every
			// swing of that day is included, not only the given one.
			mTodaySwings = DBManager.getInstance().getSwingsOnDate(mUser.getId(), swing.getYear(), swing.getMonth(), swing.getDay());
			// indexOf compares by Swing's equals, so a swing that is not found gives -1.
			swingIndex = mTodaySwings.indexOf(swing);
			Logger2.debug(TAG, "querySwingDatas swing id = %d, swing is null? %b, ymd = %d%d%d, todayswings = %d, index = %d", swing.getL_id(), swing == null, swing.getYear(), swing.getMonth(), swing.getDay(), mTodaySwings.size(), swingIndex);

			// A swing that is not found falls back to the last swing of the day: with 5 swings the
			// index becomes 4, and with none it becomes -1.
			if (swingIndex < 0 || swingIndex > mTodaySwings.size()) {
				swingIndex = mTodaySwings.size() - 1;
			}


			if (mTodaySwingDatas == null) {
				mTodaySwingDatas = new ArrayList<SwingData>();
			}
			// The wrapper list is cleared and refilled so that it stays the same length and order
			// as mTodaySwings; every page index is used against both lists.
			mTodaySwingDatas.clear();
			for (int i = 0; i < mTodaySwings.size(); i++) {
				Swing swingItem = mTodaySwings.get(i);
				SwingData data = new SwingData(false, swingItem);
				mTodaySwingDatas.add(data);
			}
		}
		return swingIndex;
	}

	/**
	 * Used only for the first tab at start-up; it creates and adds the fragment for the index,
	 * while selectTab also shows and refreshes a fragment that already exists.
	 */
	private void showTab(int index) {

		// currentTab starts at -1, so the first call always goes on.
		if (currentTab == index) {
			return;
		}

		setTabColors(index);

		Fragment fragment;
		try {
			fragment = tabFragments.get(index);
			FragmentTransaction ft = getFragmentManager().beginTransaction();
			if (currentTab != -1) {  // no fragment to hide yet when currentTab = -1
				ft.hide(tabFragments.get(currentTab));
			}
			if (fragment == null) {
				// Each tab's fragment is created by reflection from tabFragmentClasses, whose
				// order must match the TAB_ constants and the three bottom buttons.
				fragment = (Fragment) tabFragmentClasses[index].newInstance();
				Bundle arg = new Bundle();
				arg.putLong("request_user_id", mUser.getId());
				// A null swing passes -1, the same value as a missing swing id.
				arg.putLong("request_swing_id", swing == null ? -1 : swing.getL_id());
				// Only the dashboard and 3D fragments get the starting index; the 3D one gets it
				// only when a swing exists.
				if (index == TAB_DASHBOARD) {
					Logger2.info(TAG, "put Arguments swingIndex=%d, user id = %d, swing L id = %d", mCurrentSwingIndex, mUser.getId(), swing == null ? -1 : swing.getL_id());
					arg.putBoolean("KEY_DASHBOARD_FROM_REVIEW", true);
					arg.putInt("KEY_DASHBOARD_SWING_INDEX", mCurrentSwingIndex);
				} else if (index == TAB_OPENGL) {
					Logger2.info(TAG, "put Arguments is swing now?%b, mCurrentSwingIndex=%d", isNoSwing(), mCurrentSwingIndex);
					if (!isNoSwing()) {
						arg.putBoolean("KEY_OPENGL_FROM_REVIEW", true);
						arg.putInt("KEY_OPENGL_SWING_INDEX", mCurrentSwingIndex);
						Logger2.info(TAG, "put Arguments swingIndex=%d", mCurrentSwingIndex);
					}
				}

				fragment.setArguments(arg);
				tabFragments.put(index, fragment);
				// The fragment is tagged with its simple class name in the container view.
				ft.add(R.id.container, fragment, fragment.getClass().getSimpleName()).commit();

				// The typed references are kept so that page listeners can be attached and later
				// refreshes can reach the fragment without a lookup.
				switch (index) {
					case TAB_DASHBOARD:
						mDashboardFragment = (DashboardFragment) fragment;
						mDashboardFragment.setPageChangeListener(dashboardPageChangeListener);
						break;
					case TAB_OPENGL:
						mOpenglFragment = (OpenglFragment) fragment;
						mOpenglFragment.setPageChangeListener(openGlPageChangeListener);
						break;
					case TAB_VIDEO:
						mReviewVideoFragment = (ReviewVideoFragment) fragment;
						break;
				}
			}

			// currentTab is set only after the transaction succeeds; a reflection failure is
			// logged and the tab stays as it was.
			currentTab = index;

		} catch (java.lang.InstantiationException e) {
			e.printStackTrace();
			Logger2.error(TAG, e, "[setSelected] position =" + index);
		} catch (IllegalAccessException e) {
			e.printStackTrace();
			Logger2.error(TAG, e, "[setSelected] position =" + index);
		}

		// The bottom buttons mirror currentTab through their selected state, and exactly one is
		// selected.
		for (int i = 0; i < tabViews.length; i++) {
			if (i == index) {
				tabViews[i].setSelected(true);
			} else {
				tabViews[i].setSelected(false);
			}
		}
	}

	/**
	 * Header colors per tab: white text on the common background for the dashboard, black text on
	 * a white club bar for 3D, and white text on half-transparent black (alpha 125) over the
	 * video.
	 */
	private void setTabColors(int index) {
		switch (index) {
			case TAB_DASHBOARD:
				tv_batname.setTextColor(Color.argb(255, 255, 255, 255));
				swing_index.setTextColor(Color.argb(255, 255, 255, 255));
				iv_swing_menu.setImageResource(R.drawable.training_swingreviewoptions_white);
				layout_top_header.setBackgroundColor(getResources().getColor(R.color.common_bg));
				layout_club_switcher.setBackgroundColor(getResources().getColor(R.color.common_bg));
				break;
			case TAB_OPENGL:
				tv_batname.setTextColor(Color.argb(255, 0, 0, 0));
				swing_index.setTextColor(Color.argb(255, 0, 0, 0));
				iv_swing_menu.setImageResource(R.drawable.training_swingreviewoptions_black);
				layout_club_switcher.setBackgroundColor(getResources().getColor(R.color.white));
				layout_top_header.setBackgroundColor(getResources().getColor(R.color.common_bg));
				break;
			case TAB_VIDEO:
				tv_batname.setTextColor(Color.argb(255, 255, 255, 255));
				swing_index.setTextColor(Color.argb(255, 255, 255, 255));
				iv_swing_menu.setImageResource(R.drawable.training_swingreviewoptions_white);
				layout_club_switcher.setBackgroundColor(Color.argb(125, 0, 0, 0));
				layout_top_header.setBackgroundColor(Color.argb(125, 0, 0, 0));
				break;
		}
	}

	/**
	 * The three bottom buttons are mapped by array position, so button 0 opens TAB_DASHBOARD, 1
	 * TAB_OPENGL and 2 TAB_VIDEO through selectTab.
	 */
	private void setupTabButtons() {
		tabViews = new View[]{
				findViewById(R.id.rl_bottom_1),
				findViewById(R.id.rl_bottom_2),
				findViewById(R.id.rl_bottom_3),
		};

		for (int i = 0; i < tabViews.length; i++) {
			// The index is copied into a final local so each click listener keeps its own tab
			// number.
			final int tabIndex = i;
			tabViews[i].setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					selectTab(tabIndex);
				}
			});
		}
	}

	private View[] tabViews;
	/**
	 * -1 means no tab has been opened yet, which is also the marker showTab and selectTab use to
	 * skip hiding a fragment.
	 */
	private int currentTab = -1;

	private final Class[] tabFragmentClasses = {
			DashboardFragment.class,
			OpenglFragment.class, ReviewVideoFragment.class};
	/**
	 * Holds each tab's fragment once created, so returning to a tab reuses it instead of creating
	 * another.
	 */
	private final Map<Integer, Fragment> tabFragments = new HashMap<>();
	private final int TAB_DASHBOARD = 0;
	private final int TAB_OPENGL = 1;
	private final int TAB_VIDEO = 2;

	private boolean isNoSwing() {
		return swing == null;
	}

	/**
	 * Fills the header for the swing at the given index: the club name, the number shown to the
	 * user and the bat image; nothing changes when swing is null.
	 */
	public void updateSwingInfo(int index) {
		if (swing != null) {
			Logger2.info(TAG, "fetchModelSingleClub start type =%d, %d, make = %d, %d",
											swing.getClub_type_1(), swing.getClub_type_2(), swing.getMaker_id(), swing.getModel_id());
			String clubName = DBManager.getInstance().getClubModelName(swing.getClub_type_1(), swing.getClub_type_2());
			// The shown number is 1-based, so index 0 displays "#1".
			swing_index.setText("#" + (index + 1));
			tv_batname.setText(clubName);
			//尝试本地获取图片
			List<BatSummary> modelList = BatSummaryManager.getInstance().getBatSummariesByType(swing.getMaker_id(), swing.getModel_id(), swing.getClub_type_1(),
																		   swing.getClub_type_2());
			Club clubData = null;
			// The first matching bat summary supplies the thumbnail; without one the club table is
			// tried by maker, model and both club types.
			if (modelList.size() > 0) {
				BatSummary summary  = modelList.get(0);
				clubData = new Club();
				clubData.setThumbnail_url(summary.getThumbnail_url());
			} else {
				clubData = DBManager.getInstance().getClubByMakerModelTypes((long)swing.getMaker_id(), (long)swing.getModel_id(), (long)swing.getClub_type_1(), (long)swing.getClub_type_2());
			}
			if (review_swing_batImage != null) {
				if (clubData != null) {
					Glide.with(this).load(clubData.getThumbnail_url()).into(review_swing_batImage);
				} else {
					// With neither local source, the bat model is fetched on the io scheduler and
					// handled on the main thread, where the image view can be changed.
					CloudService.getInstance().getRepository().getBatModel(swing.getClub_type_1(), swing.getClub_type_2(),
																			 swing.getMaker_id(), swing.getModel_id())
								.subscribeOn(Schedulers.io())
								.observeOn(AndroidSchedulers.mainThread())
								.subscribe(new Observer() {
									@Override public void onCompleted() {
										Logger2.info(TAG, "fetchModelSingleClub onCompleted");
									}

									// On a failed fetch the default club image from SportResources
									// is shown.
									@Override public void onError(Throwable e) {
										Logger2.info(TAG, "fetchModelSingleClub onError %s", e.getMessage());
										if (review_swing_batImage != null) {
											review_swing_batImage.setImageResource(SportResources.getDefaultClubImage());
										}
									}

									@Override public void onNext(Object o) {
										FetchModelListResponse response = (FetchModelListResponse) o;
										handleModelResponse(response);
									}

									// The response is drawn only when both the image view and the
									// injected share helper are present.
									public  void handleModelResponse(FetchModelListResponse response) {
										Logger2.info(TAG, "fetchModelSingleClub onNext");
										if (review_swing_batImage != null && shareHelper != null) {
											shareHelper.showModelImage(ReviewSwingActivity.this, review_swing_batImage, response);
										}
									}
								});
				}
			}
		}
	}

	/**
	 * A logged-out user is sent to SubLoginActivity and this screen closes with a fade.
	 */
	@Override
	protected void onResume() {
		super.onResume();
		if (!UserManager.getInstance().isLoggedIn()) {
			startActivity(new Intent(this, SubLoginActivity.class));
			finish();
			overridePendingTransition(R.anim.alpha_in, R.anim.alpha_out);
		} else {
			// The favorite tooltip is shown at most once overall: the flag is set before the
			// delayed post, so a later resume does not show it again, and only when the star is
			// visible and the screen is not closing.
			if (!AppPreferences.getInstance().isStarTooltipShown() && iv_favorite_swing.isShown() && !isFinishing()) {
				AppPreferences.getInstance().markStarTooltipShown();
				// The highlight opens 800 ms later, after the screen has settled.
				new Handler().postDelayed(new Runnable() {
					@Override
					public void run() {
						new TaskSensorModeStepDialog(ReviewSwingActivity.this, TaskSensorModeStepDialog.Type.STAR_TIP).showHighlight(
								iv_favorite_swing);
					}
				}, 800);
			}
		}
	}

	@Override protected void onStart() {
		super.onStart();
	}

	@Override
	protected void onPause() {
		super.onPause();
	}

	/**
	 * A loading dialog left from sharing or deleting is dismissed when the screen is no longer
	 * visible.
	 */
	@Override protected void onStop() {
		super.onStop();
		if(loadingDialog != null) {
			loadingDialog.dismiss();
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}

	/**
	 * Switches to a tab: hides the current fragment, then either creates the new one with the same
	 * arguments as showTab or shows the cached one and brings it up to date with the current
	 * swing.
	 */
	private void selectTab(int index) {
		if (currentTab == index) {
			return;
		}

		Logger2.info(TAG, "set selected tab=%d", index);
		setTabColors(index);
		// Index 1 is TAB_OPENGL, the only tab that hides the divider.
		if (index == 1) {
			view_divider_1.setVisibility(View.GONE);
		} else {
			view_divider_1.setVisibility(View.VISIBLE);
		}

		Fragment fragment;
		try {
			fragment = tabFragments.get(index);
			FragmentTransaction ft = getFragmentManager().beginTransaction();
			if (currentTab != -1) {  // no fragment to hide yet when currentTab = -1
				ft.hide(tabFragments.get(currentTab));
			}
			if (fragment == null) {
				fragment = (Fragment) tabFragmentClasses[index].newInstance();
				Bundle arg = new Bundle();
				arg.putLong("request_user_id", mUser.getId());
				arg.putLong("request_swing_id", swing == null ? -1 : swing.getL_id());
				Logger2.info(TAG, "put Arguments user id=%d, swing id = %d", mUser.getId(), swing == null ? -1 : swing.getL_id());
				if (index == TAB_DASHBOARD) {
					Logger2.info(TAG, "put Arguments swingIndex=%d", mCurrentSwingIndex);
					arg.putBoolean("KEY_DASHBOARD_FROM_REVIEW", true);
					arg.putInt("KEY_DASHBOARD_SWING_INDEX", mCurrentSwingIndex);
				} else if (index == TAB_OPENGL) {
					Logger2.info(TAG, "put Arguments is swing now?%b, mCurrentSwingIndex=%d", isNoSwing(), mCurrentSwingIndex);
					if (!isNoSwing()) {
						arg.putBoolean("KEY_OPENGL_FROM_REVIEW", true);
						arg.putInt("KEY_OPENGL_SWING_INDEX", mCurrentSwingIndex);
						Logger2.info(TAG, "put Arguments swingIndex=%d", mCurrentSwingIndex);
					}
				}

				fragment.setArguments(arg);
				tabFragments.put(index, fragment);
				ft.add(R.id.container, fragment, fragment.getClass().getSimpleName()).commit();

				switch (index) {
					case TAB_DASHBOARD:
						mDashboardFragment = (DashboardFragment) fragment;
						mDashboardFragment.setPageChangeListener(dashboardPageChangeListener);
						break;
					case TAB_OPENGL:
						mOpenglFragment = (OpenglFragment) fragment;
						mOpenglFragment.setPageChangeListener(openGlPageChangeListener);
						break;
					case TAB_VIDEO:
						mReviewVideoFragment = (ReviewVideoFragment) fragment;
						break;
				}
			} else {
				ft.show(fragment);
				ft.commit();
				Logger2.debug(TAG, "Fragment is not null; is swingnow? %b, todayswingdatas size= %d, mCurrentSwingIndex = %d", isNoSwing(), mTodaySwingDatas.size(), mCurrentSwingIndex);
				switch (index) {
					case TAB_DASHBOARD:
						mDashboardFragment = (DashboardFragment) fragment;
						mDashboardFragment.setPageChangeListener(dashboardPageChangeListener);
						mDashboardFragment.setSwingList(mTodaySwingDatas);
							// With no swing the fragment is refreshed to the last entry of the
							// list it now holds.
							if (isNoSwing()) {
								mDashboardFragment.refreshUI(mDashboardFragment.getSwingList().size() - 1);
							} else {
								mDashboardFragment.refreshUI(mCurrentSwingIndex);
							}
						break;
					case TAB_OPENGL:
							mOpenglFragment = (OpenglFragment) fragment;
							mOpenglFragment.setPageChangeListener(openGlPageChangeListener);
							mOpenglFragment.setSwingDataList(mTodaySwingDatas);
							if (isNoSwing()) {
								mOpenglFragment.refreshUi(mOpenglFragment.getSwingDataList().size() - 1);
								Logger2.info(TAG, "Opengl fragment is not null; setData and refreshUI to swing now %d", mCurrentSwingIndex);
							} else {
								mOpenglFragment.refreshUi(mCurrentSwingIndex);
							Logger2.info(TAG, "Opengl fragment is not null; setData and refreshUI %d", mCurrentSwingIndex);
						}
						break;
					// The video fragment is reloaded by the swing's user id and local id instead
					// of a list index.
					case TAB_VIDEO:
						mReviewVideoFragment = (ReviewVideoFragment) fragment;
						if (swing != null) {
							mReviewVideoFragment.reloadSwing(swing.getUser_id(), swing.getL_id());
						}
						break;
				}
			}

			currentTab = index;
		} catch (java.lang.InstantiationException e) {
			e.printStackTrace();
			Logger2.error(TAG, e, "[setSelected] position =" + index);
		} catch (IllegalAccessException e) {
			e.printStackTrace();
			Logger2.error(TAG, e, "[setSelected] position =" + index);
		}

		for (int i = 0; i < tabViews.length; i++) {
			if (i == index) {
				tabViews[i].setSelected(true);
			} else {
				tabViews[i].setSelected(false);
			}
		}
	}



	/**
	 * The menu receives the current tab and answers through the SwingMenuListener methods below.
	 */
	@OnClick (R.id.iv_swing_menu)
	public void onClickRight() {
		SwingMenu.show(this, root_view, swing, this, currentTab);
	}

	/**
	 * Result code given to the caller when the screen closes: 102 unless a favorite change or
	 * delete set it to 101.
	 */
	private int mSwingChangedCode = 102;
	private int mRequestTabIndex = 1;
	/**
	 * Flips the current swing between favorite (1) and not (0), updates the star, and saves the
	 * change locally and then in the cloud.
	 */
	@OnClick (R.id.iv_favorite_swing)
	public void onClickRight2() {
		mSwingChangedCode = 101;
		if (swing.getIs_favorite() == 1) {
			swing.setIs_favorite(0);
			iv_favorite_swing.setImageResource(R.drawable.training_topnav_unfavorite);
		} else {
			swing.setIs_favorite(1);
			iv_favorite_swing.setImageResource(R.drawable.training_topnav_favorite);
		}

		DBManager.getInstance().updateSwing(swing);

		CloudService.getInstance().updateSwingExtra(swing);
	}

	/**
	 * Called by both fragment pagers; a position inside the day list makes that swing current,
	 * records it for the rating prompt and updates the star.
	 */
	public void onSwingPageSelected(int position) {
		Logger2.debug(TAG, "[onPageSelected] position = %d, todaySwingDatas size=%d", position, mTodaySwingDatas.size());
		// A position past the end of the list leaves the swing and index as they were.
		if (position <= mTodaySwingDatas.size() - 1) {
			mCurrentSwingIndex = position;
			SwingData swingData = mTodaySwingDatas.get(position);
			swing = swingData.swing;
			onSwingPositionChanged(position);
			
			// Rating Prompt
			RatingPrompt.recordSwingByDate(swing);
			
			//update favorite icon
			updateFavoriteIcon();
		}
		// The header is updated for the given position even when it was past the end of the list.
		updateSwingInfo(position);
	}

	/**
	 * Any favorite value above 0 shows the filled star.
	 */
	private void updateFavoriteIcon() {
		if (swing != null) {
			if (swing.getIs_favorite() > 0) {
				iv_favorite_swing.setImageResource(R.drawable.training_topnav_favorite);
			} else {
				iv_favorite_swing.setImageResource(R.drawable.training_topnav_unfavorite);
			}
		}
	}


	private void onSwingPositionChanged(int position) {
		updateSwingInfo(position);
	}

	@OnClick (R.id.iv_top_bar_left)
	public void onLeftIconClick() {
		onBackPressed();
	}

	@Override
	public void onDrawVideo() {
		showControls();
	}

	/**
	 * Returns result 1 instead of the swing-changed code, without the delete count.
	 */
	@OnClick (R.id.iv_top_bar_right_tv)
	public void onRightTextClick() {
		setResult(1);
		this.goBack();
	}

	/**
	 * Sharing starts only after storage permission is granted; shareType keeps the type for
	 * shareSwingWithBitmap, which may run later from the screenshot event.
	 */
	@Override public void onShare(final int type) {
		ShareTemplateManager.getInstance().requestStoragePermission(this, new ShareTemplateManager.ShareResultCallback() {
			@Override public void onResult(boolean granted) {
				if(granted) {
					shareType = type;

					// Type 1 and types 0 and 2 need the swing's motion origins for a 3D
					// screenshot; without them, or for another type, sharing goes on straight away
					// with no bitmap.
					Origins origins = DBManager.getInstance().getOriginsForSwing(swing);
					// Type 1 reuses the 3D view, jumps to the end of the motion and takes a
					// screenshot, and then returns without sharing.
					if (type == 1) {
						if(origins != null) {
							CustomGLView openglView = CustomGLView.get3DGLView();
							openglView.seekToPercent(100);
							openglView.takeScreenshot(swing);
							return ;
						}
					} else {
						if(type == 0 || type ==2 ) {
							if(origins != null) {
								loadingDialog = new LoadingDialog(ReviewSwingActivity.this);
								loadingDialog.getContentView().setVisibility(View.GONE);
								loadingDialog.show();

								// Types 0 and 2 build a second GL view in a hidden container, load
								// the swing's motion, jump to the end and take a screenshot; the
								// loading dialog without content covers the wait.
								CustomGLView openglView =  CustomGLView.createSecondaryGLView(ReviewSwingActivity.this);
								FrameLayout fl = (FrameLayout) findViewById(R.id.temp_gl_container);
								fl.setVisibility(View.INVISIBLE);
								openglView.setCompareData(BaseOpenglFragment.glSourceKey, false, swing, null);
								openglView.setPlaySwingMotionData(swing);
								openglView.seekToPercent(100);
								// The view is removed from any earlier parent before being added,
								// because a view can have only one parent.
								fl.removeAllViews();
								if (openglView.getParent() != null) {
									((FrameLayout) openglView.getParent()).removeAllViews();
								}
								fl.addView(openglView);

								openglView.takeScreenshot(swing);
								return ;
							}
						}
					}

					shareSwingWithBitmap(null);
				}
			}
		});
	}

	private int deleteCount = 0;

	/**
	 * Receives the screenshot, removes the dashboard GL view from its parent and clears its
	 * listener, then shares the bitmap, which may be null.
	 */
	public void onEventMainThread(BitmapEvent event) {
		Logger2.info(TAG, "screenshot onEventMainThread");
		CustomGLView openglView_daskBoard =  CustomGLView.getDashboardGLView();
		if(openglView_daskBoard != null){
			openglView_daskBoard.setPlayerListener(null);
			openglView_daskBoard.setVisibility(View.GONE);
			if(openglView_daskBoard != null && openglView_daskBoard.getParent() != null) {
				((FrameLayout) openglView_daskBoard.getParent()).removeAllViews();
			}
		}
		Bitmap bitmap = event.bitmap;
		if(event.bitmap == null) {
			Logger2.info(TAG, "screenShot bitmap is null");
		}
		shareSwingWithBitmap(event.bitmap);
	}

	/**
	 * Picks what to share: for type 2 a watermarked copy of the swing video, for other types the
	 * video thumbnail when a video exists, and otherwise the given screenshot bitmap.
	 */
	private void shareSwingWithBitmap(Bitmap event_bitmap) {
		File mp4_file = VideoClipUtil.getVideoFile(String.valueOf(swing.getUser_id()), String.valueOf(swing.getL_id()));

		// Type 2 with no video file on disk falls through to sharing the screenshot bitmap.
		if (shareType == 2) {
			if (mp4_file.exists() && mp4_file.isFile()) {
				String videoPath = BaseballStorage.BASE_DIR;
				String userId = String.valueOf(UserManager.getInstance().getCurrentUser().getId());
				String swingLId = String.valueOf(swing.getL_id());
				// The watermark file is looked up with the logged-in user's id, while the source
				// video uses the swing's own user id.
				File water_mark_file = VideoClipUtil.getWaterMarkFile(userId, swingLId);
				if (water_mark_file.exists() && water_mark_file.isFile()) {
					// A new loading dialog is made only when one already exists and is not
					// showing. A null loadingDialog gets no dialog here.
					if (loadingDialog != null && !loadingDialog.isShowing()) {
						loadingDialog = new LoadingDialog(ReviewSwingActivity.this);
						loadingDialog.getContentView().setVisibility(View.GONE);
						loadingDialog.show();
					}
					// An existing watermark file is copied to share.mp4 in the share folder and
					// shared with the video thumbnail as the preview.
					Bitmap mp4Bitmap = VideoClipUtil.getVideoThumbnail(String.valueOf(swing.getUser_id()), String.valueOf(swing.getL_id()));
					String shareFileName = BaseballStorage.SHARE_DIR + "share.mp4";
					FileHelper.copyFile(water_mark_file.getPath(), shareFileName);
					shareHelper.shareSwing(ReviewSwingActivity.this, swing, mp4Bitmap, shareFileName);
					return;
				} else {
					if (loadingDialog != null && !loadingDialog.isShowing()) {
						loadingDialog = new LoadingDialog(ReviewSwingActivity.this);
						loadingDialog.getContentView().setVisibility(View.GONE);
						loadingDialog.show();
					}
					// Without a watermark file one is made from the video first; sharing then
					// happens in the callback, so the method returns before it runs.
					VideoWatermarker.getInstance().addWatermark(ReviewSwingActivity.this, mp4_file.getPath(), VideoClipUtil.getWaterMarkFile(userId, swingLId).getPath(), videoPath, new VideoWatermarker.WatermarkListener() {
						@Override public void onResult(boolean result) {
							Logger2.info(TAG, "water_mark_result= " + result);
							if(result) {
								Bitmap mp4Bitmap = VideoClipUtil.getVideoThumbnail(String.valueOf(swing.getUser_id()), String.valueOf(swing.getL_id()));
								File water_mark_file = VideoClipUtil.getWaterMarkFile(String.valueOf(UserManager.getInstance().getCurrentUser().getId()), String.valueOf(swing.getL_id()));
								String shareFileName = BaseballStorage.SHARE_DIR + "share.mp4";
								FileHelper.copyFile(water_mark_file.getPath(), shareFileName);
								shareHelper.shareSwing(ReviewSwingActivity.this, swing, mp4Bitmap, shareFileName);
							} else {
								Bitmap mp4Bitmap = VideoClipUtil.getVideoThumbnail(String.valueOf(swing.getUser_id()), String.valueOf(swing.getL_id()));
								shareHelper.shareSwing(ReviewSwingActivity.this, swing, mp4Bitmap, "");
							}
						}
					});
					return;
				}
			}
		} else {
			// For types other than 2 an existing video is shared only through its thumbnail, with
			// no video path.
			if (mp4_file.exists() && mp4_file.isFile()) {
				Bitmap mp4Bitmap = VideoClipUtil.getVideoThumbnail(String.valueOf(swing.getUser_id()), String.valueOf(swing.getL_id()));
				shareHelper.shareSwing(ReviewSwingActivity.this, swing, mp4Bitmap, "");
				return;
			}
		}
		Logger2.info(TAG, "screenshot start share");
		shareHelper.shareSwing(ReviewSwingActivity.this, swing, event_bitmap, "");
	}

	/**
	 * Opens LockSubActivity with the current swing under the "object" extra.
	 */
	@Override public void onLock() {
		Intent intent = new Intent(this, LockSubActivity.class);
		intent.putExtra("object", swing);
		startActivity(intent);
	}

	/**
	 * Deletion asks for confirmation first, then acts on the current swing field, not on the
	 * passed index.
	 */
	@Override
	public void onDelete(int swingIndex) {
		ConfirmDialog.show(this,
						   this.getString(R.string.str_common_attention),
						   this.getString(R.string.str_common_delhistory_des),
						   this.getString(R.string.str_common_del_swing),
						   this.getString(R.string.s_cancel),
						   new ConfirmDialog.PermissionCallback() {
							   @Override public void onConfirm() {
								   // A swing with no server id (0 or below) exists only on the
								   // device, so it is removed locally by user id and creation time
								   // and the screen updates right away.
								   if (swing.getS_id() <= 0) {
									   DBManager.getInstance().deleteSwingByCreated(swing.getUser_id(), swing.getClient_created());
									   onSwingDeleted();
								   } else {
									   // A synced swing is removed in the cloud first; the loading
									   // dialog is shown and locked until the request ends.
									   showLoadingDialog();
									   lockLoadingDialog();
									   List<Long> ids = new ArrayList<>();
									   ids.add(swing.getS_id());
									   //本地不删除先写个动态
									   DBManager.getInstance().insertActionFeed(swing.getUser_id(), 14, swing.getS_id());
									   // On success the local swing and the action feed entry
									   // written just before are removed, and the UI work is
									   // posted to the UI thread because the callback's thread is
									   // not known here.
									   CloudService.getInstance().deleteSwings(ids, mUser.getId(), new HistoryDayReportAdapter.SwingDeleteCallback() {
										   @Override
										   public void onSuccess() {
											   DBManager.getInstance().deleteSwingByCreated(swing.getUser_id(), swing.getClient_created());
											   //删除动态
											   DBManager.getInstance().deleteActionFeed(swing.getUser_id(), 14, swing.getS_id());

											   runOnUiThread(new Runnable() {
												   @Override
												   public void run() {
													   dismissLoadingDialog();
													   onSwingDeleted();
												   }
											   });

										   }

										   @Override
										   public void onFail() {
											   // On failure the local swing is kept and a network
											   // error message is shown.
											   Logger2.info(TAG, "clickDeleteSwing fail user id = %d, swing s id = %d", swing.getUser_id(), swing.getS_id());
											   runOnUiThread(new Runnable() {
												   @Override
												   public void run() {
													   dismissLoadingDialog();
													   MessageDialogs.showMessage(ReviewSwingActivity.this, R.drawable.common_exclamationmark, R.string.str_error_network_conn);
												   }
											   });
										   }
									   });
								   }
							   }

							   @Override public void onCancel() {
							   }
						   });
	}


	/**
	 * Counts the delete, marks the result as changed, reloads the day and either closes the screen
	 * when no swings are left or moves to a neighbouring swing.
	 */
	private void onSwingDeleted() {
		deleteCount++;
		mSwingChangedCode = 101;
		// The list is reloaded from the date of the deleted swing, which is still in the swing
		// field.
		loadDaySwings(swing);

		if (mTodaySwings.size() <= 0) {
			Logger2.info(TAG, "setResult mSwingChangedCode = %d", mSwingChangedCode);
			Intent intent = getIntent();
			intent.putExtra("delete_count", deleteCount);
			setResult(mSwingChangedCode, intent);
			finish();
		} else {
			// The index steps back one and stops at 0: deleting index 2 of 3 shows the new index
			// 1, and deleting index 0 shows the swing that moved into index 0.
			mCurrentSwingIndex = Math.max(0, mCurrentSwingIndex - 1);

			swing = mTodaySwingDatas.get(mCurrentSwingIndex).swing;

			Logger2.debug(TAG, "[refreshOnNewSwing] mCurrentSwingIndex = %d, todayswingDatas size = %d", mCurrentSwingIndex, mTodaySwingDatas.size());
			// Only the visible tab is refreshed now; other cached tabs catch up in selectTab when
			// shown.
			switch (currentTab) {
				case TAB_DASHBOARD:
					mDashboardFragment.setSwingList(mTodaySwingDatas);
					mDashboardFragment.refreshUI(mCurrentSwingIndex);
					break;
				case TAB_OPENGL:
					mOpenglFragment.setSwingDataList(mTodaySwingDatas);
					mOpenglFragment.refreshUi(mCurrentSwingIndex);
					break;
				// The video tab shows only one swing, so the screen switches to the dashboard
				// instead.
				case TAB_VIDEO:
					selectTab(0);
					break;
			}
			onSwingPositionChanged(mCurrentSwingIndex);
		}
	}

	/**
	 * Entered from the menu's draw action; slides the top and bottom bars out over 200 ms and
	 * shows the drawing toolbar, but only once the video fragment exists.
	 */
	public void showControls() {
		if (mReviewVideoFragment != null) {
			ViewSlideAnimator.getInstance().slideOutUp(top_view, 200);
			ViewVisibilityAnimator.getInstance().slideOutDown(bottom_view, 200);
			mReviewVideoFragment.showDrawToolbar();
		}
	}

	/**
	 * Reverses showControls, bringing both bars back over 200 ms and hiding the drawing toolbar.
	 */
	public void hideControls() {
		if (mReviewVideoFragment != null) {
			ViewSlideAnimator.getInstance().slideInDown(top_view, 200);
			ViewVisibilityAnimator.getInstance().slideInUp(bottom_view, 200);
			mReviewVideoFragment.hideDrawToolbar();
		}
	}


	/**
	 * Returns the swing-changed code and the delete count on the original intent, so the caller
	 * can tell whether to reload.
	 */
	@Override
	public void onBackPressed() {
		Intent intent = getIntent();
		intent.putExtra("delete_count", deleteCount);
		setResult(mSwingChangedCode, intent);
		this.goBack();
	}

	/**
	 * Every swing of the current day in display order; the page index of each pager is an index
	 * into it.
	 */
	private List<Swing> mTodaySwings;
	/**
	 * One SwingData per entry of mTodaySwings at the same position; this is the list given to the
	 * fragments.
	 */
	private List<SwingData> mTodaySwingDatas;
	/**
	 * Position of the current swing in both day lists.
	 */
	private int mCurrentSwingIndex;
	private boolean mShowDownBtn;
	/**
	 * Created by sharing and deleting; reused when checked in shareSwingWithBitmap and dismissed
	 * in onStop.
	 */
	private LoadingDialog loadingDialog;

	private String TAG = ReviewSwingActivity.class.getSimpleName();
	/**
	 * Field initializers run in declaration order, so this starts at 1, the value mRequestTabIndex
	 * has at construction, until onShare sets it.
	 */
	private int shareType = mRequestTabIndex;
}
