/*
 * Shows one test done without a sensor: its title and texts, a cover image with a target marker
 * placed on it, and four figures taken from the coach test summary. onCreate reads the ids from
 * the launching intent and creates a presenter with the activity as its view. Each onResume asks
 * the presenter with the stored test id, and the presenter answers through showTest, onTestLoaded
 * and goBack2. showTest picks the left- or right-handed variant for the current user, and bindTest
 * fills the views from it. enterTestResult forwards the same ids, plus the first cover
 * decoration's field, to the result screen.
 */
package com.ixbetia.eagle.ui.activity.content;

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
import com.ixbetia.eagle.ui.activity.base.BaseActivity;
import com.ixbetia.eagle.ui.activity.coach.TestWithoutSensorResultActivity;
import com.ixbetia.eagle.ui.widget.ScaleImageView;
import com.ixbetia.eagle.ui.widget.WithoutSensorNumView;
import com.ixbetia.eagle.util.UserManager;

import java.util.List;

import unnamed.BaseballStorage;
import unnamed.CoachManager;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import unnamed.SwingIdHandler;
import unnamed.TrainingWithoutSensorPresenter;
import unnamed.TrainingWithoutSensorView;

public class TrainingWithoutSensorActivity extends BaseActivity implements TrainingWithoutSensorView {

    /**
     * Id of the test shown, read from the intent extra of the same name; it is 0 when the extra is
     * missing.
     */
    long testWithoutSensorId;

    /**
     * These three ids are only read from the intent and passed on unchanged in enterTestResult.
     */
    private long planHistoryLocalId;
    private long drillId;
    private long planId;

    @InjectView(R.id.numview_high_score)
    WithoutSensorNumView mHighScore;

    @InjectView(R.id.numview_preview_score)
    WithoutSensorNumView mPreScore;

    @InjectView(R.id.numview_num_of_test)
    WithoutSensorNumView mNumOfTest;

    @InjectView(R.id.numview_life_time_avg)
    WithoutSensorNumView mLiftTimeAvg;

    @InjectView(R.id.iv_without_sensor_target)
    ImageView mIvTarget;

    @InjectView(R.id.iv_test_without_bg)
    ScaleImageView mBackgroundIv;

    @InjectView(R.id.layout_test_without_background)
    RelativeLayout mBackgroundLayout;

    @InjectView(R.id.tv_test_type)
    TextView mTypeTv;

    @InjectView(R.id.tv_without_test_title)
    TextView mTestTitleTv;

    @InjectView(R.id.tv_without_test_sub_title)
    TextView mTestSubTitleTv;

    @InjectView(R.id.tv_without_test_desc)
    TextView mTestDescTv;

    private SwingIdHandler presenter;

    /**
     * Field of the first cover decoration, set by bindTest. It keeps its initial value when the
     * test has no decorations, and that value is what enterTestResult sends.
     */
    private String coverField = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_training_without_sensor);
        // Must run after setContentView and before initViews, which dereferences the injected
        // fields.
        ButterKnife.inject(this);
        initViews();

        // The ids are read before the presenter is created, and onResume later queries with
        // testWithoutSensorId.
        testWithoutSensorId = getIntent().getLongExtra("testWithoutSensorId", 0);
        planHistoryLocalId = getIntent().getLongExtra("planHistoryLocalId", 0);
        drillId = getIntent().getLongExtra("drillId", 0);
        planId = getIntent().getLongExtra("planId", 0);

        presenter = new TrainingWithoutSensorPresenter(this);
        presenter.onStart();
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Runs on every resume, so coming back from the result screen asks the presenter again and
        // refreshes the figures.
        presenter.selectSwing(testWithoutSensorId);

    }

    private void initViews() {
        // Hides the percent part of the test-count view, since that view shows a plain count
        // (testTimes).
        mNumOfTest.setPercentVisible(View.GONE);
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        float width = dm.widthPixels;
        // Sets the background container's height to the display width in pixels; on a
        // 1080-pixel-wide display the height becomes 1080.
        this.mBackgroundLayout.getLayoutParams().height = (int) (width);

        mHighScore.setTitle(getResources().getString(R.string.s_the_highest_score));
        mPreScore.setTitle(getResources().getString(R.string.s_the_previous_score));
        mNumOfTest.setTitle(getResources().getString(R.string.s_the_number_of_test));
        mLiftTimeAvg.setTitle(getResources().getString(R.string.s_lifetime_average));
    }

    @OnClick(R.id.iv_tarining_without_back)
    public void back() {
        finish();
    }

    @Override
    public void onBackPressed() {
        back();
    }

    /**
     * Places the marker so that its centre lands at a fraction of the background image's size.
     * With a 1080-pixel-wide image, scaleX 0.5 and a 100-pixel-wide marker, leftMargin = (int)(540
     * - 50 + 0.5) = 490. Adding 0.5 before the int cast rounds to the nearest pixel for
     * non-negative values. It reads measured sizes, which are 0 before the first layout pass.
     */
    public void positionTarget(float scaleX, float scaleY) {

        this.mBackgroundIv.getScaleNum();

        int ivWidth = mBackgroundIv.getWidth();
        int ivHigh = mBackgroundIv.getHeight();

        float imageWidth = mIvTarget.getWidth();
        float imageHigh = mIvTarget.getHeight();

        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) mIvTarget.getLayoutParams();

        params.leftMargin = (int) (ivWidth * scaleX - imageWidth / 2.0f + 0.5);
        params.topMargin = (int) (ivHigh * scaleY - imageHigh / 2.0f + 0.5);

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the presenter.onStart call made in onCreate.
        presenter.onStop();
    }

    @Override
    public void onTestLoaded() {
        // Posts the follow-up to the UI thread and skips the presenter call if the activity is
        // already finishing, for example after back.
        runOnUiThread(new Runnable() {
            @Override public void run() {
                if (!TrainingWithoutSensorActivity.this.isFinishing()) {
                    presenter.removeSwing(testWithoutSensorId);
                }

            }
        });
    }

    @Override
    public void showTest(TestWithoutSensor testWithoutSensor) {
        // bind without sensor test
        if (UserManager.getInstance().getCurrentUser().getHanded() == BaseballStorage.BaseballSettings2.HANDED_LEFT) {
            bindTest(testWithoutSensor.getId(), testWithoutSensor.getLeft_handed());
        } else {
            // Any handedness other than left selects the right-handed variant.
            bindTest(testWithoutSensor.getId(), testWithoutSensor.getRight_handed());
        }
    }

    @Override
    public void goBack2() {
        // Goes through onBackPressed, which calls back and finishes the activity.
        onBackPressed();
    }

    private void bindTest(long testId, final Handed handedTest) {
        // A test without the chosen hand's variant leaves every view as it was.
        if (handedTest != null) {
            // get test result
            CoachManager.TestResult result =
                    CoachManager.getInstance().getTestSummary((int) testId);
            // Without a summary, nothing is bound, not even the title or cover.
            if (result == null) {
                return;
            }
            // bind other views
            mTestTitleTv.setText(handedTest.getTitle());
            mTestSubTitleTv.setText(handedTest.getSubtitle());
            mTestDescTv.setText(handedTest.getDescription());
            // coverDecoration
            if (handedTest.getCover_decorations() != null
                    && handedTest.getCover_decorations().size() > 0) {
                coverField = handedTest.getCover_decorations().get(0).field;
            }
            // Scores are multiplied by 100 and rounded; a highestScore of 0.874 becomes 87.4 and
            // shows as 87.
            int highScore = Math.round(result.highestScore * 100);
            mHighScore.setNumValue(String.valueOf(highScore));

            // last test score
            int scoreLastTime = Math.round(result.latestScore * 100);
            mPreScore.setNumValue(String.valueOf(scoreLastTime));
            // the number of test
            mNumOfTest.setNumValue(String.valueOf(result.testTimes));
            // lift time score
            float lifeTimeScore = result.ratio * 100;
            // The lifetime figure comes from result.ratio and is rounded the same way, so 0.666
            // shows as 67.
            int lifeTimeScoreInt = Math.round(lifeTimeScore);
            mLiftTimeAvg.setNumValue(String.valueOf(lifeTimeScoreInt));

            // The cover loads asynchronously into the background image, and the common background
            // colour is shown until it arrives.
            Glide.with(this)
                    .load(CoachManager.getInstance().getAssetImageUri(handedTest.getCover()))
                    .listener(new RequestListener<Uri, GlideDrawable>() {
                        @Override
                        public boolean onException(
                                Exception e, Uri uri, Target<GlideDrawable> target,
                                boolean first) {
                            // Returning false lets Glide handle the failure as usual; the marker
                            // is not moved.
                            return false;
                        }

                        @Override
                        public boolean onResourceReady(
                                GlideDrawable resource, Uri uri, Target<GlideDrawable> target,
                                boolean first, boolean fromCache) {
                            // Only the first cover decoration positions the marker. It is the same
                            // entry whose field bindTest stored for enterTestResult.
                            List<CoverDecorations> cds = handedTest.getCover_decorations();
                            if (cds != null && cds.size() != 0) {
                                CoverDecorations cd = cds.get(0);
                                CoverDecorations.Position position = cd.position;
                                positionTarget(position.x_scale, position.y_scale);
                            }
                            // Returning false lets Glide go on to set the drawable into
                            // mBackgroundIv after this callback.
                            return false;
                        }
                    })
                    .placeholder(R.color.common_bg)
                    .into(mBackgroundIv);
        }
    }

    @OnClick(R.id.bt_enter_test_result) public void enterTestResult() {

        // Sends the four ids the screen was opened with, plus coverField, so the result screen
        // gets the same context.
        Intent intent = new Intent(this, TestWithoutSensorResultActivity.class);
        intent.putExtra("planHistoryLocalId", planHistoryLocalId);
        intent.putExtra("drillId", drillId);
        intent.putExtra("planId", planId);
        intent.putExtra("testWithoutSensorId", testWithoutSensorId);
        intent.putExtra("test_with_out_sensor_field", coverField);
        startActivity(intent);
        // Applies the slide animation pair right after startActivity, which is when this
        // transition override takes effect.
        overridePendingTransition(R.anim.right_into_left, R.anim.right_out_left);
    }

}
