/*
 * Event that carries one int position.
 */
package unnamed;

public class PositionEvent {
    public int position;

    public PositionEvent(int position) {
        this.position = position;
    }
}
