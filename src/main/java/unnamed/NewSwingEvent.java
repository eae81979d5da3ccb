/*
 * Holds start, end and duration values, each stored as given rather than derived from one another,
 * plus an active flag that starts false until setActive changes it.
 */
package unnamed;

public class NewSwingEvent {

    public long startTime;
    public long endTime;
    public long duration;
    public boolean active;

    public NewSwingEvent(long startTime, long endTime, long duration){
        this.startTime = startTime;
        this.endTime = endTime;
        this.duration = duration;
        this.active = false;
    }

    public void setActive(boolean active){
        this.active = active;
    }
}
