/*
 * BaseEvent set from the given success and enabled values; id stays 0.
 */
package unnamed;

public class FlagPairEvent extends BaseEvent {
    public FlagPairEvent(boolean success, boolean enabled) {
        this.success = success;
        this.enabled = enabled;
    }
}
