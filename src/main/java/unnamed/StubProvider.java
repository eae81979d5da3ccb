/*
 * Both overloads return an empty string whatever the arguments are.
 */
package unnamed;

import android.content.Context;

public class StubProvider {

  public static String getStub(Context context) {
    return getStub(context, "");
  }

  public static String getStub(Context context, String extra) {
    return "";
  }
}
