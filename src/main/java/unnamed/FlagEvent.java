/*
 * Event that carries one boolean flag.
 */
package unnamed;

public class FlagEvent {
    public boolean flag;

    public FlagEvent(boolean flag) {
        this.flag = flag;
    }
}
