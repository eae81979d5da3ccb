/*
 * Shows a list of models fetched from the server for a type, an optional subtype and a maker id
 * passed as arguments. The view is inflated and bound first, and the recycler view gets an adapter
 * over an empty list. Once the view exists, the arguments are read and the fetch starts. The
 * request runs on an IO thread and results arrive on the main thread, where the items are sorted
 * and handed to the adapter when the stream completes.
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
import com.ixbetia.eagle.net.response.FetchModelListResponse;
import com.ixbetia.eagle.ui.adapter.ModelListAdapter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import unnamed.BaseFragment;
import unnamed.Logger;
import unnamed.ServerApi;

public class ModelListFragment extends BaseFragment {

    @InjectView(R.id.tv_no_model_list)
    LinearLayout no_model_list_view;

    @InjectView(R.id.model_list_recycler_view)
    RecyclerView model_list_recycler_view;

    List<FetchModelListResponse.Bats> bats;
    int type;
    int subType;
    int makerId;

    ModelListAdapter adapter;

    /**
     * The subtype is stored only when non-null, so a missing subtype leaves no "type_2" entry for
     * onViewCreated to read.
     */
    public static ModelListFragment newInstance(int type, Integer subType, int makerId) {

        Bundle args = new Bundle();
        args.putInt("type_1", type);
        if (subType != null) {
            args.putInt("type_2", subType);
        }
        args.putInt("maker_id", makerId);
        ModelListFragment fragment = new ModelListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_model_list, container, false);
        ButterKnife.inject(this, rootView);
        setupRecyclerView();
        return rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        type = getArguments().getInt("type_1");
        // A missing "type_2" reads as -1: for newInstance(1, null, 7), subType becomes -1 and
        // loadModelList sends a null subtype.
        subType = getArguments().getInt("type_2",-1);
        makerId = getArguments().getInt("maker_id");
        loadModelList();
    }

    private void loadModelList(){
        Integer type_2 = null;
        // Only positive subtypes are sent; both zero and -1 become null.
        if (subType > 0) {
            type_2 = subType;
        }

        ServerApi.getInstance().getApiService().fetchModelList(type, type_2, makerId).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<FetchModelListResponse>() {
            @Override
            public void onCompleted() {
                Logger.debug(tag, "fetchModelList onCompleted");
                // The list built in onNext replaces the empty list given in setupRecyclerView, and
                // the adapter is refreshed only here, after the stream finishes.
                adapter.setData(bats);
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onError(Throwable e) {
                // Errors are only logged, so the list keeps what it showed before.
                Logger.debug(tag, "fetchModelList onError error=%s", e.getMessage());
            }

            @Override
            public void onNext(FetchModelListResponse response) {
                bats = Arrays.asList(response.getBats());
                Collections.sort(bats);
                Logger.debug(tag, "fetchModelList onNext size=%d", bats.size());
            }
        });
    }

    private void setupRecyclerView() {

        // Runs from onCreateView before the fetch starts, so the adapter exists by the time
        // onCompleted uses it.
        model_list_recycler_view.setLayoutManager(new LinearLayoutManager(getActivity()));
        bats = new ArrayList<>();
        adapter = new ModelListAdapter(bats);
        model_list_recycler_view.setAdapter(adapter);
    }


}
