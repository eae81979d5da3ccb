/*
 * Turns the repository's sub-users into display rows with a formatted name, adds letter headers to
 * long lists, and forwards the other contract calls to the repository. isHistory chooses the
 * source list: all sub-users, or only those under the given parent id.
 */
package unnamed;

import android.text.TextUtils;

import com.ixbetia.eagle.data.dao.User;
import com.ixbetia.eagle.data.entity.SubUserData;

import java.util.ArrayList;
import java.util.List;

public class SubUserPresenter implements SubUserContract {
    /**
     * Log tag taken from the class's simple name.
     */
    private String tag;
    private SubUserReadRepository repository;

    public SubUserPresenter(SubUserReadRepository repository) {
        tag = SubUserPresenter.class.getSimpleName();
        this.repository = repository;
    }

    @Override
    public List<SubUserData> getSubUsers(long lUserId, boolean isHistory, boolean isPrefix) {
        List<SubUserData> result = new ArrayList<>();
        List<User> subUsers = null;
        // When isHistory is true, lUserId is not used.
        if (isHistory) {
            subUsers = repository.getSubUsers();
        } else {
            subUsers = repository.getSubUsersByParent(lUserId);
        }

        if (subUsers != null && subUsers.size() > 0) {
            // Starts at -1, which no char value equals, so the first user of a long list always
            // gets a header.
            long last_char = -1;
            int index = 0;
            for (int i = 0; i < subUsers.size(); i++) {
                User sub_user = subUsers.get(i);
                // Display name: empty if both parts are empty, the non-empty part alone if either is
                // empty, else "first last".
                String username = "";
                if (TextUtils.isEmpty(sub_user.getFirst_name())
                        && TextUtils.isEmpty(sub_user.getLast_name())) {
                    username = "";
                } else {
                    if (TextUtils.isEmpty(sub_user.getFirst_name())
                            || TextUtils.isEmpty(sub_user.getLast_name())) {
                        // If only the last name is present, this gives the last name.
                        username = TextUtils.isEmpty(sub_user.getFirst_name())
                                ? sub_user.getLast_name() : sub_user.getFirst_name();
                    } else {
                        username = sub_user.getFirst_name() + " " + sub_user.getLast_name();
                    }
                }
                // Long lists get a header entry whenever the initial letter changes.
                if (subUsers.size() >= 20) {
                    // An empty pinyin falls back to "#", so all such users share one group.
                    String pinyin = "";
                    if (!TextUtils.isEmpty(sub_user.getPinyin())) {
                        pinyin = sub_user.getPinyin().toUpperCase();
                    } else {
                        pinyin = "#";
                    }
                    Logger2.debug(tag, "last_char= " + last_char + " =char= " + Long.valueOf(pinyin.charAt(0)));
                    // Only the previous row is compared, so a letter that comes back after another
                    // letter gets a new header; pinyin ann, Bob, bea gives header, ann, header,
                    // Bob, bea.
                    if (last_char != Long.valueOf(pinyin.charAt(0))) {
                        last_char = Long.valueOf(pinyin.charAt(0));
                        // The header carries the same name and user as the row added right after
                        // it.
                        SubUserData subUserData0 = new SubUserData();
                        subUserData0.setUserName(username);
                        subUserData0.setUser(sub_user);
                        subUserData0.setIsHeader(true);
                        result.add(subUserData0);
                        index++;
                    }
                }
                SubUserData subUserData = new SubUserData();
                subUserData.setUserName(username);
                subUserData.setUser(sub_user);
                subUserData.setIsHeader(false);
                result.add(subUserData);
            }
        }

        // Empty when the repository returns null or no users.
        return result;
    }


    /**
     * Passes the id to the repository's removeSubUser.
     */
    @Override
    public void selectUser(long userId) {
        repository.removeSubUser(userId);

    }

    /**
     * Passes the id to the repository's selectSubUser.
     */
    @Override
    public void deleteSubUser(long id) {
        repository.selectSubUser(id);
    }

    /**
     * Passes the id to the repository's refreshSubUser.
     */
    @Override
    public void setDefaultUser(long id) {
        repository.refreshSubUser(id);
    }
}
