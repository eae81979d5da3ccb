/*
 * Runs one pass over queued action feeds on a Looper thread: a message's what value selects the
 * feed type, each stored feed of that type is handed to the FeedCallback, and the Looper is then
 * quit, so only the first message is ever processed.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.ixbetia.eagle.data.DBManager;
import com.ixbetia.eagle.data.dao.ActionFeeds;

import rx.Observable;
import rx.functions.Action1;

public class FeedUploadHandler extends Handler {

  private static final String TAG = FeedUploadHandler.class.getCanonicalName();

  private FeedCallback listener;

  public FeedUploadHandler(Looper looper, FeedCallback listener) {
    super(looper);
    this.listener = listener;
  }

  @Override
  public void handleMessage(Message msg) {
    if (msg != null) {
      Logger2.debug(TAG, "thread name " + getLooper().getThread().getName() + " time " + System.currentTimeMillis());
      uploadFeeds(msg.what);
      Logger2.debug(TAG, "thread name " + getLooper().getThread().getName() + " time " + System.currentTimeMillis());
      // Quitting ends the looper after this pass, so later messages to this handler are not
      // delivered.
      getLooper().quit();
    }
  }

  private void uploadFeeds(int feed) {
    // Feeds are read from DBManager and handed over one by one, in order, on this handler's
    // thread; an error is only printed.
    Observable.from(DBManager.getInstance().getActionFeedsByType(feed)).forEach(new Action1() {
      @Override public void call(Object o) {
        handleFeed((ActionFeeds) o);
      }

      public void handleFeed(ActionFeeds feed) {
        Logger2.debug(getTag(), "upload outer call");
        // With a null listener the feeds are read but nothing is done with them.
        if (listener != null) {
          listener.onFeed(feed);
        }
      }
    }, new Action1() {
      @Override public void call(Object o) {
        handleError((Throwable) o);
      }

      public void handleError(Throwable throwable) {
        throwable.printStackTrace();
      }
    });
  }

  static String getTag() {
    return TAG;
  }

  public interface FeedCallback {
    void onFeed(ActionFeeds feeds);
  }
}
