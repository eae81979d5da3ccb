/*
 * Covers the swing counter, the sensor icon, the title, description and background image, the next
 * button's colours and text, take-back, sensor-mode switching and opening the drill-complete
 * screen.
 */
package unnamed;

/**
 * View of a drill's task screen (TaskDetailActivity), driven by DrillPresenter.
 */
public interface TaskDetailView {
    void updateSwingCount(int swingCount, int total);

    void setSwingCountHidden(boolean isHidden);

    void showSensorIcon();

    void hideSensorIcon();

    void setTitle(String title);

    void setDescription(String desc);

    void loadBackground(long id, String name);

    void setNextButtonStyle(int textColor, int bgColor, int textId);

    void openDrillComplete();

    void setTakeBackVisible(boolean hidden);

    void switchToSensorMode(boolean pressed);

    void takeBack();

    void selectCurrentMode();
}
