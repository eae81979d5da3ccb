/*
 * Carries an app's version code, version name, build id and package name, read from a properties
 * stream by fromStream, which delegates to fromProperties.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

class AppInfo {

  public final String versionCode;
  public final String versionName;
  public final String buildId;
  public final String packageName;

  AppInfo(String versionCode, String versionName, String buildId, String packageName) {
    this.versionCode = versionCode;
    this.versionName = versionName;
    this.buildId = buildId;
    this.packageName = packageName;
  }

  public static AppInfo fromProperties(Properties properties) {
    // Keys absent from the properties yield null fields.
    final String versionCode = properties.getProperty("version_code");
    final String versionName = properties.getProperty("version_name");
    final String buildId = properties.getProperty("build_id");
    final String packageName = properties.getProperty("package_name");

    return new AppInfo(versionCode, versionName, buildId, packageName);
  }

  public static AppInfo fromStream(InputStream stream) throws IOException {
    final Properties properties = new Properties();
    // Properties.load leaves the stream open, so the caller must close it.
    properties.load(stream);

    return fromProperties(properties);
  }
}
