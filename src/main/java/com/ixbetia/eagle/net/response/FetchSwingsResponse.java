/*
 * Merges one page of server swings into the local database and prunes local swings that the page
 * shows are gone. For a 200 reply, each swing with a timestamp gets date fields and a packed hour
 * key, remapped ids and an upserted video, and is then inserted or updated by its server id. The
 * kept timestamps then decide a window, and local swings inside it that the page lacks are
 * deleted. A failed status hands the unchanged since back to onFailure.
 */
package com.ixbetia.eagle.net.response;

import com.ixbetia.eagle.data.DBManager;
import com.ixbetia.eagle.data.dao.Swing;
import com.ixbetia.eagle.data.dao.SwingVideo;
import com.ixbetia.eagle.util.HistorySortType;

import java.util.Calendar;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import unnamed.CompareChooseDaySwingInteractor;
import unnamed.Logger2;

public class FetchSwingsResponse extends BaseResponse {

    public List<Swing> baseball_swings;
    /**
     * Client timestamps of kept swings, held on this instance; handleSwingResponse never clears
     * it, so a reused instance adds to its earlier contents.
     */
    public Set<Long> swingLidSet = new HashSet<Long>();

    public void handleSwingResponse(long user_id, long since,
                                    FetchSwingsResponse response, CompareChooseDaySwingInteractor.Callback callback,
                                    HistorySortType sortType) {
        if (response.getStatus() == 200) {
            List<Swing> swings = response.baseball_swings;
            if (swings != null) {
                for (Swing swing : swings) {
                    // A swing without a client timestamp is skipped entirely: it is not stored,
                    // not tracked and never chosen as the cursor.
                    if (swing.getClient_created() == 0) {
                        continue;
                    }
                    Calendar calendar = Calendar.getInstance();
                    calendar.setTimeInMillis(swing.getClient_created());
                    swing.setYear(calendar.get(Calendar.YEAR));
                    swing.setMonth(calendar.get(Calendar.MONTH) + 1);
                    swing.setDay(calendar.get(Calendar.DAY_OF_MONTH));

                    swing.setS_id(swing.getId());
                    swing.setL_id(swing.getClient_id());
                    // Packs date and hour into one sortable number: year y, month 7, day 4, hour
                    // 15 gives y*1000000 + 70415.
                    swing.setClient_hour(swing.getYear() * 1000000L + swing.getMonth() * 10000L
                            + swing.getDay() * 100L + calendar.get(Calendar.HOUR_OF_DAY));
                    if (swing.getClub_model_id() != null) {
                        swing.setModel_id(swing.getClub_model_id());
                    }
                    if (swing.getClub_maker_id() != null) {
                        swing.setMaker_id(swing.getClub_maker_id());
                    }
                    // The server's user id moves to s_user_id and user_id is overwritten with the
                    // caller's local user, so rows are filed under the local account.
                    swing.setS_user_id(swing.getUser_id());
                    swing.setUser_id(user_id);
                    Swing.VideoMeta video_meta = swing.video_meta;
                    SwingVideo swing_video = swing.swing_video;
                    // Marks arrive in video_meta but are stored on the video, so they are copied
                    // only when both are present.
                    if (video_meta != null && swing_video != null) {
                        swing_video.setMarks(video_meta.marks);
                    }
                    if (swing_video != null) {
                        SwingVideo tmpSwingVideo = DBManager.getInstance()
                                .getSwingVideoByCreated(swing_video
                                        .getSwing_id());

                        if (tmpSwingVideo != null) {
                            Logger2.d("response", "swing_video_url= " + tmpSwingVideo.getScreenshot_url() + " " +
                                    "=swing_video_url= " + swing_video.getScreenshot_url());
                            // Reusing the stored row's local _id makes updateSwingVideo overwrite
                            // that row instead of adding a duplicate.
                            swing_video.set_id(tmpSwingVideo.get_id());
                            DBManager.getInstance().updateSwingVideo(swing_video);
                        } else {
                            Logger2.d("response", "swing_video_url= " + swing_video.getScreenshot_url());
                            DBManager.getInstance().insertSwingVideo(swing_video);
                        }
                    }
                    swingLidSet.add(swing.getClient_created());
                    Swing oldS_id_swing = DBManager.getInstance()
                            .getSwingBySId(swing.getS_id());
                    if (oldS_id_swing == null) {
                        DBManager.getInstance().insertSwing(swing);
                    } else {
                        swing.set_id(oldS_id_swing.get_id());
                        // Only a stored true is carried over, so a page that reports no video
                        // cannot clear a video already known locally.
                        if (oldS_id_swing.getHas_video()) {
                            swing.setHas_video(oldS_id_swing.getHas_video());
                        }
                        DBManager.getInstance().updateSwing(swing);
                    }
                }
                // A page of 200 or more swings counts as full, meaning more swings may still
                // follow.
                boolean has_more = swings.size() >= 200 ? true : false;
                if (swingLidSet.size() >= 0) {

                    long begin = 0;
                    long end = 0;
                    // The pruning window always ends at since; on a full page it starts at the
                    // last kept timestamp, because the page covers only that stretch.
                    if (sortType == HistorySortType.BY_DAY) {
                        if (!has_more) {

                            // start of the day that contains "since"
                            Calendar calendar = Calendar.getInstance();
                            calendar.setTimeInMillis(since);

                            int year = calendar.get(Calendar.YEAR);
                            int month = calendar.get(Calendar.MONTH);
                            int day = calendar.get(Calendar.DAY_OF_MONTH);

                            // clear() also zeroes the milliseconds, so begin is exactly local
                            // midnight of since's day.
                            calendar.clear();

                            calendar.set(year, month, day, 0, 0, 0);
                            begin = calendar.getTimeInMillis();
                        } else {
                            begin = lastClientCreated(swings);
                        }

                        end = since;

                    } else {
                        // Outside day sorting, a short page means everything up to since was
                        // returned, so the window starts at zero.
                        begin = has_more ? lastClientCreated(swings) : 0;

                        end = since;
                    }
                    // remove local swings in the fetched range that the server did not return
                    List<Swing> list = DBManager.getInstance()
                            .getSwingsBetweenCreated(user_id, end, begin);
                    // The window is passed with since first and begin second; each local swing in
                    // it whose timestamp the page lacked is deleted by user and timestamp.
                    for (Swing swing : list) {
                        if (!swingLidSet.contains(swing.getClient_created())) {
                            DBManager.getInstance().deleteSwingsByCreated(user_id,
                                    swing.getClient_created());
                        }
                    }
                }

                if (callback != null) {

                    long tmpTime = System.currentTimeMillis();
                    // Hands back the last timed swing's time as the next cursor, or the current time
                    // when the page was empty, along with whether more may follow.
                    callback.onSuccess(swings.size() > 0 ? lastClientCreated(swings) : tmpTime, has_more);
                }
            }
        } else {
            if (callback != null)
                callback.onFailure(since);
        }
    }

    /**
     * Scans from the end for the last nonzero client_created: for timestamps 500, 400, 0 it
     * returns 400, and it returns 0 when the list is empty or every timestamp is zero.
     */
    private static long lastClientCreated(List<Swing> swings) {
        for (int i = swings.size() - 1; i >= 0; i--) {
            long created = swings.get(i).getClient_created();
            if (created != 0) {
                return created;
            }
        }
        return 0;
    }
}
