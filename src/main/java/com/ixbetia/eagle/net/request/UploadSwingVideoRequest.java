/*
 * Builds named multipart parts for a swing video upload: create adds text parts for the swing id,
 * an optional sub-user id and the video's metadata, then the video file when its path is known.
 */
package com.ixbetia.eagle.net.request;

import com.ixbetia.eagle.data.dao.SwingVideo;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * The multipart parts of a swing video upload: the swing it belongs to, the video's metadata and
 * the file itself.
 */
public class UploadSwingVideoRequest {

    /**
     * Part name to body; a HashMap, so the insertion order of parts is not kept.
     */
    public Map<String, RequestBody> mMaps = new HashMap<String, RequestBody>();

    private UploadSwingVideoRequest() {
    }

    /**
     * A sub-user id of 0 uploads for the signed-in user; values the video does not have are left
     * out.
     */
    public static UploadSwingVideoRequest create(SwingVideo video, Long swingId, long subUserId) {
        UploadSwingVideoRequest request = new UploadSwingVideoRequest();
        // swingId is a Long, so a null value adds no swing_id part, because putText drops nulls.
        request.putText("swing_id", swingId);
        if (subUserId != 0) {
            request.putText("subuser_generated_id", subUserId);
        }
        request.putText("marks", video.getMarks());
        request.putText("duration", video.getDuration());
        request.putText("frame_rate", video.getFrame_rate());
        request.putText("width", video.getWidth());
        request.putText("height", video.getHeight());
        request.putText("bit_rate", video.getBit_rate());
        request.putText("orientation", video.getOrientation());
        request.putText("is_front_camera", video.getIs_front_camera());
        request.putText("video_type", video.getVideo_type());
        request.putText("client_created", video.getClient_created());
        if (video.getVideo_full_path() != null) {
            File file = new File(video.getVideo_full_path());
            String type = video.getVideo_content_type() == null ? "video/mp4" : video.getVideo_content_type();
            // The key closes the part name and appends a filename attribute; for a path ending in
            // swing1.mp4 the key is video"; filename="swing1.mp4.
            request.mMaps.put("video\"; filename=\"" + file.getName(), RequestBody.create(MediaType.parse(type), file));
        }
        return request;
    }

    private void putText(String name, Object value) {
        if (value != null) {
            // String.valueOf turns each value into plain text, so a swingId of 42 becomes the part
            // body 42.
            mMaps.put(name, RequestBody.create(MediaType.parse("text/plain"), String.valueOf(value)));
        }
    }
}
