/*
 * Shows a title above a stack of child rows. bindData first fills the two injected fields from the
 * inflated layout, sets the title, and then rebuilds the container. It does this by inflating one
 * ProfileInfoChildItemView per ChildInfo and passing it that record's six strings.
 */
package com.ixbetia.eagle.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.ixbetia.eagle.R;

import java.util.List;

public class ProfileInfoItemView extends LinearLayout {

    @InjectView(R.id.profile_info_title)
    TextView profile_info_title;
    @InjectView(R.id.profile_info_child_container)
    LinearLayout profile_info_child_container;

    public ProfileInfoItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    private void injectViews() {
        ButterKnife.inject(this);
    }

    /**
     * Injection runs on every call, so the view's children must already exist. A null list keeps
     * whatever rows are already shown, while an empty list removes them all.
     */
    public void bindData(String title, List<ChildInfo> childlist) {
        injectViews();
        profile_info_title.setText(title);
        if (childlist != null) {
            // Without clearing first, each bind would append to the rows from the previous bind.
            profile_info_child_container.removeAllViews();
            for (ChildInfo childInfo : childlist) {
                // Inflating with a null parent means the layout's root layout_ attributes are not
                // applied, so addView gives the row default parameters.
                ProfileInfoChildItemView childItemView = (ProfileInfoChildItemView) LayoutInflater.from(getContext()).inflate(R.layout.profile_info_child_item, null);
                profile_info_child_container.addView(childItemView);
                childItemView.setInfo(childInfo.title, childInfo.value, childInfo.subtitle, childInfo.note, childInfo.unit, childInfo.suffix);
            }
        }
    }

    /**
     * Plain holder whose six fields are handed to setInfo in declaration order.
     */
    static class ChildInfo {
        public String title;
        public String value;
        public String subtitle;
        public String note;
        public String unit;
        public String suffix;

        public ChildInfo(String title, String value, String subtitle, String note, String unit, String suffix) {
            this.title = title;
            this.value = value;
            this.subtitle = subtitle;
            this.note = note;
            this.unit = unit;
            this.suffix = suffix;
        }

    }

}
