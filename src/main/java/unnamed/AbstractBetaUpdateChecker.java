/*
 * Holds the collaborators an update check needs and runs a rate-limited check against the
 * configured update URL. Two atomic flags coordinate start-up: initialize stores the
 * collaborators, marks the checker as started and checks at once if it is already enabled, while
 * markCheckStarted enables the checker and tells a subclass whether initialize has run, so a check
 * never reaches unset fields. checkForUpdates compares the current time with the in-memory last
 * check time plus the configured interval and, when due, sends a request built from the device
 * model, install id and app data.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.content.Context;

import io.fabric.sdk.android.services.common.IdManager;

import java.util.concurrent.atomic.AtomicBoolean;

abstract class AbstractBetaUpdateChecker implements UpdatesController {

  /**
   * Set true in isEnabled, which initialize calls only after assigning the fields below.
   */
  private final AtomicBoolean checkStarted = new AtomicBoolean();
  private Context context;
  private AppInfo appData;
  private IdManager idManager;
  private CurrentTimeProvider settingsCache;
  private SettingsController settingsController;
  private PreferenceStore preferenceStore;
  private BetaSettings betaSettings;

  private long lastCheckTimeMillis = 0;
  private BetaKit kit;
  private final AtomicBoolean enabled;

  public AbstractBetaUpdateChecker(boolean enabled) {
    this.enabled = new AtomicBoolean(enabled);
  }

  public AbstractBetaUpdateChecker() {
    this(false);
  }

  @Override
  public void initialize(
      Context context,
      BetaKit kit,
      IdManager idManager,
      BetaSettings betaSettings,
      AppInfo appData,
      PreferenceStore preferenceStore,
      CurrentTimeProvider settingsCache,
      SettingsController settingsController) {
    this.context = context;
    this.kit = kit;
    this.idManager = idManager;
    this.betaSettings = betaSettings;
    this.appData = appData;
    this.preferenceStore = preferenceStore;
    this.settingsCache = settingsCache;
    this.settingsController = settingsController;

    // isEnabled also records that initialization happened, so a later markCheckStarted from a
    // subclass returns true and may queue its own check.
    if (isEnabled()) {
      checkForUpdates();
    }
  }

  protected boolean markCheckStarted() {
    // Marks the checker as enabled and reports whether initialization has already happened.
    enabled.set(true);
    return checkStarted.get();
  }

  boolean isEnabled() {
    checkStarted.set(true);
    return enabled.get();
  }

  @SuppressLint("CommitPrefEdits")
  protected void checkForUpdates() {
    synchronized (preferenceStore) {
      if (preferenceStore.get().contains("last_update_check")) {
        // Drop the persisted last check time; only the in-memory value is used.
        preferenceStore.save(preferenceStore.edit().remove("last_update_check"));
      }
    }
    final long now = settingsCache.getCurrentTimeMillis();

    // The long literal makes the product long; an interval of 3600 seconds gives a delay of
    // 3,600,000 ms.
    long delay = betaSettings.checkIntervalSeconds * 1000L;
    Logging.getLogger().d("Beta", "Check for updates delay: " + delay);
    Logging.getLogger().d("Beta", "Check for updates last check time: " + getLastCheckTimeMillis());
    // With the initial last check time of 0 the next check time is just the delay, so the first
    // call runs once the current time has reached it.
    long nextCheckMillis = delay + getLastCheckTimeMillis();
    Logging.getLogger()
        .d(
            "Beta",
            "Check for updates current time: " + now + ", next check time: " + nextCheckMillis);
    if (now >= nextCheckMillis) {
      try {
        performUpdateCheck();
      } finally {
        // Placed in finally, so a failed request still records the attempt and the next check
        // waits a full interval.
        setLastCheckTimeMillis(now);
      }
    } else {
      Logging.getLogger().d("Beta", "Check for updates next check time was not passed");
    }
  }

  private void performUpdateCheck() {
    Logging.getLogger().d("Beta", "Performing update check");
    String deviceModel = new DeviceModelProvider().getDeviceModel(context);
    String installId =
        idManager.a_4().get(IdManager.DeviceIdentifierType.FONT_TOKEN);

    final CheckForUpdatesRequest beta =
        new CheckForUpdatesRequest(
            kit,
            kit.getHost(),
            betaSettings.updateUrl,
            settingsController,
            new SettingsJsonTransform());
    beta.checkForUpdates(deviceModel, installId, appData);
  }

  void setLastCheckTimeMillis(long lastCheckTimeMillis) {
    this.lastCheckTimeMillis = lastCheckTimeMillis;
  }

  long getLastCheckTimeMillis() {
    return lastCheckTimeMillis;
  }
}
