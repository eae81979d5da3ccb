/*
 * An activity with no behaviour beyond BaseActivity's, holding only its class name.
 */
package com.ixbetia.eagle.ui.activity;

import com.ixbetia.eagle.ui.activity.base.BaseActivity;

public class DashboardMetricActivity extends BaseActivity {

    private String simpleName = getClass().getSimpleName();
}
