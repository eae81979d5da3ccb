// Stand-in for the configuration of the outside analytics SDK that the app starts at launch (the
// SDK and its service are not available). It only carries the app's package name.
package unnamed;

import android.content.Context;

public class ReportConfig {

    final String packageName;

    private ReportConfig(String packageName) {
        this.packageName = packageName;
    }

    public static ReportConfig create(Context context) {
        return new ReportConfig(context.getPackageName());
    }
}
