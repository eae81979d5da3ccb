package unnamed;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;

/**
 * Loads web images into views; Glide does the work.
 */
public class WebImageLoader {

    public static RequestManager with(Context context) {
        // Glide ties these requests to the context's lifecycle.
        return Glide.with(context);
    }
}
