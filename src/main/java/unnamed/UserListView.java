/*
 * Contract that loads a User, syncs a list of swing ids for that user, and deletes a swing by id.
 */
package unnamed;

import com.ixbetia.eagle.data.dao.User;

import java.util.ArrayList;

public interface UserListView extends PlayerListener {
    public void loadUser(User user);

    public void syncUserSwings(User user, ArrayList<Long> swingIds);

    public void deleteSwing(long id);
 }
