/*
 * Demo screen that hooks buttons up to several popup types and to navigation into other screens.
 * The popup types are a tab list menu, a bubble menu over a blurred background, an info popup, and
 * a stats chart fed with fixed data sets. Popups are built on first click and reused afterwards,
 * except the stats chart, which is built in onCreate and only has its data, value and unit
 * replaced per button. The blurred bitmap is made once and recycled in onDestroy. Back presses
 * close open popups in a fixed order before the screen finishes.
 */
package com.ixbetia.eagle.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.ixbetia.eagle.R;
import com.ixbetia.eagle.coach.data.Drill;
import com.ixbetia.eagle.coach.data.Plan;
import com.ixbetia.z3a.common.view.NumCountView;

import java.util.ArrayList;
import java.util.List;

import unnamed.ViewScreenshotter;
import unnamed.BubbleMenuPopup;
import unnamed.BubbleMenuPopupBuilder;
import unnamed.BitmapEncoder;
import unnamed.InfoPopup;
import unnamed.ListMenuPopup;
import unnamed.ListMenuPopupBuilder;
import unnamed.OnNumChangeListener;
import unnamed.PlanManager;
import unnamed.PopMenuDemoListItemListener;
import unnamed.PopMenuDemoMenuListener;
import unnamed.PopupMenuItem;
import unnamed.StatsChartPopup;

public class PopMenuDemoActivity extends Activity implements View.OnClickListener {

	/**
	 * The bubble menu, the info popup and the stats chart all show against this view; the list
	 * popup instead anchors to whichever tab was clicked.
	 */
	View anchorView;
	private BubbleMenuPopup topMenu;
	private ListMenuPopup listPopup;
	/**
	 * Owned by this activity: created in onCreate or on the first menu click, and recycled and set
	 * to null in onDestroy.
	 */
	private Bitmap blurBitmap;
	private StatsChartPopup statsChart;
	private InfoPopup infoPopup;
	/**
	 * Filled with four entries in onCreate, before any click can build the list popup that uses
	 * them.
	 */
	private List<PopupMenuItem> menuItems = new ArrayList<PopupMenuItem>(); 
	private View leftTab, rightTab;
	private NumCountView firstNumCount, secondNumCount;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.pop_menu_demo);
		
		anchorView = findViewById(R.id.anchor_view);
		
		// Has to run after setContentView, because it looks up the counter views in the inflated
		// layout.
		initNumCountViews();
		
		// Decoding and blurring here means the first bubble menu click does not have to do it.
		if (blurBitmap == null) {
			blurBitmap = createBlurBitmap();
		}

		findViewById(R.id.btn_menu).setOnClickListener(this);
		findViewById(R.id.btn_info).setOnClickListener(this);
		findViewById(R.id.btn_stats).setOnClickListener(this);
		
		// Only the first entry starts out selected.
		PopupMenuItem startItem = new PopupMenuItem(R.string.drill, R.drawable.ic_start);
		startItem.setSelected(true);
		menuItems.add(startItem);
		menuItems.add(new PopupMenuItem(R.string.view_track, R.drawable.ic_track));
		menuItems.add(new PopupMenuItem(R.string.view_stats, R.drawable.ic_warranty));
		menuItems.add(new PopupMenuItem(R.string.swings, R.drawable.ic_scorecard));
		
		leftTab = findViewById(R.id.btn_left);
		leftTab.setOnClickListener(this);
		rightTab = findViewById(R.id.btn_right);
		rightTab.setOnClickListener(this);
		findViewById(R.id.btn_stats_1).setOnClickListener(this);
		findViewById(R.id.btn_stats).setOnClickListener(this);
		findViewById(R.id.btn_stats_2).setOnClickListener(this);
		findViewById(R.id.btn_stats_3).setOnClickListener(this);
		findViewById(R.id.btn_stats_4).setOnClickListener(this);
		findViewById(R.id.btn_stats_5).setOnClickListener(this);
		findViewById(R.id.btn_sensor).setOnClickListener(this);
		findViewById(R.id.btn_sensor_2).setOnClickListener(this);
		findViewById(R.id.goto_drill_detail).setOnClickListener(this);
		
		// The title and goal text are set only here; the click handlers below change just the
		// data, value and unit, so every chart keeps this title.
		if (statsChart == null) {
			
			statsChart = new StatsChartPopup(this);
			List<Float> statsData = buildDefaultData();
			statsChart.setTitle("BAT SPEED IMPACT AVG")
					.setValue("98")
					.setUnit("mph")
					.setGoalText("Your goal is 80mph")
					.setData(statsData);
		}
		findViewById(R.id.btn_focus).setOnClickListener(this);
		findViewById(R.id.btn_share).setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		if (v.getId() == leftTab.getId() || v.getId() == rightTab.getId()) {
			
			// Both tabs share one list popup, built on the first tab click.
			if (listPopup == null) {
				listPopup = new ListMenuPopupBuilder(this)
						.setItems(menuItems)
						.setOnItemClickListener(new PopMenuDemoListItemListener(this,null))
						.build();
			}
			
			listPopup.show(v);
			
		} 
		else if (v.getId() == R.id.btn_menu) {
			
			// Because topMenu is built only once, only the bitmap that exists at that first build
			// is passed to it.
			if (blurBitmap == null) {
				blurBitmap = createBlurBitmap();
			}
			
			if (topMenu == null) {
				topMenu = new BubbleMenuPopupBuilder(this)
						.setArrowDrawable(R.drawable.bubble_triangle)
						.setContentView(createMenuView())
						.setBlurBackground(blurBitmap)
						.setCancelable(false)
						.setButtonTexts(2131231581, 2131231701)
						.setOnMenuClickListener(new PopMenuDemoMenuListener(this,null))
						.build();
			}

			topMenu.show(anchorView);
			
		} 
		else if (v.getId() == R.id.btn_info) {
			
			if (infoPopup == null) {
				infoPopup = new InfoPopup(this).setMessage(getInfoText()).setFromText("come from robin");
			}
			
			infoPopup.show(anchorView);
			
		} 
		else if(v.getId() == R.id.btn_stats) { 
			// Each stats button swaps in its own data set: default here, then negated, large
			// mixed-sign, angle, empty and small positive values.
			List<Float> statsData = buildDefaultData();
			statsChart.setData(statsData);
			statsChart.setValue("98").setUnit("mph").show(anchorView);
		}
		else if (v.getId() == R.id.btn_stats_1) {
			List<Float> statsData = buildNegativeData();
			statsChart.setData(statsData);
			statsChart.setValue("398").setUnit("mph").show(anchorView);
		}
		else if (v.getId() == R.id.btn_stats_2) {
			List<Float> statsData = buildLargeData();
			statsChart.setData(statsData);
			statsChart.setValue("8").setUnit("mphkmp").show(anchorView);
		}
		else if (v.getId() == R.id.btn_stats_3) {
			List<Float> statsData = buildAngleData();
			statsChart.setData(statsData);
			statsChart.setValue("98").setUnit("°").show(anchorView);
		}
		else if (v.getId() == R.id.btn_stats_4) {
			// An empty list shows the chart with no data points.
			List<Float> statsData = new ArrayList<Float>();
			statsChart.setData(statsData);
			statsChart.setValue("398").setUnit("°").show(anchorView);
		}
		else if (v.getId() == R.id.btn_stats_5) {
			List<Float> statsData = buildSmallData();
			statsChart.setData(statsData);
			statsChart.setValue("8").setUnit("°").show(anchorView);
		}
		else if (v.getId() == R.id.btn_sensor) {
			startActivity(new Intent(this, HowConnectSensorIActivity.class));
		}
		else if (v.getId() == R.id.btn_sensor_2) {
			startActivity(new Intent(this, HowConnectSensorIIActivity.class));
		}
		else if (v.getId() == R.id.btn_focus) {
			startActivity(new Intent(this, FocusListActivity.class));
			overridePendingTransition(R.anim.slide_up, R.anim.nothing);
		}
		else if (R.id.btn_share == v.getId()) {
			startActivity(new Intent(this, ShareActivity.class));
			overridePendingTransition(R.anim.slide_up, R.anim.nothing);
		}
		else if (R.id.goto_drill_detail == v.getId()) {
			// Reads the first plan and that plan's first drill, so it needs at least one plan
			// holding at least one drill; otherwise get(0) throws IndexOutOfBoundsException.
			long planId = ((Plan) PlanManager.getInstance().getPlans().get(0)).getId();
			long drillId = ((Drill) ((Plan) PlanManager.getInstance().getPlans().get(0)).getDrills().get(0)).getId();
			
			Intent intent = new Intent(this, DrillDetailActivity.class);
			// Both ids go out as long extras.
			intent.putExtra("planId", planId);
			intent.putExtra("drillId", drillId);
			startActivity(intent);
			overridePendingTransition(R.anim.abc_fade_in, R.anim.abc_fade_out);
		}
	}

	final String getInfoText() {
		return null;
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// The isRecycled check keeps the bitmap from being recycled twice, and setting it to null
		// lets the null checks elsewhere create a new one.
		if (blurBitmap != null && !blurBitmap.isRecycled()) {
			blurBitmap.recycle();
			blurBitmap = null;
		}

	}

	/**
	 * Inflates the bubble menu content and fills its four items, using left, center, center and
	 * right backgrounds so they form one row. Stats, how-to and about send their clicks to this
	 * activity's onClick. The suggestion item builds a new InfoPopup on every click instead of
	 * reusing the infoPopup field.
	 */
	private LinearLayout createMenuView() {
		LinearLayout menuView = (LinearLayout) getLayoutInflater().inflate(R.layout.pop_menu_view, null);
		View itemStats = menuView.findViewById(R.id.item_stats);
		View itemSuggest = menuView.findViewById(R.id.item_suggestion);
		View itemHowTo = menuView.findViewById(R.id.item_how_to);
		View itemAbout = menuView.findViewById(R.id.item_about);
		bindMenuItem(itemStats, R.drawable.ic_stats, R.string.stats,
				R.drawable.bg_left_item);
		bindMenuItem(itemSuggest, R.drawable.ic_not_good_done,
				R.string.suggestions, R.drawable.bg_center_item);
		bindMenuItem(itemHowTo, R.drawable.ic_settings, R.string.select_cp,
				R.drawable.bg_center_item);
		bindMenuItem(itemAbout, R.drawable.ic_help, R.string.help,
				R.drawable.bg_right_item);

		itemStats.setOnClickListener(this);
		itemSuggest.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				new InfoPopup(PopMenuDemoActivity.this)
						.setMessage(getInfoText())
						.setFromText("this info come from sam's app")
						.show(anchorView);
			}
		});
		itemHowTo.setOnClickListener(this);
		itemAbout.setOnClickListener(this);

		return menuView;
	}

	/**
	 * itemView must contain the iv_item_icon and tv_item_title children, or the casts or the
	 * setters below fail.
	 */
	private void bindMenuItem(View itemView, int iconRes, int titleRes,
			int bgRes) {
		ImageView iv_icon = (ImageView) itemView.findViewById(R.id.iv_item_icon);
		TextView tv_title = (TextView) itemView.findViewById(R.id.tv_item_title);
		iv_icon.setImageResource(iconRes);
		tv_title.setText(titleRes);
		itemView.setBackgroundResource(bgRes);
	}

	/**
	 * Decodes the background resource, passes it through BitmapEncoder and then blurs the result.
	 * Both intermediate bitmaps are recycled only after blur has returned, so only the blurred
	 * bitmap is handed back and the steps must stay in this order.
	 */
	private Bitmap createBlurBitmap() {
		Bitmap backgroundBitmap = BitmapFactory.decodeResource(getResources(),
				R.drawable.photo_bg_item);
		Bitmap compressedBitmap = BitmapEncoder.encode(backgroundBitmap);
		Bitmap blurredBitmap = ViewScreenshotter.blur(getApplicationContext(),
				compressedBitmap);
		compressedBitmap.recycle();
		backgroundBitmap.recycle();
		return blurredBitmap;
	}
	
	@Override
	public void onBackPressed() {
		// One press dismisses at most one popup, checked in this order; the screen finishes only
		// when none of the three is showing.
		if (this.topMenu != null && this.topMenu.isShowing()) {
			this.topMenu.dismiss();
		}  else if (this.listPopup != null && this.listPopup.isShowing()) {
			this.listPopup.dismiss();
		} else if (this.statsChart != null && this.statsChart.isShowing()) {
			this.statsChart.dismiss();
		} else {
			finish();
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		Log.e("!!!", "now key down code : " + keyCode );
		// For key code 4 both counters are refreshed; super is still called, so the default key
		// handling goes on as well.
		if (keyCode == 0X4) {
			Log.e("!!!", "now key back and update" );
			firstNumCount.update();
			secondNumCount.update();
		}
		return super.onKeyDown(keyCode, event);
	}

	/**
	 * Twelve positive values from 0.03 to 555.55. buildNegativeData holds the same twelve numbers
	 * negated, in the same order.
	 */
	private List<Float> buildDefaultData() {
		List<Float> statsData = new ArrayList<Float>();
		statsData.add(333.42f);
		statsData.add(123f);
		statsData.add(234f);
		statsData.add(534f);
		statsData.add(343f);
		statsData.add(99f);
		statsData.add(0.03f);
		statsData.add(555.55f);
		statsData.add(100.23f);
		statsData.add(231f);
		statsData.add(434f);
		statsData.add(288f);
		return statsData;
	}
	
	/**
	 * Twelve fractional values from -0.99 to 0.8, mixing both signs and including zero.
	 */
	private List<Float> buildAngleData() {
		List<Float> statsData = new ArrayList<Float>();
		statsData.add(0.42f);
		statsData.add(0.23f);
		statsData.add(0f);
		statsData.add(0.1f);
		statsData.add(-0.53f);
		statsData.add(-0.99f);
		statsData.add(-0.03f);
		statsData.add(-0.23f);
		statsData.add(-0.237f);
		statsData.add(0.44f);
		statsData.add(0.8f);
		statsData.add(-0.9f);
		return statsData;
	}

	private List<Float> buildNegativeData() {
		List<Float> statsData = new ArrayList<Float>();
		statsData.add(-333.42f);
		statsData.add(-123f);
		statsData.add(-234f);
		statsData.add(-534f);
		statsData.add(-343f);
		statsData.add(-99f);
		statsData.add(-0.03f);
		statsData.add(-555.55f);
		statsData.add(-100.23f);
		statsData.add(-231f);
		statsData.add(-434f);
		statsData.add(-288f);
		return statsData;
	}

	/**
	 * Twelve values spanning -37234.24 to 37234.24, with the largest and smallest equal in size
	 * and opposite in sign.
	 */
	private List<Float> buildLargeData() {
		List<Float> statsData = new ArrayList<Float>();
		statsData.add(441.2f);
		statsData.add(11522.5f);
		statsData.add(2333.1f);
		statsData.add(37234.24f);
		statsData.add(27234.236f);
		statsData.add(-2623.9f);
		statsData.add(1223.444f);
		statsData.add(-9234.8f);
		statsData.add(-37234.24f);
		statsData.add(-12345.44f);
		statsData.add(-22333.1f);
		statsData.add(10000f);
		return statsData;
	}
	
	/**
	 * Twelve values from 0 to 0.99, none of them negative.
	 */
	private List<Float> buildSmallData() {
		List<Float> statsData = new ArrayList<Float>();
		statsData.add(0.03f);
		statsData.add(0.1f);
		statsData.add(0.42f);
		statsData.add(0.23f);
		statsData.add(0f);
		statsData.add(0.53f);
		statsData.add(0.99f);
		statsData.add(0.23f);
		statsData.add(0.237f);
		statsData.add(0.44f);
		statsData.add(0.8f);
		statsData.add(0.9f);
		return statsData;
	}

	/**
	 * The first counter cycles between 15 and 25 and starts at 0. The second has a minimum of 10
	 * and starts at 5. Both starting values are below their configured minimums.
	 */
	private void initNumCountViews() {
		firstNumCount = (NumCountView) findViewById(R.id.count_num_1);
		firstNumCount.setMinNum(15).setMaxNum(25).setLabel("hha")
						.setCyclic(true).setCurrentNum(0);
		secondNumCount = (NumCountView) findViewById(R.id.count_num_2);
		secondNumCount.setMinNum(10).setCurrentNum(5);
		
		// Every change on either counter shows a short toast with that counter's new number.
		firstNumCount.setOnNumChangeListener(new OnNumChangeListener() {
					@Override
					public void onNumChanged(int num) {
						Toast.makeText(PopMenuDemoActivity.this, "current 1 num : "+ num, Toast.LENGTH_SHORT).show();
					}
				});
		
		secondNumCount.setOnNumChangeListener(new OnNumChangeListener() {
					@Override
					public void onNumChanged(int num) {
						Toast.makeText(PopMenuDemoActivity.this, "current 2 num : "+ num, Toast.LENGTH_SHORT).show();
					}
				});
	}
}
