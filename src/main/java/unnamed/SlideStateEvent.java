package unnamed;

/**
 * Posted on the event bus when a swing row's slide menu comes to rest: sliding is true while the
 * menu stands open, false once closed.
 */
public class SlideStateEvent {

    /**
     * True reports a menu standing open, not a menu in motion.
     */
    public boolean sliding;

    public SlideStateEvent(boolean sliding) {
        this.sliding = sliding;
    }
}
