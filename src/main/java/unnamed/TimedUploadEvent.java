/*
 * BaseEvent set from success, an id and enabled.
 */
package unnamed;

public class TimedUploadEvent extends BaseEvent {
    public TimedUploadEvent(boolean success, long planId, boolean enabled) {
        this.success = success;
        this.id = planId;
        this.enabled = enabled;
    }
}
