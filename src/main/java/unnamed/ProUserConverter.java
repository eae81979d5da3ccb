package unnamed;

import com.ixbetia.eagle.data.dao.User;

/**
 * Makes the user row that stands for a pro: its server id is the negated package id.
 */
public class ProUserConverter {

    public static User toUser(ProPackage pro) {
        User user = new User();
        // For example, package id 12 gives the server id -12.
        user.setS_id(-pro.get_id());
        user.setFirst_name(pro.getFname());
        // A null height or handedness leaves the User's default value in place.
        if (pro.getHeight() != null) {
            user.setHeight(pro.getHeight().floatValue());
        }
        if (pro.getLeft_hand() != null) {
            user.setHanded(pro.getLeft_hand());
        }
        return user;
    }
}
