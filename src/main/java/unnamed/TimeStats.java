/*
 * Holds start, end and elapsed long values, all zero until a caller sets them.
 */
package unnamed;

public class TimeStats {

    public long startTime;
    public long endTime;
    public long elapsed;

}
