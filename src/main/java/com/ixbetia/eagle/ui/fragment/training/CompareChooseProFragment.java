/*
 * Shows a list of pros to compare against. onViewCreated creates the presenter with this fragment
 * as its view and asks it for the list starting at 0; setupRecyclerView, the view callback, lays
 * out the list with an adapter over the presenter's pro list.
 */
package com.ixbetia.eagle.ui.fragment.training;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.ixbetia.eagle.R;
import com.ixbetia.eagle.ui.adapter.CompareChooseProAdapter;

import unnamed.CompareChooseProPresenter;
import unnamed.FocusView2;
import unnamed.LoggingFragment2;

/**
 * CompareTo Choose Pro Fragment.
 */
public class CompareChooseProFragment extends LoggingFragment2 implements FocusView2 {

    @InjectView(R.id.recyclerview) RecyclerView mRecyclerview;

    /**
     * Created anew in loadData each time the view is created, so setupRecyclerView depends on
     * loadData having run first.
     */
    CompareChooseProPresenter presenter;
    private CompareChooseProAdapter adapter;

    @Nullable @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_compare_choose_pro, null);
        ButterKnife.inject(this, rootView);
        return rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        loadData();
    }

    public void loadData() {
        presenter = new CompareChooseProPresenter(this);
        presenter.loadList(0);

    }

    @Override
    public void setupRecyclerView() {
            // LinearLayoutManager is vertical by default, so no setOrientation call is needed
            // here.
            LinearLayoutManager layoutManager = new LinearLayoutManager(mRecyclerview.getContext());
            mRecyclerview.setHasFixedSize(true);
            mRecyclerview.setLayoutManager(layoutManager);
            adapter = new CompareChooseProAdapter(getActivity(), presenter.getProList());
            mRecyclerview.setAdapter(adapter);

    }
}
