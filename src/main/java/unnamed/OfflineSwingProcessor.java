/*
 * Runs raw swing sensor packets through a native baseball swing processor. Depending on the result
 * and on the registered subscriber tags, it stores the swing and its motion samples in the local
 * database, uploads it, plays a sound and posts bus events. Each update or remove call builds a
 * fresh algorithm context from the current user and club. It then either creates the lazily held
 * processor manager with a cached detach context, or pushes the new context into the existing
 * manager. A concurrent map of long keys to swing ids is filled by online inserts and by
 * deleteBefore markers, read when building a swing's favorite flag, and emptied by flush.
 */
package unnamed;

import de.greenrobot.event.EventBus;
import android.support.annotation.NonNull;

import com.ixbetia.BthManager;
import com.ixbetia.FlashContent;
import com.ixbetia.ble.R;
import com.ixbetia.eagle.ZeppApplication;
import com.ixbetia.eagle.data.DBManager;
import com.ixbetia.eagle.data.dao.Origins;
import com.ixbetia.eagle.data.dao.Swing;
import com.ixbetia.eagle.util.UserManager;
import com.ixbetia.platform.BaseballBatMaterial;
import com.ixbetia.platform.BaseballDetachContext;
import com.ixbetia.platform.BaseballMotion;
import com.ixbetia.platform.BaseballSwingAlgoContext;
import com.ixbetia.platform.BaseballSwingDataProcessorManager;
import com.ixbetia.platform.BaseballSwingResult;
import com.ixbetia.platform.HandSide;
import com.ixbetia.platform.NoSwingReason;

import java.util.Calendar;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.ConcurrentHashMap;

public class OfflineSwingProcessor implements FlashListener {
    /**
     * Created on first use by the synchronized getInstance.
     */
    private static OfflineSwingProcessor instance;
    private static String logTag = OfflineSwingProcessor.class.getSimpleName();

    /**
     * Tags added by onAddress and dropped by removeAddress; update matches exact strings such as
     * DrillPresenter and the names in shouldPostSwingEvent, so a tag only has an effect if spelled
     * exactly the same.
     */
    private HashSet<String> subscribers = new HashSet<>();

    /**
     * Stays null until the first update or remove, then the same manager is reused and only its
     * algorithm context is replaced.
     */
    private BaseballSwingDataProcessorManager processorManager = null;

    /**
     * Built once by getDetachContext and handed to the manager only when the manager is first
     * created.
     */
    private BaseballDetachContext detachContext;

    /**
     * Values are either inserted swing ids, stored by online updates under the packet's type, or
     * Long.MIN_VALUE markers set by deleteBefore; buildSwing reads the marker to decide the
     * favorite flag.
     */
    private ConcurrentHashMap<Long, Long> pendingSwingIds = new ConcurrentHashMap<>();

    static {
        // Loads the native library once, when the class initializes, before any instance exists.
        System.loadLibrary("zpplatform-native");
    }

    /**
     * The first call creates the manager with the cached detach context; later calls only update
     * the algorithm context, so calibration data chosen at creation stays in use.
     */
    private void ensureProcessorManager(BaseballSwingAlgoContext algoContext) {
        if (processorManager == null) {
            processorManager = BaseballSwingDataProcessorManager.createSwingDataProcessorManager(algoContext, getDetachContext());
        } else {
            processorManager.updateSwingAlgoContext(algoContext);
        }
    }

    /**
     * Synchronized so that concurrent first callers all receive the same instance.
     */
    public static synchronized OfflineSwingProcessor getInstance() {
        if (instance == null) {
            instance = new OfflineSwingProcessor();
        }
        return instance;
    }

    @Override
    public void insert(SportData s) {
        Logger2.log(logTag, "process Data Infomation");
    }

    @Override
    public void onAddress(String address) {
        subscribers.add(address);
    }

    @Override
    public void removeAddress(String address) {
        subscribers.remove(address);
    }

    @Override
    public void flush() {
        // Drops both stored swing ids and favorite markers.
        pendingSwingIds.clear();
    }

    @Override
    public Long findByTime(long timestamp) {
        // Returns null when nothing has been recorded for the key.
        return pendingSwingIds.get(timestamp);
    }

    @Override
    public void deleteBefore(long timestamp) {
        // Only adds the marker when the key is absent, so an id already stored there is kept.
        // Example: after deleteBefore(5), a non-synced swing built with key 5 gets is_favorite 1.
        if (!pendingSwingIds.containsKey(timestamp)) {
            pendingSwingIds.put(timestamp, Long.MIN_VALUE);
        }
    }

    /**
     * Parses one packet and takes exactly one branch: no-swing reason, invalid meta,
     * DrillPresenter subscription, strike, or no strike. All non-exception exits for an offline
     * packet with a non-null result call startSync.
     */
    @Override
    public void update(final SportData sportData) {
        Logger2.log(logTag, "process Data Swing Sport Sample");
        Logger2.info(logTag, "offlinedata processDataSwingSportSample start time="+System.currentTimeMillis());

        try {
            PerfTracer.beginParse();
            // The context is rebuilt on every packet so that changes to the user, club or
            // algorithm settings reach the processor.
            ensureProcessorManager(createAlgoContext());
            BaseballSwingResult r = processorManager.parseData(CalibFiles.getSensorType(), sportData.payload,
                    sportData.timestamp);
            PerfTracer.endParse();
            Logger2.log(logTag, CalibFiles.getSensorType() + " === " + sportData.timestamp + " " + "SwingResult " + " === " + r);
            AlgoTrace.trace("[ALGO] createSwingDataProcessor");
            // A null result stores nothing, posts nothing and does not request a sync.
            if (r != null) {

                // Any reason other than NONE ends processing here. The nine listed reasons map to
                // tracker codes 1 through 9 in the order listed; any other reason is only logged.
                if (r.getMeta() != null && r.getMeta().getNoSwingReason() != NoSwingReason.NONE) {
                    Logger2.debug(logTag, "NoSwingReason");
                    if (r.getMeta().getNoSwingReason() == NoSwingReason.MOTION_TOO_SHORT) {
                        MixpanelTracker.trackNoSwingReason(1);
                    } else if (r.getMeta().getNoSwingReason() == NoSwingReason.NO_BACKSWING) {
                        MixpanelTracker.trackNoSwingReason(2);
                    } else if (r.getMeta().getNoSwingReason() == NoSwingReason.BACKSWING_TOO_LOW) {
                        MixpanelTracker.trackNoSwingReason(3);
                    } else if (r.getMeta().getNoSwingReason() == NoSwingReason.NO_IMPACT) {
                        MixpanelTracker.trackNoSwingReason(4);
                    } else if (r.getMeta().getNoSwingReason() == NoSwingReason.LATE_IMPACT_MOMENT) {
                        MixpanelTracker.trackNoSwingReason(5);
                    } else if (r.getMeta().getNoSwingReason() == NoSwingReason.INSUFFICIENT_FEATURE) {
                        MixpanelTracker.trackNoSwingReason(6);
                    } else if (r.getMeta().getNoSwingReason() == NoSwingReason.FALSE_TIMING) {
                        MixpanelTracker.trackNoSwingReason(7);
                    } else if (r.getMeta().getNoSwingReason() == NoSwingReason.SMALL_TEMPO) {
                        MixpanelTracker.trackNoSwingReason(8);
                    } else if (r.getMeta().getNoSwingReason() == NoSwingReason.LOW_CLUB_SPEED) {
                        MixpanelTracker.trackNoSwingReason(9);
                    }

                    if (!sportData.online) {
                        BthManager.getInstance().startSync();
                    }
                    return;
                }

                // Proceeds when meta is missing or carries a non-zero timestamp. A zero timestamp
                // with meta present goes to the invalid branch, and missing meta can only reach
                // the DrillPresenter or no-swing branches, because the strike test needs meta.
                if (r.getMeta() == null || r.getMeta().getTimeStamp() != 0) {
                    Logger2.debug(logTag, "subscribers=%s", subscribers.toString());

                    // A DrillPresenter subscription takes precedence over every other tag and
                    // never saves a swing. It posts a zero-valued event only when the user's
                    // connected value is not 2 and the mode type is 1.
                    if (subscribers.contains("DrillPresenter")) {
                        if (UserManager.getInstance().getCurrentUser().getConnected() != 2
                                && AppPreferences.getInstance().getModeType() == 1) {
                            Logger2.debug(logTag,
                                    "when subscribed by TaskDetailPresenterImpl, don't save the swing, only send event");
                            EventBus.getDefault().post(new NewSwingEvent(0, 0, 0));
                        }
                        if (!sportData.online) {
                            BthManager.getInstance().startSync();
                            EventBus.getDefault().post(new TimestampFlag(true));
                        }
                    } else if (r.getMeta() != null && r.getMeta().getIsStrike() == true) {
                        Logger2.debug(logTag, "is strike and right subscriber, save swing and send event");
                        // is strike, maybe swing
                        // save swing
                        if (UserManager.getInstance().getCurrentUser().getConnected() == 2) {
                            EventBus.getDefault().post(new NewSwingEvent(0, 0, 0));
                            if (!sportData.online) {
                                BthManager.getInstance().startSync();
                            }
                            return;
                        } else {
                            PerfTracer.beginSwingInsert();
                            // buildSwing writes the row and sets its _id. The synced flag becomes
                            // isFavorite, and the packet type becomes the lookup key for the
                            // favorite marker.
                            Swing swing = buildSwing(r, sportData.synced, sportData.type);
                            PerfTracer.endSwingInsert();
                            // remember the inserted swing id under this key
                            if (sportData.online) {
                                // Overwrites any marker for this key with the real swing id, so a
                                // later non-synced swing with the same key is no longer marked
                                // favorite.
                                pendingSwingIds.put((long) sportData.type, swing.get_id());
                            }

                            //log
                            MixpanelTracker.trackNewSwing(UserManager.getInstance().getTrackingProfile(),
                                    UserManager.getInstance().getCurrentUser(), swing.getClub_type_1(),
                                    swing.getClub_type_2(), swing.getMaker_id(), swing.getModel_id());
                            PerfTracer.beginOriginsInsert();


                            // insert DB Origins
                            Origins origins = buildOrigins(r, swing);
                            PerfTracer.endOriginsInsert();
                            PerfTracer.finish();
                            Logger2.info(logTag,
                                    "[processDataSwingSportSample] new swing _id = %d, l_id = %d, client_created= %d, origin _id = %d \n result meta = %s \n motion length %d",
                                    swing.get_id(), swing.getL_id(), swing.getClient_created(), origins.getId(),
                                    JsonUtils.toJson(r.getMeta()), r.getMotions().size());

                            AlgoTrace.trace("[ALGO] New swing inserted, TODO: algo return value\n");
                            AlgoTrace.trace("[USER] email=" + UserManager.getInstance().getCurrentUser().getEmail());
                            // The success sound is skipped while SwingRecordPresenter is
                            // subscribed.
                            if (!isSwingEvalSubscribed()) {
                                SoundPlayer.getInstance(ZeppApplication.getContext()).playResource(R.raw.swingsuccess);
                            }
                            if (!sportData.online) {
                                BthManager.getInstance().startSync();
                            }

                            // send event
                            NewSwingEvent newSwingEvent = new NewSwingEvent(swing.get_id(), swing.getL_id(),
                                    swing.getClient_created());
                            Logger2.debug(logTag,
                                    "offline data type= " + sportData.online + " =start post offline swing event =");
                            // Offline swings are flagged active and trigger a TimestampFlag post.
                            // The swing event itself is only posted for online packets below.
                            if (!sportData.online) {
                                newSwingEvent.setActive(true);
                                EventBus.getDefault().post(new TimestampFlag(true));
                            } else {
                                newSwingEvent.setActive(false);
                            }

                            if (sportData.online) {
                                // Posts the full event when a listed screen tag is subscribed;
                                // otherwise only a StateFlag is posted, so no swing ids reach
                                // listeners.
                                if (shouldPostSwingEvent()) {
                                    EventBus.getDefault().post(newSwingEvent);
                                } else {
                                    Logger2.debug(logTag, "send NewSwingToastEvent");
                                    EventBus.getDefault().post(new StateFlag(true));
                                }
                            }

                            // Runs for both online and offline packets, after all events have been
                            // posted.
                            CloudService.getInstance().uploadSwing(swing);
                        }
                    } else {
                        Logger2.debug(logTag, "no swing, no event");
                        if (!sportData.online) {
                            BthManager.getInstance().startSync();
                        }
                    }
                } else {
                    // Reached when meta is present but its timestamp is zero; the swing is logged
                    // and discarded.
                    Logger2.info(logTag, "invalid swing!!! meta= %s, motion= %d",
                            JsonUtils.toJson(r.getMeta()), r.getMotions().size());
                    PerfTracer.finish();
                    AlgoTrace.trace(String.format("[ALGO] invalid swing motion size= %d", r.getMotions().size()));
                    if (!sportData.online) {
                        BthManager.getInstance().startSync();
                    }
                    return;
                }

            }
            Logger2.info(logTag, "offlinedata processDataSwingSportSample stop time="+System.currentTimeMillis());

        } catch (Exception e) {
            Logger2.log(logTag, "swing runtime exception!!!! " + e.getMessage());
            e.printStackTrace();
        }
    }

    /**
     * True when at least one of the eight listed screen or presenter tags is registered.
     */
    private boolean shouldPostSwingEvent(){
        return subscribers.contains("BaseSwingActivity")
                || subscribers.contains("SwingEvalCountActivity")
                || subscribers.contains("SwingRecordPresenter")
                || subscribers.contains("OfflineDataActivity")
                || subscribers.contains("DashboardChildActivity")
                || subscribers.contains("TaskDetailActivity")
                || subscribers.contains("ChallengePlayActivity")
                || subscribers.contains("AchievementPlayActivity");
    }

    private boolean isSwingEvalSubscribed() {
        return subscribers.contains("SwingRecordPresenter");
    }

    /**
     * Builds the string "4|B3|" followed by one serialized motion per sample, inserts it, and
     * stores the returned row id on the object. Two motions give "4|B3|m1;m2;", and an empty
     * motion list stores only the header.
     */
    public Origins buildOrigins(BaseballSwingResult r, Swing swing) {
        Origins origins = new Origins();
        StringBuilder builder = new StringBuilder();
        builder.append("4|B3|");
        List<BaseballMotion> motions = r.getMotions();
        Logger2.debug(logTag, "offlinedata motion_size= "+motions.size());
        for (int i = 0; i < motions.size(); i++) {
            BaseballMotion m = motions.get(i);
            builder.append(motionToString(m));
        }
        origins.setSwing_id(swing.get_id());
        origins.setOrigin(builder.toString());
        origins.setId(DBManager.getInstance().insertOrigins(origins));
        return origins;
    }

    /**
     * Emits 35 comma-separated values ending in a semicolon. Floats use five decimals, so 1.5
     * becomes "1.50000", and Locale.US keeps the decimal point a '.' so it never collides with the
     * commas. The motion count and the type are written as plain integers.
     */
    private String motionToString(BaseballMotion m) {
        return String.format(Locale.US, "%.5f", m.getAccX()) + "," + String.format(Locale.US, "%.5f", m.getAccY()) + ","
                + String.format(Locale.US, "%.5f", m.getAccZ()) + "," + String.format(Locale.US, "%.5f", m.getVelX())
                + "," + String.format(Locale.US, "%.5f", m.getVelY()) + ","
                + String.format(Locale.US, "%.5f", m.getVelZ()) + "," + String.format(Locale.US, "%.5f", m.getPosX())
                + "," + String.format(Locale.US, "%.5f", m.getPosY()) + ","
                + String.format(Locale.US, "%.5f", m.getPosZ()) + "," + String.format(Locale.US, "%.5f", m.getRoll())
                + "," + String.format(Locale.US, "%.5f", m.getYaw()) + ","
                + String.format(Locale.US, "%.5f", m.getPitch()) + "," + String.format(Locale.US, "%.5f", m.getGyroX())
                + "," + String.format(Locale.US, "%.5f", m.getGyroY()) + ","
                + String.format(Locale.US, "%.5f", m.getGyroZ()) + "," + String.format(Locale.US, "%.5f", m.getMtxAa())
                + "," + String.format(Locale.US, "%.5f", m.getMtxAb()) + ","
                + String.format(Locale.US, "%.5f", m.getMtxAc()) + "," + String.format(Locale.US, "%.5f", m.getMtxBa())
                + "," + String.format(Locale.US, "%.5f", m.getMtxBb()) + ","
                + String.format(Locale.US, "%.5f", m.getMtxBc()) + "," + String.format(Locale.US, "%.5f", m.getMtxCa())
                + "," + String.format(Locale.US, "%.5f", m.getMtxCb()) + ","
                + String.format(Locale.US, "%.5f", m.getMtxCc()) + "," + String.valueOf(m.getMotionCnt()) + ","
                + String.format(Locale.US, "%.5f", m.getBatPosX()) + "," + String.format(Locale.US, "%.5f", m.getBatPosY())
                + "," + String.format(Locale.US, "%.5f", m.getBatPosZ()) + ","
                + String.format(Locale.US, "%.5f", m.getBatVelX()) + "," + String.format(Locale.US, "%.5f", m.getBatVelY())
                + "," + String.format(Locale.US, "%.5f", m.getBatVelZ()) + "," + String.valueOf(m.getType()) + ","
                + String.format(Locale.US, "%.5f", m.getAzmAng()) + "," + String.format(Locale.US, "%.5f", m.getElvAng())
                + "," + String.format(Locale.US, "%.5f", m.getAtkAng()) + ";";
    }

    /**
     * Fills a new row from the result meta, the current user and the current club, inserts it, and
     * returns it with its generated _id.
     */
    private Swing buildSwing(BaseballSwingResult r, boolean isFavorite, int timeStamp) {
        // insert DB Swing
        Swing swing = new Swing();
        swing.setImpact_detected(r.getMeta().getIsStrike() ? 1 : 0);
        swing.setIs_favorite(isFavorite ? 1 : 0);
        if (!isFavorite) {
            // take the favorite mark from the recorded ids for this key
            swing.setIs_favorite(findByTime(timeStamp) != null && findByTime(timeStamp) == Long.MIN_VALUE ? 1 : 0);
        }
        swing.setPrimary_sport(UserManager.getInstance().getCurrentUser().getPrimary_sport());
        swing.setAttack_angle(r.getMeta().getImpactAtk());
        swing.setImpact_azimuth(r.getMeta().getImpactAzm());
        swing.setImpact_vel(r.getMeta().getImpactElv());
        swing.setTime_to_max_hand(r.getMeta().getTime2maxhand());
        swing.setTime_to_max_bat(r.getMeta().getTime2maxbat());
        swing.setTime_in_zone(r.getMeta().getTimeInzone());
        swing.setTime_to_impact(r.getMeta().getTime2impact());
        swing.setMax_hand_vel(UnitUtils.toDisplaySpeed(r.getMeta().getMaxHandVel()));
        swing.setMax_bat_vel(UnitUtils.toDisplaySpeed(r.getMeta().getMaxBatVel()));
        swing.setPost_impact_hand_vel(UnitUtils.toDisplaySpeed(r.getMeta().getPostimpactHandVel()));
        swing.setPost_impact_bat_vel(UnitUtils.toDisplaySpeed(r.getMeta().getImpactBatVel()));
        swing.setPre_impact_bat_vel(UnitUtils.toDisplaySpeed(r.getMeta().getImpactBatVel()));
        swing.setPre_impact_hand_vel(UnitUtils.toDisplaySpeed(r.getMeta().getImpactHandVel()));
        swing.setUser_id(UserManager.getInstance().getCurrentUser().getId());
        // Local creation time in milliseconds, also used as the date source when the device
        // timestamp is not positive.
        swing.setL_id(System.currentTimeMillis());
        swing.setClient_created(r.getMeta().getTimeStamp());
        swing.setDevice_created(r.getMeta().getTimeStamp());
        swing.setS_user_id(UserManager.getInstance().getCurrentUser().getS_id());
        Calendar cal = Calendar.getInstance();
        // A device timestamp of 0 or below falls back to the local time, so the year, month and
        // day are always filled.
        if (swing.getClient_created() > 0) {
            cal.setTimeInMillis(swing.getClient_created());
        } else {
            cal.setTimeInMillis(swing.getL_id());
        }
        swing.setYear(cal.get(Calendar.YEAR));
        // Calendar months start at zero, so one is added to get 1 to 12.
        swing.setMonth(cal.get(Calendar.MONTH) + 1);
        swing.setDay(cal.get(Calendar.DATE));
        // Packs the digits as YYYYMMDDHH: month 7, day 4 and hour 9 add 70000 + 400 + 9 to the
        // year times 1000000.
        long client_hour = swing.getYear() * 1000000L + swing.getMonth() * 10000L
                + swing.getDay() * 100L + cal.get(Calendar.HOUR_OF_DAY);
        swing.setClient_hour(client_hour);

        // club fields
        swing.setClub_length(UserManager.getInstance().getCurrentClub().getLength());
        swing.setClub_type_1(UserManager.getInstance().getCurrentClub().getType1());
        swing.setClub_type_2(UserManager.getInstance().getCurrentClub().getType2());
        swing.setMaker_id(UserManager.getInstance().getCurrentClub().getMaker_id());
        swing.setModel_id(UserManager.getInstance().getCurrentClub().getModel_id());
        swing.setFace_angle(Double.valueOf(UserManager.getInstance().getCurrentClub().getWeight()));
        swing.setClub_shaft_1(UserManager.getInstance().getCurrentClub().getShaft1());
        swing.setClub_shaft_2(UserManager.getInstance().getCurrentClub().getShaft2());
        // user grip and hand
        swing.setClub_position(UserManager.getInstance().getCurrentUser().getGrip_position());
        swing.setClub_position_y(UserManager.getInstance().getCurrentUser().getGrip_position_y());
        swing.setClub_posture(UserManager.getInstance().getCurrentUser().getGrip_posture());
        swing.setSwing_type(1);
        swing.setHas_video(false);
        // Only a handed value of 1 maps to 1; every other value stores 0.
        swing.setHand(UserManager.getInstance().getCurrentUser().getHanded() == 1 ? 1 : 0);
        // The id returned by the insert is written back, so callers and buildOrigins can refer to
        // the row.
        long swing_id = DBManager.getInstance().insertSwing(swing);
        swing.set_id(swing_id);
        Logger2.debug(logTag, "insert swing id = %d", swing_id);
        return swing;
    }

    /**
     * Sends the packet through the same processor manager as update, but only logs the result;
     * nothing is stored, posted or synced.
     */
    @Override
    public void remove(SportData s) {
        Logger2.log(logTag, "process Data DetectResult");
        try {
            ensureProcessorManager(createAlgoContext());

            BaseballSwingResult r = processorManager.parseData(CalibFiles.getSensorType(), s.payload,
                    s.timestamp);
            Logger2.log(logTag, "SwingResult " + " === " + r);
        } catch (Exception e) {
            Logger2.log(logTag, "data detect runtime exception!!!! " + e.getMessage());
            e.printStackTrace();
        }
    }

    /**
     * The second argument is true only when a calibration path exists; the result is cached for
     * the life of the instance.
     */
    private BaseballDetachContext getDetachContext() {
        if (detachContext == null) {
            String calibFilePath = CalibFiles.getCalibFilePath();
            detachContext = new BaseballDetachContext(calibFilePath, calibFilePath != null);
        }
        return detachContext;
    }

    /**
     * No-op.
     */
    @Override
    public void loadContent(FlashContent flashContent) {
    }

    /**
     * Converts stored user and club values into the processor's units and enums for a single parse
     * call.
     */
    @NonNull
    private BaseballSwingAlgoContext createAlgoContext() {
        // Stored length is divided by 100, so 84 becomes 0.84.
        float clubLength = UserManager.getInstance().getCurrentClub().getLength().floatValue() / 100.0f;

        // A handed value of 0 means right-handed; every other value is treated as left.
        HandSide handedness = UserManager.getInstance().getCurrentUser().getHanded() == 0
                ? HandSide.RIGHT : HandSide.LEFT;

        float height = UserManager.getInstance().getCurrentUser().getHeight() / 100.0f;
        // Each posture step adds 10 degrees from a base of 160: posture 1 gives 160, and posture 3
        // gives 180.
        float hoistAngle = 160.0f + (UserManager.getInstance().getCurrentUser().getGrip_posture() - 1.0f) * 10.0f;

        BaseballBatMaterial batType = BaseballBatMaterial.OTHER;
        // Type 1 maps to wood and 2 to metal; any other value keeps OTHER.
        switch (UserManager.getInstance().getCurrentClub().getType1()) {
            case 1:
                batType = BaseballBatMaterial.WOOD;
                break;

            case 2:
                batType = BaseballBatMaterial.METAL;
                break;
        }

        return new BaseballSwingAlgoContext(clubLength, handedness, height, batType, hoistAngle,
                AlgoSettings.getInstance().getSensitivity(), AlgoSettings.getInstance().getFilterType(),
                AlgoSettings.getInstance().getOffset(), AlgoSettings.getInstance().getFilterType());
    }

    /**
     * No-op.
     */
    @Override
    public void saveContent(FlashContent flashContent) {

    }

    @Override
    public void clearAll() {
        Logger2.log(logTag, "send offline data sync complete event");
        EventBus.getDefault().post(new OfflineSyncCompleteEvent());
    }
}
