/*
 * Extends the training and recommendation adapter with extra binding for RECOMMENDREPORT rows.
 * Such rows are cast to EvalDetail, and their title, value, colour and animated swing chart are
 * filled in; a tap on the title opens the tips screen. Every row, report or not, then also goes
 * through the parent's binding.
 */
package unnamed;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.ixbetia.eagle.R;
import com.ixbetia.eagle.data.entity.CoachPlanItem;
import com.ixbetia.eagle.data.entity.EvalDetail;
import com.ixbetia.eagle.ui.adapter.TrainingAndRecommendAdapter;

import java.util.List;

public class RecommendReportAdapter extends TrainingAndRecommendAdapter {


    /**
     * Given to each report chart through setFocusLayout; in RecommendPlanFragment it is that
     * fragment's recycler view.
     */
    private final RecyclerView focusLayout;

    public RecommendReportAdapter(Context context, List<CoachPlanItem> list, RecyclerView focusLayout) {
        super(context, list);
        // The list is stored in the inherited items field as well as passed to super.
        this.items = list;
        this.focusLayout = focusLayout;
    }


    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {

        // The item type decides the casts, so for RECOMMENDREPORT items the parent's view-type
        // mapping has to create a ReportViewHolder, or the cast throws ClassCastException.
        if (items.get(position).itemType == CoachPlanItem.ItemType.RECOMMENDREPORT) {

            ReportViewHolder mHolder = (ReportViewHolder) holder;
            EvalDetail reportItem = (EvalDetail) items.get(position);

            mHolder.tv_avg_title.setText(R.string.str_recommend_focus_title);
            mHolder.charView_swing.setLayoutBg(com.ixbetia.ble.R.color.app_bg);

            mHolder.tv_value.setText(reportItem.getData());
            mHolder.tv_value.setTextColor(reportItem.getDataColor());

            mHolder.charView_swing.setMaximumFractionDigits(reportItem.getMaxFractionDigits());
            mHolder.charView_swing.setChartData(reportItem.getSwingData(), reportItem.getChartUnit());
            mHolder.charView_swing.setRectPaintColor(reportItem.getDataColor());
            // The chart animates for 2000 ms each time the row is bound, including when it is
            // rebound after scrolling.
            mHolder.charView_swing.animateChart(2000);
            mHolder.charView_swing.setFocusLayout(focusLayout);

            mHolder.tv_avg_title.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    SwingTipLauncher.startTipsActivity(context, 0);
                }
            });

        }

        // super runs after the report-specific binding, so anything the parent sets on the same
        // views replaces what was set above.
        super.onBindViewHolder(holder, position);
    }
}
