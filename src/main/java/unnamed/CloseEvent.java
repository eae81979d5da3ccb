package unnamed;

/**
 * Posted on the EventBus to close the login screens.
 */
public class CloseEvent {
    /**
     * Set once at construction; receivers read it through shouldFinish().
     */
    private final boolean finish;

    public CloseEvent(boolean finish) {
        this.finish = finish;
    }

    public boolean shouldFinish() {
        return finish;
    }
}
