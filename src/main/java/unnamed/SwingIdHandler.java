/*
 * Contract that selects or removes a swing by id, plus PlayerListener callbacks.
 */
package unnamed;

public interface SwingIdHandler extends PlayerListener {
    public void selectSwing(long swingId);
    public void removeSwing(long swingId);
}
