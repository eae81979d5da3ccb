/*
 * BaseEvent with only success set; enabled keeps its default true.
 */
package unnamed;

public class LoadEvent extends BaseEvent {
    public LoadEvent(boolean success) {
        this.success = success;
    }
}
