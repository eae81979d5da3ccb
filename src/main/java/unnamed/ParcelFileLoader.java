/*
 * Glide fetcher that opens a local content Uri as a read-only ParcelFileDescriptor.
 * LocalUriFetcher calls loadResource to open the data and close when the load is cleaned up.
 */
package unnamed;

import android.content.ContentResolver;
import android.content.Context;
import android.net.Uri;
import android.os.ParcelFileDescriptor;

import com.bumptech.glide.load.data.LocalUriFetcher;

import java.io.FileNotFoundException;
import java.io.IOException;

public class ParcelFileLoader extends LocalUriFetcher<ParcelFileDescriptor> {

    public ParcelFileLoader(Context context, Uri uri) {
        super(context, uri);
    }

    @Override
    protected ParcelFileDescriptor loadResource(Uri uri, ContentResolver contentResolver) throws FileNotFoundException {
        // Mode r opens the Uri read-only; the asset descriptor's underlying ParcelFileDescriptor
        // is what Glide receives.
        return contentResolver.openAssetFileDescriptor(uri, "r").getParcelFileDescriptor();
    }

    @Override
    protected void close(ParcelFileDescriptor parcelFileDescriptor) throws IOException {
        // Closes the descriptor that loadResource returned.
        parcelFileDescriptor.close();
    }
}
