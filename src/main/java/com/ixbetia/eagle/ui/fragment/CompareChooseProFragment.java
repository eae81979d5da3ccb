/*
 * Shows a list of pros in a recycler view, using a presenter. Once the view exists, the fragment
 * creates the presenter and asks it to load pros. showList is the view callback: it reads the pros
 * back from that same presenter, so it must not run before initPresenter has set presenter.
 */
package com.ixbetia.eagle.ui.fragment;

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

import unnamed.BaseFragment;
import unnamed.CompareChooseProPresenter;
import unnamed.CompareChooseProView;

public class CompareChooseProFragment extends BaseFragment implements CompareChooseProView {

    @InjectView(R.id.recyclerview)
    RecyclerView mRecyclerview;

    private CompareChooseProAdapter adapter;
    CompareChooseProPresenter presenter;

    public static CompareChooseProFragment newInstance() {
        CompareChooseProFragment fragment = new CompareChooseProFragment();
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The layout is inflated with a null root, so its root layout params are not resolved
        // against container; ButterKnife.inject then fills mRecyclerview from this view.
        View rootView = inflater.inflate(R.layout.fragment_compare_choose_pro, null);
        ButterKnife.inject(this, rootView);
        return rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // The presenter is created only after injection, so any showList callback can already use
        // mRecyclerview.
        initPresenter();
    }

    public void initPresenter() {
        presenter = new CompareChooseProPresenter(this);
        presenter.loadPros(0);
    }

    @Override
    public void showList() {
        // use a linear layout manager
        LinearLayoutManager layoutManager = new LinearLayoutManager(mRecyclerview.getContext());
        // setHasFixedSize(true) tells the RecyclerView that changes to its items do not change its
        // own size.
        mRecyclerview.setHasFixedSize(true);
        mRecyclerview.setLayoutManager(layoutManager);
        // Each call builds a new adapter from the presenter's current pros and replaces the one
        // already set.
        adapter = new CompareChooseProAdapter(getActivity(), presenter.getPros());
        mRecyclerview.setAdapter(adapter);

    }

}
