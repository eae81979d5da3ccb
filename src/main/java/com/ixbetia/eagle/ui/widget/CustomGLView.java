/*
 * Hosts a 3D swing replay inside a frame layout: the constructor creates a baseball Xplayer,
 * setCompareData attaches the listener and adds a GLView that renders that player, and the
 * listener's playerReady then loads either one swing or a pair and starts playback. Swing motion
 * data comes from SwingSpeedCalculator. The fetch methods first pull missing origin data from the
 * cloud repository into the database on an io thread, then play on the main thread. Playback
 * progress and screenshots leave the view only as EventBus events (SpeedState and BitmapEvent),
 * and static factories keep the last view created for each role.
 */
package com.ixbetia.eagle.ui.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.ixbetia.eagle.ZeppApplication;
import com.ixbetia.eagle.data.DBManager;
import com.ixbetia.eagle.data.dao.Origins;
import com.ixbetia.eagle.data.dao.Swing;
import com.ixbetia.eagle.data.dao.User;
import com.ixbetia.eagle.net.request.FetchOriginRequest;
import com.ixbetia.eagle.net.response.FetchOriginResponse;
import com.ixbetia.eagle.util.UserManager;
import com.ixbetia.virtualengine.GLView;
import com.ixbetia.virtualengine.djinni.VeBatType;
import com.ixbetia.virtualengine.djinni.VeHandType;
import com.ixbetia.virtualengine.djinni.VeSceneMode;
import com.ixbetia.virtualengine.djinni.VeSportType;
import com.ixbetia.virtualengine.djinni.VeSwingType;
import com.ixbetia.virtualengine.djinni.Xplayer;
import com.ixbetia.virtualengine.djinni.XplayerListener;

import java.nio.ByteBuffer;
import java.util.ArrayList;

import rx.Observable;
import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

import unnamed.BitmapEvent;
import unnamed.CloudService;
import de.greenrobot.event.EventBus;
import unnamed.Logger2;
import unnamed.SpeedState;
import unnamed.SwingSpeedCalculator;

public class CustomGLView extends FrameLayout {
    /**
     * Each create factory overwrites its own slot, so these fields hold only the most recently
     * created instance for each role; nothing in this class clears them.
     */
    private static CustomGLView view3D;
    private static CustomGLView secondaryView;
    private static CustomGLView dashboardView;
    private final String logTag = "CustomGLView";
    private Context context;
    /**
     * Set on each setCompareData call and read in playerReady to choose between playCompare and
     * playSwing.
     */
    private boolean compareMode;
    /**
     * In single mode only compareSwingA is played; compareSwingB is read only by playCompare.
     */
    private Swing compareSwingA;
    private Swing compareSwingB;
    private GLView glView;
    /**
     * Tracks whether this view last asked the player to run. didPlay forwards progress only while
     * it is true, and seekToPercent clears it, so a seek stops SpeedState events until
     * resumePlayback or startPlayback.
     */
    private boolean playing;
    private Xplayer player;
    /**
     * Applied to the player after each data load, so a change takes effect on the next playSwing
     * or playCompare, not on the running replay.
     */
    private VeSwingType swingType = VeSwingType.BOTH_LINES;
    /**
     * Set by takeScreenshot and cleared by didPlay once the capture is requested, so each request
     * yields at most one capture.
     */
    private boolean screenshotPending = false;

    public CustomGLView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        // The player exists before any GLView; setCompareData later gives it a listener and the
        // view that renders it.
        createPlayer();
    }

    public static CustomGLView get3DGLView() {
        return view3D;
    }

    public static CustomGLView getDashboardGLView() {
        return dashboardView;
    }

    public static CustomGLView create3DGLView(Context context) {
        view3D = new CustomGLView(context, null);
        return view3D;
    }

    public static CustomGLView createSecondaryGLView(Context context) {
        secondaryView = new CustomGLView(context, null);
        return secondaryView;
    }

    public static CustomGLView createDashboardGLView(Context context) {
        dashboardView = new CustomGLView(context, null);
        return dashboardView;
    }

    public void setCompareData(String bgImgPath, boolean compareMode, Swing compareSwingA,
            Swing compareSwingB) {
        this.compareMode = compareMode;
        this.compareSwingA = compareSwingA;
        this.compareSwingB = compareSwingB;
        // Attaching the listener here means its callbacks read the compare flag and swings
        // assigned just above.
        setPlayerListener(playerListener);

        // A null or empty path falls back to the app's files directory.
        if (TextUtils.isEmpty(bgImgPath)) {
            bgImgPath = ZeppApplication.getInstance().getFilesDir().getAbsolutePath();
        }

        glView = new GLView(context, player, bgImgPath);
        // Any earlier GLView is removed first, so a repeated call replaces the render surface
        // instead of stacking views.
        removeAllViews();
        addView(glView, 0);
    }

    public void resumePlayback() {
        if (player != null) {
            player.resume();
            playing = true;
        }
    }

    public void pausePlayback() {
        if (player != null) {
            player.pause();
            playing = false;
        }
    }

    public void startPlayback() {
        if (player != null) {
            player.play();
            playing = true;
        }
    }

    /**
     * Maps the 0-100 scale to the player's 0-1 scale, so 50 becomes 0.5f. A seek leaves playing
     * false.
     */
    public void seekToPercent(int percent) {
        if (player != null) {
            player.seekTo(percent / 100f);
            playing = false;
        }
    }

    public boolean isPlaying() {
        return playing;
    }

    public void setCurrentSwingType(VeSwingType swingType) {
        this.swingType = swingType;
    }

    /**
     * Only arms the flag. The capture is requested in didPlay when progress reaches 1, and the
     * image comes back through the screenshot callback as a BitmapEvent.
     */
    public void takeScreenshot(Swing swing) {
        Logger2.logInfo(logTag, "screenShot");
        screenshotPending = true;
    }

    public void fetchCompareOrigins(Swing swing1, Swing swing2) {
        // With either swing null, nothing is fetched and nothing is played.
        if (swing1 == null || swing2 == null) {
            return;
        }
        // concatMap handles the two swings one after another, so swing1's origin is stored before
        // swing2's fetch starts.
        Observable.just(swing1, swing2)
                .concatMap(new Func1<Swing, Observable<SwingOriginData>>() {
                    @Override
                    public Observable<SwingOriginData> call(Swing swing) {
                        return toOriginObservable(swing);
                    }

                    public Observable<SwingOriginData> toOriginObservable(final Swing swing) {
                        // A swing without a server id (s_id <= 0), or one whose origins are
                        // already stored, needs no fetch. Both cases emit null, so the stream
                        // still completes and playCompare runs.
                        if (swing.getS_id() > 0) {
                            User swingUser = DBManager.getInstance().getUserById(swing.getUser_id());
                            FetchOriginRequest request = null;
                            // A user with no generated id sends null in the request; otherwise
                            // that id is included. fetchOrigin builds its request the same way.
                            if (swingUser.getGenerated_id() <= 0) {
                                request = new FetchOriginRequest(swing.getS_id(), null);
                            } else {
                                request = new FetchOriginRequest(swing.getS_id(),
                                        swingUser.getGenerated_id());
                            }

                            if (DBManager.getInstance().getOriginsForSwing(swing) == null) {
                                return CloudService.getInstance().getRepository()
                                        .fetchOriginData(request)
                                        .flatMap(new Func1<FetchOriginResponse, Observable<SwingOriginData>>() {
                                            @Override
                                            public Observable<SwingOriginData> call(
                                                    FetchOriginResponse originResponse) {
                                                return toSwingOriginData(originResponse);
                                            }

                                            public Observable<SwingOriginData> toSwingOriginData(
                                                    FetchOriginResponse originResponse) {
                                                // Pairs the response with its swing so that onNext
                                                // knows which local swing row the origin belongs to.
                                                return Observable
                                                        .just(new SwingOriginData(swing,
                                                                originResponse));
                                            }
                                        });
                            } else {
                                return Observable.just((SwingOriginData) null);
                            }
                        } else {
                            return Observable.just((SwingOriginData) null);
                        }
                    }
                }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<SwingOriginData>() {
                    @Override
                    public void onCompleted() {
                        Logger2.logInfo(logTag, "fetchCompareOrigin:onCompleted");
                        playCompare();
                    }

                    @Override
                    public void onError(Throwable error) {
                        Logger2.logInfo(logTag, "fetchCompareOrigin:onError  error = %s",
                                error.getMessage());
                    }

                    @Override
                    public void onNext(SwingOriginData swingOriginData) {
                        if (swingOriginData == null) {
                            Logger2.logInfo(logTag, "fetchCompareOrigin:onNext swingOriginData == null");
                        } else {
                            // An empty origin string is logged and not stored.
                            if (TextUtils.isEmpty(swingOriginData.response.getOrigin_data())) {
                                Logger2.logInfo(logTag, "fetchCompareOrigin:onNext origin string == null");
                            } else {
                                // The origin is linked to the swing's local _id, not its server
                                // s_id.
                                Origins origins = new Origins();
                                origins.setOrigin(swingOriginData.response.getOrigin_data());
                                origins.setSwing_id(swingOriginData.swing.get_id());
                                long originId = DBManager.getInstance().insertOrigins(origins);
                                Logger2.logInfo(logTag, "fetchCompareOrigin:onNext swing s id=%d, origin id = %d",
                                        swingOriginData.swing.getS_id(), originId);
                            }
                        }
                    }
                });
    }

    /**
     * Fetches one swing's origin and then plays that swing. Playback follows both completion and
     * failure, so the swing is shown even when the network call fails.
     */
    public void fetchOrigin(final Swing swing) {
        if (swing == null || swing.getS_id() <= 0) {
            return;
        }

        // The user lookup runs on the caller's thread; subscribeOn moves only the request to the
        // io scheduler.
        User swingUser = DBManager.getInstance().getUserById(swing.getUser_id());
        FetchOriginRequest request = null;
        if (swingUser.getGenerated_id() <= 0) {
            request = new FetchOriginRequest(swing.getS_id(), null);
        } else {
            request = new FetchOriginRequest(swing.getS_id(), swingUser.getGenerated_id());
        }
        CloudService.getInstance().getRepository().fetchOriginData(request)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<FetchOriginResponse>() {
                    @Override
                    public void onCompleted() {
                        Logger2.logInfo(logTag, "fetchOrigin:onCompleted swing id = %d", swing.getL_id());
                        playSwing(swing);
                    }

                    @Override
                    public void onError(Throwable error) {
                        Logger2.logInfo(logTag, "fetchOrigin:onError swing id = %d, error = %s",
                                swing.getL_id(), error.getMessage());
                        playSwing(swing);
                    }

                    @Override
                    public void onNext(FetchOriginResponse originResponse) {
                        storeOrigin(originResponse);
                    }

                    public void storeOrigin(FetchOriginResponse originResponse) {
                        // The insert is skipped when the swing already has stored origins, so
                        // repeated calls add no duplicate rows. It is also skipped when the
                        // response has no origin data.
                        if (DBManager.getInstance().getOriginsForSwing(swing) == null &&
                                !TextUtils.isEmpty(originResponse.getOrigin_data())) {
                            Origins origins = new Origins();
                            origins.setOrigin(originResponse.getOrigin_data());
                            origins.setSwing_id(swing.get_id());
                            long originId = DBManager.getInstance().insertOrigins(origins);
                            Logger2.logInfo(logTag, "fetchOrigin:onNext swing id = %d, origin id = %d",
                                    swing.getL_id(), originId);
                        }
                    }
                });
    }

    /**
     * Replaces the player field. setPlayerListener is called only from setCompareData, so a new
     * player has no listener until that runs again.
     */
    public void createPlayer() {
        player = Xplayer.createXplayer(VeSportType.BASEBALL);
    }

    public void setPlayerListener(XplayerListener listener) {
        player.setListener(listener);
    }

    /**
     * Converts the engine's screenshot bytes into a Bitmap. The array must hold at least
     * width*height*4 bytes, or getInt throws BufferUnderflowException.
     */
    private Bitmap toBitmap(int width, int height, byte[] bytes) {

        ByteBuffer buffer = ByteBuffer.wrap(bytes);
        int[] ints = new int[width * height];
        // RGBA pixels to ARGB
        for (int y = 0; y < height; ++y) {
            for (int x = 0; x < width; ++x) {
                // ByteBuffer.wrap reads big-endian, so each int holds the four bytes in stream
                // order; the shift-and-or moves the fourth byte into the top byte.
                int pix = buffer.getInt();
                ints[y * width + x] = (pix << 24) | (pix >> 8);
            }
        }

        // flip rows vertically
        for (int y = 0; y < height / 2; ++y) {
            // Row y swaps with row height-y-1. For height 4, rows 0 and 3 swap, then rows 1 and 2;
            // with an odd height the middle row stays in place.
            for (int x = 0; x < width; ++x) {
                int pix = ints[y * width + x];
                ints[y * width + x] = ints[(height - y - 1) * width + x];
                ints[(height - y - 1) * width + x] = pix;
            }
        }

        return Bitmap.createBitmap(ints, width, height, Bitmap.Config.ARGB_8888);
    }

    /**
     * Receives the engine's callbacks. Only setCompareData attaches it, so before that call no
     * ready, progress or screenshot callback reaches this view.
     */
    XplayerListener playerListener = new XplayerListener() {
        @Override
        public void playerReady() {
            Logger2.logDebug(logTag, "Xplayer playerReady");
            if (compareMode) {
                Logger2.logInfo(logTag, "playerReady queryAndPlayCompareSwing");
                playCompare();
            } else {
                // Single mode plays compareSwingA. When that is null, setPlaySwingMotionData loads
                // a default figure built from the current sub user.
                playSwing(compareSwingA);
            }
        }

        @Override
        public void didPlay(float progress) {
            if (progress != 0 && progress != 1 && player.finished() == false) {
                Logger2.logDebug(logTag, "Xplayer didPlay %f", progress);
            }

            Logger2.logDebug(logTag, "Xplayer m_player.finished()= " + player.finished());
            // Plain progress is posted with the flag false, and only while this view considers
            // playback running.
            if (playing) {
                EventBus.getDefault().post(new SpeedState(progress, false));
            }
            // The comparison with 1f is exact, so the capture fires only on a callback reporting
            // full progress. The SpeedState with the flag true marks that point, and clearing the
            // flag stops a second capture.
            if (screenshotPending && progress == 1f) {
                EventBus.getDefault().post(new SpeedState(progress, true));
                player.screenshot();
                screenshotPending = false;
            }

        }

        @Override
        public void screenshot(int width, int height, byte[] bytes) {
            Logger2.logInfo(logTag, "screenshot callback");
            // Null or empty data still posts a BitmapEvent, carrying a null bitmap, so any
            // subscriber waiting for a screenshot gets a reply.
            if (bytes != null && bytes.length != 0) {
                Logger2.logInfo(logTag, "screenshot bytes_length= " + bytes.length + " =i= " + width + " =i1= "
                        + height);
                EventBus.getDefault().post(new BitmapEvent(toBitmap(width, height, bytes)));

            } else {
                if (bytes == null) {
                    Logger2.logInfo(logTag, "screenshot bytes null");
                } else if (bytes.length == 0) {
                    Logger2.logInfo(logTag, "screenshot bytes_length= " + 0);
                } else {
                    Logger2.logInfo(logTag, "screenshot origins null");
                }

                EventBus.getDefault().post(new BitmapEvent(null));

            }
        }
    };

    /**
     * Loads the swing and starts it at once; setPlaySwingMotionData alone leaves the player
     * stopped.
     */
    public void playSwing(Swing swing) {
        setPlaySwingMotionData(swing);
        startPlayback();
    }

    public void setPlaySwingMotionData(Swing swing) {
        // NORMAL mode uses data slot 0 only; playCompare switches to COMPARE and fills slots 0 and
        // 1.
        player.setMode(VeSceneMode.NORMAL);

        // With no swing, a default figure is built from the sub user's profile: handedness 0 means
        // right-handed and any other value left, the two grip positions give the hand and stance
        // offsets, and all motion lists are empty.
        if (swing == null) {
            Logger2.logInfo(logTag, "playSwing swing== null");

            VeHandType handType;
            if (UserManager.getInstance().getSubUser().getHanded() == 0) {
                handType = VeHandType.RIGHT;
            } else {
                handType = VeHandType.LEFT;
            }
            player.setDataSource(0,
                    handType, VeBatType.BASEBALL_WOOD,
                    1.8f, 0, 1f,
                    SwingSpeedCalculator.computeHandOffset(
                            UserManager.getInstance()
                                    .getSubUser()
                                    .getGrip_position_y(),
                            handType),
                    SwingSpeedCalculator.computeStanceOffset(UserManager.getInstance()
                            .getSubUser()
                            .getGrip_position()),
                    new ArrayList<>(),
                    new ArrayList<>(), new ArrayList<>(),
                    new ArrayList<>(), 1);
            player.translateSmooth(1f, true);
        } else{
            Logger2.logInfo(logTag, "playSwing swing=%d, speed=%f", swing.get_id(),
                    swing.getPre_impact_bat_vel());

            // The boolean passed to fromSwing is true only in playCompare, and the index matches
            // the slot given to setDataSource.
            SwingSpeedCalculator ssc = SwingSpeedCalculator.fromSwing(swing, false, 0);
            player.setDataSource(0,
                    ssc.handType, ssc.batType,
                    ssc.height, ssc.impactIndex, ssc.clubLength,
                    ssc.clubOffsetX, ssc.clubOffsetY,
                    ssc.handPositions, ssc.batPositions,
                    ssc.bodySpeeds, ssc.animFragments, 5);

            player.translateSmooth(1f, false);
        }
        player.setSwingType(swingType);
    }

    /**
     * Needs both compareSwingA and compareSwingB. If either is missing, only a default figure goes
     * into slot 0, and the swing type is neither set nor played.
     */
    public void playCompare() {
        player.setMode(VeSceneMode.COMPARE);

        if (compareSwingA == null || compareSwingB == null) {
            Logger2.logInfo(logTag, "playSwing swing== null");

            VeHandType handType;
            if (UserManager.getInstance().getSubUser().getHanded() == 0) {
                handType = VeHandType.RIGHT;
            } else {
                handType = VeHandType.LEFT;
            }
            player.setDataSource(0,
                    handType, VeBatType.BASEBALL_WOOD,
                    1.8f, 0, 1f,
                    SwingSpeedCalculator.computeHandOffset(
                            UserManager.getInstance()
                                    .getSubUser()
                                    .getGrip_position_y(),
                            handType),
                    SwingSpeedCalculator.computeStanceOffset(UserManager.getInstance()
                            .getSubUser()
                            .getGrip_position()),
                    new ArrayList<>(),
                    new ArrayList<>(), new ArrayList<>(),
                    new ArrayList<>(), 1);
        } else {
            SwingSpeedCalculator ssc = SwingSpeedCalculator.fromSwing(compareSwingA, true, 0);
            player.setDataSource(0,
                    ssc.handType, ssc.batType,
                    ssc.height, ssc.impactIndex, ssc.clubLength,
                    ssc.clubOffsetX, ssc.clubOffsetY,
                    ssc.handPositions, ssc.batPositions,
                    ssc.bodySpeeds, ssc.animFragments, 5);
            // Swing B goes to slot 1 with index 1, so the player holds both swings before playback
            // starts.
            SwingSpeedCalculator ssc2 = SwingSpeedCalculator
                    .fromSwing(compareSwingB, true, 1);
            player.setDataSource(1,
                    ssc2.handType, ssc2.batType,
                    ssc2.height, ssc2.impactIndex, ssc2.clubLength,
                    ssc2.clubOffsetX, ssc2.clubOffsetY,
                    ssc2.handPositions, ssc2.batPositions,
                    ssc2.bodySpeeds, ssc2.animFragments, 5);
            player.setSwingType(swingType);
            startPlayback();
        }
    }

    /**
     * Carries a fetched response together with its swing through the Rx stream. It is built only
     * when a fetch actually ran; otherwise null is emitted instead.
     */
    class SwingOriginData {
        Swing swing;
        FetchOriginResponse response;

        public SwingOriginData(Swing swing,
                FetchOriginResponse response) {
            this.swing = swing;
            this.response = response;
        }
    }
}
