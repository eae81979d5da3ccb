/*
 * Contract for play and pause, switching to a swing by user, L id and id, selecting or clearing an
 * index, and enabling the controls.
 */
package unnamed;

/**
 * Swing control
 */
public interface SwingControlView {
    public void play();
    public void pause();
    public void updateSwing(long userId, long swingLId, long swingId);
    public void clearSelection();
    public void selectIndex(int index);
    public void setControlsEnabled(boolean enabled);
}
