package unnamed;

import java.io.IOException;

/**
 * Decodes a source into a SizedHolder. getId names the decoder.
 */
public interface ResourceDecoder<T, Z> {
    /**
     * Decodes the source into a holder for the given width and height.
     */
    SizedHolder<Z> load(T source, int width, int height) throws IOException;

    String getId();
}
