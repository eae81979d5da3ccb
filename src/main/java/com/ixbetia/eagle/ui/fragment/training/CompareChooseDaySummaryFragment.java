/*
 * Shows the given user's name and a back icon in the top bar, above the list inherited from
 * SwingByDayFragment. Tapping a HistorySwingsListItemModel asks the host CompareChooseActivity to
 * show CompareChooseDaySwingFragment for that user and the item's id. The back icon calls the
 * host's popFragment. The User passes from newInstance through the arguments under "USER" into the
 * inherited user field in onCreateView, before onResume uses it.
 */
package com.ixbetia.eagle.ui.fragment.training;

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
import com.ixbetia.eagle.data.dao.User;
import com.ixbetia.eagle.ui.activity.training.CompareChooseActivity;
import com.ixbetia.eagle.ui.view_model.base.CommonListItemModel;
import com.ixbetia.eagle.ui.view_model.history.HistorySwingsListItemModel;

import unnamed.HistoryClickableAdapter;
import unnamed.Logger2;
import unnamed.SummaryView;
import unnamed.SwingByDayFragment;
import unnamed.UiTextUtil;

public class CompareChooseDaySummaryFragment extends SwingByDayFragment implements HistoryClickableAdapter.OnItemClickListener, SummaryView {

    @InjectView(R.id.iv_top_bar_left)
    public ImageView iv_top_bar_left;

    @InjectView(R.id.tv_top_bar_title)
    public TextView tv_top_bar_title;

    /**
     * Keeping the user in the arguments bundle lets it be restored when the fragment is recreated.
     */
    public static CompareChooseDaySummaryFragment newInstance(User user) {
        CompareChooseDaySummaryFragment fragment = new CompareChooseDaySummaryFragment();
        Bundle args = new Bundle();
        args.putSerializable("USER", user);
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated with a null root, so the layout_ attributes on the layout's root are not
        // resolved against a parent.
        View view = inflater.inflate(R.layout.fragment_compare_choose_day_summary, null);
        ButterKnife.inject(this, view);
        this.user = (User) getArguments().getSerializable("USER");
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Logger2.verbose("CompareChooseDaySummaryFragment", "onViewCreated");
    }

    /**
     * Empty, so this fragment loads nothing here; onResume calls onDataComplete directly to set up
     * the top bar.
     */
    @Override
    public void loadData() {
    }

    @Override
    public void onResume() {
        super.onResume();
        Logger2.verbose("CompareChooseDaySummaryFragment", "onResume");
        // Runs on every resume, so the title and back icon are set each time the fragment comes
        // back.
        onDataComplete();

    }

    @Override
    public void onDataComplete() {
        tv_top_bar_title.setText(UiTextUtil.getUserDisplayName(user));
        iv_top_bar_left.setImageResource(R.drawable.common_topnav_back);
        super.onDataComplete();
    }

    @Override
    public void onItemClick(CommonListItemModel model) {
        // Other item model types are ignored. The host must be a CompareChooseActivity or the cast
        // throws.
        if (model instanceof HistorySwingsListItemModel) {
            ((CompareChooseActivity) getActivity()).replaceFragment(CompareChooseDaySwingFragment.newInstance(user, model.id));
        }
    }


    /**
     * Back navigation is handed to the host activity through popFragment.
     */
    @OnClick(R.id.iv_top_bar_left)
    public void onLeftClick() {
        ((CompareChooseActivity) getActivity()).popFragment();
    }

}
