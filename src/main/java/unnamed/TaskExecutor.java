package unnamed;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Runs tasks one after another on a single shared background thread.
 */
public class TaskExecutor {

    /**
     * Created eagerly when the class loads, so getInstance never returns null.
     */
    private static TaskExecutor instance = new TaskExecutor();
    /**
     * One worker thread, so submitted tasks run in submission order and never in parallel.
     */
    ExecutorService executor = Executors.newSingleThreadExecutor();

    public static TaskExecutor getInstance(){
        return instance;
    }

    public void execute(Runnable runnable){
        executor.execute(runnable);
    }

}
