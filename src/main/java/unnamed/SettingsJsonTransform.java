/*
 * Turns a JSON object from the update check into a CheckForUpdatesResponse, returning null when
 * given null.
 */
package unnamed;

import java.io.IOException;

import org.json.JSONObject;

class SettingsJsonTransform {

  public CheckForUpdatesResponse parseSettings(JSONObject jsonObject) throws IOException {
    CheckForUpdatesResponse betaData = null;
    if (jsonObject != null) {
      // The null fallback makes a missing key null instead of an empty string.
      String url = jsonObject.optString("url", null);
      String versionString = jsonObject.optString("version_string", null);
      String buildVersion = jsonObject.optString("build_version", null);
      String displayVersion = jsonObject.optString("display_version", null);
      String identifier = jsonObject.optString("identifier", null);
      String instanceIdentifier = jsonObject.optString("instance_identifier", null);

      // displayVersion is passed before buildVersion, the reverse of the order in which they are
      // read.
      betaData = new CheckForUpdatesResponse(url, versionString, displayVersion, buildVersion, identifier, instanceIdentifier);
    }
    return betaData;
  }

}
