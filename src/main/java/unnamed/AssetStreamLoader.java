package unnamed;

import android.content.res.AssetManager;

import com.bumptech.glide.load.data.AssetPathFetcher;

import java.io.IOException;
import java.io.InputStream;

/**
 * Opens assets as raw streams; the base class decides when open and close are called.
 */
public class AssetStreamLoader extends AssetPathFetcher<InputStream> {
    public AssetStreamLoader(AssetManager assetManager, String path) {
        super(assetManager, path);
    }

    @Override
    protected InputStream loadResource(AssetManager assetManager, String path) throws IOException {
        // Path is relative to the assets root; a missing asset throws IOException.
        return assetManager.open(path);
    }

    @Override
    protected void close(InputStream inputStream) throws IOException {
        // Releases the stream opened by loadResource().
        inputStream.close();
    }
}
