/*
 * Builds the display model for one metric panel of a swing dashboard and, for the two speed
 * panels, the speed curves behind them. createChildModel loads the swing's user and goals and
 * picks a fill method by child type. Each fill method writes the title, background colour, value,
 * units, goal and training videos into the model, then tells the view which layout to show. The
 * model and user are held in fields, so fillSpeeds and the video lookup read whatever
 * createChildModel stored last. Speed curves come from locally stored origin data, or from a
 * network fetch whose completion fills the speeds and notifies the view unless the presenter is
 * marked paused.
 */
package unnamed;

import android.text.TextUtils;

import com.ixbetia.ble.R;
import com.ixbetia.eagle.ZeppApplication;
import com.ixbetia.eagle.data.DBManager;
import com.ixbetia.eagle.data.dao.Origins;
import com.ixbetia.eagle.data.dao.User;
import com.ixbetia.eagle.data.entity.GoalsData;
import com.ixbetia.eagle.data.entity.SwingData;
import com.ixbetia.eagle.net.request.FetchOriginRequest;
import com.ixbetia.eagle.net.response.FetchOriginResponse;
import com.ixbetia.eagle.ui.view_model.training.DashboardChildModel;

import java.io.IOException;
import java.util.List;

import org.json.JSONException;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class DashboardChildPresenter implements DashboardChildView {
    private String logTag = DashboardChildPresenter.class.getSimpleName();
    private DashboardChildView2 view;
    private DashboardChildModel model;
    private User user;
    /**
     * Set true by onRelease and false by onStop; it is read only to gate the view callback when
     * the origin fetch completes.
     */
    private boolean paused;

    public DashboardChildPresenter(DashboardChildView2 view) {
        this.view = view;
    }

    @Override
    public void onStart() {

    }

    @Override
    public void onStop() {
        paused = false;
    }

    @Override
    public void onPause() {

    }

    /**
     * Marks the presenter paused so that a fetch completing later does not call back into the
     * view; onStop clears the mark.
     */
    @Override
    public void onRelease() {
        paused = true;
    }

    @Override
    public DashboardChildModel createChildModel(final SwingData swingData, int child_type) {
        model = new DashboardChildModel();
        user = DBManager.getInstance().getUserById(swingData.swing.getUser_id());

        // goals may be null, and each fill method then leaves goals_value unset.
        GoalsData goals = GoalsData.fromString(user.getGoals());
        switch (child_type){
            case 0:
                fillBatSpeed(model, swingData, goals);
                fetchOrigin(swingData, user);
                break;
            case 1:
                fillHandSpeedMax(model, swingData, goals);
                fetchOrigin(swingData, user);
                break;
            case 2:
                fillTimeToImpact(model, swingData, goals);
                break;
            case 3:
                fillVerticalAngle(model, swingData, goals);
                break;
            case 4:
                fillAttackAngle(model, swingData, goals);
                break;
        }
        return model;
    }

    /**
     * When origin data is already stored, the speeds are filled at once and the view is not called
     * back. Otherwise a fetch starts only for a swing with a positive server id, so a swing
     * without one gets no speed data from this call.
     */
    private void fetchOrigin(final SwingData swingData, final User user) {
        Origins origins = DBManager.getInstance().getOriginsForSwing(swingData.swing);
        if (origins == null) {
            if (swingData.swing != null && swingData.swing.getS_id() > 0) {
                FetchOriginRequest originRequest = null;
                // A generated id of zero or less is sent as null rather than as a number.
                if (user.getGenerated_id() <= 0) {
                    originRequest = new FetchOriginRequest(swingData.swing.getS_id(), null);
                } else {
                    originRequest = new FetchOriginRequest(swingData.swing.getS_id(), Long.valueOf(user.getGenerated_id()));
                }
                // The request runs on the io scheduler and its callbacks arrive on the main
                // thread, which is what lets them touch the view.
                CloudService.getInstance().getRepository().fetchOriginData(originRequest)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Observer<FetchOriginResponse>(){

                            @Override
                            public void onCompleted() {
                                Logger2.log(logTag, "onCompleted");
                                // The speeds are built and the view notified once the stream ends,
                                // whether or not onNext stored anything; fillSpeeds writes into
                                // whichever model the field holds at that moment.
                                if (!paused) {
                                    fillSpeeds(swingData);
                                    view.onSpeedDataReady();
                                }
                            }

                            @Override
                            public void onError(Throwable e) {
                                // A failed fetch is only logged, so the speed panel gets no speed
                                // data from it.
                                Logger2.log(logTag, "onError");
                            }

                            @Override
                            public void onNext(FetchOriginResponse response) {
                                Logger2.log(logTag, "onNext");
                                // Only non-empty origin data is stored, keyed by the swing's local
                                // _id rather than its server id.
                                if (TextUtils.isEmpty(response.getOrigin_data())) {
                                    Logger2.log(logTag, "originData response is empty");
                                } else {
                                    Origins origins = new Origins();
                                    origins.setOrigin(response.getOrigin_data());
                                    origins.setSwing_id(swingData.swing.get_id());
                                    long originId = DBManager.getInstance().insertOrigins(origins);
                                    Logger2.log(logTag, "insert origitn id = " + originId);
                                }
                            }
                        });
            }
        } else {
            fillSpeeds(swingData);
        }
    }

    /**
     * The colour rule is shared by every fill method. A user whose s_id is negative gets the green
     * background, a swing of type 2 gets gray, and any other swing gets the colour BatSwingColors
     * picks for the metric value. Because the s_id test comes first, such a user sees green even
     * on a type 2 swing, while the value still shows "--".
     */
    private void fillBatSpeed(DashboardChildModel model, SwingData swingData, GoalsData goals) {
        model.child_type_title_string = ZeppApplication.getContext().getString(R.string.s_bat_speed_impact);
        int color = BatSwingColors.colorForMetricName(user, (float) swingData.swing.getPre_impact_bat_vel(), "bat_speed_impact");
        if (user.getS_id() < 0) {
            model.back_color = ZeppApplication.getContext().getResources().getColor(R.color.level_green);
        } else if(swingData.swing.getSwing_type() == 2) {
            model.back_color = ZeppApplication.getContext().getResources().getColor(R.color.gray);
        } else {
            model.back_color = color; //this is color depends on value.
        }

        if (swingData.swing.getSwing_type() == 2) {
            model.value = "--";
        } else {
            // Speed is converted to display units before formatting. The goal below uses the same
            // conversion with "%.0f", so a converted goal of 71.6 shows as "72".
            model.value = NumberFormatter.formatFloat(UnitUtils.toDisplaySpeedFloat((float) swingData.swing.getPre_impact_bat_vel()));
        }
        model.value_units = UnitUtils.getSpeedUnitLabel();
        if (goals != null) {
            model.goals_value = String.format("%.0f", Float.valueOf(UnitUtils.toDisplaySpeedFloat((float) goals.getBatSpeed())));
        }
        fillVideos(model, "bat_speed_impact");
        // Speed panels switch the view to the speed layout; the other three metrics use the value
        // layout.
        view.showSpeedLayout();
    }

    private void fillHandSpeedMax(DashboardChildModel model, SwingData swingData, GoalsData goals) {
        model.child_type_title_string = ZeppApplication.getContext().getString(R.string.str_common_handspeedmax);
        int color = BatSwingColors.colorForMetricName(user, (float) swingData.swing.getMax_hand_vel(), "hand_speed_max");
        if (user.getS_id() < 0) {
            model.back_color = ZeppApplication.getContext().getResources().getColor(R.color.level_green);
        } else if(swingData.swing.getSwing_type() == 2) {
            model.back_color = ZeppApplication.getContext().getResources().getColor(R.color.gray);
        } else {
            model.back_color = color; //this is color depends on value.
        }

        if (swingData.swing.getSwing_type() == 2) {
            model.value = "--";
        } else {
            model.value = NumberFormatter.formatFloat(UnitUtils.toDisplaySpeedFloat((float) swingData.swing.getMax_hand_vel()));
        }
        model.value_units = UnitUtils.getSpeedUnitLabel();
        if (goals != null) {
            model.goals_value = String.format("%.0f", Float.valueOf(UnitUtils.toDisplaySpeedFloat((float) goals.getMaxHandSpeed())));
        }
        fillVideos(model, "hand_speed_max");
        view.showSpeedLayout();
    }

    private void fillTimeToImpact(DashboardChildModel model, SwingData swingData, GoalsData goals) {
        model.child_type_title_string = ZeppApplication.getContext().getString(R.string.str_common_timetoimpact);
        // The raw time to impact is scaled by 0.002 for both the colour lookup and the shown
        // value, so a raw 250 becomes 0.5 and is shown with the seconds unit label. The goal is
        // formatted as it is, without scaling.
        int color = BatSwingColors.colorForMetricName(user, (float) (swingData.swing.getTime_to_impact() * 0.002), "time_to_impact");
        if (user.getS_id() < 0) {
            model.back_color = ZeppApplication.getContext().getResources().getColor(R.color.level_green);
        } else if(swingData.swing.getSwing_type() == 2) {
            model.back_color = ZeppApplication.getContext().getResources().getColor(R.color.gray);
        } else {
            model.back_color = color; //this is color depends on value.
        }

        if (swingData.swing.getSwing_type() == 2) {
            model.value = "--";
        } else {
            model.value = NumberFormatter.formatThreeDecimals(swingData.swing.getTime_to_impact() * 0.002);
        }
        model.value_units = ZeppApplication.getContext().getString(R.string.str_common_sec);
        if (goals != null) {
            model.goals_value = NumberFormatter.formatThreeDecimals(goals.getTimeToImpact());
        }
        fillVideos(model, "time_to_impact");
        view.showValueLayout();
    }

    private void fillAttackAngle(DashboardChildModel model, SwingData swingData, GoalsData goals) {
        model.child_type_title_string = ZeppApplication.getContext().getString(R.string.str_common_attackangle);
        int color = BatSwingColors.colorForMetricName(user, (float) swingData.swing.getAttack_angle(), "attack_angle");
        if (user.getS_id() < 0) {
            model.back_color = ZeppApplication.getContext().getResources().getColor(R.color.level_green);
        } else if(swingData.swing.getSwing_type() == 2){
            model.back_color = ZeppApplication.getContext().getResources().getColor(R.color.gray);
        } else {
            model.back_color = color; //this is color depends on value.
        }

        if (swingData.swing.getSwing_type() == 2) {
            model.value = "--";
        } else {
            // Math.round followed by the int cast rounds halves upward, so 3.5 shows as 4 and -2.5
            // as -2.
            model.value = String.valueOf((int) Math.round(swingData.swing.getAttack_angle()));
        }

        model.value_units = ZeppApplication.getContext().getString(com.ixbetia.eagle.R.string.str_report_degree);
        if (goals != null) {
            model.goals_value = String.format("%.0f", Double.valueOf(goals.getAttackAngle()));
        }
        fillVideos(model, "attack_angle");
        view.showValueLayout();
    }

    private void fillVerticalAngle(DashboardChildModel model, SwingData swingData, GoalsData goals) {
        model.child_type_title_string = ZeppApplication.getContext().getString(R.string.str_common_ver_angle);
        // Colour and value both come from getImpact_vel, and the value is rounded to whole degrees
        // the same way as the attack angle.
        int color = BatSwingColors.colorForMetricName(user, (float)swingData.swing.getImpact_vel(), "vertical_angle");
        if (user.getS_id() < 0) {
            model.back_color = ZeppApplication.getContext().getResources().getColor(R.color.level_green);
        } else if(swingData.swing.getSwing_type() == 2){
            model.back_color = ZeppApplication.getContext().getResources().getColor(R.color.gray);
        } else {
            model.back_color = color; //this is color depends on value.
        }

        if (swingData.swing.getSwing_type() == 2) {
            model.value = "--";
        } else {
            model.value = String.valueOf((int)Math.round(swingData.swing.getImpact_vel()));
        }

        model.value_units = ZeppApplication.getContext().getString(com.ixbetia.eagle.R.string.str_report_degree);
        if (goals != null) {
            model.goals_value = String.format("%.0f", Double.valueOf(goals.getVerticalAngle()));
        }
        fillVideos(model, "vertical_angle");
        view.showValueLayout();
    }

    /**
     * Index 0 fills the left video and index 1 the right, each with a thumbnail, url and hash for
     * the user's primary sport and the given metric key. A lookup that throws IOException or
     * JSONException is printed and ends the sequence, so every field after it keeps whatever
     * getVideoInstance gave it.
     */
    private DashboardChildModel.VideoObj fillVideos(DashboardChildModel model, String metric_key) {
        model.videoObj = model.getVideoInstance();
        try {
            String leftThumb = TrainingVideoJson.getThumbName(user.getPrimary_sport(), metric_key, 0);
            model.videoObj.left_video_thumb_uri = leftThumb;
            String leftUrl = TrainingVideoJson.getVideoUrl(user.getPrimary_sport(), metric_key, 0);
            model.videoObj.left_video_url = leftUrl;
            String leftHash = TrainingVideoJson.getVideoHash(user.getPrimary_sport(), metric_key, 0);
            model.videoObj.left_video_hash = leftHash;

            String rightThumb = TrainingVideoJson.getThumbName(user.getPrimary_sport(), metric_key, 1);
            model.videoObj.right_video_thumb_uri = rightThumb;
            String rightUrl = TrainingVideoJson.getVideoUrl(user.getPrimary_sport(), metric_key, 1);
            model.videoObj.right_video_url = rightUrl;
            String rightHash = TrainingVideoJson.getVideoHash(user.getPrimary_sport(), metric_key, 1);
            model.videoObj.right_video_hash = rightHash;
        } catch (IOException e) {
            e.printStackTrace();
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return model.videoObj;
    }

    /**
     * Copies the calculator's bat and hand speed lists into arrays and records the peak of each
     * together with its index. The comparison is strict, so on a tie the first peak wins: with
     * speeds 3, 7, 7, 5 and a stored maximum that starts below 3, the maximum is 7 at index 1. A
     * null list leaves that curve unset.
     */
    private DashboardChildModel.SpeedObj fillSpeeds(SwingData swingData) {
        int i;
        model.speedObj = model.getSpeedInstance();

        SwingSpeedCalculator calculator = SwingSpeedCalculator.fromSwing(swingData.swing, false, 0);
        swingData.swing.getTime_to_impact();
        List<Float> mClubSpeed = calculator.batSpeeds;
        List<Float> mHandSpeed = calculator.handSpeeds;

        if (mClubSpeed != null) {
            Logger2.log(logTag, "club speed size= " + mClubSpeed.size());
            model.speedObj.club_speeds = new float[mClubSpeed.size()];
            for (i = 0; i < mClubSpeed.size(); i++) {
                model.speedObj.club_speeds[i] = mClubSpeed.get(i);
                if (mClubSpeed.get(i) > model.speedObj.maxClubSpeed) {
                    model.speedObj.maxClubSpeed = mClubSpeed.get(i);
                    model.speedObj.club_max_speed_index = i;
                }
            }
        }
        if (mHandSpeed != null) {
            Logger2.log(logTag, "hand speed size= " + mHandSpeed.size());
            model.speedObj.hand_speeds = new float[mHandSpeed.size()];
            for (i = 0; i < mHandSpeed.size(); i++) {
                model.speedObj.hand_speeds[i] = mHandSpeed.get(i);
                if (mHandSpeed.get(i) > model.speedObj.maxHandSpeed) {
                    model.speedObj.maxHandSpeed = mHandSpeed.get(i);
                    model.speedObj.hand_max_speed_index = i;
                }
            }
        }
        model.speedObj.impactIndex = calculator.impactIndex;
        // Uses the same 0.002 scaling as the time to impact panel, so the curve and the panel
        // agree.
        model.speedObj.time_to_impact = swingData.swing.getTime_to_impact() * 0.002f;
        return model.speedObj;
    }
}
