/*
 * Event that carries an int count, which is fixed once built.
 */
package unnamed;

public class CountEvent {
    public final int count;

    public CountEvent(int count) {
        this.count = count;
    }
}
