/*
 * Locates per-user media files under the app's internal files directory and processes recorded
 * clips. Directory getters build paths such as <files>/<userId>/video and create missing folders;
 * file getters append a name with .mp4 or .png. Thumbnails, duration and size lookups go through
 * those getters. cropVideo moves a clip of 3750 ms or less unchanged into the user's video folder.
 * Longer clips are trimmed with mp4parser to a window of at most 3750 ms around a button press,
 * widened to sync samples, and written there as a new MP4.
 */
package unnamed;

import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.media.ThumbnailUtils;
import android.provider.MediaStore;
import android.text.TextUtils;

import com.coremedia.iso.boxes.Container;
import com.googlecode.mp4parser.authoring.Movie;
import com.googlecode.mp4parser.authoring.Track;
import com.googlecode.mp4parser.authoring.builder.DefaultMp4Builder;
import com.googlecode.mp4parser.authoring.container.mp4.MovieCreator;
import com.googlecode.mp4parser.authoring.tracks.CroppedTrack;
import com.ixbetia.eagle.ZeppApplication;
import com.ixbetia.eagle.util.UserManager;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.channels.FileChannel;
import java.util.Arrays;
import java.util.LinkedList;
import java.util.List;

public class VideoClipUtil {

    /**
     * Returns a time in seconds that falls on a sync sample. It first records each sync sample's
     * start time by summing sample durations divided by the timescale. With ceil it picks the
     * first sync time strictly after timeVal, or the track end. Without it, it picks the latest
     * sync time not after timeVal. Sync times 0, 1 and 2 s with timeVal 1.5 give 1 when flooring
     * and 2 with ceil. getSyncSamples must be sorted, as binarySearch needs.
     */
    private static double alignToSyncSample(Track track, double timeVal, boolean ceil) {
        double[] timeOfSyncSamples = new double[track.getSyncSamples().length];
        long currentSample = 0;
        double currentTime = 0;

        for (int i = 0; i < track.getSampleDurations().length; i++) {
            long delta = track.getSampleDurations()[i];

            if (Arrays.binarySearch(track.getSyncSamples(), currentSample + 1) >= 0) {
                // samples always start with 1 but we start with zero therefore +1
                timeOfSyncSamples[Arrays.binarySearch(track.getSyncSamples(), currentSample + 1)] =
                        currentTime;
            }

            currentTime += (double) delta / track.getTrackMetaData().getTimescale();

            currentSample++;
        }

        // Starting at 0 makes a timeVal before the first sync sample floor to 0.
        double previous = 0;
        if (ceil) {
            for (double timeOfSyncSample : timeOfSyncSamples) {
                if (timeOfSyncSample > timeVal) {
                    return timeOfSyncSample;
                }
            }
            return (double) track.getDuration() / track.getTrackMetaData().getTimescale();
        } else {
            for (double timeOfSyncSample : timeOfSyncSamples) {
                if (timeOfSyncSample > timeVal) {
                    return previous;
                }
                previous = timeOfSyncSample;
            }
            // Reached when no sync time exceeds timeVal, so the last sync sample is the floor.
            return timeOfSyncSamples[timeOfSyncSamples.length - 1];
        }

    }

    /**
     * Returns null only when the folder is missing and mkdirs fails.
     */
    public static File getVideoDir(String userId) {
        File result = new File(ZeppApplication.getContext().getFilesDir(), userId + File.separator +  "video");
        if (!result.exists()) {
            boolean success = result.mkdirs();
            if (!success) {
                Logger2.i("ClipUtil", "failed to create directory");
                result = null;
            }
        }

        if (result != null) {
            Logger2.d("ClipUtil", result.toString());
        }

        return result;
    }

    /**
     * Null when either argument is empty; the file itself need not exist. A null folder from
     * getVideoDir makes toString throw NullPointerException.
     */
    public static File getVideoFile(String userId, String fileName) {
        File result = null;
        if (!TextUtils.isEmpty(userId) && !TextUtils.isEmpty(fileName)) {
            result = new File(getVideoDir(userId).toString() + File.separator + fileName + ".mp4");
        }
        return result;
    }

    /**
     * Nested inside the video folder; mkdirs creates both levels when needed.
     */
    public static File getWaterMarkDir(String userId) {
        File result = new File(ZeppApplication.getContext().getFilesDir(), userId + File.separator +  "video" + File.separator + "water_mark");
        if (!result.exists()) {
            boolean success = result.mkdirs();
            if (!success) {
                Logger2.i("ClipUtil", "failed to create directory");
                result = null;
            }
        }

        if (result != null) {
            Logger2.d("ClipUtil", result.toString());
        }

        return result;
    }

    public static File getWaterMarkFile(String userId, String fileName) {
        File result = null;

        if (!TextUtils.isEmpty(userId) && !TextUtils.isEmpty(fileName)) {
            result = new File(getWaterMarkDir(userId).toString() + File.separator + fileName + ".mp4");
        }
        return result;
    }

    /**
     * Null only for an empty userId. The mkdirs result is ignored, so the returned folder may not
     * exist.
     */
    public static File getPicDir(String userId) {
        File result = null;

        if (!TextUtils.isEmpty(userId)) {
            result = new File(ZeppApplication.getContext().getFilesDir(), userId + File.separator +  "pic");
            if (!result.exists()) {
                result.mkdirs();
            }
        }

        return result;
    }

    /**
     * Returns the path only when the PNG already exists; savePicture treats null as a signal to
     * create the file.
     */
    public static File getPicFile(String userId, String fileName) {
        File result = null;

        if (!TextUtils.isEmpty(userId) && !TextUtils.isEmpty(fileName)) {
            File file = new File(getPicDir(userId).toString() + File.separator + fileName + ".png");
            if (file.exists()) {
                result = file;
            }
        }

        return result;
    }

    /**
     * Writes a PNG, for which Bitmap.compress ignores the quality value. An existing file is
     * overwritten, and I/O errors are only logged.
     */
    public static void savePicture(Bitmap bitmap, String userId, String fileName) {
        File file = getPicFile(userId, fileName);
        try {
            if (file == null) {
                 file = new File(getPicDir(userId).toString() + File.separator + fileName + ".png");
                 file.createNewFile();
            }

            FileOutputStream ostream = new FileOutputStream(file);
            bitmap.compress(Bitmap.CompressFormat.PNG, 90, ostream);
            ostream.flush();
            ostream.close();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    // Create a cropped bitmap.
    public static Bitmap getCroppedThumbnail(String userId, String fileName) {
        // Empty arguments give a null file, which throws at getPath.
        File file = getVideoFile(userId, fileName);
        Bitmap thumb = ThumbnailUtils.createVideoThumbnail(file.getPath(), MediaStore.Images.Thumbnails.MICRO_KIND);

        Bitmap thumbnail = null;
        if (thumb != null) {
            // Center-crops to 60x60 and recycles the micro thumbnail; the result is null when no
            // frame could be decoded.
            thumbnail = ThumbnailUtils.extractThumbnail(thumb, 60, 60, ThumbnailUtils.OPTIONS_RECYCLE_INPUT);
        }

        return thumbnail;
    }

    public static Bitmap getVideoThumbnail(String userId, String fileName) {
        File file = getVideoFile(userId, fileName);
        return ThumbnailUtils.createVideoThumbnail(file.getPath(), MediaStore.Images.Thumbnails.FULL_SCREEN_KIND);
    }

    /**
     * Returns the current user's clip length in milliseconds, with videoId as the file name. A
     * missing file, a bad source or absent metadata (Integer.valueOf on null) all reach the catch
     * and give 0.
     */
    public static int getVideoDuration(long videoId) {
        int videoLength = 0;
        String userId = String.valueOf(UserManager.getInstance().getCurrentUser().getId().longValue());
        File file = getVideoFile(userId, String.valueOf((videoId)));
        if (file != null) {
            try {
                MediaMetadataRetriever retriever = new MediaMetadataRetriever();
                retriever.setDataSource(file.toString());
                videoLength = Integer.valueOf(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION));
            } catch (RuntimeException ex) {
                ex.printStackTrace();
            }
        }

        return videoLength;
    }

    /**
     * available() on a freshly opened FileInputStream gives the bytes remaining, that is, the
     * whole file. Any failure, including a missing file, gives 0.
     */
    public static int getVideoFileSize(long videoId) {
        int size = 0;
        String userId = String.valueOf(UserManager.getInstance().getCurrentUser().getId());
        File file = getVideoFile(userId, String.valueOf((videoId)));
        Logger2.i("ClipUtil","getVideoSize :" + file);
        if (file != null) {
            FileInputStream fis = null;
            try {
                fis= new FileInputStream(file);
                Logger2.i("ClipUtil","getVideoSize:fis =" + fis);
                Logger2.i("ClipUtil","fis.available : " + fis.available());
                size = fis.available();
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                if(fis!=null){
                    try {
                        fis.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }

            }
        }

        return size;
    }

    /**
     * Timestamps are in milliseconds, and a negative one means unknown. Returns the new file's
     * path, or the moved file's path for short clips. Returns null when the folder, data source or
     * duration is unavailable. Errors reading or writing the MP4 propagate as IOException.
     */
    public static String cropVideo(String inputPath, String outputName,
                                 long btnDownTimestamp, long videoStartTimestamp, long videoStopTimestamp)
            throws IOException {


        Logger2.d("video_take", "video_start_time= " + videoStartTimestamp + "  =btnTime=  " + btnDownTimestamp +" =video_end_time= "+videoStopTimestamp);

        Logger2.d("video_take", "before= " + (btnDownTimestamp - videoStartTimestamp)+" =after=  "+(videoStopTimestamp-btnDownTimestamp));

        String outputPath = null;

        String userId = UserManager.getInstance().getCurrentUser().getId().toString();
        File destDir = getVideoDir(userId);
        if (destDir != null) {
            MediaMetadataRetriever retriever = new MediaMetadataRetriever();
            try {
                retriever.setDataSource(inputPath);
            } catch (RuntimeException ex) {
                ex.printStackTrace();
                retriever.release();
                return outputPath;
            }

            String duration = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
            if (TextUtils.isEmpty(duration)) {
                return null;
            } else {
                long videoLength = Long.valueOf(duration);

                double startTime = 0;
                double endTime = 0;

                Logger2.i("ClipUtil", "videoLength = " + videoLength);
                Movie movie = MovieCreator.build(inputPath);
                List<Track> tracks = movie.getTracks();
                // The original tracks stay in the tracks list but are removed from the movie, so
                // only the cropped versions added below reach the output.
                movie.setTracks(new LinkedList<Track>());
                // The rename result is only logged, and the target path is returned either way.
                if (videoLength <= 3750) {
                    File file = new File(destDir.getAbsolutePath() + File.separator + outputName + ".mp4");
                    boolean result = AlgoTrace.renameFile(inputPath, file.toString());
                    Logger2.i("ClipUtil","rename result:" + result);

                    Logger2.i("ClipUtil", "short video....................");
                    return file.toString();
                }else {
                    // Any unknown timestamp falls back to the last 3750 ms, so a 10000 ms clip
                    // keeps 6250 to 10000.
                    if (btnDownTimestamp < 0 ||
                            videoStartTimestamp < 0 || videoStopTimestamp < 0) {
                        startTime = videoLength - 3750;
                        endTime = videoLength;
                    } else {
                        // beforeBtn and afterBtn are the milliseconds from start to press and from
                        // press to stop, clamped at 0. The window starts 3050 ms before the press
                        // but not before 0. It ends 700 ms after the press, or at the clip end
                        // when less than 700 ms followed. Length 10000 with start 1000, press 6000
                        // and stop 11000 gives 5000 and 5000, so the window is 1950 to 5700 ms.
                        long beforeBtn = Math.max(0, btnDownTimestamp - videoStartTimestamp);
                        long afterBtn = Math.max(0, videoStopTimestamp - btnDownTimestamp);

                        if (afterBtn < 700) { // 如果按钮时间戳之后录像小于700
                            if (beforeBtn < 3050) {
                                startTime = 0;
                            } else {
                                startTime = beforeBtn - 3050;
                            }
                            endTime = videoLength;
                        } else {
                            if (beforeBtn < 3050) {
                                startTime = 0;
                            } else {
                                startTime = beforeBtn - 3050;
                            }
                            endTime = Math.min(beforeBtn + 700, videoLength);
                        }

                        Logger2.i("ClipUtil", "video before bth , after bth=" + beforeBtn + ", " + afterBtn);
                    }

                    boolean timeCorrected = false;
                    Logger2.i("ClipUtil", "bth, videostart, video stop, start, end = " + btnDownTimestamp + "," + videoStartTimestamp + ", " + videoStopTimestamp + "," + startTime + "," + endTime);

                    // milliseconds to seconds
                    startTime = startTime / 1000;
                    endTime = endTime / 1000;

                    // Only a track with sync samples moves the bounds: start moves back and end
                    // moves forward to sync samples, so the window can only grow.
                    for (Track track : tracks) {
                        if (track.getSyncSamples() != null && track.getSyncSamples().length > 0) {
                            if (timeCorrected) {
                                // This exception here could be a false positive in case we have multiple tracks
                                // with sync samples at exactly the same positions.

                                Logger2.e("ClipUtil", "The startTime has already been corrected by another track with SyncSample. Not Supported.");
                                throw new RuntimeException("The startTime has already been corrected by another track with SyncSample. Not Supported.");
                            }
                            startTime = alignToSyncSample(track, startTime, false);
                            endTime = alignToSyncSample(track, endTime, true);

                            timeCorrected = true;
                        }
                    }

                    Logger2.i("ClipUtil", "after adjust start, end=" + startTime + ", " + endTime);

                    // Each track is cut by sample index. startSample1 ends as the last sample
                    // starting at or before startTime, and endSample1 as the last starting at or
                    // before endTime. With 0.5 s samples and bounds of 1.0 and 3.0 s, these are 2
                    // and 6.
                    for (Track track : tracks) {
                        long currentSample = 0;
                        double currentTime = 0;

                        long startSample1 = -1;
                        long endSample1 = -1;

                        for (int j = 0; j < track.getSampleDurations().length; j++) {
                            long delta = track.getSampleDurations()[j];


                            if (currentTime <= startTime) {
                                // current sample is still before the new starttime
                                startSample1 = currentSample;
                            }
                            if (currentTime <= endTime) {
                                // current sample is after the new start time and still before the new endtime
                                endSample1 = currentSample;
                            } else {
                                // current sample is after the end of the cropped video
                                break;
                            }
                            currentTime += (double) delta / (double) track.getTrackMetaData().getTimescale();
                            currentSample++;
                        }
                        movie.addTrack(new CroppedTrack(track, startSample1, endSample1));
                    }
                    // The rebuilt movie overwrites any file with the same name, and outputPath is
                    // set only after writing succeeds.
                    Container out = new DefaultMp4Builder().build(movie);

                    FileOutputStream fos = new FileOutputStream(destDir.getAbsolutePath() + File.separator + outputName + ".mp4");
                    FileChannel fc = fos.getChannel();
                    out.writeContainer(fc);
                    fos.flush();
                    fc.close();
                    fos.close();
                    outputPath = destDir.getAbsolutePath() + File.separator  + outputName + ".mp4";
                }
            }
        }

        return outputPath;
    }
}
