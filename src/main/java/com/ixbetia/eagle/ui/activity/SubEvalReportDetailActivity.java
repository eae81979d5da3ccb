/*
 * Builds a one-page detail view from the three extras that SubEvalReportActivity.onClick sends.
 * The title goes to the header. The report and the metric flag go to BatChooserHelper.create,
 * whose page is added before setupAdapter runs.
 */
package com.ixbetia.eagle.ui.activity;

import android.content.Intent;

import com.ixbetia.eagle.bean.EvalReportBean;

import unnamed.BatChooserHelper;

public class SubEvalReportDetailActivity extends EvalReportDetailActivity {
    @Override
    protected void setupPages() {
        Intent intent = getIntent();
        String title = intent.getStringExtra("evalreportdetail_title");
        mTvTitle.setText(title);
        EvalReportBean report = (EvalReportBean) intent.getSerializableExtra("evalreportdetail_data");
        String flag = intent.getStringExtra("evalreportdetail_flag");
        evalDetails.add(BatChooserHelper.create(report, flag));

        setupAdapter();
    }

}
