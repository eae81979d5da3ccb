/*
 * Downloads a URL to a temporary file on a shared thread pool and renames it to the save path when
 * done. Start, progress, completion and errors are reported to one Listener, all keyed by the temp
 * path. download validates the request and registers a DownloadState, then submits a FutureTask
 * that streams the data, updates that state and cleans up. getState and getProgress read the
 * states while a download runs. getInstance must run before any other method, because it creates
 * the maps and the executor.
 */
package unnamed;

import android.text.TextUtils;
import android.util.Log;

import java.io.Closeable;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.FutureTask;

/**
 * Downloads keyed by tempPath. The shared maps are plain LinkedHashMaps, written from pool threads
 * and read from callers while holding the instance lock.
 */
public class VideoDownloader {

    /**
     * Worker threads read this field at each callback, so a listener set mid-download receives the
     * remaining events.
     */
    Listener listener;
    private static VideoDownloader instance;
    private String TAG = VideoDownloader.class.getSimpleName();

    private static HashMap<String, DownloadState> downloadStates;
    private static HashMap<String, FutureTask<Integer>> tasks;
    private static ExecutorService executor;

    /**
     * The maps and the executor are created together with the first instance and are assigned
     * nowhere else.
     */
    public static VideoDownloader getInstance() {
        if (instance == null) {
            instance = new VideoDownloader();
            downloadStates = new LinkedHashMap<>();
            tasks = new LinkedHashMap<>();
            executor = Executors.newCachedThreadPool();
        }

        return instance;
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    public class DownloadState {
        public DownloadState(boolean down, int progress) {
            downloading = down;
            this.progress = progress;
        }

        public boolean downloading;
        public int progress;
    }

    /**
     * Listener callbacks for rejected requests run on the calling thread; all other callbacks run
     * on pool threads.
     */
    public synchronized void download(final String urlString, final String tempPath, final String savePath) {
        // An empty URL or path is refused and reported through onError with tempPath, which may
        // itself be empty or null.
        if (TextUtils.isEmpty(urlString) || TextUtils.isEmpty(tempPath) || TextUtils.isEmpty(savePath)) {
            if (listener != null) {
                listener.onError(tempPath);
            }

            return;
        }

        if (downloadStates.containsKey(tempPath)) {
            // This video is already downloading: report it to the listener as an error.
            if (listener != null) {
                listener.onError(tempPath);
            }

            return;
        } else Log.i(TAG, "down video");
        // Registered while the lock is held, so a second call for the same tempPath is rejected
        // even before the worker starts.
        downloadStates.put(tempPath, new DownloadState(true, 0));

        try {
            final FutureTask<Integer> task = new FutureTask<Integer>(new Callable<Integer>() {
                @Override
                public Integer call() throws Exception {
                    if (listener != null) {
                        listener.onStart(tempPath);
                    }
                    // The state is registered when the request is accepted and replaced here when
                    // the task starts to run.
                    DownloadState downloadState = new DownloadState(true, 0);
                    synchronized (VideoDownloader.this) {
                        // The replacement state is the one the loop updates, so a state obtained
                        // from getState before this point stays at progress 0.
                        downloadStates.put(tempPath, downloadState);
                    }

                    HttpURLConnection urlConnection = null;
                    InputStream inputStream = null;
                    FileOutputStream outputStream = null;
                    try {
                        URL url = new URL(urlString);
                        Log.i(TAG, "openConnection");
                        urlConnection = (HttpURLConnection) url.openConnection();
                        if (urlConnection == null) {
                            return -1;
                        }

                        Log.i(TAG, "getInputStream");
                        inputStream = urlConnection.getInputStream();
                        int fileLength = urlConnection.getContentLength();
                        Log.i(TAG, "total_Lenght= " + fileLength);
                        File file = new File(tempPath);
                        file.createNewFile();
                        outputStream = new FileOutputStream(file);
                        byte data[] = new byte[1024];
                        int downloadSize = 0;
                        int count = 0;
                        int progress = 0;
                        while ((count = inputStream.read(data)) != -1) {
                            outputStream.write(data, 0, count);
                            downloadSize += count;
                            // Percent of the reported content length: for example, 1024 of 2048
                            // bytes gives 50.
                            progress = (int) ((downloadSize * 100f) / fileLength);
                            // Caps the value when more bytes arrive than the reported length.
                            if (progress > 100) {
                                progress = 100;
                            }

                            Log.i(TAG, "total_Lenght= " + fileLength + " =download_size= " + downloadSize + " =pro=" + progress);
                            downloadState.progress = progress;

                            if (listener != null) {
                                listener.onProgress(tempPath);
                            }
                        }
                        FileUtil.renameFile(tempPath, savePath);
                        Log.i(TAG, "temp_file_name : " + tempPath + " ,save_file_name : " + savePath);
                        downloadState.downloading = false;

                        if (listener != null) {
                            listener.onComplete(tempPath);
                        }
                        outputStream.close();
                        // Deletes tempPath only if it still exists as a file, which happens only
                        // when the rename did not move it.
                        FileUtil.deleteFile(tempPath);

                        // Removing both entries lets the same tempPath be downloaded again.
                        synchronized (VideoDownloader.this) {
                            tasks.remove(tempPath);
                            downloadStates.remove(tempPath);
                        }
                    }  catch(Exception e){
                        e.printStackTrace();
                        // Any exception from connecting, reading or writing ends here.
                        // onDownloadFailed clears the state, calls onError and deletes the temp
                        // file, but the tasks entry stays.
                        onDownloadFailed(tempPath);

                        return -1;
                    } finally {
                        closeQuietly(outputStream);
                        closeQuietly(inputStream);
                        if (urlConnection != null) {
                            urlConnection.disconnect();
                        }
                    }

                    // The task's Integer result is 0 on success and -1 on any failure.
                    return 0;
                }
            });
            // With a cached pool, each download runs on its own thread, reusing idle threads when
            // there are any.
            executor.execute(task);

            // The task is recorded after it is submitted, while the lock is held, so the task
            // cannot remove its entry before this put runs.
            tasks.put(tempPath, task);
        } catch(Exception e) {
            e.printStackTrace();

            // Reached if creating or submitting the task throws, for example a
            // RejectedExecutionException from the executor.
            onDownloadFailed(tempPath);
        }
    }

    /**
     * Returns the live state object, so a caller can keep polling its fields after the lock is
     * released; returns null once the download ends or fails.
     */
    public synchronized DownloadState getState(String filename) {
        if(!TextUtils.isEmpty(filename) && downloadStates.containsKey(filename)) {
            return downloadStates.get(filename);
        }

        return null;
    }

    /**
     * Returns 0 for an unknown, finished or failed download, as well as for one that has not
     * progressed yet.
     */
    public synchronized int getProgress(String filename) {
        if(!TextUtils.isEmpty(filename) && downloadStates.containsKey(filename)) {
            return downloadStates.get(filename).progress;
        }

        return 0;
    }

    /**
     * Assumes a state exists for filename. download() registers the state before the outer catch
     * can call it.
     */
    private synchronized void onDownloadFailed(String filename) {
        downloadStates.get(filename).downloading  = false;
        downloadStates.remove(filename);
        if (listener != null) {
            listener.onError(filename);
        }

        // filename is the temp path, so this removes the partial download.
        FileUtil.deleteFile (filename);
    }

    private static void closeQuietly(Closeable closeable) {
        if (closeable == null) {
            return;
        }
        try {
            closeable.close();
        } catch (IOException ignored) {
        }
    }

    public interface Listener {
        void onStart(String filename);
        void onProgress(String filename);
        void onComplete(String filename);
        void onError(String filename);
    }
}
