/*
 * Implements the store by forwarding each call to SwingVideoRepository.
 */
package unnamed;

import com.ixbetia.eagle.data.dao.Swing;
import com.ixbetia.eagle.data.dao.SwingVideo;

public class SwingVideoStoreImpl implements SwingVideoStore {
    SwingVideoRepository repository;

    public SwingVideoStoreImpl(SwingVideoRepository repository) {
        this.repository = repository;
    }

    @Override
    public SwingVideo getSwingVideo(long swing_s_id, long pUserId) {

        return repository.getSwingVideo(swing_s_id, pUserId);
    }

    /**
     * The second argument, declared userId in the interface, is passed unchanged to
     * attachSwingVideo.
     */
    @Override
    public void saveSwingVideo(SwingVideo video, long swingId) {
        repository.attachSwingVideo(video, swingId);
    }

    @Override
    public void saveSwing(Swing swing) {
        repository.saveSwing(swing);
    }
}
