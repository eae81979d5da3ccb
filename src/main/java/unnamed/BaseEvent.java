/*
 * Shared event fields: an id, success defaulting to false and enabled to true.
 */
package unnamed;

public class BaseEvent {
    public long id;
    public boolean success = false;
    public boolean enabled = true;
}
