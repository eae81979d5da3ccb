/*
 * BaseEvent set from success, an id and enabled.
 */
package unnamed;

public class TimedStatusEvent extends BaseEvent {
    public TimedStatusEvent(boolean success, long id, boolean enabled) {
        this.id = id;
        this.success = success;
        this.enabled = enabled;
    }
}
