/*
 * Shows a list of makers fetched for a type and an optional subtype. newInstance stores the
 * arguments in a Bundle; onCreateView inflates the layout, binds the views and attaches the
 * adapter; onViewCreated reads the arguments back and starts the fetch. The request runs on the io
 * scheduler and delivers on the main thread, where onNext replaces makeList with the sorted
 * response and onCompleted hands it to the adapter. makeList and adapter are therefore state
 * shared between setup and the callbacks.
 */
package com.ixbetia.eagle.ui.fragment.profile;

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
import com.ixbetia.eagle.net.response.FetchMakeListResponse;
import com.ixbetia.eagle.ui.view_model.profile.MakeListItem;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import unnamed.CloudService;
import unnamed.LoggingFragment2;
import unnamed.Logger2;
import unnamed.MakeListAdapter;

public class MakeListFragment extends LoggingFragment2 {

    @InjectView(R.id.no_make_list_view)
    LinearLayout no_make_list_view;
    @InjectView(R.id.make_list_recycler_view)
    RecyclerView make_list_recycler_view;

    MakeListAdapter adapter;
    int type;
    int subType;
    List<MakeListItem> makeList;

    /**
     * A null subType leaves "type_2" out of the Bundle, and onViewCreated then reads it as -1.
     */
    public static MakeListFragment newInstance(int type, Integer subType) {
        Bundle bundle = new Bundle();
        bundle.putInt("type_1", type);
        if (subType != null) {
            bundle.putInt("type_2", subType);
        }
        MakeListFragment fragment = new MakeListFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_maker_list, container, false);
        ButterKnife.inject(this, view);

        // Must run before fetchMakeList, because the completion callback calls the adapter that
        // this creates.
        setupRecyclerView();

        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        type = getArguments().getInt("type_1");
        subType = getArguments().getInt("type_2", -1);
        fetchMakeList();
    }


    private void fetchMakeList() {

        Integer subTypeInteger = null;

        // Only a positive subtype is sent. For example, newInstance(4, null) yields -1 and a null
        // argument, while newInstance(4, 2) sends 2; a subtype of 0 is also sent as null.
        if (subType > 0) {
            subTypeInteger = subType;
        }

        CloudService.getInstance().getRepository().getBatMakers(type, subTypeInteger)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<FetchMakeListResponse>() {
                    @Override
                    public void onCompleted() {
                        Logger2.logInfo(logTag, "fetchMakeList onCompleted");
                        // After an error, onCompleted isn't called, so the adapter keeps its
                        // previous items; without an onNext, it gets the empty list from
                        // setupRecyclerView.
                        adapter.setItems(makeList);
                        adapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onError(Throwable e) {
                        Logger2.logInfo(logTag, "fetchMakeList onError error=%s", e.getMessage());
                    }

                    @Override
                    public void onNext(FetchMakeListResponse response) {
                        // Arrays.asList gives a fixed-size list backed by the response array, so
                        // sorting it in place requires MakeListItem to be Comparable and also
                        // reorders that array.
                        makeList = Arrays.asList(response.getMakers());
                        Collections.sort(makeList);
                        Logger2.logInfo(logTag, "fetchMakeList onNext size=%d", makeList.size());
                    }
                });
    }

    private void setupRecyclerView() {
        make_list_recycler_view.setLayoutManager(new LinearLayoutManager(getActivity()));
        // The first time, a new empty list and adapter are made; if the view is recreated while
        // the fields survive, the old adapter is given the last loaded list.
        if (adapter == null || makeList == null) {
            makeList = new ArrayList<>();
            adapter = new MakeListAdapter(makeList);
        } else {
            adapter.setItems(makeList);
        }
        make_list_recycler_view.setAdapter(adapter);
    }


}
