/*
 * Stand-in for the media composing library Media for Mobile (org.m4m), which is not served by any
 * registry used here. It joins the source files' MP4 tracks (each cut to its segment) into the
 * target file with the mp4parser library, without re-encoding: the target formats, time scale and
 * video effects are kept but not applied. start() works on its own thread, as the library does,
 * and reports to the listener once the caller waits for it.
 */
package org.m4m;

import com.coremedia.iso.boxes.Container;
import com.googlecode.mp4parser.authoring.Movie;
import com.googlecode.mp4parser.authoring.Track;
import com.googlecode.mp4parser.authoring.builder.DefaultMp4Builder;
import com.googlecode.mp4parser.authoring.tracks.AppendTrack;
import com.googlecode.mp4parser.authoring.tracks.CroppedTrack;

import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import unnamed.AudioTargetFormat;
import unnamed.ComposerListener;
import unnamed.MediaFactory;
import unnamed.Pair2;
import unnamed.SourceFile;
import unnamed.TimeRange;
import unnamed.VideoEffect;
import unnamed.VideoTargetFormat;

public class MediaComposer {
    private final MediaFactory factory;
    private final ComposerListener listener;
    private final List<SourceFile> sourceFiles = new ArrayList<>();
    private final List<VideoEffect> effects = new ArrayList<>();
    private String targetFile;
    private VideoTargetFormat videoFormat;
    private AudioTargetFormat audioFormat;
    private float timeScale = 1;

    public MediaComposer(MediaFactory factory, ComposerListener listener) {
        this.factory = factory;
        this.listener = listener;
    }

    public void addSourceFile(String path) throws IOException {
        sourceFiles.add(new SourceFile(path));
    }

    public List<SourceFile> getSourceFiles() {
        return sourceFiles;
    }

    public void setTargetFile(String path) {
        targetFile = path;
    }

    public void setTargetVideoFormat(VideoTargetFormat format) {
        videoFormat = format;
    }

    public void setTargetAudioFormat(AudioTargetFormat format) {
        audioFormat = format;
    }

    /**
     * The range argument is ignored and the scale is only stored, so no part of the output changes
     * speed, whereas the library applies the scale to that range.
     */
    public void setVideoTimeScale(float scale, TimeRange range) {
        timeScale = scale;
    }

    public void addVideoEffect(VideoEffect effect) {
        effects.add(effect);
    }

    public void start() {
        final Thread caller = Thread.currentThread();
        new Thread(new Runnable() {
            @Override
            public void run() {
                // the listener's notify is only seen by a caller already waiting on it
                for (int i = 0; i < 10000 && caller.getState() != Thread.State.WAITING
                        && caller.getState() != Thread.State.TIMED_WAITING && caller.isAlive(); i++) {
                    try {
                        Thread.sleep(1);
                    } catch (InterruptedException e) {
                        return;
                    }
                }
                listener.onMediaStart();
                try {
                    compose();
                    // Progress is reported only once, as 1, after the whole target file is
                    // written, whereas the library reports it step by step while it encodes.
                    listener.onMediaProgress(1f);
                    listener.onMediaDone();
                } catch (Exception e) {
                    listener.onError(e);
                }
            }
        }, "MediaComposer").start();
    }

    private void compose() throws IOException {
        Map<String, List<Track>> byHandler = new LinkedHashMap<>();
        for (SourceFile file : sourceFiles) {
            Pair2<Long, Long> segment = file.getSegment();
            if (segment != null && segment.second <= segment.first) continue;
            for (Track track : getTracks(file)) {
                Track part = segment == null ? track : crop(track, segment.first, segment.second);
                List<Track> list = byHandler.get(track.getHandler());
                if (list == null) byHandler.put(track.getHandler(), list = new ArrayList<>());
                list.add(part);
            }
        }
        Movie out = new Movie();
        for (List<Track> tracks : byHandler.values()) {
            out.addTrack(tracks.size() == 1 ? tracks.get(0) : new AppendTrack(tracks.toArray(new Track[0])));
        }
        Container container = new DefaultMp4Builder().build(out);
        try (FileOutputStream fos = new FileOutputStream(targetFile)) {
            container.writeContainer(fos.getChannel());
        }
    }

    private static List<Track> getTracks(SourceFile file) {
        try {
            java.lang.reflect.Method m = SourceFile.class.getDeclaredMethod("getMovie");
            m.setAccessible(true);
            return ((Movie) m.invoke(file)).getTracks();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The samples that start inside [from, to) microseconds. */
    private static Track crop(Track track, long from, long to) {
        long scale = track.getTrackMetaData().getTimescale();
        long[] durations = track.getSampleDurations();
        long time = 0;
        int first = durations.length, last = durations.length;
        for (int i = 0; i < durations.length; i++) {
            long us = time * 1000000L / scale;
            if (first == durations.length && us >= from) first = i;
            if (to > 0 && us >= to) {
                last = i;
                break;
            }
            time += durations[i];
        }
        return new CroppedTrack(track, first, Math.max(first, last));
    }
}
