/*
 * Prepares the bundled pro packages in app storage and exposes them as a cached list of ProPackage
 * objects. importProPackages copies the zip from assets and unzips it when the legacy preference
 * flag is on or the completion flag file is missing. It then loads the list and reimports pro
 * swings into the database when the version in proData.json differs from the stored one. Under the
 * legacy flag it also turns each pro into a user row. loadProList parses each pro's
 * locale-specific info JSON into proList, getProList and getProById load it lazily, and the
 * one-time load and every read of proList happen under proListLock.
 */
package unnamed;

import android.text.TextUtils;
import android.util.Pair;

import com.ixbetia.ble.R;
import com.ixbetia.eagle.ZeppApplication;
import com.ixbetia.eagle.data.DBManager;
import com.ixbetia.eagle.data.ProPackageSwingHelper;
import com.ixbetia.eagle.data.dao.Origins;
import com.ixbetia.eagle.data.dao.Swing;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ProPackageLoader {
    public static final String TAG = ProPackageLoader.class.getSimpleName();
    /**
     * Computed once when the class loads, from the application context, so the class must not be
     * touched before that context exists.
     */
    public static final String filesDirPath = ZeppApplication.getContext().getFilesDir().getAbsolutePath() + File.separator;
    /**
     * Files are read from here after the archive is unzipped into filesDirPath, so its entries
     * must sit under a pro_packages folder for these paths to match.
     */
    public static final String proPackagesDirPath = ZeppApplication.getContext().getFilesDir().getAbsolutePath() + File.separator + "pro_packages" + File.separator;
    /**
     * Empty marker created after the zip was copied and unzip was called; while it is absent,
     * importProPackages copies and unzips again.
     */
    public static final String copyCompleteFlagPath = proPackagesDirPath + "copy_complete";
    public static final String imageDirPath = proPackagesDirPath + "image" + File.separator;

    /**
     * Built once by loadProList and not replaced afterwards; callers only get it through an
     * unmodifiable view.
     */
    private static List<ProPackage> proList = null;
    /**
     * Set when the first load finishes, even if no pro could be parsed, so later calls do not
     * reread the files.
     */
    private static boolean proListLoaded = false;
    private static final Object proListLock = new Object();

    /**
     * copy and unzip the bundled pro packages, import the pro swings and move the pros to user records
     * @return The return value is always 0.
     */
    public static int importProPackages() {
        // The whole directory is deleted and rebuilt when the legacy preference flag is enabled,
        // or when an earlier run did not leave the completion flag.
        if (AppPreferences.getInstance().isPrefEnabled("2016121600") || !new File(copyCompleteFlagPath).exists() ) {
            File proPackagesDir = new File(ZeppApplication.getContext().getFilesDir().getAbsolutePath() +
                    File.separator + "pro_packages");
            if (proPackagesDir.exists()) {
                AlgoTrace.deleteDirectory(proPackagesDir); //delete old dir
            }
            // copyAssetFile deletes its output on an IOException, so the existence check below
            // separates a finished copy from a failed one.
            copyAssetFile("pro_packages.zip");
            if (new File(filesDirPath + "pro_packages.zip").exists()) {
                unzipProPackages();
                try {
                    // The flag is written only after unzip returns; if the process stops earlier,
                    // the next call starts over from the copy.
                    new File(copyCompleteFlagPath).createNewFile();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        // Must run after the unzip above, because loadProList marks the list loaded even when it
        // finds no files.
        loadProList();       //from unzipped files
        String prodataJson = FileHelper.readTextFile(proPackagesDirPath, "proData.json");
        try {
            JSONObject jo = new JSONObject(prodataJson);
            String version = jo.getString("version");
            // Reimport happens only when the version differs; an unchanged version leaves the
            // stored swings as they are.
            if (!version.equals(AppPreferences.getInstance().getProSwingVersion())) {
                // Pro swings are stored under the negated pro id, so deleting by that id clears
                // the previous import before new rows are added.
                for (ProPackage pro : proList) {
                    DBManager.getInstance().deleteSwingsByUser(-pro.get_id());
                }
                JSONArray jproSwings = jo.getJSONArray("swings");
                for (int i = 0; i < jproSwings.length(); i++) {
                    JSONObject jswingEntry = (JSONObject) jproSwings.get(i);
                    Pair<Swing, String> swingOriginPair = ProPackageSwingHelper.parseSwingWithOrigin(jswingEntry);
                    Swing swing = swingOriginPair.first;
                    swing.setClient_created(swing.getL_id());
                    // Packs date and hour as decimal digits: month 7, day 9 and hour 14 add 70000
                    // + 900 + 14 = 70914 to the year times 1000000. The hour comes from the device
                    // clock now, not from the swing.
                    swing.setClient_hour(swing.getYear() * 1000000L +
                            swing.getMonth() * 10000L + swing.getDay() * 100L + Calendar.getInstance().get(Calendar.HOUR_OF_DAY));
                    long swingId = DBManager.getInstance().insertSwing(swing);
                    Origins origins = new Origins();
                    origins.setOrigin(swingOriginPair.second);
                    origins.setSwing_id(swing.get_id());
                    long originId = DBManager.getInstance().insertOrigins(origins);
                    Logger2.info(TAG, "insert swing id = %d, origin id = %d", swingId, originId);
                }
                // Saved only after every swing was inserted; a JSONException partway leaves the
                // old version, so the next call deletes and reinserts again.
                AppPreferences.getInstance().setProSwingVersion(version);
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Runs the conversion while the legacy flag is enabled; resetLegacyFlag2016 at the end
        // clears it so this loop does not repeat.
        if(AppPreferences.getInstance().isPrefEnabled("2016121600")){
            for (ProPackage pro : proList) {
                // Removes any user row stored under the negated pro id before a new user is
                // inserted from the pro.
                DBManager.getInstance().deleteUserById(-pro.get_id());
                long proId = DBManager.getInstance().insertUser(ProUserConverter.toUser(pro));
                List<Swing> proSwings = DBManager.getInstance().getSwingsByUser(-pro.get_id());
                // Each imported swing moves to the new user id, while s_user_id keeps the negated
                // pro id it was stored under.
                for(Swing swing : proSwings) {
                    swing.setUser_id(proId);
                    swing.setS_user_id(-pro.get_id());
                    DBManager.getInstance().updateSwing(swing);
                }
                // The avatar goes to filesDir, then the new user id, then that id again as the
                // file name, keyed by the id insertUser returned.
                String destDir = ZeppApplication.getContext().getFilesDir() + File.separator + proId + File.separator + proId;
                FileHelper.copyFile(new File(pro.getAvatar_path()).toString(), destDir);
                Logger2.info(TAG, "add to proIdToClean id =%d", proId);
                // Queued for ProDataCleaner by the new user id.
                ProDataCleaner.proIdsToClean.add(proId);
            }
            AppPreferences.getInstance().resetLegacyFlag2016();
        }
        return 0;
    }

    private static void unzipProPackages() {
        FileHelper.unzip(filesDirPath + "pro_packages.zip", filesDirPath);
    }

    /**
     * Loading info.json of each pro and prepare each pro's videos dir. A important precondition to call function is
     * {@link #importProPackages()} had been called or pro_packages.zip had be unzipped in somewhere.
     * <tt>Multi-thread safe</tt>
     */
    public static void loadProList() {
        Logger2.info(TAG, "initProList");
        // Every access below happens under proListLock; getProList and getProById call in while
        // already holding it, which works because Java monitors are reentrant.
        synchronized (proListLock) {

            if (!proListLoaded) {
                proList = new ArrayList<>();
                // Each value in BaseballConstants.ANGLES is used as a pro directory id.
                for (int proId : BaseballConstants.ANGLES) {
                    Logger2.check(proId > 0);

                    // The file name depends on the trainingCenterLocale string resource, so each
                    // locale reads its own info file from the pro directory.
                    final String jsonPath = "info." + ZeppApplication.getContext().getString(R.string.trainingCenterLocale) + ".json";   // preference locale
                    final String infoJsonText;
                    {
                        infoJsonText = FileHelper.readTextFile(getProDirPath(proId), jsonPath);
                    }
                    Logger2.check(infoJsonText != null);
                    // A pro with an empty info file is skipped; each later failure below also
                    // skips just that pro with continue, so one bad package does not stop the
                    // others.
                    if (TextUtils.isEmpty(infoJsonText)) {
                        continue;
                    }

                    JSONObject meta = null;
                    try {
                        meta = new JSONObject(infoJsonText);
                    } catch (JSONException je) {
                        Logger2.error(TAG, je, String.format("Retrieve pro-package %d json.", proId));
                        continue;
                    }
                    Logger2.check(meta != null);
                    if (null == meta) {
                        continue;
                    }
                    //prepare the videos dir
                    File videoDir;
                    // Created before the meta is parsed, so the directory exists even for a pro
                    // that is skipped later.
                    videoDir = new File(getProVideosDir(proId));
                    videoDir.mkdirs();
                    ProPackage pro = new ProPackage();
                    //Meta
                    try {
                        pro.set_id(meta.getLong("pro_package_id"));
                        pro.setFname(meta.getString("name"));
                        pro.setHeight(meta.getDouble("height"));
                        pro.setWeight(meta.getDouble("weight"));
                        pro.setBirthday(meta.getString("birthdate"));
                        pro.setFell_year(meta.getString("fell_in_love"));
                        pro.setTurned_year(meta.getInt("turned_pro"));
                        pro.setPosition(meta.getString("position"));
                        // parseHanded gives 1 for anything but "Right", and that value is stored
                        // as left_hand.
                        pro.setLeft_hand(parseHanded(meta.getString("handed")));
                        pro.setClub_brand(meta.getString("clubs_brand"));
                        pro.setAchievement(meta.getString("achievement"));
                        // Image paths use the loop's directory id, while swings and videos below
                        // resolve images with pro_package_id.
                        pro.setAvatar_path(getProImagesDir(proId) + meta.getString("pro_avatar"));
                        pro.setBackgroud_path(getProImagesDir(proId) + meta.getString("background_iphone"));
                        pro.setBackgroud_rect_path(getProImagesDir(proId) + meta.getString("background_card"));
                    } catch (JSONException e) {
                        Logger2.error(TAG, e, String.format("Retrieve pro-package %d meta.", proId));
                        continue;
                    }
                    //Content
                    JSONObject swingsInfo;
                    JSONArray swingIds;
                    JSONObject videosInfo;
                    JSONArray videoIds;
                    try {
                        swingsInfo = meta.getJSONObject("swings_info");
                        videosInfo = meta.getJSONObject("analysis_videos_info");
                        swingIds = meta.getJSONArray("swing_ids");
                        videoIds = meta.getJSONArray("analysis_videos");
                    } catch (JSONException e) {
                        Logger2.error(TAG, e, String.format("Retrieve pro-package %d content.", proId));
                        continue;
                    }
                    //SwingsList
                    try {
                        // A swing id with no matching entry in swings_info throws here and drops
                        // the whole pro.
                        parseSwings(pro, swingsInfo, swingIds);
                    } catch (JSONException e) {
                        Logger2.error(TAG, e, String.format("Retrieve pro-package %d SwingsList.", proId));
                        continue;
                    }
                    //ZeppVideoList
                    try {
                        parseZeppVideos(pro, videosInfo, videoIds);
                    } catch (JSONException e) {
                        Logger2.error(TAG, e, String.format("Retrieve pro-package %d ZeppVideoList.", proId));
                        continue;
                    }
                    // Only a pro whose meta, content, swings and videos all parsed is added.
                    proList.add(pro);
                }
                proListLoaded = true;
            }
        }
    }

    /**
     * add all swings of the pro to ProSwingList
     * @param pro the pro
     * @param swings swing meta data in jason
     * @param swingIds swing ids in json
     * @throws JSONException
     */
    private static void parseSwings(ProPackage pro, JSONObject swings, JSONArray swingIds) throws JSONException {
        // Entries are added in swing_ids order; each id is looked up as a string key, so ids 12
        // and 13 read keys "12" and "13", and a missing key throws JSONException to loadProList.
        Long proId = pro.get_id();
        Logger2.check(0 <= proId);
        for (int i = 0; i < swingIds.length(); i++) {
            long swingId = swingIds.getLong(i);
            ProPackage.ProSwingEntry entry = pro.new ProSwingEntry();
            entry.swingId = swingId;
            JSONObject swingMeta = swings.getJSONObject(String.valueOf(swingId));
            entry.title = swingMeta.getString("title");
            entry.description = swingMeta.getString("description");
            // The long pro id goes through its decimal string to become an int; a value outside
            // int range would throw NumberFormatException.
            entry.clubImage = resolveClubImage(Integer.valueOf(proId.toString()), swingMeta.getString("club_image"));
            JSONObject video = swingMeta.getJSONObject("video");
            entry.videoTitle = video.getString("title");
            entry.videoDescription = video.getString("description");
            entry.duration = video.getLong("duration");
            // filePath holds the resolved thumbnail of the swing video, or the default name when
            // that file is absent.
            entry.filePath = resolveThumbnail(Integer.valueOf(proId.toString()), video.getString("thumbnail"));
            entry.cameraPosition = video.getInt("camera_position");
            pro.getSwings().add(entry);
        }
    }

    /**
     * add all ZeppVideos of the pro to ZeppVideoList
     * @param pro the pro
     * @param videosInfo videos meta data in json
     * @param ids video ids
     * @throws JSONException
     */
    private static void parseZeppVideos(ProPackage pro, JSONObject videosInfo, JSONArray ids) throws JSONException {
        // Same lookup rule as parseSwings: ids in order, each read as a string key of videosInfo,
        // each video tagged with the pro id as an int.
        Long proId = pro.get_id();
        Logger2.check(0 <= proId);
        for (int i = 0; i < ids.length(); i++) {
            long id = ids.getLong(i);
            ProPackage.ZeppVideo video = pro.new ZeppVideo();
            video.id = id;
            video.proId = proId.intValue();
            JSONObject videoMeta = videosInfo.getJSONObject(String.valueOf(id));
            video.title = videoMeta.getString("title");
            video.description = videoMeta.getString("description");
            video.duration = videoMeta.getLong("duration");
            video.thumbnail = resolveThumbnail(Integer.valueOf(proId.toString()), videoMeta.getString("thumbnail"));
            pro.getZeppVideos().add(video);
        }
    }

    private static int parseHanded(String handed) {
        // Case-insensitive: "right" and "RIGHT" give 0; any other text, including "Left" or an
        // empty string, gives 1.
        return handed.equalsIgnoreCase("Right") ? 0 : 1;
    }

    private static String getProDirPath(int id) {
        // For id 7 this gives proPackagesDirPath followed by 7 and a separator, the base of the
        // images and Videos subdirectories.
        return proPackagesDirPath + String.valueOf(id) + File.separator;
    }

    private static String getProImagesDir(int id) {
        return getProDirPath(id) + "images" + File.separator;
    }

    private static String getProVideosDir(int id) {
        return getProDirPath(id) + "Videos" + File.separator;
    }

    private static String resolveClubImage(int proId, String pictureName) {
        String res;
        // Looks in the pro's own images folder first, then in the shared image folder, and returns
        // a bare default file name if neither has the file, so callers may get a relative name.
        res = getProImagesDir(proId) + pictureName;
        if (!new File(res).exists()) {
            res = imageDirPath + pictureName;
            if (!new File(res).exists()) {
                Logger2.check(false);
                res = "default_clubimage.jpg";
            }
        }
        return res;
    }

    private static String resolveThumbnail(int proId, String thumbnailName) {
        String res;
        // Unlike club images there is no shared-folder fallback: a missing thumbnail goes straight
        // to the default name.
        res = getProImagesDir(proId) + thumbnailName;
        if (!new File(res).exists()) {
            Logger2.check(false);
            res = "default_thumbnail.jpg";
        }
        return res;
    }

    /**
     * Copies the asset to a file of the same name under filesDir, 1 KB at a time. On an
     * IOException the error is logged and the partial file is deleted, so no incomplete archive
     * remains to be unzipped.
     */
    private static void copyAssetFile(String filepath) {
        InputStream fileInputStream = null;
        FileOutputStream fileOutputStream = null;
        Logger2.info(TAG, "[copyFileAsset] path=" + filepath);
        try {
            fileInputStream = ZeppApplication.getContext().getAssets().open(filepath);
            {
                File outFile = new File(ZeppApplication.getContext().getFilesDir(), filepath);
                fileOutputStream = new FileOutputStream(outFile);
            }
            byte[] tmp = new byte[1024];
            int len;
            while ((len = fileInputStream.read(tmp)) != -1) {
                fileOutputStream.write(tmp, 0, len);
            }
        } catch (IOException e) {
            Logger2.error(TAG, e.getMessage());
            new File(ZeppApplication.getContext().getFilesDir(), filepath).delete();
        } finally {
            // Each stream is closed in its own try, so a failure closing the input does not skip
            // closing the output.
            if (fileInputStream != null) {
                try {
                    fileInputStream.close();
                } catch (IOException ioe) {
                    ioe.printStackTrace();
                }
            }

            if (fileOutputStream != null) {
                try {
                    fileOutputStream.close();
                } catch (IOException ioe) {
                    ioe.printStackTrace();
                }

            }
        }
    }

    /**
     * get the pro of the specific proId
     *
     * @param id ProPackage's pro_id in database
     * @return ProPackage obj
     */
    public static ProPackage getProById(int id) {
        // Linear scan of the cached list; returns null when no pro has that id. The int argument
        // is widened to long for the comparison.
        synchronized (proListLock) {
            ensureProListLoaded();
            for (ProPackage pro : getProList()) {
                if (pro.get_id() == id) {
                    return pro;
                }
            }
            return null;
        }
    }

    /**
     * get an unmodifiable List of all pros
     *
     * @return
     */
    public static List<ProPackage> getProList() {
        synchronized (proListLock) {
            ensureProListLoaded();
            // The view blocks changes made through it but still reads the same backing list.
            return Collections.unmodifiableList(proList);
        }
    }

    /**
     * Callers of this method should ensure that multi-thread safe is considered.
     */
    private static void ensureProListLoaded() {
        // Both public getters call this while holding proListLock.
        if (!proListLoaded) {
            loadProList();
        }
        if (null == proList) {
            throw new NullPointerException("The proList turn out to be a null pointer. This should not happen! If you" +
                    " see this, probality something wrong with execution enviroment!");
        }
    }
}
