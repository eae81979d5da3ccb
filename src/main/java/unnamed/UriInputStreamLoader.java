package unnamed;

import android.content.ContentResolver;
import android.content.Context;
import android.net.Uri;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;

/**
 * Opens an InputStream for a URI through the ContentResolver.
 */
public class UriInputStreamLoader extends UriLoader<InputStream> {

    /**
     * The URI and context are passed straight to the superclass.
     */
    public UriInputStreamLoader(Context context, Uri uri) {
        super(context, uri);
    }

    @Override
    protected InputStream openStream(Uri uri, ContentResolver resolver) throws FileNotFoundException {
        return resolver.openInputStream(uri);
    }

    @Override
    protected void closeStream(InputStream fd) throws IOException {
        fd.close();
    }

}
