package unnamed;

/**
 * Posted on the event bus when a purchase has been verified and recorded.
 */
public class PurchaseEvent {

    /**
     * false when the purchase was not verified or not recorded; no reason is carried.
     */
    public boolean success;

    public PurchaseEvent(boolean success) {
        this.success = success;
    }
}
