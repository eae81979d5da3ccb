/*
 * Immutable user identity of id, name and email, each of which may be null.
 */
package unnamed;

public class UserInfo {
    /**
     * Shared instance with all three fields null; isEmpty is true only in that all-null case.
     */
    public static final UserInfo EMPTY = new UserInfo();

    public final String userId;
    public final String userName;
    public final String userEmail;

    public UserInfo() {
        this(null, null, null);
    }

    public UserInfo(String userId, String userName, String userEmail) {
        this.userId = userId;
        this.userName = userName;
        this.userEmail = userEmail;
    }

    public boolean isEmpty() {
        return userId == null && userName == null && userEmail == null;
    }
}
