/*
 * Session lifecycle callbacks plus delivery of each SportData record.
 */
package unnamed;

public interface SportEventListener {
    void onStart();

    void onData(SportData sportData);

    void onPause();

    void onResume();

    void onStop();

    void onFinish();
}
