package unnamed;

/**
 * View of a drill's detail screen (DrillDetailActivity), driven by DrillCompletePresenter.
 */
public interface DrillDetailView {
    void startVideo();

    void openCompleteScreen();

    void closeScreen();

    void setDrillInfo(String title, String desc, long drillId, String imageName);

    void showTestButton();

    void hideTestButton();

    void showTestTypeDialog();

    void startTestWithSensor();

    void startTestWithoutSensor();
}
