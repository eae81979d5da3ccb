/*
 * Shows a comparison built from a requested user and swing against a compare user and swing.
 * onCreateView binds the view, injects the data source through the component and reads the four
 * ids from the arguments. onViewCreated, which Android calls afterwards, passes those ids to the
 * data source and hands the resulting list to the parent view.
 */
package com.ixbetia.eagle.ui.fragment.training;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.ixbetia.eagle.R;
import com.ixbetia.eagle.ZeppApplication;
import com.ixbetia.eagle.ui.view_model.training.CompareDashboardItemData;
import com.ixbetia.eagle.ui.widget.CompareDashboardParentView;

import java.util.List;

import javax.inject.Inject;

import unnamed.CompareDashboardComponent2;
import unnamed.CompareDashboardModule;
import unnamed.CompareDashboardView;
import unnamed.CompareDataSource;
import unnamed.LoggingFragment;

public class CompareDashboardFragment extends LoggingFragment implements CompareDashboardView {

  @InjectView(R.id.compare_dashboard_view) CompareDashboardParentView compareDashboardParentView;

  @Inject public CompareDataSource dashboardRepository;

  long requestUserId;

  long requestSwingId;

  long compareUserId;

  long compareSwingId;

  @Nullable @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    View view = inflater.inflate(R.layout.fragment_compare_dashboard, null);

    // Views are bound here, before onViewCreated runs, so compareDashboardParentView is already
    // set when setItems is called.
    ButterKnife.inject(this, view);

    // Fills the @Inject field dashboardRepository, which onViewCreated needs; the module is given
    // this fragment as its view.
    CompareDashboardComponent2.builder()
        .setZeppComponent(((ZeppApplication) getActivity().getApplication()).getBthHelper())
        .setCompareDashboardModule(new CompareDashboardModule(this))
        .build()
        .inject(this);

    Bundle bundle = getArguments();
    // Bundle.getLong returns 0 for a missing key, so any absent id reaches the data source as 0.
    requestUserId = bundle.getLong("request_user_id");
    requestSwingId = bundle.getLong("request_swing_id");

    compareUserId = bundle.getLong("request_compare_user_id");
    compareSwingId = bundle.getLong("request_compare_swing_id");

    return view;
  }

  @Override public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);

    List<CompareDashboardItemData> list =
        dashboardRepository.getCompareItems(requestUserId, requestSwingId, compareUserId, compareSwingId);
    // A null or empty result leaves the parent view without items instead of calling setItems.
    if (list == null || list.size() == 0) {
      return;
    } else {
      compareDashboardParentView.setItems(list);
    }
  }
}
