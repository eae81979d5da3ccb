/*
 * Shares a swing through the static SwingShare helper and shows a bat model's thumbnail with
 * Glide. The lifecycle methods do nothing.
 */
package unnamed;

import android.content.Context;

import com.bumptech.glide.Glide;
import android.graphics.Bitmap;
import android.net.Uri;
import android.widget.ImageView;

import com.ixbetia.eagle.data.dao.Swing;
import com.ixbetia.eagle.net.response.FetchModelListResponse;

public class SwingImagePresenter implements SwingShareView {

	private SourceValue imageView;

	public SwingImagePresenter(SourceValue imageView) {
		this.imageView = imageView;
	}

	@Override
	public void onStop() {

	}

	@Override
	public void onRelease() {

	}

	@Override
	public void onStart() {

	}

	@Override
	public void onPause() {

	}

	@Override
	public void shareSwing(Context context, Swing swing, Bitmap bitmap, String path) {
		SwingShare.shareSwing(context, swing, bitmap, path);
	}

	@Override
	public void showModelImage(Context context, ImageView imageView, FetchModelListResponse response) {
		FetchModelListResponse.Bats[] bats = response.getBats();
		if(bats != null && bats.length > 0) {
			Glide.with(context).load(Uri.parse(bats[0].getThumbnail_url())).into(imageView);
		}
	}
}
