/*
 * Passes each store call to the sub-user write repository.
 */
package unnamed;

import com.ixbetia.eagle.data.dao.User;

public class UserStorePresenter implements UserStore {
  /**
   * Log tag taken from the class's simple name.
   */
  private final String tag;
  private SubUserWriteRepository repository;

    public UserStorePresenter(SubUserWriteRepository repository) {
        this.tag = UserStorePresenter.class.getSimpleName();
        this.repository = repository;
    }

    @Override
    public void addUser(User user) {

        this.repository.addSubUser(user);
    }

    @Override
    public void updateUser(User user) {
        this.repository.updateSubUser(user);
    }

    /**
     * Removing by object calls saveSubUser, while removing by id calls deleteSubUser.
     */
    @Override
    public void removeUser(User user) {

        this.repository.saveSubUser(user);
    }

    @Override
    public void removeUserById(long user_id) {

        this.repository.deleteSubUser(user_id);
    }
}
