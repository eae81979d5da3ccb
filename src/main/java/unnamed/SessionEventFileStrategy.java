/*
 * Names and sizes session event files, letting a roll-over config, once set, override the
 * superclass limits on file count and file size.
 */
package unnamed;

import android.content.Context;

import com.crashlytics.android.answers.SessionEvent;

import java.io.IOException;
import java.util.UUID;

class SessionEventFileStrategy extends EventsFilesManager<SessionEvent> {

  private AnalyticsConfig rollOverConfig;

  SessionEventFileStrategy(
      Context context, SessionEventTransform eventTransform, CurrentTimeProvider fileStore, EventsStorage strategy)
      throws IOException {
    super(context, eventTransform, fileStore, strategy, 100);
  }

  @Override
  protected String generateFileName() {
    // Produces names of the form sa_<random UUID>_<current millis>.tap, so names differ even when
    // created in the same millisecond.
    return "sa" + "_" + UUID.randomUUID().toString() + "_" + currentTimeProvider.getCurrentTimeMillis() + ".tap";
  }

  @Override
  protected int getMaxFilesToKeep() {
    // Until setRollOverConfig is called, or after it is passed null, the superclass default
    // applies.
    return rollOverConfig == null ? super.getMaxFilesToKeep() : rollOverConfig.maxFilesToKeep;
  }

  @Override
  protected int getMaxFileSize() {
    return rollOverConfig == null ? super.getMaxFileSize() : rollOverConfig.maxFileSize;
  }

  void setRollOverConfig(AnalyticsConfig config) {
    rollOverConfig = config;
  }
}
