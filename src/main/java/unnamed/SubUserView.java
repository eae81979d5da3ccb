/*
 * Contract that lists sub users by activation state with a loadNext flag, and adds, removes or
 * clears sub users by user id.
 */
package unnamed;

import com.ixbetia.eagle.data.entity.SubUserData;

import java.util.List;

/**
 * Interface for sub user
 */
public interface SubUserView extends PlayerListener {
    List<SubUserData> getSubUsers(boolean activated, boolean loadNext);

    void clearSubUsers();

    void removeSubUser(long userId);

    void addSubUser(long userId);
}
