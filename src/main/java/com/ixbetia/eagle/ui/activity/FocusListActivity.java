/*
 * Shows a list of focuses in a RecyclerView and opens CoachPlansActivity for the one tapped.
 * onCreate sets the layout, binds the views, injects the presenter through FocusListComponent and
 * only then builds the list, since initViews uses the presenter. The presenter owns the data:
 * initViews fills the adapter from getFocuses right after loadFocuses, and refreshList, the
 * CompareChooseProView callback, pulls the list again and redraws it.
 */
package com.ixbetia.eagle.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.ixbetia.eagle.R;
import com.ixbetia.eagle.ui.adapter.FocusListAdapter;
import com.ixbetia.z3a.common.view.FontTextView;

import javax.inject.Inject;

import unnamed.CompareChooseProView;
import unnamed.FocusListComponent;
import unnamed.FocusListModule;
import unnamed.OnFocusItemClickListener;
import unnamed.FocusListPresenter;

public class FocusListActivity extends BaseActivity implements CompareChooseProView {
    @Inject public FocusListPresenter presenter;

    @InjectView(R.id.v_topbar_bottom_line) View mBottomLine;
    @InjectView(R.id.iv_topbar_left) ImageView mIvTopBarLeft;
    @InjectView(R.id.tv_topbar_title) FontTextView mTvTopBarTitle;
    @InjectView(R.id.focus_recycleView) RecyclerView mRecycleView;

    private FocusListAdapter adapter;
    private static int requestCode = 114;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.focus_list_activity);
        ButterKnife.inject(this);

        // The module receives this activity. Injection has to come before initViews, which
        // dereferences presenter.
        FocusListComponent.builder().focusListModule(new FocusListModule(this)).build().inject(this);
        initViews();
    }

    private void initViews() {
        mIvTopBarLeft.setImageResource(R.drawable.back_icon);
        mTvTopBarTitle.setText(R.string.choose_a_focus);
        mBottomLine.setVisibility(View.VISIBLE);


        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mRecycleView.getContext());
        //设置每个view是一样的 可以优化一定的效率
        mRecycleView.setHasFixedSize(true);
        mRecycleView.setLayoutManager(linearLayoutManager);
        adapter = new FocusListAdapter(this);
        // getFocuses is read straight after loadFocuses(false), so the adapter starts with
        // whatever list the presenter holds at that moment; later changes reach the screen through
        // refreshList.
        presenter.loadFocuses(false);
        adapter.setFocuses(presenter.getFocuses());
        mRecycleView.setAdapter(adapter);
        adapter.setOnItemClickListener(new OnFocusItemClickListener() {
            @Override public void onItemClick(View view, int position, String focusId) {
                Intent intent = new Intent(FocusListActivity.this, CoachPlansActivity.class);
                // The next screen receives type 4 and the tapped focus id under the focus_key
                // extra.
                intent.putExtra("type", 4);
                intent.putExtra("focus_key", focusId);
                startActivity(intent);
            }
        });
    }

    @Override
    public void refreshList() {
        adapter.setFocuses(presenter.getFocuses());
        // setFocuses alone does not redraw; notifyDataSetChanged makes the RecyclerView rebind its
        // visible rows with the new list.
        adapter.notifyDataSetChanged();
    }

    @OnClick(R.id.iv_topbar_left)
    public void back() {
        finish();
        // Passing 0 as the enter animation gives the screen underneath no animation while this one
        // slides down out of view.
        overridePendingTransition(0, R.anim.exit_slide_down);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        // The system back key takes the same path as the top-bar icon, so both paths get the
        // slide-down exit.
        back();
    }
}
