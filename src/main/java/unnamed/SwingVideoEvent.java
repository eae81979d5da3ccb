package unnamed;

/**
 * A swing video to link to its swing's server id and upload: the swing's local id, its user and
 * the server id.
 */
public class SwingVideoEvent {
    public long swingLocalId;
    public long userId;
    /**
     * Holds the swing's server id, a long, despite its name.
     */
    public long videoInfo;
}
