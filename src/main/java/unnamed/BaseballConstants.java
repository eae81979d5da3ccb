/*
 * Baseball constants: a display name, four progress steps in quarters from 0 to 0.75, and twelve
 * angles.
 */
package unnamed;

import com.ixbetia.eagle.R;
import com.ixbetia.eagle.ZeppApplication;

public interface BaseballConstants {
    /**
     * Read from the application context when the interface is first initialized, so that context
     * must exist by then.
     */
    String BASEBALL_NAME = ZeppApplication.getContext().getString(R.string.baseball_name);


    double[] PROGRESS_STEPS = {
            0,
            0.25,
            0.5,
            0.75
    };

    int[] ANGLES = {
            5,
            10,
            8,
            6,
            4,
            14,
            15,
            9,
            11,
            12,
            7,
            13
    };
}
