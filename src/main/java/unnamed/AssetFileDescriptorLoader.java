/*
 * Glide data fetcher that opens a file bundled in the app's assets and hands it out as a
 * ParcelFileDescriptor. The base fetcher calls loadResource to open the file and close to release
 * it.
 */
package unnamed;

import android.content.res.AssetManager;
import android.os.ParcelFileDescriptor;

import com.bumptech.glide.load.data.AssetPathFetcher;

import java.io.IOException;

public class AssetFileDescriptorLoader extends AssetPathFetcher<ParcelFileDescriptor> {

	public AssetFileDescriptorLoader(AssetManager assetManager, String assetPath) {
		super(assetManager, assetPath);
	}

	@Override
	protected ParcelFileDescriptor loadResource(AssetManager assetManager, String assetPath) throws IOException {
		return assetManager.openFd(assetPath).getParcelFileDescriptor();
	}

	@Override
	protected void close(ParcelFileDescriptor data) throws IOException {
		data.close();
	}
}
