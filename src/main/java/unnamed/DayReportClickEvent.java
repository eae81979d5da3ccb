package unnamed;

/**
 * Posted on the event bus when the day report row of a day's swing list is tapped; date is the
 * day that row reports (the row's id).
 */
public class DayReportClickEvent {

    /**
     * All subscribers get this same object, so a change to date by one is seen by those after it.
     */
    public long date;

    public DayReportClickEvent(long date) {
        this.date = date;
    }
}
