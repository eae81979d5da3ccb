/*
 * Pairs an active flag with a caption string, both public and set by the constructor.
 */
package unnamed;

public class NoticeInfo {

    public boolean active;
    public String caption;

    public NoticeInfo(boolean active, String caption){
        this.active = active;
        this.caption = caption;
    }

}
