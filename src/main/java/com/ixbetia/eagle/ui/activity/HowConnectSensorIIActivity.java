/*
 * Runs a two-step sensor help wizard in which each step is a fragment placed in the container,
 * with a matching title and a next button that names the following step. The how_index extra picks
 * the starting step. Next moves forward and, past the last step, posts a finished event and
 * closes. The system back key moves backward and closes before the first step, while the back icon
 * closes at once without the event.
 */
package com.ixbetia.eagle.ui.activity;

import android.app.Activity;
import android.app.Fragment;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.ixbetia.eagle.R;
import com.ixbetia.eagle.ui.fragment.SensorIIHelp2Fragment;

import java.util.HashMap;
import java.util.Map;

import unnamed.EventDispatcher;
import unnamed.SensorHelpFinishedEvent;
import unnamed.SensorIIHelp4Fragment2;
import unnamed.ViewUtils;

public class HowConnectSensorIIActivity extends Activity {

  public static String EXTRA_HOW_INDEX = "how_index";

  /**
   * One title per step, indexed like fragmentMap; updateTitle also reads the next entry to label
   * the button.
   */
  private final int[] titleIds = {R.string.sensorII_help_1_title, R.string.sensorII_help_3_title};

  private final Class[] fragmentClasses =
      {SensorIIHelp2Fragment.class, SensorIIHelp4Fragment2.class};

  @InjectView(R.id.iv_back) ImageView mIvBack;
  @InjectView(R.id.tv_title) TextView mTvTitle;
  @InjectView(R.id.layout_container) LinearLayout mLayoutContainer;
  @InjectView(R.id.btn_next) Button mBtnNext;
  @InjectView(R.id.layout_main) LinearLayout mLayoutMain;
  @InjectView(R.id.top_line) View mTopLine;

  private Map<Integer, Fragment> fragmentMap = new HashMap<>();

  private int currentIndex = -1;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_how_connect_sensor);
    ButterKnife.inject(this);
    initView();
  }

  private void initView() {
    mTopLine.setVisibility(View.VISIBLE);
    mIvBack.setImageResource(R.drawable.sensor_popup_close);

    // Defaults to the first step when the extra is absent; callers must pass 0 or 1, the only
    // indexes with a fragment and title.
    currentIndex = getIntent().getIntExtra(EXTRA_HOW_INDEX, 0);

    // If a fragment cannot be instantiated, the error is only printed and no step is shown.
    try {
      createFragments();
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  private void createFragments() throws IllegalAccessException, InstantiationException {
    fragmentMap.put(0, SensorIIHelp2Fragment.class.newInstance());
    fragmentMap.put(1, SensorIIHelp4Fragment2.class.newInstance());
    showFragment(currentIndex);
  }

  @OnClick(R.id.iv_back) public void onBackClick() {
    finish();
  }

  @Override public void onBackPressed() {
    // From step 0 this gives -1, which finishes instead of showing a step.
    --currentIndex;
    if (currentIndex < 0) {
      finish();
    } else {
      showFragment(currentIndex);
    }
  }

  @OnClick(R.id.btn_next) public void onNextClick() {
    ++currentIndex;
    // With two steps, pressing next on step 1 gives 2, which is greater than 1, so the finished
    // event is posted and the screen closes.
    if (currentIndex > fragmentClasses.length - 1) {
      // finished
      postFinishEvent();
      finish();
    } else {
      showFragment(currentIndex);
    }
  }

  /**
   * 显示指定位置的fragment
   *
   * @param position position
   */
  private void showFragment(int position) {
    if (position == -1) {
      return;
    }
    getFragmentManager().beginTransaction().replace(R.id.layout_container,
        fragmentMap.get(position)).commit();
    updateTitle(position);
  }

  private void updateTitle(int index) {
    mTvTitle.setText(titleIds[index]);
    // Example: at step 0 the button reads "<next> : <title of step 1>"; at step 1 it shows the
    // complete label.
    if (currentIndex == fragmentClasses.length - 1) {
      mBtnNext.setText(getResources().getString(R.string.complete));
    } else {
      mBtnNext.setText(String.format("%s : %s", getResources().getString(R.string.next),
          getResources().getString(titleIds[index + 1])));
    }
  }

  private void postFinishEvent() {
    // 发送完成事件
    SensorHelpFinishedEvent event =
        new SensorHelpFinishedEvent(SensorHelpFinishedEvent.TYPE_FINISHED);
    EventDispatcher.getInstance().post(event);
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    // Runs before reset, which sets mLayoutMain to null.
    ViewUtils.release(mLayoutMain);
    ButterKnife.reset(this);
  }
}
