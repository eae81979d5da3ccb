/*
 * Contract for swing analysis: readiness, autoplay and mute flags, clearing the cache, getting a
 * Swing or its Bitmap by swing L id, scoring a swing, and mapping a score to a level.
 */
package unnamed;

import android.graphics.Bitmap;

import com.ixbetia.eagle.data.dao.Swing;

/**
 * Swing analysis interface
 */
public interface SwingAnalysisView extends PlayerListener {
    boolean isReady();

    void setAutoPlay(boolean autoPlay);

    void setMuted(boolean muted);

    void clearCache();

    Swing getSwing(long swingLId);

    Bitmap getSwingBitmap(long swingLId);

    int scoreToLevel(double score);

    double calculateScore(long swingLId, long userId);

}
