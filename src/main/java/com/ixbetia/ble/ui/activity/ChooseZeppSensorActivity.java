/*
 * Chooses between two sensor kinds, with behaviour set by the "key_page_from" extra. From setup or
 * add, the first row opens SensorGuideActivity and the second opens SensorManageActivity; both
 * forward the origin and finish. From the classic or BLE origins, the choice is reported to
 * BthManager's listener, through onTypeChanged or onStateChanged, and the page stays open. Skip
 * calls onReset and closes; in the setup flow the back key is swallowed. A SizeHolder event
 * carrying the default size also closes the page.
 */
package com.ixbetia.ble.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixbetia.BthManager;
import com.ixbetia.ble.R;

import unnamed.BleUtils;
import unnamed.SizeHolder;

public class ChooseZeppSensorActivity extends BthBaseActivity implements View.OnClickListener {

    /**
     * Origin codes read from the "key_page_from" extra. pageFrom defaults to 0, which matches none
     * of them, so with no extra both sensor rows do nothing.
     */
    public static int PAGE_FROM_SETUP = 100;
    public static int PAGE_FROM_ADD = 101;
    public static int PAGE_FROM_CLASSIC = 102;
    public static int PAGE_FROM_BLE = 103;

    private TextView skipText;
    private ImageView backIcon;
    private View topRightLayout;
    private TextView titleText;

    private int pageFrom = 0;

    @Override public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_choose_zepp_sensor);
        if (getIntent() != null)
        {
            pageFrom = getIntent().getIntExtra("key_page_from", 0);
        }
        initViews();
    }

    private void initViews()
    {
        skipText = (TextView) findViewById(R.id.tv_top_bar_right);
        skipText.setVisibility(View.VISIBLE);
        skipText.setText(R.string.str_common_skip);
        skipText.setOnClickListener(this);

        backIcon = (ImageView) findViewById(R.id.iv_top_bar_left);
        topRightLayout = findViewById(R.id.layout_top_right);
        titleText = (TextView) findViewById(R.id.tv_top_bar_title);

        // setup flow shows the skip area instead of the back icon
        if (pageFrom == PAGE_FROM_SETUP)
        {
            topRightLayout.setVisibility(View.VISIBLE);
            backIcon.setVisibility(View.INVISIBLE);
        } else
        {
            backIcon.setVisibility(View.VISIBLE);
            topRightLayout.setVisibility(View.INVISIBLE);
        }

        backIcon.setImageResource(R.drawable.common_topnav_back);

        if (pageFrom == PAGE_FROM_SETUP)
        {
            titleText.setText(R.string.str_common_connect_sensor);
        } else
        {
            titleText.setText(R.string.str_common_choose_type);
        }

        // Skip is reached from both the right-hand text and the right-hand icon.
        backIcon.setOnClickListener(this);
        (findViewById(R.id.iv_top_bar_right)).setOnClickListener(this);
        findViewById(R.id.relayout_zepp1).setOnClickListener(this);
        findViewById(R.id.relayout_zepp2).setOnClickListener(this);
    }

    @Override public void onClick(View v)
    {
        if (v.getId() == R.id.relayout_zepp1)
        {
            onZeppOneClicked();
        } else if (v.getId() == R.id.relayout_zepp2)
        {
            onZeppTwoClicked();
        } else if (v.getId() == R.id.tv_top_bar_right
            || v.getId() == R.id.iv_top_bar_right)
        {
            onSkipClicked();
        } else if (v.getId() == R.id.iv_top_bar_left)
        {
            finish();
        }
    }

    /**
     * For setup or add it opens the guide page. For classic or BLE it notifies the listener with
     * CLASSIC and returns without finishing. For an unknown origin, such as 0, it leaves the
     * intent null and does nothing.
     */
    private void onZeppOneClicked()
    {
        Intent intent = null;
        if (pageFrom == PAGE_FROM_SETUP || pageFrom == PAGE_FROM_ADD)
        {
            intent = new Intent(this, SensorGuideActivity.class);
        } else if (pageFrom == PAGE_FROM_CLASSIC)
        {
            BthManager.getInstance().getListener().onTypeChanged(BthManager.BthType.CLASSIC);
            return;
        }
        else if(pageFrom == PAGE_FROM_BLE)
        {
            BthManager.getInstance().getListener().onStateChanged(BthManager.BthType.CLASSIC);
            return;
        }
        if (intent == null)
        {
            return;
        }

        // The origin is forwarded so the next page runs in the same flow, and this chooser closes.
        intent.putExtra("key_page_from", pageFrom);
        startActivity(intent);
        finish();
    }

    /**
     * Ignored when BLE is unsupported, unless the origin is PAGE_FROM_BLE. For example, setup on a
     * device without BLE does nothing. Otherwise the routing matches onZeppOneClicked, with BLE
     * and SensorManageActivity.
     */
    private void onZeppTwoClicked()
    {
        if (!BleUtils.isBleSupported() && pageFrom != PAGE_FROM_BLE)
        {
            return;
        }
        Intent intent = null;
        if (pageFrom == PAGE_FROM_SETUP || pageFrom == PAGE_FROM_ADD)
        {
            intent = new Intent(this, SensorManageActivity.class);
        } else if (pageFrom == PAGE_FROM_CLASSIC)
        {
            BthManager.getInstance().getListener().onTypeChanged(BthManager.BthType.BLE);
            return;
        }
        else if(pageFrom == PAGE_FROM_BLE)
        {
            BthManager.getInstance().getListener().onStateChanged(BthManager.BthType.BLE);
            return;
        }
        if (intent == null)
        {
            return;
        }

        intent.putExtra("key_page_from", pageFrom);
        startActivity(intent);
        finish();
    }

    private void onSkipClicked()
    {
        // The listener is reset before the page closes.
        BthManager.getInstance().getListener().onReset();
        finish();
    }

    /**
     * The Activity's default back handling runs on key-up, so returning true here keeps the setup
     * flow from being left with back. The add origin, like every other origin, falls through to
     * the default handling.
     */
    @Override public boolean onKeyUp(int keyCode, KeyEvent event)
    {
        if (keyCode == KeyEvent.KEYCODE_BACK)
        {
            if (pageFrom == PAGE_FROM_SETUP)
            {
                return true;
            } else if (pageFrom == PAGE_FROM_ADD)
            {
            }
        }

        return super.onKeyUp(keyCode, event);
    }

    @Override protected void onDestroy()
    {
        super.onDestroy();
    }

    /**
     * A null holder, or one whose size is not SizeHolder.defaultSize, is ignored.
     */
    public void onEventMainThread(SizeHolder holder)
    {
        if (holder != null && holder.size == SizeHolder.defaultSize)
        {
            finish();
        }
    }
}
