/*
 * Shows a list of training contents of one content type, passed in through the fragment arguments.
 * onCreateView binds the RecyclerView, reads the type, creates the presenter with this fragment as
 * its view and asks it to load contents. The list is built in showList, the view callback, from
 * whatever presenter.getContents() holds at that moment. refresh only asks the presenter to load
 * again.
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
import com.ixbetia.eagle.ui.adapter.ContentLLRecyclerViewAdapter;

import unnamed.BaseFragment;
import unnamed.CompareChooseProPresenter;
import unnamed.CompareChooseProView;
import unnamed.ContentListPresenter;

public class TrainingContentListFragment extends BaseFragment implements CompareChooseProView {

	@InjectView(R.id.recyclerview) RecyclerView mRecyclerview;
	public static String CONTENT_TYPE_KEY = "CONTENT_TYPE";
	private int contentType = 1;
	private int listType = 2;
	private ContentListPresenter presenter;

	public TrainingContentListFragment() {
	}

	/**
	 * Create the fragment through this method, because onCreateView reads getArguments(), which is
	 * null for a fragment built with the bare constructor.
	 */
	public static TrainingContentListFragment newInstance(int contentType) {
		TrainingContentListFragment fragment = new TrainingContentListFragment();
		Bundle args = new Bundle();
		args.putInt(CONTENT_TYPE_KEY, contentType);
		fragment.setArguments(args);
		return fragment;
	}

	@Nullable
	@Override public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View rootView = inflater.inflate(R.layout.fragment_training_content_list, null);
		ButterKnife.inject(this, rootView);
		// Falls back to type 1 when the key is absent from the arguments.
		contentType = getArguments().getInt(CONTENT_TYPE_KEY, 1);
		presenter = new CompareChooseProPresenter(this);
		presenter.loadContents(contentType);
		setup();
		return rootView;
	}

	private void setup() {
	}

	private void setupRecyclerView() {
		// Each showList call builds a new layout manager and adapter, replacing the previous ones.
		LinearLayoutManager llm = new LinearLayoutManager(mRecyclerview.getContext());

		mRecyclerview.setHasFixedSize(true);

		mRecyclerview.setLayoutManager(llm);

		ContentLLRecyclerViewAdapter adapter = new ContentLLRecyclerViewAdapter(getActivity(), presenter.getContents(), contentType);
		mRecyclerview.setAdapter(adapter);
	}

	/**
	 * CompareChooseProView's Interface
	 */
	@Override
	public void showList() {
		setupRecyclerView();
	}

	public void refresh() {
		// Reloads the contentType that came from the arguments.
		presenter.loadContents(contentType);
	}
}
