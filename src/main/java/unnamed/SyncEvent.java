/*
 * Carries two public flags, initial and showPopup, set by the constructor.
 */
package unnamed;

public class SyncEvent {

    public boolean initial;
    public boolean showPopup;

    public SyncEvent(boolean initial, boolean showPopup){
        this.initial = initial;
        this.showPopup = showPopup;
    }

}
