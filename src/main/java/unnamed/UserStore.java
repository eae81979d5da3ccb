/*
 * Adds, updates and removes users, by object or by id.
 */
package unnamed;

import com.ixbetia.eagle.data.dao.User;

public interface UserStore {

    void removeUserById(long user_id);

    void addUser(User user);

    void updateUser(User user);

    void removeUser(User user);

}
