/*
 * Base for the insight detail fragments: it holds the four header and content views that subclass
 * injectors bind, and keeps the host activity once attached so subclasses can read its insight
 * data and show a tip dialog.
 */
package com.ixbetia.eagle.ui.fragment;

import android.app.Activity;
import android.widget.ImageView;

import butterknife.InjectView;

import com.ixbetia.eagle.R;
import com.ixbetia.eagle.ui.activity.HistoryInsightDetailActivity;
import com.ixbetia.z3a.common.view.FontTextView;

import unnamed.BaseFragment;
import unnamed.DialogUtils;

public abstract class HistoryInsightBaseFragment extends BaseFragment {

    @InjectView(R.id.iv_title)
    ImageView mIvTitle;

    @InjectView(R.id.ftv_title01)
    FontTextView mFtvTitle01;

    @InjectView(R.id.ftv_title02)
    FontTextView mFtvTitle02;

    @InjectView(R.id.ftv_content)
    FontTextView mFtvContent;

    public HistoryInsightDetailActivity activity;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The cast throws ClassCastException if the fragment is attached to any other activity,
        // and the field stays null until this runs.
        this.activity = (HistoryInsightDetailActivity) activity;
    }

    public void showTipDialog() {
        DialogUtils.showDialog(activity, getString(R.string.title_tips),getString(R.string.tv_info) );
    }

}
