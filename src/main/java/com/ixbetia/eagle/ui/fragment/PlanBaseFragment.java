/*
 * Base for the coach plan screens: a factory picks a concrete fragment by plan type, and every
 * instance shares one layout with a recycler view, a header image and a bounce scroller. On
 * creation, Dagger injects the presenter using the host's app component and a module built on this
 * fragment, and then the views are bound. Once the activity exists, the bounce and parallax header
 * are set up if the subclass enables them. The subclass then builds its views and loads its data.
 */
package com.ixbetia.eagle.ui.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.ixbetia.eagle.R;
import com.ixbetia.eagle.ZeppApplication;
import com.ixbetia.eagle.ui.activity.CoachPlansActivity;
import com.ixbetia.eagle.ui.adapter.TrainingAndRecommendAdapter;
import com.ixbetia.z3a.common.view.BounceScroller;

import javax.inject.Inject;

import unnamed.BaseFragment;
import unnamed.DaggerPlanComponent;
import unnamed.PlanItemListener;
import unnamed.PlanModule;
import unnamed.PlanPresenter;
import unnamed.PlanType1Fragment;
import unnamed.PlanType2Fragment;
import unnamed.PlanType4Fragment;
import unnamed.PlanType5Fragment;
import unnamed.PlanView;

public abstract class PlanBaseFragment extends BaseFragment implements PlanView, PlanItemListener {
    @Inject
    public PlanPresenter presenter;

    public CoachPlansActivity activity;
    protected LinearLayoutManager layoutManager;
    public TrainingAndRecommendAdapter adapter;

    @InjectView(R.id.id_recyclerview)
    public RecyclerView recyclerView;

    @InjectView(R.id.iv_header)
    ImageView mIvHeader;

    @InjectView(R.id.bounce_scroller)
    BounceScroller mBounceScroll;

    public abstract boolean isBounceEnabled();

    /**
     * init data
     */
    public abstract void initData();

    /**
     * init views
     */
    public abstract void initViews();

    /**
     * Plan types 2 and 3 share one fragment class. Any type outside 1 to 5 returns null, so
     * callers must check the result.
     */
    public static PlanBaseFragment createFragment(int planType){
        PlanBaseFragment fragment = null;
        if (planType == 1) {
            fragment = new PlanType1Fragment();
        } else if (planType == 2 || planType == 3) {
            fragment = new PlanType2Fragment();
        } else if (planType == 4) {
            fragment = new PlanType4Fragment();
        } else if (planType == 5) {
            fragment = new PlanType5Fragment();
        }
        return fragment;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The host must be a CoachPlansActivity; any other activity makes this cast throw
        // ClassCastException.
        this.activity = (CoachPlansActivity) activity;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with no parent, so the layout parameters on the XML root are not applied at
        // inflation.
        View view = View.inflate(activity, R.layout.fragment_plan_base, null);

        // Injection runs before binding and before onActivityCreated, so the presenter is ready
        // when initViews and initData run.
        DaggerPlanComponent.builder().appComponent(((ZeppApplication) activity.getApplication()).getAppComponent()).planModule(new PlanModule(this)).build().inject(this);

        ButterKnife.inject(this, view);
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Bounce setup comes first, then views, then data, so the subclass can load data into the
        // views it built.
        initBounceScroll();
        initViews();
        initData();
    }

    private void initBounceScroll() {
        if (isBounceEnabled()) {
            mBounceScroll.a(true);
            mBounceScroll.setParallexHeaderView(mIvHeader);
            recyclerView.getViewTreeObserver().addOnScrollChangedListener(new ViewTreeObserver.OnScrollChangedListener() {
                @Override
                public void onScrollChanged() {
                    // Header follows the first row at half its offset (parallax)
                    if (recyclerView.getChildAt(0) != null) {
                        // Integer division halves the first row's offset: a top of -40 moves the
                        // header to -20, and -41 also gives -20.
                        mIvHeader.setTranslationY(recyclerView.getChildAt(0).getTop() / 2);
                    }
                }
            });
        }
    }

    /**
     * Init recycler view
     */
    public void setupRecyclerView() {
        // Does nothing before views are bound. The adapter field is read at call time, so a
        // subclass must assign it first or the list gets a null adapter.
        if (recyclerView != null) {
            layoutManager = new LinearLayoutManager(activity);
            layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
            recyclerView.setLayoutManager(layoutManager);
            recyclerView.setHasFixedSize(true);
            recyclerView.setAdapter(adapter);
        }
    }

}
