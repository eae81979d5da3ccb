/*
 * A RadioGroup that turns its own id-based check events into positions. addItem appends a
 * RadioButton with a generated id, and setItemChecked checks a button by its child index.
 * onCheckedChanged maps the checked id back to that index for the listener set through
 * setOnCheckChangedListener.
 */
package com.ixbetia.eagle.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RadioButton;
import android.widget.RadioGroup;

/**
 * Single-choice group of text options, one option a line; reports the checked option by its
 * position.
 */
public class MultiLineRadioGroup extends RadioGroup implements RadioGroup.OnCheckedChangeListener {

    public interface OnCheckChangedListener {
        void onCheckedChanged(MultiLineRadioGroup group, int position, boolean isChecked);
    }

    private OnCheckChangedListener listener;

    public MultiLineRadioGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The group listens to itself; taking this slot with RadioGroup's own
        // setOnCheckedChangeListener would cut off position reports.
        setOnCheckedChangeListener(this);
    }

    public void setOnCheckChangedListener(OnCheckChangedListener listener) {
        this.listener = listener;
    }

    public void addItem(String text) {
        RadioButton button = new RadioButton(getContext());
        // RadioGroup tracks the checked button by id, so each added button needs a distinct id.
        button.setId(generateViewId());
        button.setText(text);
        addView(button);
    }

    public void setItemChecked(int position) {
        // position must be a current child index; past the children getChildAt returns null and
        // this throws.
        check(getChildAt(position).getId());
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // checkedId is -1 when the group is cleared. That case is not reported, so the listener
        // only ever gets isChecked true.
        if (listener != null && checkedId != -1) {
            listener.onCheckedChanged(this, indexOfChild(findViewById(checkedId)), true);
        }
    }
}
