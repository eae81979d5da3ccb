/*
 * Handles SportData messages on the looper thread the handler was built with. It first shifts each
 * record's timestamp in place by SportState's offline or online offset. It then routes the record
 * by msg.what: code 1 goes to the receiver or the sender, and codes 2 to 4 go to the flash
 * listener as insert, update or remove. Offline update and remove messages then advance tracking
 * progress when the current flash content is tracking data. Messages whose obj is not a SportData
 * are ignored.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.ixbetia.BthManager;
import com.ixbetia.FlashContent;
import com.ixbetia.ble.BleController;

public class OfflineDataHandler extends Handler {
    public static final String tag = OfflineDataHandler.class.getSimpleName();

    public OfflineDataHandler(Looper looper) {
        super(looper);
    }

    @Override
    public void handleMessage(Message msg) {
        Logger2.debug(tag, "offlinedata thread_name=" + Thread.currentThread().getName() + " =thread_id= " + Thread.currentThread().getId());
        Logger2.debug(tag, "handleMessage sportdata  msg.what ==== " + msg.what);
        if (msg.obj instanceof SportData) {
            SportData msgObj = (SportData) msg.obj;
            long happenAt = msgObj.timestamp;
            if (!msgObj.online) {
                Logger2.debug(tag, msgObj.timestamp + " sportdata  offline data addingTime ==== " + SportState.offlineAddingTime);
                happenAt += SportState.offlineAddingTime;
                // This allows five minutes (300000 ms) of slack into the future; a shifted time
                // beyond that leaves the original timestamp unchanged.
                long now = System.currentTimeMillis() + 1000 * 60 * 5;
                if (happenAt <= now) {
                    // The write changes the shared SportData object, so every holder of it sees
                    // the shifted time.
                    msgObj.timestamp = happenAt;
                }
            } else {
                Logger2.debug(tag, msgObj.timestamp + " sportdata  online data addingTime ==== " + SportState.onlineAddingTime);
                happenAt += SportState.onlineAddingTime;
                // Online records always take the shift, with no bound on future times.
                msgObj.timestamp = happenAt;
            }
            Logger2.info(tag, " sportdata,,, happendAt === " + msgObj.timestamp + " ,,, online ==== " + msgObj.online);
            PerfTracer.trace(msgObj.timestamp);
            // Fetched once for all cases; if it is null, storage messages 2 to 4 are dropped
            // silently.
            FlashListener flashListener = BthManager.getInstance().getDisconnectHandler();
            switch (msg.what) {
                case 1:
                    // While SportState.syncing is set, code 1 records go to the receiver;
                    // otherwise they go to the sender.
                    if (SportState.syncing) {
                        BthManager.getInstance().getReceiver().onData(msgObj);
                    } else {
                        BthManager.getInstance().getSender().onData(msgObj);
                    }
                    break;
                case 2:
                    if (flashListener != null) {
                        flashListener.insert(msgObj);
                    }
                    break;
                case 3:
                    if (flashListener != null) {
                        flashListener.update(msgObj);
                    }
                    break;
                case 4:
                    if (flashListener != null) {
                        flashListener.remove(msgObj);
                    }
                    break;
                // Unknown codes skip routing, but the record's timestamp has already been shifted
                // in place.
                default:
                    break;
            }
            Logger2.debug(tag, "offlinedata msgObj= " + msgObj.online + " =msg.what= " + msg.what);
            // offline update/remove messages advance the tracking progress
            if (!msgObj.online && (msg.what == 3 || msg.what == 4)) {
                FlashContent content = BthManager.getInstance().getFlashContent();
                Logger2.debug(tag, "offlinedata falshContent_type= " + content);
                // This check comes before the switch because switching on a null enum throws
                // NullPointerException; null content or any content other than tracking makes no
                // progress update.
                if (content != null) {
                    switch (content) {
                        case FLASH_CONTENT_TRACKING:
                            BleController.getInstance().updateTrackingProgress();
                            break;
                    }
                }
            }
        }
    }
}
