/*
 * BaseEvent set from success, an id and enabled.
 */
package unnamed;

public class TimedDeleteEvent extends BaseEvent {
    public TimedDeleteEvent(boolean success, long plantId, boolean enabled) {
        this.success = success;
        this.id = plantId;
        this.enabled = enabled;
    }
}
