/*
 * Contract that shows a model image from a FetchModelListResponse in an ImageView and shares a
 * Swing with a Bitmap and text; both calls take a Context, and the lifecycle callbacks come from
 * PlayerListener.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.widget.ImageView;

import com.ixbetia.eagle.data.dao.Swing;
import com.ixbetia.eagle.net.response.FetchModelListResponse;

/**
 * Interface for swing share
 */
public interface SwingShareView extends PlayerListener {
    public void showModelImage(Context context, ImageView modelImage, FetchModelListResponse modelResponse);
    public void shareSwing(Context context, Swing swing, Bitmap bitmap, String text);
}
