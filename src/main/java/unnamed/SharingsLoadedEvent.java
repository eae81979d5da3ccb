package unnamed;

/**
 * Posted on the event bus when featured sharings have been fetched: success, whether any came,
 * and whether the fetch was a refresh.
 */
public class SharingsLoadedEvent {

    public boolean success;
    public boolean hasData;
    public boolean refresh;

    /**
     * The order is success, hasData, refresh; all three are booleans, so a swapped call still
     * compiles.
     */
    public SharingsLoadedEvent(boolean success, boolean hasData, boolean refresh) {
        this.success = success;
        this.hasData = hasData;
        this.refresh = refresh;
    }
}
