/*
 * Reads a language-specific JSON array of video topics from the app assets, keeps it in the static
 * cachedVideos, and answers lookups over it. Each topic object holds topic, title and a videos
 * array whose entries carry video, thumb, unique_hash, title, starring and sport_type. Lookups
 * find a topic by name plus the sport_type of its first video, or a video by its unique_hash. The
 * builders turn topics and videos into list item objects for the UI. Every lookup and builder goes
 * through loadVideoJson, so the asset is read again only until one load succeeds.
 */
package unnamed;

import android.text.TextUtils;

import com.ixbetia.ble.R;
import com.ixbetia.eagle.ZeppApplication;
import com.ixbetia.eagle.ui.view_model.content.TrainingContentListItemData;
import com.ixbetia.eagle.ui.view_model.content.TrainingContentListItemVideoData;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class TrainingVideoJson {
    /**
     * Null until the first successful load. It is shared by all methods here and none of them
     * clears it.
     */
    static JSONArray cachedVideos = null;

    public static JSONArray loadVideoJson() throws IOException, JSONException {
        if (cachedVideos == null) {
            InputStream is = ZeppApplication.getContext().getResources().getAssets()
                    .open("training_center" + "/" + "videos." + ZeppApplication.getContext().getString(R.string.trainingCenterLocale) + ".js");
            // The asset size is taken from available(), and a single read fills the buffer. The
            // bytes are decoded with the platform default charset, which is UTF-8 on Android.
            int size = is.available();

            // Read the whole asset into memory.
            byte[] bytes = new byte[size];
            is.read(bytes);
            is.close();
            String json = new String(bytes);
            cachedVideos = new JSONArray(json);
            Logger2.i("VideoJson", "json init success");
        }
        return cachedVideos;
    }

    static JSONObject findTopicByType(int sportType, String topic) throws IOException, JSONException {
        loadVideoJson();

        JSONObject result = null;
        // Any sport type other than 2 or 4 is searched as 2.
        if (sportType != 2 && sportType != 4) {
            sportType = 2;
        }

        // A topic matches only when its name equals topic and its first video's sport_type equals
        // the type, so one topic name can appear once per sport. The first match wins and null
        // means none. A topic with an empty videos array throws JSONException.
        for (int i = 0; i < cachedVideos.length(); i++) {
            JSONObject topicObj = cachedVideos.getJSONObject(i);
            if (topicObj.getString("topic").equals(topic)
                    && topicObj.getJSONArray("videos").getJSONObject(0).getInt("sport_type") == sportType) {
                result = topicObj;
                break;
            }
        }

        return result;
    }

    /**
     * index must fall within the matched topic's videos array, or getJSONObject throws
     * JSONException. The result is null only when no topic matched.
     */
    static JSONObject findVideoEntry(int sportType, String topic, int index) throws IOException, JSONException {
        JSONObject videoObj = null;
        JSONObject topicData = findTopicByType(sportType, topic);
        if (topicData != null) {
            JSONArray videos = topicData.getJSONArray("videos");
            if (videos != null) {
                videoObj = videos.getJSONObject(index);
            }
        }
        return videoObj;
    }

    public static String getVideoUrl(int sportType, String topic, int index) throws IOException, JSONException {
        JSONObject obj = findVideoEntry(sportType, topic, index);
        // Null when no topic matched. A missing video key throws JSONException.
        return obj == null ? null : obj.getString("video");
    }

    public static String getVideoHash(int sportType, String topic, int index) throws IOException, JSONException {
        JSONObject obj = findVideoEntry(sportType, topic, index);
        return obj == null ? null : obj.getString("unique_hash");
    }

    /**
     * Returns the thumb value of the entry found by findVideoEntry, or null when no topic matched.
     */
    public static String getThumbName(int sportType, String topic, int index) throws IOException, JSONException {
        JSONObject obj = findVideoEntry(sportType, topic, index);
        String result = null;
        if (obj != null) {
            String name = obj.getString("thumb");
            if (name != null) {
                Logger2.i("VideoJson", "get image name=" + name);
                result = name;
            }
        }
        return result;
    }

    static JSONObject findVideoByHash(int sportType, String topic, String videoHash) throws IOException, JSONException {
        loadVideoJson();
        // Searching continues past a same-named topic that lacks the hash, so the first topic in
        // array order holding both the name and the hash wins. Null when none does.
        for (int i = 0; i < cachedVideos.length(); i++) {
            JSONObject firstTopic = cachedVideos.getJSONObject(i);
            if (firstTopic.getString("topic").equals(topic)) {
                JSONArray videos = firstTopic.getJSONArray("videos");
                if (videos == null) return null;
                //TODO add sport type to query
                for (int j = 0; j < videos.length(); j++) {
                    JSONObject obj = videos.getJSONObject(j);
                    if (obj.getString("unique_hash").equals(videoHash)) {
                        return obj;
                    }
                }
            }
        }
        return null;
    }

    /**
     * An empty video field is turned into null, so callers see null both for no match and for an
     * empty value.
     */
    public static String getVideoUrlByHash(int sportType, String topic, String videoHash) throws IOException, JSONException {
        JSONObject obj = findVideoByHash(sportType, topic, videoHash);
        String result = null;
        if (obj != null) {
            String videoUrl = obj.getString("video");
            if (!TextUtils.isEmpty(videoUrl)) {
                result = videoUrl;
            }
        }
        return result;
    }

    /**
     * Same null rules as getVideoUrlByHash, applied to the thumb field.
     */
    public static String getThumbUrlByHash(int sportType, String topic, String videoHash) throws IOException, JSONException {
        JSONObject obj = findVideoByHash(sportType, topic, videoHash);
        String result = null;
        if (obj != null) {
            String thumbUrl = obj.getString("thumb");
            if (!TextUtils.isEmpty(thumbUrl)) {
                result = thumbUrl;
            }
        }
        return result;
    }

    /**
     * Unlike the URL getters, no match gives an empty string while an empty title gives null.
     */
    public static String getVideoTitleByHash(int sportType, String topic, String videoHash) throws IOException, JSONException {
        JSONObject obj = findVideoByHash(sportType, topic, videoHash);
        String result = "";
        if (obj == null) {
            result = "";
        } else {
            result = obj.getString("title");
            if (TextUtils.isEmpty(result)) {
                result = null;
            }
        }
        return result;
    }

    /**
     * Builds one row per topic that either has one of the three names in the condition below or
     * has a first video of the given sportType. Load or parse errors are logged, and the rows
     * built so far are returned.
     */
    public static List<TrainingContentListItemData> buildContentListItems(int sportType) {
        List<TrainingContentListItemData> trainingContentListItemDatas = new ArrayList<>();
        JSONArray videos = null;
        try {
            if (cachedVideos == null) {
                cachedVideos = loadVideoJson();
            }
            videos = cachedVideos;
            for (int i = 0; i < videos.length(); i++) {
                JSONObject group = videos.getJSONObject(i);
                String title = group.getString("title");
                String topic = group.getString("topic");
                JSONArray jsonArray = group.getJSONArray("videos");
                JSONObject temp = (JSONObject) jsonArray.get(0);
                if (topic.equals("pro_swing_analysis")
                        || topic.equals("hitting_mechanics")
                        || topic.equals("how_to")
                        || temp.getInt("sport_type") == sportType) {
                    TrainingContentListItemData data = new TrainingContentListItemData();
                    // Ids are the negative 1-based position in the JSON array, so the third topic
                    // gets -3. buildVideoItems takes the 0-based position, -(id) - 1.
                    data.id = -(i + 1);
                    // Topics not named in the switch keep the default leftAvatar.
                    switch (topic) {
                        case "pro_swing_analysis":
                            data.leftAvatar = com.ixbetia.eagle.R.drawable.content_pro_analysis;
                            break;
                        case "hitting_mechanics":
                            data.leftAvatar = com.ixbetia.eagle.R.drawable.content_hitting_mechanics;
                            break;
                        case "attack_angle":
                            data.leftAvatar = com.ixbetia.eagle.R.drawable.content_attack_angle;
                            break;
                        case "bat_speed_impact":
                            data.leftAvatar = R.drawable.content_bat_speed;
                            break;
                        case "hand_speed_max":
                            data.leftAvatar = com.ixbetia.eagle.R.drawable.content_hand_speed;
                            break;
                        case "time_to_impact":
                            data.leftAvatar = com.ixbetia.eagle.R.drawable.content_time_impact;
                            break;
                        case "vertical_angle":
                            data.leftAvatar = com.ixbetia.eagle.R.drawable.content_vertical_angle;
                            break;
                        case "how_to":
                            data.leftAvatar = com.ixbetia.eagle.R.drawable.content_how_to;
                            break;
                    }
                    data.title = title;
                    // Fills the str_var_content_video format with the number of videos in the
                    // topic.
                    data.content = String.format(ZeppApplication.getContext().getString(R.string.str_var_content_video), jsonArray.length());
                    trainingContentListItemDatas.add(data);
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return trainingContentListItemDatas;
    }

    /**
     * idx is the topic's 0-based position in the array. Each video becomes an item whose content
     * and title repeat starring and title. An out-of-range idx or a missing key is logged, and the
     * items built before it are returned.
     */
    public static List<TrainingContentListItemVideoData> buildVideoItems(int idx) {
        List<TrainingContentListItemVideoData> result = new ArrayList<>();
        JSONObject group = null;
        try {
            group = loadVideoJson().getJSONObject(idx);
            JSONArray group_items = group.getJSONArray("videos");
            for (int i = 0; i < group_items.length(); i++) {
                // group is reused for each video object, so after the loop starts it no longer
                // refers to the topic.
                group = group_items.getJSONObject(i);
                TrainingContentListItemVideoData itemData = new TrainingContentListItemVideoData();
                itemData.unique_hashString = group.getString("unique_hash");
                itemData.video_url = group.getString("video");
                itemData.video_img_url = group.getString("thumb");
                itemData.starringString = group.getString("starring");
                itemData.titleString = group.getString("title");
                itemData.content = itemData.starringString;
                itemData.title = itemData.titleString;
                itemData.sport_type = group.getInt("sport_type");
                result.add(itemData);
            }

        } catch (IOException e) {
            e.printStackTrace();
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return result;
    }

    public static String findVideoTitleContaining(String videoUrl) {
        String result = null;
        try {
            loadVideoJson();
            for (int i = 0; i < cachedVideos.length(); i++) {
                JSONObject topicObj = cachedVideos.getJSONObject(i);
                // Matches by substring over each topic's serialized JSON text and then each
                // video's, so videoUrl can hit any field, not only video. Returns the first
                // matching video's title. A JSONException gives null, and an IOException is logged
                // before null is returned.
                if (topicObj.toString().contains(videoUrl)) {
                    JSONArray videos = topicObj.getJSONArray("videos");
                    for (int j = 0; j< videos.length(); j++) {
                        JSONObject video = videos.getJSONObject(j);
                        if (video.toString().contains(videoUrl)) {
                            return video.getString("title");
                        }
                    }
                }
            }
        } catch (JSONException e) {
            result = null;
        } catch (IOException e) {
            e.printStackTrace();
        }

        return result;
    }
}
