package unnamed;

import android.content.res.AssetManager;
import android.os.ParcelFileDescriptor;

import java.io.IOException;

/**
 * Opens assets as ParcelFileDescriptor. openFd only works on assets stored uncompressed.
 */
public class AssetFileDescriptorLoader extends AssetLoader<ParcelFileDescriptor> {

	public AssetFileDescriptorLoader(AssetManager assetManager, String assetPath) {
		super(assetManager, assetPath);
	}

	@Override
	protected ParcelFileDescriptor openDescriptor(AssetManager assetManager, String assetPath) throws IOException {
		return assetManager.openFd(assetPath).getParcelFileDescriptor();
	}

	@Override
	protected void closeDescriptor(ParcelFileDescriptor data) throws IOException {
		data.close();
	}
}
