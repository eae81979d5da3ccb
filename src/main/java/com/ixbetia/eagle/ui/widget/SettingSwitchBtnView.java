/*
 * A settings row with a text label and an on/off switch. bind must run first: it injects the two
 * fields, sets the label and routes switch changes to the caller's listener. setSwitchState and
 * setEnabled act on the injected switch, so they rely on that earlier bind.
 */
package com.ixbetia.eagle.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.sevenheaven.iosswitch.ShSwitchView;
import com.ixbetia.eagle.R;

public class SettingSwitchBtnView extends RelativeLayout {
    @InjectView(R.id.setting_left_tv)
    TextView setting_left_tv;
    @InjectView(R.id.setting_switch_btn)
    ShSwitchView setting_switch_btn;
    /**
     * May be null, in which case switch changes are ignored.
     */
    private StateChangeListener listener;

    public SettingSwitchBtnView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void bind(String label, StateChangeListener listener) {
        ButterKnife.inject(this);
        this.listener = listener;
        setting_left_tv.setText(label);
        setting_switch_btn.setOnSwitchStateChangeListener(new ShSwitchView.OnSwitchStateChangeListener() {

            @Override
            public void onSwitchStateChange(boolean isOn) {
                // The field is read when the switch fires, so a later bind replaces which listener
                // hears changes.
                if (SettingSwitchBtnView.this.listener != null) {
                    SettingSwitchBtnView.this.listener.onStateChanged(SettingSwitchBtnView.this, isOn);
                }
            }
        });
    }

    public void setSwitchState(boolean on) {
        setting_switch_btn.setOn(on);
    }

    /**
     * Only the switch is enabled or disabled, and super is not called, so the row's own enabled
     * flag stays unchanged.
     */
    @Override
    public void setEnabled(boolean enable) {
        if (enable) {
            setting_switch_btn.setEnabled(true);
            setting_switch_btn.setClickable(true);
        } else {
            setting_switch_btn.setEnabled(false);
            setting_switch_btn.setClickable(false);
        }
    }

    public interface StateChangeListener {
        public void onStateChanged(View v, boolean on);
    }
}
