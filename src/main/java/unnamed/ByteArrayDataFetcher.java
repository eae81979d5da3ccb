/*
 * Serves an in-memory byte array to Glide's loading pipeline as an InputStream, identified by the
 * id given at construction; cleanup and cancel are empty.
 */
package unnamed;

import com.bumptech.glide.Priority;

import java.io.ByteArrayInputStream;
import java.io.InputStream;

public class ByteArrayDataFetcher implements DataFetcher<InputStream> {

    private final byte[] data;
    private final String id;

    public ByteArrayDataFetcher(byte[] data, String id) {
        this.data = data;
        this.id = id;
    }

    @Override
    public InputStream loadData(Priority priority) {
        // Each call wraps the same array in a new stream, so every load starts again from the
        // first byte.
        return new ByteArrayInputStream(data);
    }

    @Override
    public String getId() {
        return id;
    }

    @Override
    public void cleanup() {
    }

    @Override
    public void cancel() {
    }
}
