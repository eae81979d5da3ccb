/*
 * Stand-in for the media composing library (Media for Mobile, org.m4m; its classes appear under
 * these names in the code), which is not served by any registry used here. See
 * org.m4m.MediaComposer for what the stand-in does.
 */
package unnamed;

import android.content.Context;

/**
 * Makes the media objects of one Android context; createSource gives the frame source that
 * video effects draw on.
 */
public class MediaFactory {
    private final Context context;

    public MediaFactory(Context context) {
        this.context = context;
    }

    public Context getContext() {
        return context;
    }

    public MediaFactory createSource() {
        return this;
    }
}
