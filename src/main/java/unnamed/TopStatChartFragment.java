/*
 * Draws an insight's top-stat metric values as an animated column chart. The JSON string stored on
 * the insight is parsed by Gson into a List<Float>, handed to mColumnFloatView and animated with
 * the argument 1000. bindData runs again after the view is created, so the chart view exists.
 */
package unnamed;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.ixbetia.eagle.ui.fragment.history.HistoryInsightTopStatFragment;

import java.lang.reflect.Type;
import java.util.List;

public class TopStatChartFragment extends HistoryInsightTopStatFragment {

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        bindData();
    }

    @Override
    public void bindData() {
        super.bindData();

        String metricValuesJson = detailActivity.insight.get_top_stat_metric_values();

        // A null or empty string skips the chart; malformed JSON makes Gson throw
        // JsonSyntaxException.
        if(!TextUtils.isEmpty(metricValuesJson)) {
            Gson gson = new Gson();
            // The anonymous TypeToken subclass keeps the generic List<Float> type for Gson.
            Type type = new TypeToken<List<Float>>() {
            }.getType();
            List<Float> values = gson.fromJson(metricValuesJson, type);

            mColumnFloatView.setData(values);
            mColumnFloatView.playAnimation(1000);
        }
    }
}
