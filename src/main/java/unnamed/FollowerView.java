package unnamed;

import com.ixbetia.eagle.data.dao.User;

/**
 * Interface for follower
 */
public interface FollowerView extends PlayerListener {
    /**
     * Follow, unfollow and block actions on a user.
     */
    public void loadUserById(long userId);

    public void followUser(User user);

    public void unfollowUser(User user);

    public void blockUser(User user);
}
