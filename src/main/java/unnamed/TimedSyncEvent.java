/*
 * BaseEvent set from success and an id; the syncing argument goes into enabled.
 */
package unnamed;

public class TimedSyncEvent extends BaseEvent {
    public TimedSyncEvent(boolean success, long plantId, boolean syncing) {
        this.success = success;
        this.id = plantId;
        this.enabled = syncing;
    }
}
