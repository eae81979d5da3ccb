/*
 * Binds the edit toggle, delete button and close control of the history report list to the
 * activity and wires their click handlers. inject and reset first run the HistoryBaseActivity
 * bindings, so inherited fields are bound before these three and cleared along with them.
 */
package com.ixbetia.eagle.ui.activity.history;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ixbetia.eagle.R;
import com.ixbetia.z3a.common.view.FontButton;
import com.ixbetia.z3a.common.view.FontTextView;

public class HistoryDayReportListBaseActivity$$ViewInjector {
    public static void inject(final ButterKnife.Finder finder, final HistoryDayReportListBaseActivity activity, Object source) {
        HistoryBaseActivity$$ViewInjector.inject(finder, activity, source);
        View view;
        // Each required view fails with its quoted description if it is missing. The same view
        // variable is reused for each following binding.
        view = finder.findRequiredView(source, R.id.ftv_delete, "field 'ftv_delete' and method 'deleteSwingMode'");
        activity.ftv_delete = (FontTextView) view;
        // Debounced so a rapid double tap toggles edit mode once, not twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(
                    android.view.View clickedView
            ) {
                activity.deleteSwingMode();
            }
        });
        view = finder.findRequiredView(source, R.id.fb_delete, "field 'fb_delete' and method 'deleteSwings'");
        activity.fb_delete = (FontButton) view;
        // Debounced so a quick repeat tap does not send a second delete request.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(
                    android.view.View clickedView
            ) {
                activity.deleteSwings();
            }
        });
        view = finder.findRequiredView(source, R.id.ftv_close, "field 'ftv_close' and method 'closeAllHistory'");
        activity.ftv_close = (FontTextView) view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(
                    android.view.View clickedView
            ) {
                activity.closeAllHistory();
            }
        });
    }

    public static void reset(HistoryDayReportListBaseActivity activity) {
        HistoryBaseActivity$$ViewInjector.reset(activity);
        activity.ftv_delete = null;
        activity.fb_delete = null;
        activity.ftv_close = null;
    }
}
