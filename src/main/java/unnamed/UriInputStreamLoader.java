/*
 * Lets Glide read local content through the platform ContentResolver, handing back an InputStream
 * that Glide's fetcher later closes.
 */
package unnamed;

import android.content.ContentResolver;
import android.content.Context;
import android.net.Uri;

import com.bumptech.glide.load.data.LocalUriFetcher;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;

/**
 * Opens an InputStream for a URI through the ContentResolver.
 */
public class UriInputStreamLoader extends LocalUriFetcher<InputStream> {

    public UriInputStreamLoader(Context context, Uri uri) {
        super(context, uri);
    }

    /**
     * openInputStream throws FileNotFoundException when the URI cannot be opened, and that
     * exception passes straight out to the fetcher.
     */
    @Override
    protected InputStream loadResource(Uri uri, ContentResolver resolver) throws FileNotFoundException {
        return resolver.openInputStream(uri);
    }

    /**
     * Closes the stream that loadResource returned.
     */
    @Override
    protected void close(InputStream fd) throws IOException {
        fd.close();
    }

}
