/*
 * Holds one long time value in timeMillis, set by the constructor.
 */
package unnamed;

public class TimestampHolder {

    public long timeMillis;

    public TimestampHolder(long time){
        this.timeMillis = time;
    }

}
