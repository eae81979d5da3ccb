/*
 * A BaseEvent carrying one clubSettings flag; the constructor overwrites its false initializer.
 */
package unnamed;

public class ToggleSettings extends BaseEvent {

    public boolean clubSettings = false;

    public ToggleSettings(boolean clubSettings){
        this.clubSettings = clubSettings;
    }
}
