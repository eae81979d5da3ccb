/*
 * A popup card that shows one daily report metric: a title, a value, a unit, goal text and a
 * column chart. The setters return the window itself so callers can chain them and then call show.
 * show starts the column animation, places the unit label from its measured text width and shows
 * the popup centred vertically in the parent. Tapping the close icon or the backdrop dismisses it;
 * taps on the card itself do not.
 */
package unnamed;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.ixbetia.eagle.R;
import com.ixbetia.eagle.ZeppApplication;
import com.ixbetia.eagle.ui.widget.ColumnFloatView;

import java.util.List;

public class DayReportPopWindow extends PopupWindow implements View.OnClickListener {

    private Context context;

    private View contentView;

    private TextView titleView;

    private TextView valueView;

    private TextView unitView;

    private TextView goalView;

    private ColumnFloatView columnView;

    /**
     * Holds the uppercased unit text, kept so adjustUnitMargin can measure it; it stays null until
     * setUnit runs, so setUnit must be called before show.
     */
    private String unitValue;

    public DayReportPopWindow(Context context) {
        super(context);

        this.context = context;

        initViews();
    }

    private void initViews() {

        contentView = LayoutInflater.from(context).inflate(R.layout.layout_day_report_popwindow, null);

        setContentView(contentView);

        titleView = (TextView) contentView.findViewById(R.id.tv_title_report_pop);

        valueView = (TextView) contentView.findViewById(R.id.tv_unitt_value_report_pop);

        unitView = (TextView) contentView.findViewById(R.id.tv_unit_name_report_pop);

        goalView = (TextView) contentView.findViewById(R.id.tv_goal_conent_pop);

        columnView = (ColumnFloatView) contentView.findViewById(R.id.column_report_pop);

        contentView.findViewById(R.id.iv_dismiss_report_pop).setOnClickListener(this);

        contentView.findViewById(R.id.layout_report_item_pop_root).setOnClickListener(this);

        // The card gets its own click listener so taps inside it are consumed there and never
        // reach the root's dismiss handler; onClick ignores this id.
        contentView.findViewById(R.id.relayout_report_pop_content).setOnClickListener(this);

        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);

        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);

        setFocusable(true);

        setOutsideTouchable(false);
    }

    public void show(View parent) {

        columnView.animateColumns(1000);

        adjustUnitMargin();

        // The margin is written into the layout params without a layout request, which is why it
        // is set before showAtLocation lays the content out.
        showAtLocation(parent, Gravity.CENTER_VERTICAL, 0, 0);
    }

    private void adjustUnitMargin() {

        // Centres the unit text in a 70 dp slot and adds 2 dp. At density 2 with text 30 px wide,
        // the blank width is 140 - 30 = 110 and the margin is 55 + 4 = 59 px.
        float pixelWidth = unitView.getPaint().measureText(unitValue);

        float columnBlankWidth = DimensionConverter.dipToPx(context, 70.0F) - pixelWidth;

        float marginLeft = columnBlankWidth / 2 + DimensionConverter.dipToPx(context, 2.0F);

        ((ViewGroup.MarginLayoutParams) unitView.getLayoutParams()).leftMargin = (int) marginLeft;
    }


    public DayReportPopWindow setTitle(String title) {

        titleView.setText(title);

        return this;
    }

    public DayReportPopWindow setValue(String value) {

        valueView.setText(value);

        return this;
    }

    public DayReportPopWindow setUnit(String unit) {

        // Percent and degree units stay horizontal and centred; any other unit is turned -90
        // degrees to read vertically, and that branch leaves gravity as it was. unit must not be
        // null, because toUpperCase is called on it.
        if (ZeppApplication.getContext().getString(R.string.str_unit_percent).equals(unit)
                || ZeppApplication.getContext().getString(R.string.str_degree).equals(unit)
                || ZeppApplication.getContext().getString(R.string.str_report_degree).equals(unit)) {

            unitView.setRotation(0);

            unitView.setGravity(Gravity.CENTER);

        } else {

            unitView.setRotation(-90);
        }

        unitValue = unit.toUpperCase();

        unitView.setText(unitValue);

        return this;
    }

    public DayReportPopWindow setGoal(String goal) {

        goalView.setText(goal);

        return this;
    }

    public DayReportPopWindow setChartValues(List<Float> values) {

        String[] labels = new String[values.size()];

        for (int i = 0; i < values.size(); ++i) {

            // Labels are 1-based positions, so three values get the labels "1", "2" and "3".
            labels[i] = String.valueOf(i + 1);
        }

        return setChartValuesAndLabels(values, labels);
    }

    public DayReportPopWindow setChartValuesAndLabels(List<Float> values, String[] labels) {

        columnView.setColumnData(values, labels);

        columnView.invalidate();

        return this;
    }

    public DayReportPopWindow setValueColor(int color) {

        valueView.setTextColor(color);

        // One colour drives both the value text and the chart bars.
        columnView.setRectPaintColor(color);

        return this;
    }

    public DayReportPopWindow setMaxDigit(int maxDigit) {

        columnView.setMaxDigit(maxDigit);

        return this;
    }

    public DayReportPopWindow setMinDigit(int minDigit) {

        columnView.setMinDigit(minDigit);

        return this;
    }

    @Override
    public void onClick(View view) {

        if (view.getId() == R.id.iv_dismiss_report_pop || view.getId() == R.id.layout_report_item_pop_root) {

            if (isShowing()) {

                dismiss();
            }
        }
    }
}
