package unnamed;

/**
 * The dashboard metric screen, as DashboardChildPresenter tells it which layout to show.
 */
public interface DashboardChildView2 {
    void onSpeedDataReady();

    void showSpeedLayout();

    void showValueLayout();
}
