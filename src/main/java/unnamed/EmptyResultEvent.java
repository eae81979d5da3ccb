/*
 * Event carrying only the BaseEvent defaults: success false, enabled true.
 */
package unnamed;

public class EmptyResultEvent extends BaseEvent {
    public EmptyResultEvent() {
    }
}
