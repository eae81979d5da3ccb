// Stand-in for com.prolificinteractive.materialcalendarview.MonthView of the fork of material-calendarview the
// code was written against (not in the served artifact, whose MonthView is an internal page): a view showing one
// month as a grid of day cells, weeks starting on Sunday. A tap on a day tells the OnDateClickListener; decorators
// restyle the days they choose. addDecorator adds one, showPreviousMonth()/showNextMonth() show the month
// before/after (returning its first day), setCurrentMonth shows a given month.
package com.prolificinteractive.materialcalendarview;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import unnamed.CalendarDayDecorator;
import unnamed.DayDecoration;

public class MonthView extends LinearLayout {

    public interface OnDateClickListener {
        void onDateClick(CalendarDay day);
    }

    private final List<CalendarDayDecorator> decorators = new ArrayList<>();
    private final List<DayCell> cells = new ArrayList<>();
    private OnDateClickListener listener;
    private int year;
    private int month;

    public MonthView(Context context) {
        this(context, null);
    }

    public MonthView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        for (int r = 0; r < 6; r++) {
            LinearLayout row = new LinearLayout(context);
            for (int c = 0; c < 7; c++) {
                DayCell cell = new DayCell(context);
                cells.add(cell);
                row.addView(cell, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
            }
            addView(row, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1));
        }
        Calendar now = Calendar.getInstance();
        show(now.get(Calendar.YEAR), now.get(Calendar.MONTH));
    }

    public void setOnDateClickListener(OnDateClickListener listener) {
        this.listener = listener;
    }

    public void addDecorator(CalendarDayDecorator decorator) {
        decorators.add(decorator);
        show(year, month);
    }

    public void setCurrentMonth(CalendarDay day) {
        show(day.getYear(), day.getMonth());
    }

    public CalendarDay getCurrentMonth() {
        return new CalendarDay(year, month, 1);
    }

    public CalendarDay showPreviousMonth() {
        return step(-1);
    }

    public CalendarDay showNextMonth() {
        return step(1);
    }

    private CalendarDay step(int months) {
        Calendar c = new CalendarDay(year, month, 1).getCalendar();
        c.add(Calendar.MONTH, months);
        show(c.get(Calendar.YEAR), c.get(Calendar.MONTH));
        return getCurrentMonth();
    }

    private void show(int year, int month) {
        this.year = year;
        this.month = month;
        Calendar c = new CalendarDay(year, month, 1).getCalendar();
        int lead = c.get(Calendar.DAY_OF_WEEK) - Calendar.SUNDAY;
        int days = c.getActualMaximum(Calendar.DAY_OF_MONTH);
        for (int i = 0; i < cells.size(); i++) {
            int d = i - lead + 1;
            cells.get(i).bind(d >= 1 && d <= days ? new CalendarDay(year, month, d) : null);
        }
    }

    private final class DayCell extends TextView implements DayDecoration, View.OnClickListener {
        private CalendarDay day;

        DayCell(Context context) {
            super(context);
            setGravity(Gravity.CENTER);
            setOnClickListener(this);
        }

        void bind(CalendarDay day) {
            this.day = day;
            setText(day == null ? "" : String.valueOf(day.getDay()));
            setBackground(null);
            setTextColor(Color.DKGRAY);
            setClickable(day != null);
            if (day == null) return;
            for (CalendarDayDecorator decorator : decorators) {
                if (decorator.shouldDecorate(day)) decorator.decorate(this);
            }
        }

        @Override
        public void setColor(int color) {
            setTextColor(color);
        }

        @Override
        public void setBackground(Drawable background) {
            super.setBackground(background);
        }

        @Override
        public void onClick(View v) {
            if (day != null && listener != null) listener.onDateClick(day);
        }
    }
}
