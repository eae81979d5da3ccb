/*
 * Recycles SizedHolder objects on the main thread without starting one recycle inside another. A
 * direct call recycles at once. A call that arrives while a recycle is running, for example from
 * inside recycle itself, is queued on a main-looper Handler and runs after the current recycle
 * returns.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.bumptech.glide.util.Util;

class MainThreadDispatcher {
    private final Handler handler = new Handler(Looper.getMainLooper(), new MessageCallback());
    /**
     * True only for the duration of a direct recycle; this is what sends a nested post to the
     * queue.
     */
    private boolean dispatching;

    public void post(SizedHolder<?> holder) {
        Util.assertMainThread();
        if (dispatching) {
            // called again while recycling: post it to be handled later
            handler.obtainMessage(MESSAGE_WHAT, holder).sendToTarget();
        } else {
            // recycle directly
            dispatching = true;
            holder.recycle();
            dispatching = false;
        }
    }

    private static final int MESSAGE_WHAT = 1;
    static class MessageCallback implements Handler.Callback {
        private MessageCallback() {
        }

        @Override
        public boolean handleMessage(Message msg) {
            boolean recycled = false;
            if (msg.what == MESSAGE_WHAT) {
                recycled = true;
                SizedHolder<?> holder = (SizedHolder<?>) msg.obj;
                holder.recycle();
            }
            // Returning false for other message codes lets the Handler's own handleMessage deal
            // with them.
            return recycled;
        }
    }
}
