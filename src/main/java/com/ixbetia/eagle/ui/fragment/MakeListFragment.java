/*
 * Shows a sorted list fetched from the server for a type and an optional sub-type given as
 * fragment arguments. newInstance stores them in a Bundle, onCreateView binds the views and
 * attaches the adapter, and onViewCreated reads the arguments and starts the request. The response
 * is sorted and kept in makeList on the main thread, and only onCompleted hands it to the adapter.
 */
package com.ixbetia.eagle.ui.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.ixbetia.eagle.R;
import com.ixbetia.eagle.data.ViewModel.MakeListItem;
import com.ixbetia.eagle.net.response.FetchMakeListResponse;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import unnamed.BaseFragment;
import unnamed.Logger;
import unnamed.MakeListAdapter;
import unnamed.ServerApi;

public class MakeListFragment extends BaseFragment {

  @InjectView(R.id.no_make_list_view)
  LinearLayout no_make_list_view;

  @InjectView(R.id.make_list_recycler_view)
  RecyclerView make_list_recycler_view;

  MakeListAdapter adapter;

  int type;
  int subType;
  List<MakeListItem> makeList;

  /**
   * A null subType leaves "type_2" out of the arguments, and onViewCreated then reads it as -1.
   */
  public static MakeListFragment newInstance(int type, Integer subType){
    Bundle bundle = new Bundle();
    bundle.putInt("type_1", type);
    if(subType != null){
      bundle.putInt("type_2", subType);
    }

    MakeListFragment fragment = new MakeListFragment();
    fragment.setArguments(bundle);

    return fragment;
  }

  @Nullable
  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    View rootView = inflater.inflate(R.layout.make_list_layout, container, false);
    ButterKnife.inject(this, rootView);

    setupRecyclerView();

    return rootView;
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);

    Bundle bundle = getArguments();
    type = bundle.getInt("type_1");
    // -1 is the default for a missing sub-type; fetchMakeList2 sends any value not above 0 as
    // null, so 0 and -1 both mean no sub-type.
    subType = bundle.getInt("type_2", -1);

    fetchMakeList2();
  }

  private void fetchMakeList2(){
    Integer subTypeStr = null;
    if(subType > 0){
      subTypeStr = subType;
    }

    // The request runs on an IO thread and its callbacks run on the main thread, where the adapter
    // can be touched.
    ServerApi.getInstance().getApiService().fetchMakeList(type, subTypeStr)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new Observer<FetchMakeListResponse>() {
          @Override
          public void onNext(FetchMakeListResponse fetchMakeListResponse) {
            handleResponse(fetchMakeListResponse);
          }

          @Override
          public void onCompleted() {
            Logger.log(tag, "fetchMakeList onCompleted");
            // adapter is created in setupRecyclerView, which runs in onCreateView before this
            // request starts.
            adapter.setData(makeList);
            adapter.notifyDataSetChanged();
          }

          @Override
          public void onError(Throwable e) {
            // On error only a log line is written, and the adapter keeps its previous data.
            Logger.log(tag, "fetchMakeList onError error=%s", e.getMessage());
          }

          public void handleResponse(FetchMakeListResponse response){
            // Arrays.asList gives a fixed-size list backed by the response array, and
            // Collections.sort orders it in place by MakeListItem's natural order.
            makeList = Arrays.asList(response.getMakers());
            Collections.sort(makeList);
            Logger.log(tag, "fetchMakeList onNext size=%d", makeList.size());
          }
        });
  }

  private void setupRecyclerView(){
    make_list_recycler_view.setLayoutManager(new LinearLayoutManager(getActivity()));

    // When the fragment already holds an adapter and a list, the list is applied to that adapter
    // again; otherwise an empty list and a new adapter are created, and the request later replaces
    // the list through setData.
    if(adapter != null && makeList != null){
      adapter.setData(makeList);
    }else{
      makeList = new ArrayList<>();
      adapter = new MakeListAdapter(makeList);
    }

    make_list_recycler_view.setAdapter(adapter);
  }
}
