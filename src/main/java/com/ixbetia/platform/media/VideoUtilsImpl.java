/*
 * Applies watermarks, blur, trimming, time scaling and concatenation to video files by driving an
 * m4m MediaComposer, except addWatermarkAtPosition, which computes pixel coordinates and hands the
 * job to FfmpegProcessor. Each composer-based operation turns its arguments into effects or time
 * bounds in microseconds and calls one of three transcode overloads. Those overloads read track
 * formats from the first input through getFileInfo, configure the encoders, start the composer and
 * block the calling thread until the listener reports completion or an error. All of them share
 * the MediaFactory created in the constructor, and they report their outcome as a boolean rather
 * than an exception.
 */
package com.ixbetia.platform.media;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.MediaMetadataRetriever;
import android.util.Log;

import com.ixbetia.platform.kantai.FfmpegProcessor;
import com.ixbetia.platform.kantai.FfmpegWatermark;
import com.ixbetia.platform.kantai.HorizontalConstraint;
import com.ixbetia.platform.kantai.Point;
import com.ixbetia.platform.kantai.Resolution;
import com.ixbetia.platform.kantai.VerticalConstraint;
import com.ixbetia.platform.kantai.VideoUtils;
import com.ixbetia.platform.kantai.WatermarkInfo;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;

import org.m4m.MediaComposer;

import unnamed.AudioTargetFormat;
import unnamed.AudioTrackFormat;
import unnamed.BlurEffect;
import unnamed.ComposerListener;
import unnamed.FileDataSource;
import unnamed.MediaFactory;
import unnamed.MediaFileInfo;
import unnamed.Pair2;
import unnamed.SourceFile;
import unnamed.TimeRange;
import unnamed.VideoEffect;
import unnamed.VideoTargetFormat;
import unnamed.VideoTrackFormat;
import unnamed.WatermarkEffect;

/**
 * The implementation of VideoUtils.
 *
 */
public class VideoUtilsImpl extends VideoUtils {

    protected String TAG = VideoUtilsImpl.class.getSimpleName();

    protected Context mContext;
    protected MediaFactory mFactory;

    protected final String videoMimeType = "video/avc"; // H264 Advanced Video Coding
    /**
     * This is the only non-final encoder setting, so it can be changed before a transcode; the
     * other values are fixed for every output.
     */
    protected int videoBitRateInKBytes = 2000;
    protected final int videoFrameRate = 30;
    protected final int videoIFrameInterval = 1;

    protected final String audioMimeType = "audio/mp4a-latm"; // Advanced Audio Coding
    protected final int audioSampleRate = 44100;
    protected final int audioChannelCount = 1;
    protected final int audioBitRate = 96 * 1024;

    /**
     * These multipliers convert the float second arguments and the millisecond WatermarkInfo and
     * concat arguments into the microsecond times used by TimeRange and source segments.
     */
    private final long SEC_TO_MICROSEC = 1000 * 1000;
    private final long MILLISEC_TO_MICROSEC = 1000;

    public VideoUtilsImpl(Context context) {
        if (context == null) {
            throw new IllegalArgumentException("Context cannot be null.");
        }

        mContext = context;
        // The factory created here supplies every effect source and every composer built later, so
        // the context has to be checked and stored first.
        mFactory = new MediaFactory(mContext);
    }

    @Override
    public boolean addWatermarkAtPosition(Point offset, VerticalConstraint vc, HorizontalConstraint hc,
                                          String inVideo, String watermark, String outVideo) {

        // The frame size is read first because bottom- and right-anchored positions are measured
        // from the edges of the displayed video.
        MediaMetadataRetriever metadataRetriever = new MediaMetadataRetriever();

        metadataRetriever.setDataSource(inVideo);

        int width = Integer.valueOf(metadataRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH));
        int height = Integer.valueOf(metadataRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT));
        String videoRotation = metadataRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_ROTATION);
        int rotation = 0;

        // A missing or empty rotation tag is treated as 0 degrees.
        if (videoRotation != null && !videoRotation.isEmpty()) {
            rotation = Integer.valueOf(videoRotation);
        }

        // At 90 or 270 degrees the displayed frame is the stored one turned on its side, so width
        // and height swap; for example, stored 1920x1080 rotated 90 gives width 1080 and height
        // 1920.
        if (rotation == 90 || rotation == 270) {
            int temp = width;
            width = height;
            height = temp;
        }

        // The retriever is released before the placement work, and a failure here is only printed,
        // so the watermark is still applied.
        try {
            metadataRetriever.release();
        } catch (IOException e) {
            e.printStackTrace();
        }

        BitmapFactory.Options options= new BitmapFactory.Options();
        // The bitmap is decoded only to read its width and height for the anchoring cases that
        // subtract the watermark size.
        Bitmap wmImage = BitmapFactory.decodeFile(watermark, options);

        int x = 0;
        int y = 0;
        // Each case yields the watermark's top y. With height 1920, offset y 20 and a 100 pixel
        // tall image, FIRST_BOTTOM_SECOND_BOTTOM gives 1920 - (20 + 100) = 1800 and
        // FIRST_TOP_SECOND_BOTTOM gives 1900. Any other value falls back to the plain offset.
        switch (vc) {
            case FIRST_TOP_SECOND_TOP:
                y = offset.getY();
                break;
            case FIRST_TOP_SECOND_BOTTOM:
                y = height - offset.getY();
                break;
            case FIRST_BOTTOM_SECOND_TOP:
                y = offset.getY() - wmImage.getHeight();
                break;
            case FIRST_BOTTOM_SECOND_BOTTOM:
                y = height - (offset.getY() + wmImage.getHeight());
                break;
            default:
                y = offset.getY();
                break;

        }

        // The same scheme applies horizontally: with width 1080, offset x 30 and a 200 pixel wide
        // image, FIRST_RIGHT_SECOND_RIGHT gives 1080 - 230 = 850.
        switch (hc) {
            case FIRST_LEFT_SECOND_LEFT:
                x = offset.getX();
                break;
            case FIRST_LEFT_SECOND_RIGHT:
                x = width - offset.getX();
                break;
            case FIRST_RIGHT_SECOND_LEFT:
                x = offset.getX() - wmImage.getWidth();
                break;
            case FIRST_RIGHT_SECOND_RIGHT:
                x = width - (offset.getX() + wmImage.getWidth());
                break;
            default:
                x = offset.getX();
                break;
        }

        ArrayList<FfmpegWatermark> wmList = new ArrayList<>();
        wmList.add(new FfmpegWatermark(watermark, x, y, -1, 0));
        // The caller receives true whenever addWatermarks returns without throwing.
        FfmpegProcessor processor = FfmpegProcessor.createFfmpegProcessor();
        processor.addWatermarks(inVideo, wmList, outVideo);

        return true;
    }

    @Override
    public boolean addWatermark(String inVideo, String watermark, String outVideo) {
        // This is a single effect over TimeRange(0, 0), with no scale and zero start and end. With
        // those values transcode sets no segment and passes the effect on unchanged, because its
        // end of 0 never exceeds the duration.
        WatermarkEffect effect = new WatermarkEffect(0, mFactory.createSource(), watermark);
        effect.setTimeRange(new TimeRange(0, 0));

        return transcode(inVideo, outVideo, new ArrayList<VideoEffect>(Arrays.asList(effect)),
                0.0f, 0, 0);
    }

    @Override
    public boolean blurVideo(String inVideo, String outVideo) {
        // This fixed strength goes to BlurEffect; the time range and transcode arguments follow
        // the same whole-file pattern as addWatermark.
        int intensity = 10;

        BlurEffect effect = new BlurEffect(0, mContext, mFactory.createSource(), intensity);
        effect.setTimeRange(new TimeRange(0, 0));

        return transcode(inVideo, outVideo, new ArrayList<VideoEffect>(Arrays.asList(effect)),
                0.0f, 0, 0);
    }

    /**
     * end is added to the start, so it acts as a length. Begin 2.5 and end 4 request 2,500,000 to
     * 6,500,000 microseconds, which transcode then clamps to the file duration.
     */
    @Override
    public boolean trimVideo(String inVideo, float begin, float end, String outVideo) {
        long startTime = (long)(begin * SEC_TO_MICROSEC);

        return transcode(inVideo, outVideo, null, 0.0f, startTime,
                startTime + (long)(end * SEC_TO_MICROSEC));
    }

    @Override
    public boolean trimVideoWithWatermark(String inVideo, String watermark,
                                          float begin, float end, String outVideo) {
        long startTime = (long)(begin * SEC_TO_MICROSEC);
        long len = (long)(end * SEC_TO_MICROSEC);

        WatermarkEffect effect = new WatermarkEffect(0, mFactory.createSource(), watermark);
        // The effect range runs from 0 to the kept length, while the segment starts at startTime.
        // For begin 1 and end 3, the effect range is 0 to 3,000,000 and the segment is 1,000,000
        // to 4,000,000.
        effect.setTimeRange(new TimeRange(0, len));

        return transcode(inVideo, outVideo, new ArrayList<VideoEffect>(Arrays.asList(effect)),
                0.0f, startTime, startTime + len);
    }

    @Override
    public boolean scaleVideo(String inVideo, Resolution resolution, String outVideo) {
        return false;
    }

    /**
     * Each WatermarkInfo becomes its own effect. Effects that begin at or after the end of the
     * file are dropped later by transcode.
     */
    @Override
    public boolean addWatermarks(String inVideo, ArrayList<WatermarkInfo> watermarks,
                                 String outVideo) {
        ArrayList<VideoEffect> effects = new ArrayList<>();

        for (WatermarkInfo info : watermarks) {
            WatermarkEffect effect = new WatermarkEffect(0, mFactory.createSource(),
                    info.getWatermarkPath());

            // WatermarkInfo times are in milliseconds, so begin 1500 and duration 2000 give a
            // range from 1,500,000 to 3,500,000 microseconds.
            effect.setTimeRange(new TimeRange(info.getBeginTime() * MILLISEC_TO_MICROSEC,
                    (info.getBeginTime() + info.getDuration()) * MILLISEC_TO_MICROSEC));

            effects.add(effect);
        }

        return transcode(inVideo, outVideo, effects, 0.0f, 0, 0);
    }

    /**
     * A scale of 0 or below leaves timing unchanged, because transcode applies time scaling only
     * for positive values.
     */
    @Override
    public boolean timeScale(String inVideo, float scale, String outVideo) {
        return transcode(inVideo, outVideo, null, scale, 0, 0);
    }

    @Override
    public boolean concatVideos(ArrayList<String> inVideos, String separator, String outVideo) {
        // Inputs are joined in list order with encoder settings taken from the first file, and no
        // trim segment is set.
        return transcode(inVideos, outVideo);
    }

    /**
     * Concat videos and trim it.
     *
     * @param inVideos source videos list
     * @param start trim start time in milliseconds
     * @param end trim end time in milliseconds
     * @param outVideo output file name
     * @return true on success, false otherwise.
     */
    public boolean concatAndTrimVideos(ArrayList<String> inVideos, long start, long end,
                                       String outVideo) {
        // Both bounds are absolute times on the joined timeline of all inputs. getFileSegment
        // later splits them into a per-file segment.
        return transcode(inVideos, outVideo, start * MILLISEC_TO_MICROSEC,
                end * MILLISEC_TO_MICROSEC);
    }

    /**
     * Single source video transcoder.
     *
     * @param inVideo source file
     * @param outFile output file
     * @param effects video effect list
     * @param scale time scaling value
     * @param startTime start time
     * @param endTime end time.
     * @return true on success, false otherwise.
     */
    protected boolean transcode(String inVideo, String outFile, ArrayList<VideoEffect> effects,
                                float scale, long startTime, long endTime) {
        // The anonymous listener may only capture effectively final locals, so these one-element
        // arrays let it write back the result and the completion flag.
        boolean[] returnCode = {true};
        boolean[] finished = {false};
        try {
            ComposerListener listener = new ComposerListener() {
                @Override
                public void onMediaStart() {
                }

                @Override
                public void onMediaProgress(float progress) {
                }

                @Override
                public void onMediaDone() {
                    // Locks on the listener itself, the same monitor the caller waits on. The flag
                    // lets a done callback that arrives before the wait is entered still be seen.
                    synchronized (this) {
                        finished[0] = true;
                        notify();
                    }
                }

                @Override
                public void onMediaPause() {
                }

                @Override
                public void onMediaStop() {
                }

                @Override
                public void onError(Exception exception) {
                    // The failure flag is set before notifying, so the waiting thread reads false
                    // once it wakes.
                    returnCode[0] = false;
                    synchronized (this) {
                        finished[0] = true;
                        notify();
                    }
                }
            };

            MediaComposer composer = new MediaComposer(mFactory, listener);
            composer.addSourceFile(inVideo);
            // We should get duration for every file perhaps
            composer.setTargetFile(outFile);

            // getFileInfo throws if the file lacks an audio or video track, and the catch below
            // turns that into a false result.
            MediaFileInfo info = getFileInfo(inVideo);
            VideoTrackFormat videoFormat = (VideoTrackFormat)info.getVideoTrackFormat();
            AudioTrackFormat audioFormat = (AudioTrackFormat)info.getAudioTrackFormat();
            configureVideoEncoder(composer, videoFormat);
            configureAudioEncoder(composer, audioFormat);

            // A segment is applied only when an end time is given and the start lies inside the
            // file, and the end is clamped. With a duration of 5,000,000, start 2,500,000 and end
            // 6,500,000, the segment becomes 2,500,000 to 5,000,000.
            if (endTime > 0 && startTime < info.getDuration()) {
                SourceFile sourceMock = composer.getSourceFiles().get(0);
                long end = Math.min(endTime, info.getDuration());
                sourceMock.setSegment(new Pair2(startTime, end));
            }

            // A positive scale applies across the whole file, from 0 to its duration.
            if (scale > 0) {
                composer.setVideoTimeScale(scale, new TimeRange(0, info.getDuration()));
            }

            if (effects != null) {
                for (VideoEffect effect : effects) {
                    // Null effects and effects that start at or after the file's end are skipped.
                    // An effect ending past the end is cut back to the duration by writing the
                    // bound directly.
                    if (effect != null &&
                            effect.getTimeRange().getStart() < info.getDuration()) {
                        if (effect.getTimeRange().getEnd() > info.getDuration()) {
                            effect.getTimeRange().bounds.second = info.getDuration();
                        }
                        composer.addVideoEffect(effect);
                    }
                }
            }

            // The loop rechecks the flag, so the thread proceeds only after a done or error
            // callback has set it, even if it is woken for another reason.
            composer.start();
            synchronized (listener) {
                while (!finished[0]) {
                    listener.wait();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            returnCode[0] = false;
        }

        return returnCode[0];
    }

    /**
     * Multiple source video transcoder. Mainly for concatenation.
     *
     * @param inVideos source videos list
     * @return transcoder returns value. true: success, false otherwise.
     */
    protected boolean transcode(ArrayList<String> inVideos, String outFile) {
        // This overload follows the same result-carrying pattern as the single-source transcode
        // but has no finished flag, so the call returns after the first notify on the listener.
        boolean[] returnCode = {true};
        try {
            ComposerListener listener = new ComposerListener() {
                @Override
                public void onMediaStart() {
                }

                @Override
                public void onMediaProgress(float progress) {
                }

                @Override
                public void onMediaDone() {
                    synchronized (this) {
                        notify();
                    }
                }

                @Override
                public void onMediaPause() {
                }

                @Override
                public void onMediaStop() {
                }

                @Override
                public void onError(Exception exception) {
                    returnCode[0] = false;
                    synchronized (this) {
                        notify();
                    }
                }
            };

            MediaComposer composer = new MediaComposer(mFactory, listener);
            // Files are added in list order, which fixes their order in the output. An empty list
            // makes get(0) below throw, and the catch turns that into false.
            for (String filePath : inVideos) {
                composer.addSourceFile(filePath);
            }

            composer.setTargetFile(outFile);

            // Get video/audio format file from first input video.
            MediaFileInfo info = getFileInfo(inVideos.get(0));
            VideoTrackFormat videoFormat = (VideoTrackFormat)info.getVideoTrackFormat();
            AudioTrackFormat audioFormat = (AudioTrackFormat)info.getAudioTrackFormat();
            // Only the first file's track formats are read, so its frame size and mime types set
            // the target for the whole output.
            configureVideoEncoder(composer, videoFormat);
            configureAudioEncoder(composer, audioFormat);

            composer.start();
            synchronized (listener) {
                // A single wait is used, so any notify from the listener ends it.
                listener.wait();
            }
        } catch (Exception e) {
            e.printStackTrace();
            returnCode[0] = false;
        }

        return returnCode[0];
    }

    /**
     * Multiple source video transcoder. Mainly for trim.
     *
     * @param inVideos source videos list
     * @param start trim start time in microseconds.
     * @param len trim end time in microseconds.
     * @param outFile output file name.
     * @return transcoder returns value. true: success, false otherwise.
     */
    protected boolean transcode(ArrayList<String> inVideos, String outFile, long start, long len) {
        // Unlike the plain concatenation overload, this one rejects a null or empty list up front
        // and logs it.
        if (inVideos == null || inVideos.isEmpty()) {
            Log.d(TAG, "Invalid input videos.");
            return false;
        }

        boolean[] returnCode = {true};
        try {
            ComposerListener listener = new ComposerListener() {
                @Override
                public void onMediaStart() {
                }

                @Override
                public void onMediaProgress(float progress) {
                }

                @Override
                public void onMediaDone() {
                    synchronized (this) {
                        notify();
                    }
                }

                @Override
                public void onMediaPause() {
                }

                @Override
                public void onMediaStop() {
                }

                @Override
                public void onError(Exception exception) {
                    returnCode[0] = false;
                    synchronized (this) {
                        notify();
                    }
                }
            };

            MediaComposer composer = new MediaComposer(mFactory, listener);
            for (String filePath : inVideos) {
                composer.addSourceFile(filePath);
            }

            composer.setTargetFile(outFile);

            // Get video/audio format file from first input video.
            MediaFileInfo info = getFileInfo(inVideos.get(0));
            VideoTrackFormat videoFormat = (VideoTrackFormat)info.getVideoTrackFormat();
            AudioTrackFormat audioFormat = (AudioTrackFormat)info.getAudioTrackFormat();
            configureVideoEncoder(composer, videoFormat);
            configureAudioEncoder(composer, audioFormat);
            // hiddenTime is the start of each file on the joined timeline: the sum of the
            // durations of all earlier files.
            long hiddenTime = 0;
            for (SourceFile file : composer.getSourceFiles()) {
                Pair2<Long, Long> segment = getFileSegment(hiddenTime, file.getDuration(), start, len);
                file.setSegment(segment);
                // The running offset advances by the full duration of each file, not by its
                // segment, so the positions of later files stay absolute.
                hiddenTime += file.getDuration();
            }

            composer.start();
            synchronized (listener) {
                listener.wait();
            }
        } catch (Exception e) {
            e.printStackTrace();
            returnCode[0] = false;
            // String.valueOf turns a null exception message into the text "null" before logging.
            Log.d(TAG, String.valueOf(e.getMessage()));
        }

        return returnCode[0];
    }

    /**
     * Get source file segment from composer time.
     *
     * @param hiddenStartTime the hidden start time from compose.
     * @param duration source file duration.
     * @param start segment start micro second.
     * @param len segment end micro second.
     * @return time segment, first time is start time, second time is end time.
     */
    private Pair2<Long, Long> getFileSegment(long hiddenStartTime, long duration,
                                             long start, long len) {
        // len is an absolute end time on the joined timeline, not a length. With files of
        // 4,000,000 and 6,000,000 microseconds, start 3,000,000 and len 7,000,000, the first file
        // (0 to 4,000,000) gets 3,000,000 to 4,000,000. The second file (4,000,000 to 10,000,000)
        // gets 0 to 3,000,000.
        long hiddenEndTime = hiddenStartTime + duration;
        Pair2<Long, Long> segment = new Pair2(0L, 0L);

        // A file wholly outside the requested span keeps the (0, 0) segment.
        if (start > hiddenEndTime || len < hiddenStartTime) {
            return segment;
        }

        // Times become file-local offsets by subtracting the file's start on the joined timeline.
        // A span that begins before this file leaves the start at 0.
        if (start > hiddenStartTime) {
            segment.first = start - hiddenStartTime;
        }

        // A span that ends at or after this file's end takes the whole remaining file up to its
        // duration.
        if (len < hiddenEndTime) {
            segment.second = len - hiddenStartTime;
        } else {
            segment.second = duration;
        }

        return segment;
    }

    /**
     * This keeps the source's video mime type and frame size and replaces only bit rate, frame
     * rate and key-frame interval with the class fields.
     */
    protected void configureVideoEncoder(MediaComposer composer, VideoTrackFormat videoFormat) {
        VideoTargetFormat outputFormat = new VideoTargetFormat(videoFormat.getMimeType(),
                videoFormat.getSize().width(), videoFormat.getSize().height());
        outputFormat.setBitRate(videoBitRateInKBytes);
        outputFormat.setFrameRate(videoFrameRate);
        outputFormat.setIFrameInterval(videoIFrameInterval);
        composer.setTargetVideoFormat(outputFormat);
    }

    /**
     * This keeps the source's audio mime type but fixes sample rate and bit rate.
     * setChannelCount(2) replaces the audioChannelCount value given to the constructor.
     */
    protected void configureAudioEncoder(MediaComposer composer, AudioTrackFormat audioFormat) {
        AudioTargetFormat outputFormat = new AudioTargetFormat(audioFormat.getMimeType(),
                audioSampleRate, audioChannelCount);
        outputFormat.setBitRate(audioBitRate);
        outputFormat.setChannelCount(2);
        composer.setTargetAudioFormat(outputFormat);
    }

    /**
     * The file's metadata is read through a new MediaFactory, and a file missing either track is
     * rejected with a RuntimeException. As a result, each transcode can cast and use both formats
     * without null checks.
     */
    protected MediaFileInfo getFileInfo(String fileName) throws IOException, RuntimeException {
        MediaFileInfo info = new MediaFileInfo(new MediaFactory(mContext));
        info.setDataSource(new FileDataSource(fileName));

        long duration = info.getDuration();
        // TODO: Check duration

        AudioTrackFormat audioFormat = (AudioTrackFormat)info.getAudioTrackFormat();
        if (audioFormat == null) {
            throw new RuntimeException("Audio format info unavailable");
        }

        VideoTrackFormat videoFormat = (VideoTrackFormat)info.getVideoTrackFormat();
        if (videoFormat == null) {
            throw new RuntimeException("Video format info unavailable");
        }

        return info;
    }
}
