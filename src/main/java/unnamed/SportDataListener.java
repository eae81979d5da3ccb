/*
 * Callback pair for a stream's start and for each SportData record it delivers.
 */
package unnamed;

public interface SportDataListener {
    void onStart();

    void onData(SportData sportData);
}
