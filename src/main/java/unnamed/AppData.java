/*
 * Immutable holder for an app's identifier, version name and build time, all fixed by the
 * constructor.
 */
package unnamed;

public class AppData {
    public final long buildTime;
    public final String identifier;
    public final String versionName;

    public AppData(String identifier, String versionName, long buildTime) {
        this.identifier = identifier;
        this.versionName = versionName;
        this.buildTime = buildTime;
    }
}
