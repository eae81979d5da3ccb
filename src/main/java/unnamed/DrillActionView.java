/*
 * Lists the calls the drill-action presenter makes on a finished-drill screen: show or hide the
 * test button, set the next button's icon and text, open a drill's detail (with or without
 * animations), open plan-complete or the test flows, or close the screen.
 */
package unnamed;

/**
 * View of a finished drill (DrillCompleteActivity, TestWithoutSensorReportActivity), driven by
 * DrillActionPresenter.
 */
public interface DrillActionView {
    void setNextButton(int icon, int text);

    void hideTestButton();

    void showTestButton();

    void openDrillDetail(long planHistoryId, long planId, long drillId);

    void openDrillDetailWithAnim(long planHistoryId, long planId, long drillId, int enterAnim, int exitAnim);

    void openPlanComplete();

    void closeScreen();

    void showTestTypeDialog();

    void startTestWithSensor();

    void trackTestWithoutSensor();
}
