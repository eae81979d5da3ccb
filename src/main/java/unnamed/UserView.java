package unnamed;

import com.ixbetia.eagle.data.dao.User;

/**
 * Interface for user view
 */

public interface UserView extends PlayerListener {
    /**
     * Displays and refreshes a user.
     */
    public void showUser(User user);
    public void refresh();
}
