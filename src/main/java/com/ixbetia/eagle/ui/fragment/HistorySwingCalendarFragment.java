/*
 * Shows one month of a user's swing history as a calendar with marked days, and opens the day view
 * when a date is tapped. loadData picks the month of the latest known activity. showMonth is also
 * reached from the arrow handlers; it records that year and month, updates the title and calendar,
 * marks days from the local database and asks the server for the same range. The server answer
 * arrives as a SwingEvent, and onEventMainThread drops events for other months and on success
 * rebuilds the marks from the database. markedDays is shared between loadSwingsAndMarks, which
 * replaces it, and refreshCalendarDecor, which posts a decorator built from it to the main thread.
 */
package com.ixbetia.eagle.ui.fragment;

import android.app.Dialog;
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
import com.ixbetia.eagle.data.ViewModel.CommonListItemModel;
import com.ixbetia.eagle.data.ViewModel.HistorySwingsListItemModel;
import com.ixbetia.eagle.data.dao.DaySummary;
import com.ixbetia.eagle.data.dao.Swing;
import com.ixbetia.eagle.data.dao.SwingCountInfo;
import com.ixbetia.z3a.common.view.FontTextView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import unnamed.CalendarDecorator;
import unnamed.DateFormatter;
import unnamed.LoadingDialog2;
import unnamed.MainThreadBus;
import unnamed.Navigator;
import unnamed.OnDateClickListener;
import unnamed.OnLoadListener;
import unnamed.ServerApi;
import unnamed.SwingEvent;
import unnamed.SwingListLoader;
import unnamed.ToastHelper;

public class HistorySwingCalendarFragment extends HistoryBaseFragment {

  @InjectView(R.id.mc_calendar)
  MonthView mCalendar;

  @InjectView(R.id.fl_no_data_container)
  LinearLayout mLlNoDataContainer;

  @InjectView(R.id.arrow_left)
  ImageView mIvPreviousMonth;

  @InjectView(R.id.ftvTitle)
  FontTextView mFtvTitle;

  @InjectView(R.id.arrow_right)
  ImageView mIvNexMonth;

  /**
   * Year and zero-based Calendar.MONTH of the month on screen; showMonth sets them and
   * onEventMainThread compares incoming events against them.
   */
  int year;
  int month;
  /**
   * Days to decorate; each loadSwingsAndMarks call replaces it with a new set, so it is null until
   * the first call.
   */
  Set<CalendarDay> markedDays;

  long lastDate = 0;

  @Nullable
  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    View view = inflater.inflate(R.layout.history_calendar_layout, null);
    ButterKnife.inject(this, view);
    return view;
  }

  @Override
  public void loadData() {
    // Both queries are bounded by the current time, and only the first element of each list is
    // read as a candidate for the most recent activity.
    List<DaySummary> summaries = DBManager.getInstance().getDaySummariesBefore(user.getId(), System.currentTimeMillis(), 0);

    List<Swing> swings = DBManager.getInstance().getSwingsBefore(user.getId(), System.currentTimeMillis(), 0);

    // lastHit becomes the larger of the first summary's swing_date and the first swing's
    // client_created; for example, 1000 and 1500 give 1500. If both lists are empty it stays 0 and
    // falls back to now, so a user with no data sees the current month.
    long lastHit = 0;
    if (summaries.size() > 0) {
      lastHit = summaries.get(0).getSwing_date();
    }
    if (swings.size() > 0) {
      Swing swing = swings.get(0);
      long swingData = swing.getClient_created();
      if (swingData > lastHit) {
        lastHit = swingData;
      }
    }

    if (lastHit == 0) {
      lastHit = System.currentTimeMillis();
    }

    final long date = lastHit;

    final Calendar calendar = Calendar.getInstance();
    calendar.setTimeInMillis(date);

    // showMonth touches views, so it is posted to the UI thread, and its database read then runs
    // there too.
    activity.runOnUiThread(new Runnable() {
      @Override
      public void run() {
        showMonth(calendar);
      }
    });
  }

  @Override
  public void onPageResume() {

  }

  @Override
  public void onPagePause() {

  }

  @Override
  public void setupListeners() {
    mCalendar.setOnDateClickListener(new OnDateClickListener() {
      @Override
      public void onDateClick(CalendarDay date) {
        final long timeInMillis = date.a_5().getTimeInMillis();

        // The dialog is shown with its message hidden and is dismissed in both callbacks before
        // navigating.
        final LoadingDialog2 loadDialog = new LoadingDialog2(activity);
        loadDialog.getMessageView().setVisibility(View.GONE);
        loadDialog.show();

        ServerApi.getInstance().fetchDaySwings(user.getId(), timeInMillis, 1, new OnLoadListener() {
          @Override
          public void onLoaded(long length, boolean success) {
            // The success flag is not checked: after any load the day's list is rebuilt from local
            // data. The totals come from the HistorySwingsListItemModel whose id equals the tapped
            // day's millis; if none matches, both counts stay 0, and if several match, the last
            // one wins.
            SwingListLoader loader = new SwingListLoader();
            List<CommonListItemModel> data = new ArrayList<>();
            loader.loadItems(null, user.getId(), timeInMillis, data, 1);

            int totalCount = 0, totalClubs = 0;
            for (CommonListItemModel model : data) {
              if (model.id == timeInMillis && model instanceof HistorySwingsListItemModel) {
                HistorySwingsListItemModel listItemModel = (HistorySwingsListItemModel) model;
                totalCount = listItemModel.totalSwingCount;
                totalClubs = listItemModel.totalClubCount;
              }

            }

            dismissDialog(loadDialog);

            Navigator.showDaySwings(activity, user, timeInMillis, 0, null, totalCount, totalClubs);
          }

          @Override
          public void onLoadError(long date) {
            dismissDialog(loadDialog);

            // On error the day view still opens, with zero totals.
            Navigator.showDaySwings(activity, user, timeInMillis, 0, null, 0, 0);
          }
        });
      }
    });
  }

  @Override
  public void refreshCalendarDecor() {
    // The handler targets the main looper, so the decorator is applied on the UI thread for any
    // caller; the null check covers a view that is already reset by the time the post runs.
    Handler handler = new Handler(Looper.getMainLooper());
    handler.post(new Runnable() {
      @Override
      public void run() {
        if (mCalendar != null) {
          mCalendar.a(new CalendarDecorator(HistorySwingCalendarFragment.this, markedDays));
        }
      }
    });
  }


  @OnClick(R.id.arrow_left)
  public void previousMonth() {
    // Each arrow takes a CalendarDay from the calendar view and hands its Calendar to showMonth,
    // which derives the year and month to show from it.
    CalendarDay firstDayOfWeek = mCalendar.a_4();
    Calendar calendar = firstDayOfWeek.a_5();
    showMonth(calendar);
  }

  @OnClick(R.id.arrow_right)
  public void nextMonth() {
    CalendarDay firstDayOfWeek = mCalendar.b_2();
    Calendar calendar = firstDayOfWeek.a_5();
    showMonth(calendar);
  }

  public void onEventMainThread(final SwingEvent event) {
    // fromDate is parsed back to millis to get the year and month the event belongs to.
    long timeInMillis = DateFormatter.parseDate(event.fromDate);
    Calendar calendar = Calendar.getInstance();
    calendar.setTimeInMillis(timeInMillis);
    int newYear = calendar.get(Calendar.YEAR);
    int newMonth = calendar.get(Calendar.MONTH);

    // Only react to events for the month currently shown
    if (year != newYear || newMonth != month) {
      return;
    }

    // On success the marks are reloaded for the event's range and user; on failure only a warning
    // toast is shown, posted to the UI thread.
    MainThreadBus.getInstance().execute(new Runnable() {
      @Override
      public void run() {
        if (event.success) {
          loadSwingsAndMarks(event.fromDate, event.endDate, event.userId);
        } else {
          activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
              ToastHelper.show(activity, R.drawable.toast_warn_icon, R.string.load_data_failed);
            }
          });
        }
      }
    });
  }

  final void loadSwingsAndMarks(String fromDate, String endDate, long userId) {
    // Marks come from two local sources: per-day count rows and individual swings, with the swings
    // grouped by their formatted creation date.
    List<SwingCountInfo> counts = DBManager.getInstance().getSwingCounts(fromDate, endDate, userId);

    long fromDateMills = DateFormatter.parseDate(fromDate);
    long endDateMills = DateFormatter.parseDate(endDate);
    // This query takes the end millis before the start millis.
    List<Swing> swings = DBManager.getInstance().getSwingsInRange(userId, endDateMills, fromDateMills);
    Map<String, List<Swing>> swingsList = new HashMap<>();

    for (Swing swing : swings) {
      String date = DateFormatter.formatDate(swing.getClient_created());
      List<Swing> list;
      if (swingsList.containsKey(date)) {
        list = swingsList.get(date);
      } else {
        list = new ArrayList<>();
        swingsList.put(date, list);
      }
      list.add(swing);
    }
    // A HashSet lets a day found in both sources, or with many swings, be added once.
    markedDays = new HashSet<>();
    for (SwingCountInfo count : counts) {
      CalendarDay day = toCalendarDay(count.getDate());
      markedDays.add(day);
    }
    for (Map.Entry<String, List<Swing>> stringListEntry : swingsList.entrySet()) {
      CalendarDay day = toCalendarDay(stringListEntry.getKey());
      markedDays.add(day);
    }
    // The decorator is built inside the posted runnable, so it reads markedDays as it stands when
    // the post runs.
    refreshCalendarDecor();
  }

  private void requestSwingsOnServer(String fromDate, String endDate) {
    ServerApi.getInstance().requestSwings(fromDate, endDate, user.getId());
  }

  private void showMonth(final Calendar calendar) {
    // maxDay is read before the calendar is changed, for example 30 for a 30-day month. endDate
    // then becomes that last day and fromDate becomes day 1, both keeping the input's time of day,
    // and both are formatted to strings for the queries.
    int maxDay = calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
    year = calendar.get(Calendar.YEAR);
    month = calendar.get(Calendar.MONTH);
    // The posted runnable reads the same Calendar that the lines below set to day 1; when
    // showMonth is called on the UI thread, runOnUiThread runs it at once, before those changes.
    activity.runOnUiThread(new Runnable() {
      @Override
      public void run() {
        mFtvTitle.setText(DateFormatter.getMonthName(month) + "." + year);
        mCalendar.setCurrentMonth(CalendarDay.a(calendar));
      }
    });

    calendar.set(year, month, maxDay);
    long endDate = calendar.getTimeInMillis();
    calendar.set(year, month, 1);
    long fromDate = calendar.getTimeInMillis();

    String fromDateStr = DateFormatter.formatDate(fromDate);
    String endDateStr = DateFormatter.formatDate(endDate);

    // Local marks are drawn first; the server request only leads to a later SwingEvent, which
    // refreshes the marks if that month is still shown.
    loadSwingsAndMarks(fromDateStr, endDateStr, user.getId());
    requestSwingsOnServer(fromDateStr, endDateStr);
  }


  /**
   * Parses a date string back to millis in the default time zone and wraps it as a CalendarDay;
   * both mark sources go through it.
   */
  private CalendarDay toCalendarDay(String date) {
    long timeInMillis = DateFormatter.parseDate(date);
    Calendar calendar = Calendar.getInstance();
    calendar.setTimeInMillis(timeInMillis);

    return CalendarDay.a(calendar);
  }

  private void dismissDialog(Dialog dialog) {
    // Dismisses only a dialog that exists and is still showing.
    if (dialog != null && dialog.isShowing()) {
      dialog.dismiss();
    }
  }
}
