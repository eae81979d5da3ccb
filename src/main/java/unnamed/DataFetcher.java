package unnamed;

import com.bumptech.glide.Priority;

/**
 * Supplies data of type {@code T} to be decoded.
 *
 * @param <T> The type of data that will be fetched.
 */
public interface DataFetcher<T> {

    /**
     * May throw; callers must handle any exception the fetch raises.
     */
    T loadData(Priority priority) throws Exception;

    String getId();

    void cleanup();

    void cancel();
}
