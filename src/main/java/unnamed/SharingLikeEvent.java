/*
 * Event pairing a sharing id with a boolean result for it.
 */
package unnamed;

public class SharingLikeEvent {
    public int sharingId;
    public boolean liked;

    public SharingLikeEvent(int sharingId, boolean liked) {
        this.sharingId = sharingId;
        this.liked = liked;
    }
}
