/*
 * Contract that loads a model image into an ImageView from a FetchModelListResponse, given a
 * Context, plus PlayerListener callbacks.
 */
package unnamed;

import android.content.Context;
import android.widget.ImageView;

import com.ixbetia.eagle.net.response.FetchModelListResponse;

/**
 * Interface for model image loader
 */
public interface ModelImageLoader extends PlayerListener {
    public void loadModelImage(Context context, ImageView modelImageView, FetchModelListResponse mModelResponse);
}
