/*
 * Shows the comparison of two swings. onCreateView inflates the layout, injects the views, has
 * Dagger fill dataProvider and reads four ids from the arguments. onViewCreated then asks the
 * provider for rows built from those ids and passes them to the parent view. The order matters,
 * because the query needs both the ids and the provider.
 */
package com.ixbetia.eagle.ui.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.ixbetia.eagle.R;
import com.ixbetia.eagle.ZeppApplication;
import com.ixbetia.eagle.data.entity.CompareDashboardItemData;
import com.ixbetia.eagle.ui.widget.CompareDashboardParentView;

import java.util.List;

import javax.inject.Inject;

import unnamed.BaseFragment;
import unnamed.CompareDashboardDataProvider;
import unnamed.CompareDashboardView;
import unnamed.DaggerComponentBuilder;
import unnamed.FragmentModule;

public class CompareDashboardFragment extends BaseFragment implements CompareDashboardView {

    /**
     * Null until the Dagger component built in onCreateView injects it.
     */
    @Inject
    public CompareDashboardDataProvider dataProvider;

    @InjectView(R.id.compareDashboardParentView)
    CompareDashboardParentView compareDashboardParentView;

    long compareUserId;

    long compareSwingId;

    long userId;

    long swingId;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_compare_dashboard, null);
        ButterKnife.inject(this, rootView);

        DaggerComponentBuilder.builder()
                .appComponent(((ZeppApplication) getActivity().getApplication()).getAppComponent())
                .fragmentModule(new FragmentModule(this))
                .build()
                .inject(this);

        // Bundle.getLong returns 0 for any key that is missing, so an absent id reaches the
        // provider as 0.
        Bundle arguments = getArguments();
        userId = arguments.getLong("request_user_id");
        swingId = arguments.getLong("request_swing_id");
        compareUserId = arguments.getLong("request_compare_user_id");
        compareSwingId = arguments.getLong("request_compare_swing_id");
        return rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        List<CompareDashboardItemData> data = dataProvider.getCompareData(userId, swingId, compareUserId, compareSwingId);
        // With null or empty data the method returns early, and the parent view keeps its inflated
        // state.
        if (data == null || data.size() == 0) {
            return;
        }
        compareDashboardParentView.setData(data);
    }
}
