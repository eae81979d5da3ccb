// Stand-in for the calendar fork's day decorator (unnamed.CalendarDayDecorator): which days to restyle, and how.
package unnamed;

import com.prolificinteractive.materialcalendarview.CalendarDay;

public interface CalendarDayDecorator {
    boolean shouldDecorate(CalendarDay day);

    void decorate(DayDecoration view);
}
