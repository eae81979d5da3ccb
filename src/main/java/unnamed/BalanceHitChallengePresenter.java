/*
 * Runs one batting challenge, chosen by its logic id. reset() clears the running totals and stores
 * that id. start() launches an 80 ms RxJava tick timer: it counts down for ids 3, 4 and 7, counts
 * up for ids 5 and 6, and starts nothing for the other ids. Each EventBus swing event whose active
 * flag is false triggers a database lookup in recordSwing(), which folds the swing into the
 * totals. The view reads the getters after refresh() and gets onFinished() when a swing count,
 * goal or countdown ends the challenge. Call register() before swings arrive and reset() before
 * start(); unregister() stops both the bus and any running timer.
 */
package unnamed;

import de.greenrobot.event.EventBus;
import com.ixbetia.ble.R;
import com.ixbetia.eagle.ZeppApplication;
import com.ixbetia.eagle.data.DBManager;
import com.ixbetia.eagle.data.dao.Swing;
import com.ixbetia.eagle.data.entity.BalanceHitClubBean;
import com.ixbetia.eagle.util.UserManager;

import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class BalanceHitChallengePresenter {
    private final String BAT_SPEED_TITLE = "Bat Speed At Impact";
    private final String HAND_SPEED_TITLE = "Hand Speed Max";
    private final String TIME_TO_IMPACT_TITLE = "Time To Impact";

    /**
     * Number of swings that ends ids 1-4 and 8-12; in ids 2, 4 and 10 the swing that reaches it is
     * added five times.
     */
    private final int SWINGS_THRESHOLD = 5;
    /**
     * Target total of rounded bat speeds for ids 5 and 6; also the figure shown in their score
     * label.
     */
    private final int BAT_SPEED_GOAL = 500;
    private final int HAND_SPEED_GOAL = 500;
    /**
     * Target used by id 7 against its summed bat speed within the countdown; also shown in its
     * score label.
     */
    private final int TIME_GOAL = 250;
    private final int STOP_SWINGS = 25;
    /**
     * Length of id 7's countdown, and the cutoff in whole seconds that its pass/fail progress is
     * judged against.
     */
    private final int COUNTDOWN_SECONDS = 30;

    private BalanceHitChallengeView view;

    private int swingCount;
    private long startTime;
    private long finishTime;
    private double batSpeedSum;
    private double handSpeedSum;
    private float timeSum;
    /**
     * Clock in milliseconds, moved 80 per tick: down from the duration for ids 3, 4 and 7, up from
     * 0 for ids 5 and 6.
     */
    private int countdownMs = 0;
    /**
     * Id 12's budget, which starts at 1.0 in reset(). Each swing's scaled time to impact is
     * subtracted from it, and it is clamped at zero.
     */
    private double timeRemaining;
    private double score;
    /**
     * Copied from the challenge in reset(); recordSwing() branches on this stored copy, not on a
     * challenge argument.
     */
    private int challengeLogicId;
    private String lastSwingText;
    private String displayValue;
    /**
     * The live tick subscriber. reset() and unregister() cancel it, and so does recordSwing() when
     * a countdown challenge ends before time runs out.
     */
    private Subscriber timerSubscription;
    /**
     * Result value, whose meaning depends on the id: a sum, an average, negated elapsed
     * milliseconds, or 1/0 for pass/fail.
     */
    private float progress;
    /**
     * Set once the countdown reaches zero, so recordSwing() does not unsubscribe a timer that has
     * already completed.
     */
    private boolean countdownFinished = false;

    /**
     * Ticks since the last sound. 5 / (80 / 1000f) is 62.5, so the sound plays on the 63rd tick,
     * about 5040 ms apart.
     */
    int tickCount = 0;
    private final int TICK_MS = 80;

    public static BalanceHitChallengePresenter create(BalanceHitChallengeView view) {
        return new BalanceHitChallengePresenter(view);
    }

    public BalanceHitChallengePresenter(BalanceHitChallengeView view) {
        this.view = view;
    }

    public void register() {
        EventBus.getDefault().register(this);
    }

    public void onResume() {

    }

    public void onPause() {

    }

    /**
     * Cancelling the timer here stops ticks from calling refresh() or onFinished() on a view that
     * is going away.
     */
    public void unregister() {
        EventBus.getDefault().unregister(this);
        if (timerSubscription != null) {
            timerSubscription.unsubscribe();
        }
    }

    public boolean hasCountdown(BalanceHitClubBean.ChallengesEntity challenge) {
        return challenge.has_countdown;
    }

    /**
     * Ids 1-8 give the bat speed title, 9-10 hand speed and 11-12 time to impact, each uppercased;
     * any other id gives an empty string.
     */
    public String getTitle(BalanceHitClubBean.ChallengesEntity challenge) {
        String title = "";
        switch (challenge.challenge_logic_id) {
            case 1:
            case 2:
            case 3:
            case 4:
            case 5:
            case 6:
            case 7:
            case 8:
                title = ZeppApplication.getContext().getResources().getString(R.string.str_common_batspeed).toUpperCase();
                break;
            case 9:
            case 10:
                title = ZeppApplication.getContext().getResources().getString(R.string.str_common_hand_speed).toUpperCase();
                break;
            case 11:
            case 12:
                title = ZeppApplication.getContext().getResources().getString(R.string.str_common_timetoimpact).toUpperCase();
                break;
            default:
                break;
        }
        return title;
    }

    /**
     * Ids 1-10 give the mph string and 11-12 the seconds string; any other id gives an empty
     * string.
     */
    public String getUnit(BalanceHitClubBean.ChallengesEntity challenge) {
        String title = "";
        switch (challenge.challenge_logic_id) {
            case 1:
            case 2:
            case 3:
            case 4:
            case 5:
            case 6:
            case 7:
            case 8:
                title = ZeppApplication.getContext().getResources().getString(R.string.str_common_mph);
                break;
            case 9:
            case 10:
                title = ZeppApplication.getContext().getResources().getString(R.string.str_common_mph);
                break;
            case 11:
            case 12:
                title = ZeppApplication.getContext().getResources().getString(R.string.str_common_sec);
                break;
            default:
                break;
        }
        return title;
    }

    public int getSwingsLimit(BalanceHitClubBean.ChallengesEntity challenge) {
        return challenge.swings_limit;
    }

    public boolean hasSwingsLimit(BalanceHitClubBean.ChallengesEntity challenge) {
        // Only a positive limit counts; zero or a negative value means the challenge has no swing
        // limit.
        return challenge.swings_limit > 0;
    }

    public String getLastSwingText() {
        return lastSwingText;
    }

    public int getSwingCount() {
        return swingCount;
    }

    public String getDisplayValue() {
        return displayValue;
    }

    /**
     * Ids 1-4 and 8-11 show the total score label. Ids 5 and 6 format the points label with 500,
     * id 7 formats it with 250, and id 12 shows the time-left label; other ids get an empty
     * string.
     */
    public String getScoreLabel(BalanceHitClubBean.ChallengesEntity challenge) {
        String label = "";
        switch (challenge.challenge_logic_id) {
            case 1:
            case 2:
            case 3:
            case 4:
            case 8:
            case 9:
            case 10:
            case 11:
                label = ZeppApplication.getContext().getResources().getString(R.string.s_total_score);
                break;
            case 5:
            case 6:
                label = String.format(ZeppApplication.getContext().getResources().getString(R.string.str_var_ofpoints), String.valueOf(BAT_SPEED_GOAL));
                break;
            case 7:
                label = String.format(ZeppApplication.getContext().getResources().getString(R.string.str_var_ofpoints), String.valueOf(TIME_GOAL));
                break;
            case 12:
                label = ZeppApplication.getContext().getResources().getString(R.string.str_left_time);
                break;

            default:
                break;
        }
        return label;
    }

    public String getFormattedCountdown() {
        // The clock moves in 80 ms steps and can pass below zero, so it is clamped before
        // formatting and never shows a negative duration.
        if (countdownMs < 0) {
            countdownMs = 0;
        }
        return PathConstants.formatDuration(countdownMs);
    }

    public float getProgress() {
        return progress;
    }

    /**
     * Cancels any running timer first, so calling this mid-challenge also stops the clock before
     * all totals return to zero.
     */
    public void reset(BalanceHitClubBean.ChallengesEntity challenge) {
        if (timerSubscription != null) {
            timerSubscription.unsubscribe();
        }

        swingCount = 0;
        startTime = 0;
        finishTime = 0;
        batSpeedSum = 0.0;
        handSpeedSum = 0.0;
        timeSum = 0f;
        timeRemaining = 1.0;
        score = 0.0;
        lastSwingText = "0";
        progress = 0;
        displayValue = "0";
        countdownMs = 0;
        tickCount = 0;
        countdownFinished = false;
        challengeLogicId = challenge.challenge_logic_id;

        // Ids whose display counts down toward a target start at that target: 500 left for id 6,
        // 250 for id 7 and one second for id 12.
        if (challenge.challenge_logic_id == 6) {
            displayValue = "500";
        } else if (challenge.challenge_logic_id == 7) {
            displayValue = "250";
        } else if (challenge.challenge_logic_id == 12) {
            displayValue = "1";
        }
    }

    /**
     * Only ids 3-7 start a timer; every other id advances only through swing events.
     */
    public void start(BalanceHitClubBean.ChallengesEntity challenge) {

        if (challenge.challenge_logic_id == 3
                || challenge.challenge_logic_id == 4) {
            // Ids 3 and 4 get a 25-second countdown with no startTime, since their result is a sum
            // and not an elapsed time.
            startCountdown(25);
        } else if (challenge.challenge_logic_id == 7) {
            // startTime lets recordSwing() measure how long id 7 took to reach its goal.
            startTime = System.currentTimeMillis();
            startCountdown(COUNTDOWN_SECONDS);

        } else if (challenge.challenge_logic_id == 5
                || challenge.challenge_logic_id == 6) {
            startTime = System.currentTimeMillis();
            startCountUp();
        }
    }

    /**
     * Fetches the swing stored for the current user under this end time; if none is found, the
     * event changes nothing. Otherwise it updates the totals, text and progress for the stored
     * logic id.
     */
    public void recordSwing(long endTime) {
        Swing swing = DBManager.getInstance().getSwingByUserAndLId(UserManager.getInstance().getCurrentUser().getId(), endTime);
        if (swing != null) {

            switch (challengeLogicId) {
                case 1:
                    swingCount++;
                    lastSwingText = NumberFormatter.formatInt(swing.getPre_impact_bat_vel());
                    // Each speed is rounded before it is added, so 70.4 then 71.6 sum to 70 + 72 =
                    // 142.
                    batSpeedSum += Math.round(swing.getPre_impact_bat_vel());
                    displayValue = NumberFormatter.formatInt(batSpeedSum);
                    progress = (int) Math.round(batSpeedSum);
                    view.refresh();
                    // Uses == so onFinished() fires once, on exactly the fifth swing.
                    if (swingCount == SWINGS_THRESHOLD) {
                        view.onFinished();
                    }
                    break;
                case 2:
                    swingCount++;
                    lastSwingText = NumberFormatter.formatInt(swing.getPre_impact_bat_vel());
                    // the fifth swing counts five times
                    if (swingCount == SWINGS_THRESHOLD) {
                        // Example: speeds 60, 62, 61, 63 and 65 give 60 + 62 + 61 + 63 + 5 × 65 =
                        // 571.
                        batSpeedSum += 5 * Math.round(swing.getPre_impact_bat_vel());
                    } else {
                        batSpeedSum += Math.round(swing.getPre_impact_bat_vel());
                    }
                    displayValue = NumberFormatter.formatInt(batSpeedSum);
                    progress = (int) Math.round(batSpeedSum);
                    view.refresh();
                    if (swingCount == SWINGS_THRESHOLD) {
                        view.onFinished();
                    }
                    break;
                case 8:
                    swingCount++;
                    lastSwingText = NumberFormatter.formatInt(swing.getPre_impact_bat_vel());
                    batSpeedSum += Math.round(swing.getPre_impact_bat_vel());
                    // average bat speed over the swings so far
                    displayValue = NumberFormatter.formatInt(batSpeedSum / swingCount);
                    progress = (int) Math.round(batSpeedSum / swingCount);
                    view.refresh();
                    // Uses >=, so every swing after the fifth calls onFinished() again.
                    if (swingCount >= SWINGS_THRESHOLD) {
                        view.onFinished();
                    }
                    break;
                case 3:
                    swingCount++;
                    lastSwingText = NumberFormatter.formatInt(swing.getPre_impact_bat_vel());
                    score += Math.round(swing.getPre_impact_bat_vel());
                    displayValue = NumberFormatter.formatInt(score);
                    progress = (int) Math.round(score);
                    if (swingCount >= SWINGS_THRESHOLD) {
                        // Five swings before the clock runs out cancel the countdown, so its
                        // onCompleted() cannot call onFinished() a second time.
                        if (!countdownFinished && timerSubscription != null) {
                            timerSubscription.unsubscribe();
                        }
                        view.onFinished();
                    }
                    break;
                case 4:
                    swingCount++;
                    lastSwingText = NumberFormatter.formatInt(swing.getPre_impact_bat_vel());
                    // the fifth swing counts five times
                    if (swingCount == SWINGS_THRESHOLD) {
                        score += 5 * Math.round(swing.getPre_impact_bat_vel());
                    } else {
                        score += Math.round(swing.getPre_impact_bat_vel());
                    }
                    displayValue = NumberFormatter.formatInt(score);
                    progress = (int) Math.round(score);
                    if (swingCount >= SWINGS_THRESHOLD) {
                        if (!countdownFinished && timerSubscription != null) {
                            timerSubscription.unsubscribe();
                        }
                        view.onFinished();
                    }
                    break;
                case 5:
                    swingCount++;
                    lastSwingText = NumberFormatter.formatInt(swing.getPre_impact_bat_vel());
                    score += Math.round(swing.getPre_impact_bat_vel());

                    if (score >= BAT_SPEED_GOAL) {
                        // finishTime is stamped on every swing once the total has reached 500;
                        // that stamp also makes the count-up timer stop itself.
                        finishTime = System.currentTimeMillis();
                    }

                    displayValue = NumberFormatter.formatInt(score);
                    // elapsed time, negated so that a shorter time ranks higher
                    if (startTime > 0 && finishTime > 0) {
                        // Elapsed time is negated so a faster finish ranks higher: finishing
                        // 42,500 ms after the start gives -42500.
                        progress = (int) (-1 * (finishTime - startTime));
                    }

                    view.refresh();
                    if (score >= BAT_SPEED_GOAL) {
                        view.onFinished();
                    }
                    break;

                case 6:
                    swingCount++;
                    lastSwingText = NumberFormatter.formatInt(swing.getPre_impact_bat_vel());
                    batSpeedSum += Math.round(swing.getPre_impact_bat_vel());

                    // The display shows what is left of 500; for example, a sum of 430 shows 70.
                    if ((BAT_SPEED_GOAL - batSpeedSum) <= 0) {
                        finishTime = System.currentTimeMillis();
                    }

                    displayValue = NumberFormatter.formatInt(BAT_SPEED_GOAL - batSpeedSum);
                    if (startTime > 0 && finishTime > 0) {
                        progress = (int) (-1 * (finishTime - startTime));
                    }

                    view.refresh();
                    if ((BAT_SPEED_GOAL - batSpeedSum) <= 0) {
                        view.onFinished();
                    }
                    break;

                case 7:
                    swingCount++;
                    lastSwingText = NumberFormatter.formatInt(swing.getPre_impact_bat_vel());
                    batSpeedSum += Math.round(swing.getPre_impact_bat_vel());

                    // The remaining amount is shown, clamped at 0 once the summed speeds reach
                    // 250.
                    if (TIME_GOAL - batSpeedSum > 0) {
                        displayValue = NumberFormatter.formatInt(TIME_GOAL - batSpeedSum);
                    } else {
                        displayValue = "0";
                    }

                    if ((TIME_GOAL - batSpeedSum) <= 0) {
                        finishTime = System.currentTimeMillis();
                    }

                    // 1 when the goal was reached within the countdown, else 0
                    if (startTime > 0 && finishTime > 0) {

                        // Integer division truncates: 30,900 ms counts as 30 s and passes, while
                        // 31,000 ms counts as 31 s and fails.
                        if ((int) ((finishTime - startTime) / 1000) <= COUNTDOWN_SECONDS) {
                            progress = 1;
                        } else {
                            progress = 0;
                        }
                    } else {
                        progress = 0;
                    }


                    view.refresh();
                    if ((TIME_GOAL - batSpeedSum) <= 0) {
                        if (!countdownFinished && timerSubscription != null) {
                            timerSubscription.unsubscribe();
                        }
                        view.onFinished();
                    }
                    break;
                case 9:
                    swingCount++;
                    lastSwingText = NumberFormatter.formatInt(swing.getMax_hand_vel());
                    handSpeedSum += Math.round(swing.getMax_hand_vel());
                    displayValue = NumberFormatter.formatInt(handSpeedSum);
                    progress = (int) Math.round(handSpeedSum);
                    view.refresh();
                    if (swingCount >= SWINGS_THRESHOLD) {
                        view.onFinished();
                    }
                    break;
                case 10:
                    swingCount++;
                    lastSwingText = NumberFormatter.formatInt(swing.getMax_hand_vel());
                    if (swingCount == SWINGS_THRESHOLD) {
                        handSpeedSum += 5 * Math.round(swing.getMax_hand_vel());
                    } else {
                        handSpeedSum += Math.round(swing.getMax_hand_vel());
                    }
                    displayValue = NumberFormatter.formatInt(handSpeedSum);
                    progress = (int) Math.round(handSpeedSum);
                    view.refresh();
                    if (swingCount >= SWINGS_THRESHOLD) {
                        view.onFinished();
                    }
                    break;
                case 11:
                    swingCount++;
                    // Raw time to impact is scaled by 0.002 into the value shown with the seconds
                    // unit; for example, raw 75 becomes 0.150.
                    lastSwingText = NumberFormatter.formatThreeDecimals(swing.getTime_to_impact() * 0.002);
                    timeSum += swing.getTime_to_impact() * 0.002f;
                    displayValue = String.format("%.3f", timeSum);
                    // Negated milliseconds, so a smaller total time ranks higher: a total of 0.750
                    // gives -750.
                    progress = timeSum * -1000f;
                    view.refresh();
                    if (swingCount >= SWINGS_THRESHOLD) {
                        view.onFinished();
                    }
                    break;
                case 12:
                    swingCount++;
                    lastSwingText = NumberFormatter.formatThreeDecimals(swing.getTime_to_impact() * 0.002);

                    // Five swings of 0.150 leave 1.0 - 0.750 = 0.250; once the swings add up past
                    // 1.0, the budget is pinned at 0.
                    if (timeRemaining > 0) {
                        timeRemaining -= swing.getTime_to_impact() * 0.002;
                    }

                    if (timeRemaining < 0) {
                        timeRemaining = 0;
                    }

                    displayValue = String.format("%.3f", timeRemaining);
                    // Passes (progress 1) only when five swings are done with some time still
                    // left.
                    if (swingCount >= SWINGS_THRESHOLD && timeRemaining > 0.0) {
                        progress = 1f;
                    } else {
                        progress = 0f;
                    }
                    view.refresh();
                    if (swingCount >= SWINGS_THRESHOLD) {
                        view.onFinished();
                    }
                    break;

                default:
                    break;
            }
        }


    }


    /**
     * Sets the clock to the duration in ms and subscribes to an interval that fires at once and
     * then every 80 ms. The interval runs on the io scheduler and is delivered on the main thread,
     * so view calls happen on the UI thread.
     */
    private void startCountdown(int duration) {
        countdownMs = (int) (duration * 1000);
        timerSubscription = new Subscriber<Long>() {
            @Override
            public void onCompleted() {
                // Observable.interval never completes by itself, so only onTick() calls this. It
                // zeroes the clock, marks the countdown done and ends the challenge.
                countdownMs = 0;
                countdownFinished = true;
                view.onFinished();
            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onNext(Long aLong) {
                onTick(aLong);
            }

            public void onTick(Long aLong) {
                ++tickCount;
                countdownMs = countdownMs - TICK_MS;

                // Unsubscribing first stops further ticks before completion notifies the view.
                // From 25000 ms, the 313th tick (about 24,960 ms in, since the first tick fires
                // immediately) brings the clock to -40.
                if (countdownMs <= 0) {
                    unsubscribe();
                }

                if (countdownMs <= 0) {
                    onCompleted();
                } else {
                    view.refresh();

                    // play the tick sound roughly every five seconds
                    if (tickCount >= (5 / (TICK_MS / 1000f))) {
                        tickCount = 0;
                        SoundPlayer.getInstance(ZeppApplication.getContext()).playResourceAsync(R.raw.challenge_play);
                    }
                }
            }
        };

        Observable.interval(0, TICK_MS, TimeUnit.MILLISECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(timerSubscription);

    }

    /**
     * Counts the clock up 80 ms per tick with no upper bound. This timer never calls onFinished();
     * recordSwing() ends the challenge, and the timer notices through finishTime.
     */
    private void startCountUp() {
        timerSubscription = new Subscriber<Long>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onNext(Long aLong) {
                onTick(aLong);
            }

            public void onTick(Long aLong) {
                countdownMs = countdownMs + TICK_MS;

                ++tickCount;

                // Once a goal is recorded the timer unsubscribes, but this last tick still
                // refreshes the view, so the final clock is shown.
                if (finishTime > 0) {
                    unsubscribe();
                }

                view.refresh();


                if (tickCount >= (5 / (TICK_MS / 1000f))) {
                    tickCount = 0;
                    SoundPlayer.getInstance(ZeppApplication.getContext()).playResourceAsync(R.raw.challenge_play);
                }


            }
        };

        Observable.interval(0, TICK_MS, TimeUnit.MILLISECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(timerSubscription);
    }

    /**
     * Handled on the main thread; only events whose active flag is false are recorded, with their
     * end time used as the database key.
     */
    public void onEventMainThread(NewSwingEvent event) {
        if (event != null) {
            if (!event.active) {
                recordSwing(event.endTime);
            }
        }
    }


}
