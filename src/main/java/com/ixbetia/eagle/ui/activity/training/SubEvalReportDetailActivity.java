/*
 * Fills the report detail screen from the intent sent by SubEvalReportActivity, reading the title,
 * the serialized report and a metric flag. It then builds a detail for that flag and sets up the
 * pager.
 */
package com.ixbetia.eagle.ui.activity.training;

import android.content.Intent;

import com.ixbetia.eagle.bean.EvalReportBean;

import unnamed.SwingReportUtils;

public class SubEvalReportDetailActivity extends EvalReportDetailActivity {

    @Override
    protected void loadDetails() {
        Intent intent = getIntent();
        String title = intent.getStringExtra("evalreportdetail_title");

        mTvTitle.setText(title);
        EvalReportBean evalReportData = (EvalReportBean) intent.getSerializableExtra("evalreportdetail_data");
        String flag = intent.getStringExtra("evalreportdetail_flag");

        // Only one detail entry is added, for the metric named by the flag.
        evalDetails.add(SwingReportUtils.buildEvalDetail(evalReportData,flag));

        setupViewPager();
    }
}
