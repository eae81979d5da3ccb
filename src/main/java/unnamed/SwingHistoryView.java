/*
 * Contract that loads a User's swings and returns them as ClubListItem entries, with a loadNext
 * flag.
 */
package unnamed;

import com.ixbetia.eagle.data.dao.User;

import java.util.List;

/**
 * Swing history
 */
public interface SwingHistoryView extends PlayerListener {
    void loadSwings(User user);

    List<ClubListItem> getSwings(User user, boolean loadNext);
}
