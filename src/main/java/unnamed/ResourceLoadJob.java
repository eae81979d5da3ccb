/*
 * Coordinates one resource load across worker threads and the main thread. The job submits an
 * EngineRunnable to the disk-cache or source executor; the runnable reports onResourceReady or
 * onException from its worker thread, and the job then posts itself to a shared main-thread
 * Handler so that callbacks are notified on the main thread, where addCallback and removeCallback
 * assert they run. Callbacks added after completion are answered at once, and removing every
 * pending callback cancels the load and reports the job to the dispatcher.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.bumptech.glide.load.engine.EngineRunnable;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Future;

/**
 * A class that manages a load by adding and removing callbacks for a load and notifying callbacks
 * when the load completes.
 */
class ResourceLoadJob implements EngineRunnable.EngineRunnableManager{
  private static final EngineResourceFactory DEFAULT_FACTORY = new EngineResourceFactory();
  /**
   * A single Handler on the main looper serves every job; each message carries its job in obj so
   * that MessageCallback can route it back.
   */
  private static final Handler MAIN_THREAD_HANDLER =
      new Handler(Looper.getMainLooper(), new MessageCallback());
  private static final int MSG_COMPLETE = 1;
  private static final int MSG_EXCEPTION = 2;

  private final List<ResourceCallback> callbacks = new ArrayList<ResourceCallback>();
  private final CacheKey key;
  private final ExecutorService diskCacheExecutor;
  private final ExecutorService sourceExecutor;
  private final boolean isCacheable;
  private final EventDispatcher dispatcher;
  private final EngineResourceFactory engineResourceFactory;

  private Set<ResourceCallback> ignoredCallbacks;
  private EventCallback<?> engineResource;
  private boolean hasResource;
  private boolean hasException;
  private SizedHolder<?> resource;
  private EngineRunnable engineRunnable;
  /**
   * Volatile so that cancel reads the latest task submitted; submitForSource overwrites the
   * disk-cache future, so cancel targets whichever task was submitted last.
   */
  private volatile Future<?> future;
  private Exception exception;
  private boolean isCancelled;

  public ResourceLoadJob(CacheKey key, ExecutorService diskCacheExecutor,
      ExecutorService sourceExecutor, boolean isCacheable, EventDispatcher dispatcher) {
    this(key, diskCacheExecutor, sourceExecutor, isCacheable, dispatcher, DEFAULT_FACTORY);
  }

  public ResourceLoadJob(CacheKey key, ExecutorService diskCacheExecutor,
      ExecutorService sourceExecutor, boolean isCacheable, EventDispatcher dispatcher,
      EngineResourceFactory engineResourceFactory) {
    this.key = key;
    this.diskCacheExecutor = diskCacheExecutor;
    this.sourceExecutor = sourceExecutor;
    this.isCacheable = isCacheable;
    this.dispatcher = dispatcher;
    this.engineResourceFactory = engineResourceFactory;
  }

  public void submitForDiskCache(EngineRunnable runnable) {
    this.engineRunnable = runnable;
    future = diskCacheExecutor.submit(runnable);
  }

  @Override
  public void submitForSource(EngineRunnable engineRunnable) {
    future = sourceExecutor.submit(engineRunnable);
  }

  public void addCallback(ResourceCallback cb) {
    ThreadChecker.assertMainThread();

    // A late callback gets the stored result at once instead of joining the list, which the notify
    // methods have already walked.
    if (hasResource) {
      cb.onResourceReady(engineResource);
    } else if (hasException) {
      cb.onException(exception);
    } else {
      callbacks.add(cb);
    }
  }

  public void removeCallback(ResourceCallback cb) {
    ThreadChecker.assertMainThread();
    // After completion the list is not edited, only masked through ignoredCallbacks. Before
    // completion, removing the last callback cancels the load; for example, with two callbacks,
    // the cancel happens on the second removal.
    if (hasResource || hasException) {
      ignoreCallback(cb);
    } else {
      callbacks.remove(cb);
      if (callbacks.isEmpty()) {
        cancel();
      }
    }
  }

  private void ignoreCallback(ResourceCallback cb) {
    if (ignoredCallbacks == null) {
      ignoredCallbacks = new HashSet<ResourceCallback>();
    }
    ignoredCallbacks.add(cb);

  }

  private boolean isIgnored(ResourceCallback cb) {
    return ignoredCallbacks != null && ignoredCallbacks.contains(cb);
  }

  void cancel() {
    // Cancelling does nothing once a result has arrived or a previous cancel has run, so from here
    // the dispatcher hears about the job at most once.
    if (hasException || hasResource || isCancelled) {
      return;
    }

    engineRunnable.cancel();
    Future currentFuture = future;
    if (currentFuture != null) {
      // Passing true lets the executor interrupt the task if it is already running.
      currentFuture.cancel(true);
    }
    isCancelled = true;
    dispatcher.handleCallback(this, key);
  }

  @Override
  public void onResourceReady(SizedHolder<?> resource) {
    // Runs on the worker thread: the resource is parked in a field and handed to the main thread
    // through the Handler message.
    this.resource = resource;
    MAIN_THREAD_HANDLER.obtainMessage(MSG_COMPLETE, this).sendToTarget();
  }

  @SuppressWarnings("unchecked")
  private void notifyCallbacksOfResult() {
    // A result that arrives after cancel has no receiver, so it is recycled instead of wrapped.
    if (isCancelled) {
      resource.recycle();
      return;
    } else if (callbacks.isEmpty()) {
      throw new IllegalStateException("Received a resource without any callbacks to notify");
    }
    engineResource = engineResourceFactory.newResource(resource, isCacheable);
    hasResource = true;

    // Keep the resource acquired while the callbacks are notified.
    engineResource.acquire();
    dispatcher.dispatchEvent(key, (EventCallback<Object>) engineResource);

    // Each notified callback gets its own acquire. With two callbacks and one ignored, acquire
    // runs twice in all, and the release below drops the hold taken above, leaving one for the
    // notified callback.
    for (ResourceCallback cb : callbacks) {
      if (!isIgnored(cb)) {
        engineResource.acquire();
        cb.onResourceReady(engineResource);
      }
    }
    engineResource.release();
  }

  @Override
  public void onException(Exception e) {
    this.exception = e;
    MAIN_THREAD_HANDLER.obtainMessage(MSG_EXCEPTION, this).sendToTarget();
  }

  private void notifyCallbacksOfException() {
    if (isCancelled) {
      return;
    } else if (callbacks.isEmpty()) {
      throw new IllegalStateException("Received an exception without any callbacks to notify");
    }
    hasException = true;

    // On failure the dispatcher is told about the key with null in place of a resource.
    dispatcher.dispatchEvent(key, null);

    for (ResourceCallback cb : callbacks) {
      if (!isIgnored(cb)) {
        cb.onException(exception);
      }
    }
  }

  static class EngineResourceFactory {
    public <R> EventCallback<R> newResource(SizedHolder<R> resource, boolean isMemoryCacheable) {
      return new EventCallback<R>(resource, isMemoryCacheable);
    }
  }

  static class MessageCallback implements Handler.Callback {
    private MessageCallback() {}

    @Override
    public boolean handleMessage(Message message) {
      boolean handled = false;
      // Other message codes return false, so the Handler's own handleMessage may still process
      // them.
      if (MSG_COMPLETE == message.what || MSG_EXCEPTION == message.what) {
        ResourceLoadJob debugJob = (ResourceLoadJob) message.obj;
        if (MSG_COMPLETE == message.what) {
          debugJob.notifyCallbacksOfResult();
        } else {
          debugJob.notifyCallbacksOfException();
        }
        handled = true;
      }

      return handled;
    }
  }

}
