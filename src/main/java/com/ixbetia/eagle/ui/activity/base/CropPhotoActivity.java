/*
 * Lets the user crop an image passed in as the "uri" extra and returns the crop as a PNG file.
 * onCreate locks portrait, binds the views and loads the image into the CropView. The crop button
 * writes the cropped bitmap on an IO thread. Back on the main thread, it puts the new file's Uri
 * into the launching Intent and finishes with RESULT_OK. Cancel finishes without setting a result.
 * Each crop subscription is held in a shared CompositeSubscription that onDestroy unsubscribes.
 */
package com.ixbetia.eagle.ui.activity.base;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.lyft.android.scissors.CropView;
import com.ixbetia.eagle.R;

import java.io.File;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

import unnamed.BaseballStorage;

public class CropPhotoActivity extends FragmentActivity {

    @InjectView(R.id.crop_view)
    CropView cropView;
    CompositeSubscription subscriptions = new CompositeSubscription();
    private final static float[] aspectRatios = {0f, 1f, 1.5f, 16 / 9f};
    private final static String[] aspectRatioLabels = {"\u00d8", "1:1", "6:4", "16:9"};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        setContentView(R.layout.activity_crop_photo);
        ButterKnife.inject(this);

        Uri uri = getIntent().getParcelableExtra("uri");
        cropView.extensions().load(uri);
    }

    @OnClick(R.id.tv_crop)
    public void onCropClicked() {
        // The name is the current time in milliseconds plus "_cropped.png", so crops made in
        // different milliseconds do not collide.
        final File croppedFile = new File(BaseballStorage.BASE_DIR + File.separator + System.currentTimeMillis() + "_cropped.png");

        // into(File) yields a Future and Observable.from waits on it, which is why subscription is
        // moved to the IO scheduler below instead of blocking the UI thread.
        Observable<Void> result = Observable.from(cropView.extensions().crop()
                .quality(100)
                .format(Bitmap.CompressFormat.PNG)
                .into(croppedFile));
        result = result.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
        subscriptions.add(result.subscribe(
                new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        onCropSuccess(aVoid);
                    }

                    public void onCropSuccess(Void aVoid) {
                        Intent intent = getIntent();
                        // The result reuses the Intent that started this activity, so its extras
                        // go back to the caller with "uri" now pointing at the cropped file.
                        intent.putExtra("uri", Uri.fromFile(croppedFile));
                        setResult(RESULT_OK, intent);
                        finishWithTransition();
                    }
                },
                new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        onCropError(throwable);
                    }

                    public void onCropError(Throwable throwable) {
                        // A failed crop is only logged, and the activity stays open without
                        // setting a result.
                        throwable.printStackTrace();
                    }
                }));
    }

    @OnClick(R.id.tv_cancel)
    public void back() {
        finishWithTransition();
    }

    public void finishWithTransition() {
        finish();
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unsubscribing drops any pending crop callback, so it cannot set a result or finish a
        // destroyed activity.
        subscriptions.unsubscribe();
    }


}
