/*
 * Callbacks for a roll-over with its config and file, for enable and disable, and for each
 * incoming session event.
 */
package unnamed;

import com.crashlytics.android.answers.SessionEvent;

interface SessionEventListener extends FileRollOverManager {

  public void onRollOver(AnalyticsConfig config, String rolledOverFile);

  public void onEnable();

  public void onDisable();

  public void onEvent(SessionEvent.a e);

}
