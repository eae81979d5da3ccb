/*
 * Shows one user's day-summary list inside CompareChooseActivity and lets the user open the swings
 * of a chosen day. newInstance stores the User under "USER", and onCreateView reads it back into
 * the inherited user field after binding the views. Every onResume rewrites the header with the
 * user's formatted name and a back icon. Clicking a history item pushes
 * CompareChooseDaySwingFragment, and the back icon pops the activity's back stack.
 */
package com.ixbetia.eagle.ui.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.ixbetia.eagle.R;
import com.ixbetia.eagle.data.ViewModel.CommonListItemModel;
import com.ixbetia.eagle.data.ViewModel.HistorySwingsListItemModel;
import com.ixbetia.eagle.data.dao.User;
import com.ixbetia.eagle.ui.activity.CompareChooseActivity;

import unnamed.BaseListFragment;
import unnamed.ListItemClickListener;
import unnamed.ListSelectionListener;
import unnamed.Logger;
import unnamed.UserNameFormatter;

public class CompareChooseDaySummaryFragment extends BaseListFragment implements ListItemClickListener, ListSelectionListener {

    @InjectView(R.id.iv_top_bar_left)
    public ImageView iv_top_bar_left;
    @InjectView(R.id.tv_top_bar_title)
    public TextView tv_top_bar_title;

    /**
     * onCreateView reads the "USER" argument unconditionally, so instances should come from this
     * method.
     */
    public static CompareChooseDaySummaryFragment newInstance(User user){
        CompareChooseDaySummaryFragment summaryFragment = new CompareChooseDaySummaryFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("USER",user);
        summaryFragment.setArguments(bundle);
        return summaryFragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_compare_choose_day_summary,null);
        ButterKnife.inject(this,view);
        Bundle bundle = getArguments();
        // Sets the inherited user field that updateHeader and onItemClick both read.
        user = (User)bundle.getSerializable("USER");
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view,savedInstanceState);
        Logger.debug("CompareChooseDaySummaryFragment", "onViewCreated");
    }

    /**
     * Nothing needs to happen here when the summary is hidden.
     */
    @Override
    protected void onSummaryHidden() {

    }

    @Override
    public void onResume() {
        super.onResume();
        Logger.debug("CompareChooseDaySummaryFragment", "onResume");

        updateHeader();
    }


    @Override
    public void updateHeader() {
        tv_top_bar_title.setText(UserNameFormatter.format(user));
        iv_top_bar_left.setImageResource(R.drawable.ic_back_white);
        // The subclass values are set before the parent's header update runs.
        super.updateHeader();
    }

    @Override
    public void onItemClick(CommonListItemModel item) {
        // Only history swing rows navigate, and the item's id is passed as the date argument of
        // CompareChooseDaySwingFragment.newInstance.
        if (item instanceof HistorySwingsListItemModel) {
            ((CompareChooseActivity)getActivity()).showFragment(CompareChooseDaySwingFragment.newInstance(user,item.id));
        }
    }

    /**
     * Returns to the previous fragment by popping the host activity's back stack.
     */
    @OnClick(R.id.iv_top_bar_left)
    public void onLeftClick(){
        ((CompareChooseActivity)getActivity()).popBackStack();
    }
}
