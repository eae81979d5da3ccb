/*
 * Lists training content of one type in a RecyclerView. newInstance puts the type in the fragment
 * arguments, and onCreateView reads it back and asks the presenter to select that type. The list
 * itself is built in refreshData rather than in onCreateView, and each call creates a new adapter
 * from presenter.getContentItems(). reloadContent repeats the selection for the stored type.
 */
package com.ixbetia.eagle.ui.fragment.content;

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
import com.ixbetia.eagle.ui.adapter.ContentLLRecyclerViewAdapter;

import unnamed.FocusView2;
import unnamed.LoggingFragment2;
import unnamed.TrainingContentListPresenter;
import unnamed.TrainingContentListView;

public class TrainingContentListFragment extends LoggingFragment2 implements FocusView2 {

    private TrainingContentListView presenter;

    @InjectView(R.id.recyclerview)
    RecyclerView mRecyclerview;

    /**
     * Defaults to 1, which is also the fallback when the argument bundle lacks the key.
     */
    private int contentType = 1;
    private int secondaryType = 2;
    public static String contentTypeKey = "CONTENT_TYPE";

    /**
     * The type goes into the fragment arguments, which Android restores when it recreates the
     * fragment, so it is not lost the way a constructor field would be.
     */
    public static TrainingContentListFragment newInstance(int type) {
        TrainingContentListFragment fragment = new TrainingContentListFragment();
        Bundle args = new Bundle();
        args.putInt(contentTypeKey, type);
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_recycler_view, null);
        ButterKnife.inject(this, view);
        // getArguments() returns null for an instance made with the plain constructor, so this
        // line expects the fragment to come from newInstance.
        contentType = getArguments().getInt(contentTypeKey, 1);
        presenter = new TrainingContentListPresenter(this);
        presenter.selectItem(contentType);
        setupViews();
        return view;
    }

    private void setupViews() {
    }

    public void setupRecyclerView() {

        LinearLayoutManager layoutManager = new LinearLayoutManager(mRecyclerview.getContext());
        mRecyclerview.setHasFixedSize(true);
        mRecyclerview.setLayoutManager(layoutManager);
        // A fresh adapter is set on every call, so each refresh rebuilds all rows from the
        // presenter's current items.
        mRecyclerview.setAdapter(new ContentLLRecyclerViewAdapter(getActivity(), presenter.getContentItems(), contentType));
    }

    @Override
    public void refreshData() {
        setupRecyclerView();
    }
    
    public void reloadContent() {
        // Reloads the contentType this fragment was created with.
        presenter.selectItem(contentType);
    }
}
