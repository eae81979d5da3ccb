/*
 * Builds a compound widget that shows a title, a value with its unit and a bottom label, and lets
 * callers update them. The constructor inflates layout_combine and binds its children into the
 * fields. It then fills the texts and visibilities from custom res-auto attributes, adds the
 * inflated tree as its child and wires click forwarding. The setters send each update either to
 * the small set of views or to the regular set, depending on isSmall. A tap on the ClickZoomView
 * is passed on to the registered OnClickListener, with this layout as the clicked view.
 */
package com.ixbetia.eagle.ui.widget;

import android.content.Context;
import android.support.annotation.ColorInt;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.ixbetia.eagle.R;

import unnamed.Logger2;

public class CombineLayout extends RelativeLayout {

    @InjectView(R.id.tv_layout_title)
    TextView mTvTitle;

    @InjectView(R.id.tv_layout_value)
    TextView mTvValue;

    @InjectView(R.id.tv_layout_unit)
    TextView mTvUnit;

    @InjectView(R.id.layout_combin)
    ClickZoomView mLayoutCombin;

    @InjectView(R.id.tv_bottomText)
    TextView mTvBottom;

    @InjectView(R.id.layout_content)
    RelativeLayout mLayoutContent;

    @InjectView(R.id.layout_small_content)
    RelativeLayout mLayoutSmallContent;

    @InjectView(R.id.tv_small_value)
    TextView mSmallValue;

    @InjectView(R.id.tv_small_unit)
    TextView mTvSmallUnit;

    @InjectView(R.id.tv_small_bottom)
    TextView mTvSmallBottom;

    @InjectView(R.id.tv_layout_unit_no_roataion)
    TextView mTvLayoutUnitNoRitation;

    /**
     * Picks which set of views the setters write to: false means the regular value and unit views,
     * true means the small-content views.
     */
    boolean isSmall = false;

    private final Context context;

    private OnClickListener clickListener;

    public CombineLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        applyAttributes(attrs);
        // Must follow applyAttributes, because mLayoutCombin is only assigned once the injection
        // inside it has run.
        initClickListener();
    }

    private void initClickListener() {
        mLayoutCombin.setClickListener(new ClickZoomView.ClickListener() {
            @Override
            public void onClick() {
                // The listener is read at click time, so setClickListener can be called at any
                // point after construction; with no listener set, the tap is dropped.
                if (clickListener != null) {
                    clickListener.onClick(CombineLayout.this);
                }
            }
        });
    }

    private void applyAttributes(AttributeSet attrs) {
        View view = null;
        // With a null parent the root's layout attributes from XML are not applied, and addView
        // below gives it default params; the children are bound from this still detached tree.
        view = inflate(context, R.layout.layout_combine, null);
        ButterKnife.inject(this, view);
        String unitName = attrs.getAttributeValue("http://schemas.android.com/apk/res-auto", "swing_unit");
        // isSmall still holds its initial false here, since nothing earlier in construction
        // changes it, so the else branch fills both regular unit views.
        if (isSmall) {
            mTvSmallUnit.setText(resolveText(unitName));
        } else {
            mTvUnit.setText(resolveText(unitName));
            mTvLayoutUnitNoRitation.setText(resolveText(unitName));
        }
        String titleName = attrs.getAttributeValue("http://schemas.android.com/apk/res-auto", "swing_title");

        mTvTitle.setText(resolveText(titleName));

        String valueName = attrs.getAttributeValue("http://schemas.android.com/apk/res-auto", "swing_value");

        mTvValue.setText(resolveText(valueName));
        String bottomText = attrs.getAttributeValue("http://schemas.android.com/apk/res-auto", "swing_bottom");
        mTvBottom.setText(resolveText(bottomText));

        LayoutParams params = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams
                .WRAP_CONTENT);
        params.addRule(CENTER_IN_PARENT);
        // Any non-zero value hides the title; when the attribute is absent, the default 0 keeps it
        // visible.
        int titleVisibility = attrs.getAttributeIntValue("http://schemas.android" +
                                                                 ".com/apk/res-auto",
                "swing_title_visibility", 0);

        if (titleVisibility == 0) {
            mTvTitle.setVisibility(VISIBLE);
        } else {
            mTvTitle.setVisibility(GONE);
        }

        // Unlike the title, the default here is 1, so the bottom label stays gone unless
        // swing_bottom_visibility is set to 0.
        int bottomTextVisibility = attrs.getAttributeIntValue("http://schemas.android" +
                                                                      ".com/apk/res-auto",
                "swing_bottom_visibility", 1);

        if (bottomTextVisibility == 0) {
            mTvBottom.setVisibility(VISIBLE);
        } else {
            mTvBottom.setVisibility(GONE);
        }

        Logger2.log("CombineLayout", "value_height= " + mTvValue.getHeight() + " =height= " + getHeight()
                + " =title_height= " + mTvTitle.getHeight());
        Logger2.log("CombineLayout", "measure_value_height= " + mTvValue.getMeasuredHeight() + " =height= " +
                getMeasuredHeight() + " =title_height= " + mTvTitle.getMeasuredHeight());

        // Heights read 0 until a layout pass has measured the views, so the logged values and this
        // check depend on the layout state at construction time. When the value is taller than the
        // height left after the title, setTextSize receives half of getTextSize, which reports
        // pixels.
        if (mTvValue.getHeight() > (getHeight() - mTvTitle.getHeight())) {
            mTvValue.setTextSize(mTvValue.getTextSize() / 2);
        }
        addView(view);

    }

    /**
     * Returns the attribute text, looking up "@id" style values as string resources.
     */
    private String resolveText(String text) {

        // In the layout editor every attribute text becomes empty. Otherwise null or empty input
        // gives "". Text containing '@' has its first character dropped and the rest parsed as a
        // decimal resource id, so "@17" loads the string with id 17, and non-numeric text there
        // throws NumberFormatException. Other text comes back unchanged.
        if (getRootView().isInEditMode()) {
            text = "";
        } else {
            if (!TextUtils.isEmpty(text)) {
                if (text.contains("@")) {
                    int id = Integer.valueOf(text.substring(1, text.length()));
                    text = getContext().getResources().getString(id);
                }
            } else {
                text = "";
            }
        }
        return text;
    }

    public void setValueColor(@ColorInt int color) {
        if (isSmall) {
            mSmallValue.setTextColor(color);
        } else {
            mTvValue.setTextColor(color);
        }
    }

    public void setUnitText(int resId) {
        if (isSmall) {
            mTvSmallUnit.setText(resId);
        } else {
            mTvUnit.setText(resId);
            mTvLayoutUnitNoRitation.setText(resId);
        }
    }

    public void setUnitText(String unit) {
        if (isSmall) {
            mTvSmallUnit.setText(unit);
        } else {
            mTvUnit.setText(unit);
            mTvLayoutUnitNoRitation.setText(unit);
        }
    }

    /**
     * Returns the regular unit view, not the no-rotation copy that setUnitText also updates.
     */
    public TextView getUnitText() {
        return mTvUnit;
    }

    public TextView getSmallUnitText() {
        return mTvSmallUnit;
    }

    public void setValue(CharSequence value) {
        if (isSmall) {
            mSmallValue.setText(value);
        } else {
            mTvValue.setText(value);
        }
    }

    /**
     * Writes only the small bottom label, whatever isSmall holds; the regular bottom label is set
     * from the swing_bottom attribute alone.
     */
    public void setBottomText(CharSequence value) {
        mTvSmallBottom.setText(value);
    }

    public TextView getValue() {
        return mTvValue;
    }

    public void setClickListener(OnClickListener clickListener) {
        this.clickListener = clickListener;
    }

    public TextView getTitle() {
        return mTvTitle;
    }

    /**
     * Switches from the regular unit view to its no-rotation copy. Both already hold the same
     * text, because each unit setter writes both when isSmall is false.
     */
    public void showNoRotationUnit() {
        mTvUnit.setVisibility(GONE);
        mTvLayoutUnitNoRitation.setVisibility(VISIBLE);
    }

    public void doNothing() {
        //do nothing
    }
}
