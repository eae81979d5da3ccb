/*
 * Lists sub-users for display, with operations to select or delete one, or make one the default,
 * each by id.
 */
package unnamed;

import com.ixbetia.eagle.data.entity.SubUserData;

import java.util.List;

public interface SubUserContract {

    List<SubUserData> getSubUsers(long lUserId, boolean isHistory, boolean isPrefix);

    void selectUser(long userId);

    void deleteSubUser(long id);

    void setDefaultUser(long id);

}
