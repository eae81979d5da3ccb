/*
 * Shows the models of one maker, fetched for a type, an optional subtype and a maker id. It reuses
 * the maker-list layout and ids: onCreateView binds the views and creates an empty list and
 * adapter, then onViewCreated reads the Bundle arguments and requests the models. The response
 * arrives on the main thread, where onNext sorts it into bats and onCompleted passes bats to the
 * adapter and refreshes it.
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
import com.ixbetia.eagle.net.response.FetchModelListResponse;
import com.ixbetia.eagle.ui.adapter.ModelListAdapter;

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

public class ModelListFragment extends LoggingFragment2 {

    @InjectView(R.id.no_make_list_view)
    LinearLayout no_model_list_view;
    @InjectView(R.id.make_list_recycler_view)
    RecyclerView model_list_recycler_view;

    ModelListAdapter adapter;
    int type;
    int subType;
    List<FetchModelListResponse.Bats> bats;
    int makerId;

    /**
     * subType is stored only when it is non-null, so onViewCreated reads -1 otherwise; makerId is
     * always stored.
     */
    public static ModelListFragment newInstance(int type, Integer subType, int makerId) {
        Bundle bundle = new Bundle();
        bundle.putInt("type_1", type);
        if (subType != null) {
            bundle.putInt("type_2", subType);
        }
        bundle.putInt("maker_id", makerId);
        ModelListFragment fragment = new ModelListFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_maker_list, container, false);
        ButterKnife.inject(this, view);

        // Creates the adapter that the completion callback of fetchModelList uses, so it must come
        // before the fetch started in onViewCreated.
        setupRecyclerView();

        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        type = getArguments().getInt("type_1");
        subType = getArguments().getInt("type_2", -1);
        makerId = getArguments().getInt("maker_id");
        fetchModelList();
    }


    private void fetchModelList() {

        Integer subTypeInteger = null;

        // Example: a subType of 3 is sent as 3, while -1 (no argument) or 0 becomes null.
        if (subType > 0) {
            subTypeInteger = subType;
        }

        CloudService.getInstance().getRepository().getBatModels(type, subTypeInteger, makerId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<FetchModelListResponse>() {
                    @Override
                    public void onCompleted() {
                        Logger2.logInfo(logTag, "fetchModelList onCompleted");
                        // Runs only when no error occurred; without an onNext, bats is still the
                        // empty list from setupRecyclerView.
                        adapter.setBats(bats);
                        adapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onError(Throwable e) {
                        Logger2.logInfo(logTag, "fetchModelList onError error=%s", e.getMessage());
                    }

                    @Override
                    public void onNext(FetchModelListResponse response) {
                        // Arrays.asList wraps the response array in a fixed-size list; the
                        // in-place sort needs Bats to be Comparable and reorders that array too.
                        bats = Arrays.asList(response.getBats());
                        Collections.sort(bats);
                        Logger2.logInfo(logTag, "fetchModelList onNext size=%d", bats.size());
                    }
                });
    }

    private void setupRecyclerView() {
        model_list_recycler_view.setLayoutManager(new LinearLayoutManager(getActivity()));
        // Unlike MakeListFragment, a recreated view always starts with a new empty list and
        // adapter, so previously loaded models aren't shown until the next fetch completes.
        bats = new ArrayList<>();
        adapter = new ModelListAdapter(bats);
        model_list_recycler_view.setAdapter(adapter);
    }
}
