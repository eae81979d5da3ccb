/*
 * Plays short sound resources through one shared MediaPlayer held by a lazily created instance.
 * Each play method returns at once when the voice setting in FeatureToggle is off; otherwise it
 * stops and resets the player, builds an android.resource URI from the resource's package, type
 * and entry names, loads it, sets the volume from the music stream and starts. Exceptions while
 * loading or starting are logged and swallowed, so a missing or bad resource plays nothing.
 */
package unnamed;

import android.content.ContentResolver;
import android.content.Context;
import android.content.res.Resources;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;

import com.ixbetia.z3a.common.ZPApplication;

public class SoundPlayer {
    private static final String tag = SoundPlayer.class.getSimpleName();
    private AudioManager audioManager = (AudioManager) ZPApplication.getAppContext().getSystemService(Context.AUDIO_SERVICE);
    private MediaPlayer mediaPlayer = new MediaPlayer();
    private static SoundPlayer instance = null;
    boolean released = false;
    boolean prepared = false;

    private SoundPlayer() {}

    /**
     * The context argument is not used; the player always loads through the application context.
     */
    public static SoundPlayer getInstance(Context context) {
        if (instance == null) {
            instance = new SoundPlayer();
        }
        return instance;
    }

    /***
     * this method just play short sound.
     */
    public void playResource(int soundResourceID) {
        if(!FeatureToggle.getInstance().isVoiceConfig()){
            return ;
        }
        // Ends and resets any earlier sound so the player is idle before the new source is set.
        stopPlayback();
        try {
            mediaPlayer.reset();
            Resources resources = ZPApplication.getAppContext().getResources();
            // For a raw resource the path is the package name, then raw, then the entry name.
            Uri uri = Uri.parse(
                    ContentResolver.SCHEME_ANDROID_RESOURCE
                            + "://"
                            + resources.getResourcePackageName(soundResourceID) + '/'
                            + resources.getResourceTypeName(soundResourceID) + '/'
                            + resources.getResourceEntryName(soundResourceID));

            mediaPlayer.setDataSource(ZPApplication.getAppContext(), uri);
            // prepare blocks the calling thread until the sound is loaded.
            mediaPlayer.prepare();
            updateVolume();
            mediaPlayer.start();
        } catch (Exception e) {
            Logger.logError(tag, "play Exception!");
            e.printStackTrace();
        }
    }

    /**
     * Plays a sound resource and registers the listener for its completion.
     * @return 1 if voice is enabled, 0 otherwise
     */
    public int playResourceWithListener(int soundResourceID, MediaPlayer.OnCompletionListener completeListener) {
        if(!FeatureToggle.getInstance().isVoiceConfig()){
            return 0;
        }
        stopPlayback();
        try {
            mediaPlayer.reset();
            Resources resources = ZPApplication.getAppContext().getResources();
            Uri uri = Uri.parse(
                    ContentResolver.SCHEME_ANDROID_RESOURCE
                            + "://"
                            + resources.getResourcePackageName(soundResourceID) + '/'
                            + resources.getResourceTypeName(soundResourceID) + '/'
                            + resources.getResourceEntryName(soundResourceID));

            mediaPlayer.setDataSource(ZPApplication.getAppContext(), uri);
            // A null listener is not set, so this method never clears an earlier one;
            // clearCompletionListener does that.
            if (completeListener != null){
                mediaPlayer.setOnCompletionListener(completeListener);
            }

            mediaPlayer.prepare();
            updateVolume();
            mediaPlayer.start();
        } catch (Exception e) {
            Logger.logError(tag, "play Exception!");
            e.printStackTrace();
        }
        return 1;
    }

    /**
     * Plays a sound resource, preparing the player asynchronously
     */
    public void playResourceAsync(int soundResourceID) {
        if (!FeatureToggle.getInstance().isVoiceConfig()) {
            return;
        }
        stopPlayback();
        try {
            mediaPlayer.reset();
            Resources resources = ZPApplication.getAppContext().getResources();
            Uri uri = Uri.parse(
                    ContentResolver.SCHEME_ANDROID_RESOURCE
                            + "://"
                            + resources.getResourcePackageName(soundResourceID) + '/'
                            + resources.getResourceTypeName(soundResourceID) + '/'
                            + resources.getResourceEntryName(soundResourceID));

            mediaPlayer.setDataSource(ZPApplication.getAppContext(), uri);
            // Returns before loading ends; start runs in the prepared callback.
            mediaPlayer.prepareAsync();
            updateVolume();
            mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mp) {
                    mediaPlayer.start();
                }
            });

        } catch (Exception e) {
            Logger.logError(tag, "play Exception!");
            e.printStackTrace();
        }

    }

    public void clearCompletionListener() {
        if (mediaPlayer != null){
            mediaPlayer.setOnCompletionListener(null);
        }
    }

    /**
     * stopPlayback any playing tracks and reset player
     */
    public void stopPlayback() {
        // isPlaying and stop can throw IllegalStateException in some player states, which is
        // logged; the reset in finally then returns the player to idle.
        try {
            if (mediaPlayer.isPlaying()) {
                mediaPlayer.stop();
            }
        } catch (IllegalStateException e) {
            Logger.logError(tag, "stop IllegalStateException!");
        } finally {
            mediaPlayer.reset();
        }
    }

    /**
     * Update current media volume
     */
    public void updateVolume() {
        // Scales the player to the music stream's current share of its maximum, e.g. 5 of 15 gives
        // 0.33 on both channels.
        int maxVolume = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
        float currentVolume = (float) audioManager.getStreamVolume(AudioManager.STREAM_MUSIC) / maxVolume;
        mediaPlayer.setVolume(currentVolume, currentVolume);
    }

    /***
     * get the duration of a resource.
     */
    public int getResourceDuration(int resourceId){

        Resources resources = ZPApplication.getAppContext().getResources();
        Uri uri = Uri.parse(
                ContentResolver.SCHEME_ANDROID_RESOURCE
                        + "://"
                        + resources.getResourcePackageName(resourceId) + '/'
                        + resources.getResourceTypeName(resourceId) + '/'
                        + resources.getResourceEntryName(resourceId));

        MediaPlayer mp = MediaPlayer.create(ZPApplication.getAppContext(), uri);
        int duration = mp.getDuration();
        mp.release();
        return duration;
    }


}
