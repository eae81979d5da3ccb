// Stand-in for the calendar fork's day cell as decorators see it (unnamed.DayDecoration).
package unnamed;

import android.graphics.drawable.Drawable;

public interface DayDecoration {
    void setBackground(Drawable background);

    void setColor(int color);
}
