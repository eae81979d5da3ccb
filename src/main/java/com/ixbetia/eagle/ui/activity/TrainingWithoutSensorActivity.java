/*
 * Shows one sensorless test: ids come from the launching intent, a presenter drives loading, and
 * the screen fills title texts, four score panels and a background image with a target marker.
 * onCreate injects views and sizes the background square before it creates and starts the
 * presenter. onResume hands the test id to presenter.resume; the loadTest callback posts fetchTest
 * to the UI thread; and onTestLoaded picks the left- or right-handed variant. The marker is placed
 * once the image is ready. The next-action button forwards the ids and the first decoration field
 * to the result screen, and onDestroy stops the presenter.
 */
package com.ixbetia.eagle.ui.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.ixbetia.eagle.R;
import com.ixbetia.eagle.coach.data.CoverDecorations;
import com.ixbetia.eagle.coach.data.Handed;
import com.ixbetia.eagle.coach.data.TestWithoutSensor;
import com.ixbetia.eagle.ui.widget.ScaleImageView;
import com.ixbetia.eagle.ui.widget.WithoutSensorNumView;
import com.ixbetia.eagle.util.UserManager;

import java.util.List;

import unnamed.ImageDrawable;
import unnamed.ImageLoadListener;
import unnamed.ImageLoader;
import unnamed.ImageTarget;
import unnamed.PlanManager;
import unnamed.TestScore;
import unnamed.TrainingPresenter;
import unnamed.TrainingPresenterImpl;
import unnamed.TrainingView;

public class TrainingWithoutSensorActivity extends BaseActivity implements TrainingView {

    /**
     * This id and the other two intent ids below are only passed through to the result screen.
     */
    private long planId;

    @InjectView(R.id.rl_training_pager_main)
    RelativeLayout mBackgroundLayout;

    @InjectView(R.id.bg_iv)
    ScaleImageView mBackgroundIv;

    @InjectView(R.id.high_score_tv)
    WithoutSensorNumView mHighScore;

    @InjectView(R.id.pre_score_tv)
    WithoutSensorNumView mPreScore;

    @InjectView(R.id.num_of_test)
    WithoutSensorNumView mNumOfTest;

    @InjectView(R.id.life_time_avg_tv)
    WithoutSensorNumView mLiftTimeAvg;

    @InjectView(R.id.iv_target_without_sensor)
    ImageView mIvTarget;

    @InjectView(R.id.training_type_tv)
    TextView mTypeTv;

    @InjectView(R.id.test_title_tv)
    TextView mTestTitleTv;

    @InjectView(R.id.test_sub_title_tv)
    TextView mTestSubTitleTv;

    @InjectView(R.id.test_desc_tv)
    TextView mTestDescTv;

    TrainingPresenter presenter;
    /**
     * Read in onCreate and used both for the presenter's resume and fetch calls and for the score
     * lookup's caller via onTestLoaded.
     */
    long testWithoutSensorId;

    private long planHistoryLocalId ;
    private long drillId;
    /**
     * Starts empty and changes only when the chosen handed variant has at least one cover
     * decoration.
     */
    private String testWithoutSensorField = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(2130968698);
        // Must run after setContentView and before setupViews, which dereferences the injected
        // fields.
        ButterKnife.inject(this);

        setupViews();

        // A missing extra falls back to 0 for each of these ids.
        testWithoutSensorId = getIntent().getLongExtra("testWithoutSensorId", 0);
        planHistoryLocalId = getIntent().getLongExtra("planHistoryLocalId",0);
        drillId = getIntent().getLongExtra("drillId",0);
        planId = getIntent().getLongExtra("planId",0);

        // Created after the views are bound, so callbacks from start() can already touch them.
        presenter = new TrainingPresenterImpl(this);
        presenter.start();
    }

    @Override
    protected void onResume() {
        super.onResume();
        presenter.resume(testWithoutSensorId);
    }

    private void setupViews() {
        // Only the count panel hides its percent part; the other three panels show values scaled
        // by 100 in bindHanded.
        mNumOfTest.setPercentVisible(View.GONE);

        DisplayMetrics metrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metrics);
        float width = metrics.widthPixels;
        // Making the height equal the screen width turns the background square, e.g. 1080 px wide
        // gives 1080 px tall; this is set before the first layout pass.
        mBackgroundLayout.getLayoutParams().height = (int) width;

        mHighScore.setTitle(getResources().getString(2131231232));
        mPreScore.setTitle(getResources().getString(2131231234));
        mNumOfTest.setTitle(getResources().getString(2131231233));
        mLiftTimeAvg.setTitle(getResources().getString(2131231035));
    }

    @OnClick(R.id.title_back_indicator)
    public void back() {
        finish();
    }

    @Override
    public void onBackPressed() {
        // System back, the title back indicator and close() all end in finish().
        back();
    }

    // Centres the target marker on the given fractional position of the background image.
    public void positionTarget(final float xScale, final float yScale) {
        mBackgroundIv.getScaleNum();

        // Sizes are read at call time, so this only gives sensible margins once both views are
        // laid out, which is why it is called from the image-ready callback.
        float bgWidth = mBackgroundIv.getWidth();
        float bgHeight = mBackgroundIv.getHeight();

        float width = mIvTarget.getWidth();
        float height = mIvTarget.getHeight();
        ViewGroup.MarginLayoutParams p = (ViewGroup.MarginLayoutParams) mIvTarget.getLayoutParams();
        // Left margin equals background width times the fraction minus half the marker width,
        // rounded: width 1000, xScale 0.3, marker 40 gives 300 - 20 + 0.5 = 280.5, truncated to
        // 280.
        p.leftMargin = (int) (bgWidth * xScale - (width / 2) + 0.5);
        p.topMargin = (int) (bgHeight * yScale - (height / 2) + 0.5);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        presenter.stop();
    }

    @Override
    public void loadTest() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Skips the fetch when the activity is already closing by the time the posted task
                // runs.
                if (!isFinishing()) {
                    presenter.fetchTest(testWithoutSensorId);
                }
            }
        });

    }

    @Override
    public void onTestLoaded(TestWithoutSensor testWithoutSensor) {
        // A handed value of 1 selects the left-handed variant; any other value selects the
        // right-handed one.
        if (UserManager.getInstance().getCurrentUser().getHanded() == 1) {
            bindHanded(testWithoutSensor.getId(), testWithoutSensor.getLeft_handed());
        } else {
            bindHanded(testWithoutSensor.getId(), testWithoutSensor.getRight_handed());
        }
    }

    @Override
    public void close() {
        onBackPressed();
    }

    private void bindHanded(long id, Handed handed) {
        // Returns with nothing shown when the variant is null or no score exists for the id; the
        // long id is cast to int for the lookup.
        if (handed == null) return ;
        TestScore testScore = PlanManager.getInstance().getTestScore((int) id);
        if (testScore == null) return ;

        mTestTitleTv.setText(handed.getTitle());
        mTestSubTitleTv.setText(handed.getSubtitle());
        mTestDescTv.setText(handed.getDescription());

        if (handed.getCover_decorations() != null && handed.getCover_decorations().size() > 0) {
            // Only the first decoration's field is kept and later sent to the result screen.
            testWithoutSensorField = handed.getCover_decorations().get(0).field;
        }

        // Fractional scores are scaled to whole percents: 0.756 becomes 75.6, rounded to 76.
        int i = Math.round(testScore.score * 100);
        mHighScore.setNumValue(String.valueOf(i));

        int i1 = Math.round(testScore.preScore * 100);
        mPreScore.setNumValue(String.valueOf(i1));

        // The test count is shown as is, unscaled.
        mNumOfTest.setNumValue(String.valueOf(testScore.testCount));

        int i2 = Math.round(testScore.liftTimeAvg * 100);
        mLiftTimeAvg.setNumValue(String.valueOf(i2));

        // A final copy lets the anonymous listener read the variant's decorations after the image
        // arrives.
        final Handed h = handed;
        ImageLoader.with(this).load(PlanManager.getInstance().getCoverUrl(handed.getCover())).listener(new ImageLoadListener<Uri, ImageDrawable>() {
            @Override
            public boolean onException(Exception e, Uri url, ImageTarget<ImageDrawable> handed, boolean isFirstResource) {
                return false;
            }

            @Override
            public boolean onResourceReady(ImageDrawable resource, Uri model, ImageTarget<ImageDrawable> target, boolean fromMemoryCache, boolean isFirstResource) {
                List<CoverDecorations> list = h.getCover_decorations();
                if (list != null && list.size() != 0) {
                    // The marker uses the first decoration's position, as fractions of the
                    // background size.
                    CoverDecorations.Position p = list.get(0).position;
                    float x = p.x_scale;
                    float y = p.y_scale;
                    positionTarget(x, y);
                }
                return false;
            }
        }).placeholder(2131558457).placeholder(2131558457).crossFade().into(mBackgroundIv);
    }

    @OnClick(R.id.next_action_iv)
    public void enterTestResult() {

        // Forwards every id read in onCreate plus the recorded decoration field; the first four
        // keys match the ones this activity reads.
        Intent intent = new Intent(this, TestWithoutSensorResultActivity.class);
        intent.putExtra("planHistoryLocalId", planHistoryLocalId);
        intent.putExtra("drillId", drillId);
        intent.putExtra("planId", planId);
        intent.putExtra("testWithoutSensorId", testWithoutSensorId);
        intent.putExtra("test_with_out_sensor_field", testWithoutSensorField);
        startActivity(intent);
        overridePendingTransition(2131034139, 2131034140);
    }

}
