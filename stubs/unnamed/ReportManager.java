// Stand-in for the outside analytics SDK that the app starts at launch (the SDK and its service are
// not available). It keeps the configuration it was started with and sends nothing.
package unnamed;

import android.util.Log;

public class ReportManager {

    private static ReportManager instance;

    private ReportConfig config;

    public static synchronized ReportManager getInstance() {
        if (instance == null) {
            instance = new ReportManager();
        }
        return instance;
    }

    public void init(ReportConfig config) {
        this.config = config;
        Log.i("ReportManager", "started for " + config.packageName);
    }
}
