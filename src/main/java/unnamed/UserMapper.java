/*
 * Converts a UserProfileBean into a local User. It copies first name, handedness and height, sets
 * fixed grip values of 7, 5 and 2, and stores the profile id negated as s_id, so id 42 becomes
 * -42.
 */
package unnamed;

import com.ixbetia.eagle.data.dao.User;

public class UserMapper {

    /**
     * @param user UserProifleBean
     * @return User
     */
    public static User toUser(UserProfileBean user) {
        User localUser = new User();
        localUser.setFirst_name(user.getFname());
        localUser.setHanded(user.getLeft_hand());
        localUser.setHeight((float) user.getHeight().doubleValue());
        localUser.setGrip_position(7f);
        localUser.setGrip_posture(5f);
        localUser.setGrip_position_y(2f);
        localUser.setS_id(-user.get_id());
        return localUser;
    }
}
