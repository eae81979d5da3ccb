/*
 * BaseEvent with success taken from the given status.
 */
package unnamed;

public class StatusEvent extends BaseEvent {
    public StatusEvent(boolean status) {
        this.success = status;
    }
}
