/*
 * Triggers update checks from activity starts: the constructor registers a lifecycle callback, and
 * each started activity enables the checker and, once initialize has run, queues checkForUpdates
 * on the given executor instead of running it inside the callback.
 */
package unnamed;

import android.annotation.TargetApi;
import android.app.Activity;

import java.util.concurrent.ExecutorService;

@TargetApi(14)
class ActivityUpdateChecker extends AbstractBetaUpdateChecker {

  private final ExecutorService executorService;

  /**
   * The activityCallbacks object monitors the Application's Activity lifecycle
   * events to determine when an update check should be performed.
   */
  private final ActivityLifecycleManager.Callbacks activityCallbacks =
      new ActivityLifecycleManager.Callbacks() {
        @Override
        public void onActivityStarted(Activity activity) {
          // Before initialize has run, only the enabled flag is set, and initialize itself then
          // performs the check.
          if (markCheckStarted()) {
            executorService.submit(
                new Runnable() {
                  @Override
                  public void run() {
                    checkForUpdates();
                  }
                });
          }
        }
      };

  public ActivityUpdateChecker(ActivityLifecycleManager application, ExecutorService executorService) {
    this.executorService = executorService;
    application.registerCallbacks(activityCallbacks);
  }
}
