/*
 * A settings row with a label and a two-choice radio group. bind injects the four fields, sets the
 * three texts and turns the group's checked id into position 1 or 2 for the listener. setChecked
 * picks an option in code and, going through the same group, can also reach that listener.
 */
package com.ixbetia.eagle.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.ixbetia.eagle.R;

public class SettingSwitchTextView extends RelativeLayout {
    @InjectView(R.id.setting_left_tv)
    TextView setting_left_tv;
    @InjectView(R.id.setting_check_text_view)
    RadioGroup setting_check_text_view;
    @InjectView(R.id.setting_check_text_01)
    RadioButton setting_check_text_01;
    @InjectView(R.id.setting_check_text_02)
    RadioButton setting_check_text_02;
    /**
     * May be null, and is read when the group fires, so a later bind replaces it.
     */
    private SelectionListener listener;

    public SettingSwitchTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void bind(String label, String text1, String text2, SelectionListener listener) {
        ButterKnife.inject(this);
        setting_left_tv.setText(label);
        setting_check_text_01.setText(text1);
        setting_check_text_02.setText(text2);
        this.listener = listener;
        setting_check_text_view.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Other ids are ignored, such as -1, which RadioGroup reports when the check is
                // cleared.
                if (checkedId == R.id.setting_check_text_01) {
                    if (SettingSwitchTextView.this.listener != null) {
                        SettingSwitchTextView.this.listener.onSelected(SettingSwitchTextView.this, 1);
                    }
                } else if (checkedId == R.id.setting_check_text_02) {
                    if (SettingSwitchTextView.this.listener != null) {
                        SettingSwitchTextView.this.listener.onSelected(SettingSwitchTextView.this, 2);
                    }
                }
            }
        });
    }

    /**
     * A position of 1 selects the first option, and any other value selects the second, so 0 or 3
     * both check option 2. Because the buttons belong to the group, this can fire the listener set
     * in bind.
     */
    public void setChecked(int position) {
        if (position == 1) {
            setting_check_text_01.setChecked(true);
            setting_check_text_02.setChecked(false);
        } else {
            setting_check_text_01.setChecked(false);
            setting_check_text_02.setChecked(true);
        }
    }

    /**
     * The position passed is 1 for the first option or 2 for the second.
     */
    public interface SelectionListener {
        public void onSelected(View v, int position);
    }
}
