/*
 * Implements ModelImageLoader by handing one bat thumbnail URL to Glide. The four lifecycle
 * callbacks are empty, and the BaseSwingView given to the constructor is kept in a field.
 */
package unnamed;

import com.bumptech.glide.Glide;
import android.content.Context;
import android.net.Uri;
import android.widget.ImageView;

import com.ixbetia.eagle.net.response.FetchModelListResponse;

/**
 * Model Image Loader Implementation
 */
public class ModelImageLoaderImpl implements ModelImageLoader {
    private BaseSwingView modelDataSource;

    public ModelImageLoaderImpl(BaseSwingView modelDataSource1) {
        this.modelDataSource = modelDataSource1;
    }

    @Override
    public void onStart() {

    }

    @Override
    public void onStop() {

    }

    @Override
    public void onRelease() {

    }

    @Override
    public void onPause() {

    }

    @Override
    public void loadModelImage(Context context, ImageView modelImageView, FetchModelListResponse mModelResponse) {
        FetchModelListResponse.Bats[] batsList = mModelResponse.getBats();
		// Only the first bat's thumbnail is loaded; a null or empty bats array leaves the
		// ImageView unchanged, while mModelResponse itself must not be null.
		if (batsList != null && batsList.length > 0) {
			// update UI
			Glide.with(context).load(Uri.parse(batsList[0].getThumbnail_url())).into(modelImageView);
		}
    }
}
