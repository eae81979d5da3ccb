/*
 * Contract that shows a Drill from a start time and starts or stops it, plus PlayerListener
 * callbacks.
 */
package unnamed;

import com.ixbetia.eagle.coach.data.Drill;

/**
 * Interface for drill view
 */
public interface DrillView extends PlayerListener {
    public void showDrill(Drill drill, long startTime);
    public void startDrill();
    public void stopDrill();
}
