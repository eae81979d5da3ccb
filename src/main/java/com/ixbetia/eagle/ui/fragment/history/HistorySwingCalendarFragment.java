/*
 * Shows one month of a user's swing history on a calendar, highlights days that have swings, and
 * opens a day report when a day is tapped. bindData picks the starting month from the latest day
 * summary or synced swing, or from now. showMonth then sets the title and month, builds the
 * month's first and last day as compact date strings, loads swing days from the local database and
 * asks CloudService to fetch per-day counts. A NamedUpdateEvent whose date falls in the displayed
 * month reruns loadSwingDays on a background executor. That rebuilds swingDays and posts a
 * SwingDayDecorator to the main thread; currentYear and currentMonth, set by showMonth, decide
 * which events are accepted.
 */
package com.ixbetia.eagle.ui.fragment.history;

import android.app.Dialog;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.MonthView;
import com.ixbetia.eagle.R;
import com.ixbetia.eagle.data.DBManager;
import com.ixbetia.eagle.data.dao.DaySummary;
import com.ixbetia.eagle.data.dao.Swing;
import com.ixbetia.eagle.data.dao.SwingCountInfo;
import com.ixbetia.eagle.ui.view_model.base.CommonListItemModel;
import com.ixbetia.eagle.ui.view_model.history.HistorySwingsListItemModel;
import com.ixbetia.z3a.common.view.FontTextView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import unnamed.ActivityLauncher;
import unnamed.CalendarDayDecorator;
import unnamed.CloudService;
import unnamed.CompareChooseDaySwingInteractor;
import unnamed.DateUtils;
import unnamed.DayDecoration;
import unnamed.HistoryDaySummaryMerger;
import unnamed.LoadingDialog;
import unnamed.MessageDialogs;
import unnamed.NamedUpdateEvent;
import unnamed.TaskExecutor;

public class HistorySwingCalendarFragment extends HistoryBaseFragment {

    /**
     * Days to highlight in the shown month; each loadSwingDays replaces the whole set, and
     * refreshHighlights reads it.
     */
    Set<CalendarDay> swingDays;

    /**
     * Zero-based month from Calendar.MONTH, written by showMonth and compared against incoming
     * update events.
     */
    int currentMonth;
    int currentYear;

    long lastLoadTime = 0;

    @InjectView(R.id.calendar)
    MonthView mCalendar;

    @InjectView(R.id.iv_previous_month)
    ImageView mIvPreviousMonth;

    @InjectView(R.id.ftv_title)
    FontTextView mFtvTitle;

    @InjectView(R.id.iv_next_month)
    ImageView mIvNexMonth;

    @InjectView(R.id.ll_no_data_container)
    LinearLayout mLlNoDataContainer;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_history_calendar_root,null);

        ButterKnife.inject(this,view);

        return view;
    }

    @Override public void bindData() {
        List<DaySummary> summaries = DBManager.getInstance().getDaySummaries(user.getId().longValue(),System.currentTimeMillis(),0);
        List<Swing> swings = DBManager.getInstance().getSyncedSwings(user.getId().longValue(),System.currentTimeMillis(),0);
        // The start time is the later of the first summary's swing date and the first synced
        // swing's creation time; for example a summary at 1000 and a swing at 1500 give 1500.
        long time = summaries.size()>0?summaries.get(0).getSwing_date():0;
        if (swings.size()>0 && swings.get(0).getClient_created()>time) {
            time = swings.get(0).getClient_created();
        }
        // Both lists empty leaves time at 0, so the current month is shown instead of the epoch.
        if (time == 0) {
            time = System.currentTimeMillis();
        }
        final Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(time);

        // showMonth's own runOnUiThread call then runs at once, because this runnable is already
        // on the UI thread.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                showMonth(calendar);
            }
        });


    }



    @Override
    public void loadMore() {

    }

    @Override
    public void onEmptyData() {

    }

    @Override
    public void onDataComplete() {

        // A tap fetches that day's summaries from the cloud, then opens the day report with swing
        // and club totals taken from the merged list, or with zero totals on failure.
        mCalendar.setOnDateClickListener(new MonthView.OnDateClickListener() {
            @Override
            public void onDateClick(CalendarDay day) {
                final long msTime = day.getCalendar().getTimeInMillis();
                final LoadingDialog dialog = new LoadingDialog(activity);
                dialog.getRootView().setVisibility(View.GONE);
                // The dialog is shown with its root view hidden, so the tap is held until the
                // fetch calls back without showing visible loading content.
                dialog.show();
                CloudService.getInstance().fetchDaySummaries(user.getId(), msTime, 1, new CompareChooseDaySwingInteractor.Callback() {
                    @Override
                    public void onSuccess(long l, boolean b) {
                        HistoryDaySummaryMerger daySummaryHelper = new HistoryDaySummaryMerger();
                        List<CommonListItemModel> list = new ArrayList<CommonListItemModel>();
                        daySummaryHelper.handleDaySummaryData(null, user.getId(), msTime, list, 1l);
                        int totalSwingCount = 0;
                        int totalClubCount = 0;
                        for (CommonListItemModel model : list) {
                            // Only a HistorySwingsListItemModel whose id equals the tapped day's
                            // time supplies totals; with no match both stay 0, and with several
                            // the last one wins.
                            if (model.id == msTime) {
                                if (model instanceof HistorySwingsListItemModel) {
                                    totalClubCount = ((HistorySwingsListItemModel) model).totalClubCount;
                                    totalSwingCount = ((HistorySwingsListItemModel) model).totalSwingCount;
                                }
                            }
                        }

                        // The dialog is dismissed before the report opens; dismissDialog skips a
                        // dialog that is no longer showing.
                        dismissDialog(dialog);
                        ActivityLauncher.openHistoryDayReportList(activity, user, msTime, 0, null, totalSwingCount, totalClubCount);
                    }

                    @Override
                    public void onFailure(long l) {
                        dismissDialog(dialog);
                        ActivityLauncher.openHistoryDayReportList(activity, user, msTime, 0, null, 0, 0);
                    }
                });

    }
        });
    }

    @Override
    public void showLoadingIndicator() {

    }


    @Override
    public void refreshHighlights() {

        // Posted to the main looper because loadSwingDays can run on the TaskExecutor thread; the
        // null check covers views cleared by reset.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (mCalendar != null) {
                    mCalendar.addDecorator(new SwingDayDecorator(swingDays));
                }
            }
        });
    }

    @OnClick(R.id.iv_previous_month)
    public void previousMonth() {
        // showPreviousMonth returns the newly shown month, and showMonth reloads swing days and
        // the title for it.
        CalendarDay day = mCalendar.showPreviousMonth();
        showMonth(day.getCalendar());
    }

    @OnClick(R.id.iv_next_month)
    public void nextMonth() {
        CalendarDay day = mCalendar.showNextMonth();
        showMonth(day.getCalendar());
    }

    /**
     * event.title is read as a compact date, and its year and month must match the displayed ones
     * or the event is ignored.
     */
    public void onEventMainThread(NamedUpdateEvent event) {
        long time = DateUtils.parseCompactDate(event.title);
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(time);

        int year = calendar.get(Calendar.YEAR);
        int month = calendar.get(Calendar.MONTH);

        if (currentYear != year || month != currentMonth) {
            // ignore updates for months other than the displayed one
            return;
        }


        // Copied to a final local so the anonymous Runnable below can capture it.
        final NamedUpdateEvent e = event;

        TaskExecutor.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                if (e.success) {
                    // The event's title is passed as the start string, its path as the end string
                    // and its size as the user id.
                    loadSwingDays(e.title, e.path, e.size);
                } else {
                    activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            MessageDialogs.showToast(activity, R.drawable.toast_warning, R.string.str_error_network_conn);
                        }
                    });
                }
            }
        });
    }


    /**
     * Collects highlighted days from two sources, stored per-day count records and stored swings
     * created in the range, and merges them into a fresh swingDays.
     */
    private void loadSwingDays(String start, String end, long uId) {

        List<SwingCountInfo> infos = DBManager.getInstance().getSwingCountInfos(start, end, uId);


        long sTime = DateUtils.parseCompactDate(start);
        long eTime = DateUtils.parseCompactDate(end);

        // The parsed end time is passed before the start time.
        List<Swing> list = DBManager.getInstance().getSwingsBetweenCreated(uId, eTime, sTime);

        // Swings are grouped by their compact creation date; only the keys are used below, so two
        // swings on the same day yield one key.
        Map<String, List<Swing>> swingMap = new HashMap<>();
        for (Swing swing : list) {
            String timekey = DateUtils.formatCompactDate(swing.getClient_created());
            List<Swing> swings = null;
            if (swingMap.containsKey(timekey)) {
                swings = swingMap.get(timekey);
            }
            else {
                swings = new ArrayList<>();
                swingMap.put(timekey, swings);
            }

            swings.add(swing);

        }

        // A set, so a day reported by both the count records and the swing list is added once.
        swingDays = new HashSet<>();

        for (SwingCountInfo swing: infos) {
            CalendarDay day = parseDay(swing.getDate());
            swingDays.add(day);
        }

        Iterator iter = swingMap.entrySet().iterator();
        while (iter.hasNext()) {
            Map.Entry entry = (Map.Entry) iter.next();
            String key = (String) entry.getKey();
            CalendarDay day = parseDay (key);
            swingDays.add(day);
        }
        refreshHighlights();
    }

    private void syncSwings(String start, String end) {
        CloudService.getInstance().fetchSwingCountByDay(start, end, user.getId());
    }

    /**
     * Sets the title and calendar to the month of the given time, then loads that month's swing
     * days locally and asks the cloud for them.
     */
    private void showMonth(final Calendar calendar) {
        // set days to the end
        int maxDay = calendar.getActualMaximum(Calendar.DAY_OF_MONTH);

        // These are set here, before any update event for the month can arrive, so the event
        // filter accepts that month.
        currentYear = calendar.get(Calendar.YEAR);
        currentMonth = calendar.get(Calendar.MONTH);

        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                mFtvTitle.setText(DateUtils.getShortMonthName(currentMonth) + "." +currentYear);
                mCalendar.setCurrentMonth(CalendarDay.from(calendar));
            }
        });

        // The calendar is moved to the last day for endTime, then to the first day for the start
        // string; the time of day carried over from the input stays the same.
        calendar.set(currentYear, currentMonth, maxDay);
        long endTime = calendar.getTimeInMillis();

        calendar.set(currentYear, currentMonth, 1);

        String start = DateUtils.formatCompactDate(calendar.getTimeInMillis());
        String end = DateUtils.formatCompactDate(endTime);

        // load from db
        loadSwingDays(start, end, user.getId());
        // post to internet sync task
        syncSwings(start, end);
    }

    /**
     * Converts a compact date string to a CalendarDay through a Calendar in the default time zone.
     */
    private CalendarDay parseDay(String day) {
        long time = DateUtils.parseCompactDate(day);
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(time);
        CalendarDay dayObj = CalendarDay.from(calendar);

        return dayObj;
    }

    /**
     * Marks each day in its own copy of the given dates with a yellow oval background and black
     * text; later changes to swingDays do not affect an existing decorator.
     */
    public class SwingDayDecorator implements CalendarDayDecorator {

        private final HashSet<CalendarDay> days;

        public SwingDayDecorator(Collection<CalendarDay> dates) {

            days = new HashSet<>(dates);
        }

        @Override
        public boolean shouldDecorate(CalendarDay day) {

            return days.contains(day);
        }

        @Override
        public void decorate(DayDecoration view) {
            view.setBackground(activity.getResources().getDrawable(R.drawable.oval_yellow));
            view.setColor(Color.BLACK);
        }
    }

    private void dismissDialog(android.app.Dialog dialog) {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

}
