/*
 * Contract that saves a Swing and reads or updates its SwingVideo for a user;
 * ReviewVideoFragmentMembersInjector supplies it as the fragment's presenter.
 */
package unnamed;

import com.ixbetia.eagle.data.dao.Swing;
import com.ixbetia.eagle.data.dao.SwingVideo;

/**
 * Interface for swing video repository
 */
public interface SwingVideoRepository2 extends PlayerListener {
    public void saveSwing(Swing swing);

    public SwingVideo getSwingVideo(long swingId, long userId);

    public void updateSwingVideo(SwingVideo video, long userId);
}
