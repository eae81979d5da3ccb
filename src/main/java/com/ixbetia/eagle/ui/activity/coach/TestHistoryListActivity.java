/*
 * Shows a paged list of test history entries for one metric, chosen by the "featured_metric" and
 * "featured_metric_name" extras. onCreate injects the presenter and the views, then asks the
 * presenter for page 1. The presenter's list comes back through notifyHistoryChanged, which sets
 * hasMore and hands the list to TestHistoryAdapter, while notifyMetricsChanged ends the load-more
 * state. Pulling up past the end calls loadNextPage, which asks the presenter again with the page
 * counter. The adapter draws section headers and test rows from one list, and tapping a row opens
 * TestReportActivity.
 */
package com.ixbetia.eagle.ui.activity.coach;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.meg7.widget.CircleImageView;
import com.ixbetia.eagle.R;
import com.ixbetia.eagle.ZeppApplication;
import com.ixbetia.eagle.data.dao.Club;
import com.ixbetia.eagle.data.entity.CoachPlanItem;
import com.ixbetia.eagle.ui.activity.base.BaseActivity;
import com.ixbetia.eagle.ui.view_model.coach.TestHistoryModel;
import com.ixbetia.eagle.ui.widget.SubUserSlideView;
import com.ixbetia.z3a.common.view.FontTextView;

import demo.binea.com.pulltorefreshlib.PtrClassicFrameLayout;
import demo.binea.com.pulltorefreshlib.PtrFrameLayout;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import unnamed.ClubListener;
import unnamed.CloudService;
import unnamed.ClubMatcher;
import unnamed.BatSwingColors;
import unnamed.DaggerTestHistoryComponent;
import com.bumptech.glide.Glide;
import unnamed.RefreshLoadChecks;
import unnamed.RefreshLoadHandler;
import unnamed.SportResources;
import unnamed.TestHistoryModule;
import unnamed.TestHistoryView;
import unnamed.TestHistoryView2;

public class TestHistoryListActivity extends BaseActivity implements TestHistoryView2

{
    @InjectView(R.id.iv_top_bar_left)
    ImageView mIvBack;
    @InjectView(R.id.tv_top_bar_title)
    TextView mTvTitle;
    @InjectView(R.id.recyclerview)
    RecyclerView recyclerView;
    @InjectView(R.id.ptr_home_ptr_frame)
    PtrClassicFrameLayout ptrClassicFrameLayout;
    @InjectView(R.id.tv_nodata)
    TextView mTvNoData;
    @InjectView(R.id.iv_nodata)
    ImageView mIvNoData;
    @InjectView(R.id.progress_bar)
    ProgressBar mProgressBar;
    @InjectView(R.id.layout_no_data)
    View mLayoutNoData;
    @InjectView(R.id.bottom_line)
    View bottomline;
    /**
     * Filled by the Dagger component in onCreate, before initData first calls it.
     */
    @Inject
    public TestHistoryView presenter;
    protected LinearLayoutManager layoutManager;
    protected TestHistoryAdapter adapter;
    /**
     * Set only in notifyHistoryChanged; it starts false, so a load-more before the first result
     * asks for page 1 again.
     */
    private boolean hasMore;
    /**
     * One-based page counter sent with each request; it only grows, in loadNextPage.
     */
    private int page = 1;
    /**
     * Read from the launching intent in initData and passed both to the presenter and to
     * TestReportActivity; null if the extra is absent.
     */
    private String featuredMetric;
    private String featuredMetricName;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_testhistorylist);

        // Injection has to come first because initData calls the presenter; the module is built
        // with this activity.
        DaggerTestHistoryComponent.builder()
                .setZeppComponent(((ZeppApplication) getApplication()).getBthHelper())
                .setTestHistoryModule(new TestHistoryModule(this))
                .build().inject(this);
        // Views are bound before initViews and initData, which both use them.
        ButterKnife.inject(this);
        initViews();
        initData();
    }


    private void initViews() {
        bottomline.setVisibility(View.VISIBLE);
        mIvBack.setImageResource(R.drawable.common_topnav_x_white);
        // The empty-state image is loaded once here; notifyHistoryChanged and showEmptyView change
        // only the text and the progress bar.
        Glide.with(this).load(R.drawable.training_history_root_no_eval).into(mIvNoData);
    }

    private void initData() {
        // Paired with presenter.onStop in onDestroy.
        presenter.onStart();
        featuredMetric = getIntent().getStringExtra("featured_metric");
        featuredMetricName = getIntent().getStringExtra("featured_metric_name");
        mTvTitle.setText(featuredMetricName);
        // Asks for the first page; the adapter is then created with an empty list, which the
        // presenter's list replaces in notifyHistoryChanged.
        presenter.saveTestNote(page, featuredMetric);
        adapter = new TestHistoryAdapter(this, new ArrayList<TestHistoryModel>());
        initRecyclerView();
    }


    @Override
    public void notifyHistoryChanged() {
        // Results can arrive after finish() has been called; they are then ignored.
        if (!isFinishing()) {
            // Worked example: on page 2 a list of 45 entries is below 60, so hasMore becomes
            // false, while 60 or more keeps it true. A null list falls to the else branch and sets
            // hasMore to true.
            List<TestHistoryModel> models = presenter.getTestHistory();
            // fewer items than a full set of 30 per page means nothing more to load
            if (models != null && models.size() < page * 30) {
                hasMore = false;
            } else {
                hasMore = true;
            }

            // The adapter takes the list reference the presenter returned and is redrawn in full.
            if (models != null && models.size() > 0) {
                if (mLayoutNoData != null && mLayoutNoData.getVisibility() == View.VISIBLE) {
                    mLayoutNoData.setVisibility(View.GONE);
                }
                adapter.setModels(models);
                adapter.notifyDataSetChanged();
            } else {

                // Same as showEmptyView: hides the spinner and sets the empty text, without
                // changing the visibility of mLayoutNoData.
                mProgressBar.setVisibility(View.GONE);
                mTvNoData.setText(R.string.s_no_training_test);
            }
        }

    }

    @Override
    public void notifyMetricsChanged() {
        if (!isFinishing()) {
            // Ends the refresh or load-more state that the pull-up handler set up in
            // initRecyclerView began.
            ptrClassicFrameLayout.completeRefreshOrLoadMore();
        }
    }


    @Override
    public void showEmptyView() {
        mProgressBar.setVisibility(View.GONE);
        mTvNoData.setText(R.string.s_no_training_test);
    }

    /**
     * Each model's itemType drives getItemViewType, onCreateViewHolder and onBindViewHolder, so
     * the header or row choice is made per position.
     */
    class TestHistoryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        private final Context context;
        private List<TestHistoryModel> models;

        public TestHistoryAdapter(Context context, List<TestHistoryModel> models) {
            this.context = context;
            this.models = models;
        }

        /**
         * Replaces the list reference only; the caller must then call notifyDataSetChanged, as
         * notifyHistoryChanged does.
         */
        public void setModels(List<TestHistoryModel> models) {
            this.models = models;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
            // Only COMMON_TITLE gets the section header layout; every other item type falls
            // through to the test row layout and TestContentViewHolder.
            if (viewType == CoachPlanItem.ItemType.COMMON_TITLE.toInt()) {
                View itemView = LayoutInflater.from(viewGroup.getContext())
                        .inflate(R.layout.common_section_head_layout, viewGroup, false);
                return new SectionHeaderViewHolder(itemView);

            } else {
                View itemView = LayoutInflater.from(viewGroup.getContext())
                        .inflate(R.layout.history_swings_list_item, viewGroup, false);
                return new TestContentViewHolder(itemView);
            }
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            // The casts below rely on getItemViewType and onCreateViewHolder using the same
            // COMMON_TITLE test, so a header model always meets a SectionHeaderViewHolder.
            final TestHistoryModel model = models.get(position);
            if (model.itemType == CoachPlanItem.ItemType.COMMON_TITLE) {
                ((SectionHeaderViewHolder)holder).ftv_title.setText(model.getDivideTitle());

            } else {


                final TestContentViewHolder contentHolder = (TestContentViewHolder)holder;

                //设置左下角的值
                contentHolder.mFtvLeftValue.setText( model.getValue());
                contentHolder.mFtvTitle.setText( model.getTitle());

                //设置右下角的图标
                contentHolder.mIvTitle.setVisibility(View.VISIBLE);
                // While the model has no club image, the default club image is the placeholder
                // that shows, and the lookup below tries to fill the image in.
                Glide.with(TestHistoryListActivity.this).load(model.getClubImage()).placeholder(SportResources.getDefaultClubImage()).into(contentHolder.mIvTitle);
                if (TextUtils.isEmpty(model.getClubImage())) {
                    ClubMatcher matcher = new ClubMatcher();
                    // The maker, model and two type fields are matched into a map that
                    // CloudService uses to fetch the club.
                    Map<String, Integer> clubInfo = matcher.match(model.maker_id, model.model_id, model.type1, model.type2);
                    CloudService.getInstance().fetchSingleBats(clubInfo, new ClubListener() {
                        @Override
                        public void onClubSelected(Club club) {
                            // The holder may have been recycled or the list changed before the
                            // callback, so the position is checked and the model bound for this
                            // request is updated. The row is not redrawn here; the image appears on
                            // the next bind.
                            if (contentHolder.getAdapterPosition() > -1 && contentHolder.getAdapterPosition() < models.size()) {
                                TestHistoryModel finalModel = model;
                                if (club != null) {
                                    finalModel.setClubImage(club.getThumbnail_url());
                                }
                            }
                        }

                        @Override
                        public void onRefresh() {

                        }
                    });

                }
                // Percent and degree units go to tv_right_unit; any other non-zero unit resource
                // goes to ftv_unit, and a unit of 0 hides both.
                if (model.getUnit() == R.string.str_unit_percent
                        || model.getUnit() == R.string.str_report_degree) {
                    // Each branch sets the visibility of both unit views, so a recycled holder
                    // does not keep the state of an earlier row.
                    contentHolder.ftv_unit.setVisibility(View.GONE);
                    contentHolder.tv_right_unit.setVisibility(View.VISIBLE);
                    if (model.getUnit() != 0) {
                        contentHolder.tv_right_unit.setText(model.getUnit());
                    }
                } else {
                    contentHolder.tv_right_unit.setVisibility(View.GONE);
                    if (model.getUnit() != 0) {
                        contentHolder.ftv_unit.setVisibility(View.VISIBLE);
                        contentHolder.ftv_unit.setText(model.getUnit());
                    } else {
                        contentHolder.ftv_unit.setVisibility(View.GONE);
                    }
                }
                // Text colour defaults to black and switches to white only for background level 3,
                // for the value and both unit views.
                int titleColor = TestHistoryListActivity.this.getResources().getColor(R.color.black);

                //设置左下角背景图标
                Glide.with(context).load("").error(BatSwingColors.drawableForLevel(model.getBackgroundLevel())).into(contentHolder.mCivLeftPic);

                if (model.getBackgroundLevel() == 3) {
                    titleColor = TestHistoryListActivity.this.getResources().getColor(R.color.white);
                }
                contentHolder.ftv_unit.setTextColor(titleColor);
                contentHolder.mFtvLeftValue.setTextColor(titleColor);
                contentHolder.tv_right_unit.setTextColor(titleColor);
                contentHolder.mFtvContent.setText(model.getDesc());

                // A new listener is set at each bind so it holds the model of the current
                // position, not that of the row this holder showed before.
                contentHolder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent testReportIntent = new Intent(TestHistoryListActivity.this, TestReportActivity.class);
                        // The report screen gets flag 2, the metric, the test id, the same club
                        // identifiers used for the lookup above and the background level.
                        testReportIntent.putExtra("flag", 2);
                        testReportIntent.putExtra("featured_metric", featuredMetric);
                        testReportIntent.putExtra("test_id", model.get_id());
                        testReportIntent.putExtra("maker_id", model.maker_id);
                        testReportIntent.putExtra("model_id", model.model_id);
                        testReportIntent.putExtra("type1", model.type1);
                        testReportIntent.putExtra("type2", model.type2);
                        testReportIntent.putExtra("background", model.getBackgroundLevel());
                        TestHistoryListActivity.this.startActivity(testReportIntent);
                        TestHistoryListActivity.this.overridePendingTransition(R.anim.slide_in_bottom, R.anim.alpha_out);
                    }
                });
            }
        }

        @Override
        public int getItemViewType(int position) {
            // The enum's int value is the view type that onCreateViewHolder compares with
            // COMMON_TITLE.
            return models.get(position).itemType.toInt();
        }

        @Override
        public int getItemCount() {
            return models.size();
        }
    }

    /**
     * Row holder; ButterKnife binds its fields from the row view in the constructor, so they are
     * set once it is built.
     */
    class TestContentViewHolder extends RecyclerView.ViewHolder {

        @InjectView(R.id.civ_left_pic)
        CircleImageView mCivLeftPic;
        @InjectView(R.id.ftv_left_value)
        FontTextView mFtvLeftValue;
        @InjectView(R.id.ll_left_text_container)
        LinearLayout mLlLeftTextContainer;
        @InjectView(R.id.fl_left_container)
        FrameLayout mFlLeftContainer;
        @InjectView(R.id.ftv_title)
        FontTextView mFtvTitle;
        @InjectView(R.id.iv_title)
        ImageView mIvTitle;
        @InjectView(R.id.ftv_content)
        FontTextView mFtvContent;

        @InjectView(R.id.swipelayout)
        SubUserSlideView mSwipelayout;
        @InjectView(R.id.checkbox)
        CheckBox checkbox;
        @InjectView(R.id.iv_delete)
        ImageView iv_delete;
        @InjectView(R.id.iv_right_star)
        ImageView iv_right_star;
        @InjectView(R.id.ftv_unit)
        FontTextView ftv_unit;
        @InjectView(R.id.tv_right_unit)
        TextView tv_right_unit;

        public TestContentViewHolder(View itemView) {
            super(itemView);
            ButterKnife.inject(this, itemView);
        }
    }

    /**
     * Header holder; binding sets only ftv_title, from the model's divide title.
     */
    class SectionHeaderViewHolder extends RecyclerView.ViewHolder {
        @InjectView(R.id.ftv_title)
        public FontTextView ftv_title;
        @InjectView(R.id.ftv_title_right)
        public FontTextView ftv_title_right;

        public SectionHeaderViewHolder(View itemView) {
            super(itemView);
            ButterKnife.inject(this, itemView);
        }
    }


    private void initRecyclerView() {
        if (recyclerView != null) {
            layoutManager = new LinearLayoutManager(this);
            recyclerView.setLayoutManager(layoutManager);
            recyclerView.setHasFixedSize(true);
            recyclerView.setAdapter(adapter);
            // Pull-down refresh is turned off both here and by canDoRefresh returning false, so
            // only pull-up load-more remains.
            ptrClassicFrameLayout.setPullToRefresh(false);
            ptrClassicFrameLayout.setPtrHandler(new RefreshLoadHandler() {

                @Override
                public boolean canDoRefresh(PtrFrameLayout ptrFrameLayout, View view, View view1) {
                  return false;
                }

                @Override
                public boolean canDoLoadMore(PtrFrameLayout frame, View content, View header) {
                    // Load-more starts only when RefreshLoadChecks reports that the content can be
                    // pulled up.
                    return RefreshLoadChecks.canPullUp(frame, content, header);
                }

                @Override
                public void onLoadMoreBegin(PtrFrameLayout frame) {
                    loadNextPage();
                }

                @Override
                public void onRefreshBegin(PtrFrameLayout frame) {

                }
            });
        }

    }

    public void loadNextPage() {

        // Example: if page 1 returned 30 entries, hasMore is true and page becomes 2; if it
        // returned 12, page stays 1 and page 1 is asked for again.
        if (hasMore) {
            page++;
        }
        presenter.saveTestNote(page, featuredMetric);

    }

    @OnClick(R.id.iv_top_bar_left)
    public void onBackClick() {
        exitActivity();

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the first back event is handled, so holding the key does not call finish again;
        // other keys and repeats go to the superclass.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            exitActivity();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    private void exitActivity() {
        // The exit animation is set right after finish(): no enter animation, and the screen
        // slides out at the bottom.
        finish();
        overridePendingTransition(0, R.anim.slide_out_bottom);
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops what presenter.onStart in initData started.
        presenter.onStop();
    }
}
