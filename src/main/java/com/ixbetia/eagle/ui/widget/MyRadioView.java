/*
 * Shows a titled list of up to six selectable rows, each with a description and a check-mark
 * image, plus two extra arrow labels. init inflates and binds the rows, makes this view their
 * click handler, then applies the custom XML attributes for the selected row, visible row count,
 * texts and selection mode. A row tap maps the row id to a position from 1 to 6 and reports it to
 * the OnItemSelectListener. Unless radio_type is 2, the view then moves the check mark itself; in
 * that mode the caller must call setSelected.
 */
package com.ixbetia.eagle.ui.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.ixbetia.eagle.R;

import unnamed.TextFormat;

public class MyRadioView extends LinearLayout implements View.OnClickListener {
    @InjectView(R.id.radio_title)
    TextView mTitle;
    @InjectView(R.id.tv_desc_1)
    TextView mDesc1;
    @InjectView(R.id.iv_arraw_1)
    ImageView mArraw1;

    @InjectView(R.id.tv_desc_2)
    TextView mDesc2;
    @InjectView(R.id.iv_arraw_2)
    ImageView mArraw2;

    @InjectView(R.id.tv_desc_3)
    TextView mDesc3;
    @InjectView(R.id.iv_arraw_3)
    ImageView mArraw3;

    @InjectView(R.id.tv_desc_4)
    TextView mDesc4;
    @InjectView(R.id.iv_arraw_4)
    ImageView mArraw4;

    @InjectView(R.id.tv_desc_5)
    TextView mDesc5;
    @InjectView(R.id.iv_arraw_5)
    ImageView mArraw5;

    @InjectView(R.id.tv_desc_6)
    TextView mDesc6;
    @InjectView(R.id.iv_arraw_6)
    ImageView mArraw6;

    @InjectView(R.id.layout_1)
    View mLayout1;
    @InjectView(R.id.layout_2)
    View mLayout2;
    @InjectView(R.id.layout_3)
    View mLayout3;
    @InjectView(R.id.layout_4)
    View mLayout4;
    @InjectView(R.id.layout_5)
    View mLayout5;
    @InjectView(R.id.layout_6)
    View mLayout6;

    @InjectView(R.id.tv_arraw_text1)
    TextView mArrawText1;
    @InjectView(R.id.tv_arraw_text2)
    TextView mArrawText2;

    @InjectView(R.id.layout_arraw1)
    View mLayoutArraw1;
    @InjectView(R.id.layout_arraw2)
    View mLayoutArraw2;
    @InjectView(R.id.layout_arraw3)
    View mLayoutArraw3;
    @InjectView(R.id.layout_arraw4)
    View mLayoutArraw4;
    @InjectView(R.id.layout_arraw5)
    View mLayoutArraw5;
    @InjectView(R.id.layout_arraw6)
    View mLayoutArraw6;

    private OnItemSelectListener itemListener;
    /**
     * Starts true, so views built without attributes move the check mark on tap.
     */
    private boolean autoSelect = true;


    public MyRadioView(Context context) {
        super(context);
        init(context, null);
    }

    public MyRadioView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);

    }

    public MyRadioView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        View view = inflate(context, R.layout.layout_myradioview, null);
        ButterKnife.inject(this, view);
        addView(view);
        // Listeners are set before any attribute is read, so the rows work even on the path
        // without attributes below.
        setClickListeners();
        // Without attributes only the check marks are cleared, since 0 matches no row; texts, row
        // count and autoSelect keep their layout and field defaults.
        if (attrs == null) {
            setSelected(0);
            return;
        }

        int value = attrs.getAttributeIntValue("http://schemas.android.com/apk/res-auto", "radio_selected", 0);
        setSelected(value);

        // Defaults to 2, a count that setShowItemCount leaves as the layout has it.
        int items = attrs.getAttributeIntValue("http://schemas.android.com/apk/res-auto", "radio_items", 2);
        setShowItemCount(items);

        String key = "radio_title";
        String title = attrs.getAttributeValue("http://schemas.android.com/apk/res-auto", key);
        setTitle(resolveText(title));

        String t1 = attrs.getAttributeValue("http://schemas.android.com/apk/res-auto", "radio_text_1");
        t1 = resolveText(t1);
        setTextName1(t1);

        String t2 = attrs.getAttributeValue("http://schemas.android.com/apk/res-auto", "radio_text_2");
        t2 = resolveText(t2);
        setTextName2(t2);

        String t3 = attrs.getAttributeValue("http://schemas.android.com/apk/res-auto", "radio_text_3");
        t3 = resolveText(t3);
        setTextName3(t3);

        String t4 = attrs.getAttributeValue("http://schemas.android.com/apk/res-auto", "radio_text_4");
        t4 = resolveText(t4);
        setTextName4(t4);

        String t5 = attrs.getAttributeValue("http://schemas.android.com/apk/res-auto", "radio_text_5");
        t5 = resolveText(t5);
        setTextName5(t5);

        String t6 = attrs.getAttributeValue("http://schemas.android.com/apk/res-auto", "radio_text_6");
        t6 = resolveText(t6);
        setTextName6(t6);

        int type = attrs.getAttributeIntValue("http://schemas.android.com/apk/res-auto", "radio_type", 1);
        autoSelect = type != 2;


    }

    /**
     * Only values 1, 4 and 6 change anything: 1 shows row 1 and hides row 2, 4 shows rows 3 and 4,
     * and 6 shows rows 3 to 6. Nothing but row 2 is ever hidden here, so 4 after 6 leaves rows 5
     * and 6 visible, and 2, 3, 5 or any other value keeps the current visibility.
     */
    public void setShowItemCount(int items) {
        if (items == 1) {
            mLayout1.setVisibility(View.VISIBLE);
            mLayout2.setVisibility(View.GONE);
        }

        if (items == 4) {
            mLayout3.setVisibility(View.VISIBLE);
            mLayout4.setVisibility(View.VISIBLE);
        } else if (items == 6) {
            mLayout3.setVisibility(View.VISIBLE);
            mLayout4.setVisibility(View.VISIBLE);
            mLayout5.setVisibility(View.VISIBLE);
            mLayout6.setVisibility(View.VISIBLE);
        }

    }

    private String resolveText(String text) {
        if (!TextUtils.isEmpty(text)) {
            if (text.contains("@")) {
                text = getContext().getResources().getString(Integer.valueOf(text.substring(1, text.length())));

            }
            text = TextFormat.toTitleCase(text);
        }
        return text;
    }

    private void setClickListeners() {
        mLayout1.setOnClickListener(this);
        mLayout2.setOnClickListener(this);
        mLayout3.setOnClickListener(this);
        mLayout4.setOnClickListener(this);
        mLayout5.setOnClickListener(this);
        mLayout6.setOnClickListener(this);
    }

    public void setTitle(String name) {
        mTitle.setText(name);
    }


    public void setTextName1(String name) {
        mDesc1.setText(name);
    }


    public void setTextName2(String name) {
        mDesc2.setText(name);
    }

    public void setTextName3(String name) {
        mDesc3.setText(name);
    }

    public void setTextName4(String name) {
        mDesc4.setText(name);
    }

    public void setTextName5(String name) {
        mDesc5.setText(name);
    }

    public void setTextName6(String name) {
        mDesc6.setText(name);
    }


    /**
     * @param position : start from 1
     */
    public void setSelected(int position) {
        // Clearing all six first leaves at most one check mark, and also wipes images set through
        // setArraw1Resource and setArraw2Resource. A position outside 1 to 6, such as 0, leaves
        // every row blank. This int overload does not change View.setSelected(boolean) state.
        mArraw1.setImageBitmap(null);
        mArraw2.setImageBitmap(null);
        mArraw3.setImageBitmap(null);
        mArraw4.setImageBitmap(null);
        mArraw5.setImageBitmap(null);
        mArraw6.setImageBitmap(null);

        if (position == 1) {
            mArraw1.setImageResource(R.drawable.common_selecteditem_check);
        } else if (position == 2) {
            mArraw2.setImageResource(R.drawable.common_selecteditem_check);
        } else if (position == 3) {
            mArraw3.setImageResource(R.drawable.common_selecteditem_check);
        } else if (position == 4) {
            mArraw4.setImageResource(R.drawable.common_selecteditem_check);
        } else if (position == 5) {
            mArraw5.setImageResource(R.drawable.common_selecteditem_check);
        } else if (position == 6) {
            mArraw6.setImageResource(R.drawable.common_selecteditem_check);
        }
    }

    @Override
    public void onClick(View v) {
        // Stays 0 for any view whose id is none of the six rows. The listener then receives 0, and
        // with autoSelect on, setSelected(0) clears all marks.
        int position = 0;
        switch (v.getId()) {
            case R.id.layout_1:
                position = 1;
                break;
            case R.id.layout_2:
                position = 2;
                break;
            case R.id.layout_3:
                position = 3;
                break;
            case R.id.layout_4:
                position = 4;
                break;
            case R.id.layout_5:
                position = 5;
                break;
            case R.id.layout_6:
                position = 6;
                break;
        }

        // The listener is told on every tap, including a tap on the row already selected, and
        // before the check mark moves.
        if (itemListener != null) {
            itemListener.onItemSelected(position);
        }

        if (autoSelect) {
            setSelected(position);
        }
    }

    /**
     * This is an overload, not an override: it takes an OnItemSelectListener, while
     * View.setOnClickListener with a View.OnClickListener still goes to the base class.
     */
    public void setOnClickListener(OnItemSelectListener listener) {
        itemListener = listener;
    }

    @Override
    public void setEnabled(boolean enabled) {
        // Only the six rows change; super.setEnabled is not called, so isEnabled on this view
        // keeps its old value.
        if (enabled) {
            mLayout1.setEnabled(true);
            mLayout2.setEnabled(true);
            mLayout3.setEnabled(true);
            mLayout4.setEnabled(true);
            mLayout5.setEnabled(true);
            mLayout6.setEnabled(true);
        } else {
            mLayout1.setEnabled(false);
            mLayout2.setEnabled(false);
            mLayout3.setEnabled(false);
            mLayout4.setEnabled(false);
            mLayout5.setEnabled(false);
            mLayout6.setEnabled(false);
        }
    }

    /**
     * The next setSelected call clears this image along with the others.
     */
    public void setArraw1Resource(int resourceId) {
        mArraw1.setImageResource(resourceId);
    }

    public void setArraw2Resource(int resourceId) {
        mArraw2.setImageResource(resourceId);
    }

    /**
     * The arrow labels are not touched by init or setSelected, so their text lasts until it is set
     * again.
     */
    public void setArrawText1(String text) {
        mArrawText1.setText(text);
    }

    public void setArrawText2(String text) {
        mArrawText2.setText(text);
    }

    /**
     * Receives positions 1 to 6, or 0 when the tapped view is not one of the rows.
     */
    public interface OnItemSelectListener {
        void onItemSelected(int position);
    }
}
