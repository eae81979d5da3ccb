/*
 * Runs the avatar flow as one shared instance. showImageSourceDialog stores the context and
 * listener, asks for permissions, then starts the camera (request code 0) or an image picker
 * (request code 1). handleActivityResult takes a picker result and starts CropPhotoActivity
 * (request code 2), and notifyImageSelected hands the final URI to the listener. Context,
 * listener, last URI and capture time all live on the singleton, so each new dialog replaces the
 * previous caller's state, and the stored context must be an Activity for any launch. The class
 * also saves, resolves and displays the user's avatar.
 */
package unnamed;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.Toast;

import com.bumptech.glide.Glide;

import com.ixbetia.ble.R;
import com.ixbetia.eagle.ZeppApplication;
import com.ixbetia.eagle.data.dao.User;
import com.ixbetia.eagle.permission.PermissionManager;
import com.ixbetia.eagle.ui.activity.base.CropPhotoActivity;

import java.io.File;
import java.io.FileNotFoundException;

/**
 * Helper class to capture or pick user avatar photo, and crop it.
 */
public class UserAvatarPicker {

    /**
     * Receives the chosen image URI from notifyImageSelected.
     */
    public interface CropResultListener {
        void onImageResult(Uri uri);
    }

    /**
     * Last URI read by handleActivityResult; it is reused when cropping cannot start.
     */
    private Uri imageUri;
    private CropResultListener callback;

    /**
     * Every launch casts this to Activity, so it must be one; pickFromGallery is the only method
     * that checks it for null.
     */
    private Context context;
    /**
     * Created on the first getInstance call and kept for the life of the process.
     */
    private static UserAvatarPicker instance;
    /*
    store temp capture time
     */
    public long captureTime = -1;

    private UserAvatarPicker() {

    }

    public static UserAvatarPicker getInstance() {
        if (instance == null) {
            instance = new UserAvatarPicker();
        }
        return instance;
    }

    public void setContext(Context context) {
        this.context = context;
    }

    /**
     * The camera needs storage and camera permissions, photos only storage. The dialog is
     * dismissed when permissions are granted, confirmed or cancelled, and nothing launches unless
     * all are granted.
     */
    public void showImageSourceDialog(final Context context, CropResultListener callback) {
        this.context = context;
        this.callback = callback;
        AlertDialog.Builder alert = new AlertDialog.Builder(context);

        final String cameraItem = context.getString(R.string.str_my_account_camera);
        final String photoItem = context.getString(R.string.str_my_account_photos);

        alert.setItems(new String[]{cameraItem, photoItem},
                new DialogInterface.OnClickListener() {
                    public void onClick(final DialogInterface dialog, int which) {
                        if (which == 0) {//camera

                            PermissionManager.getInstance(context).requestPermissions(context,
                                    ZeppApplication.getContext().getString(R.string.s_use_storage_with_zepp),
                                    ZeppApplication.getContext().getString(R.string.s_allow_the_zepp_app_to_store_data),
                                    new PermissionManager.PermissionGrantCallback() {
                                        @Override
                                        public void onAllGranted() {

                                            // The camera branch always uses BASE_DIR and the name
                                            // temp_user_img.png.
                                            captureImage(context, BaseballStorage.BASE_DIR, "temp_user_img.png");

                                            dialog.dismiss();
                                        }
                                    }, new ConfirmDialog.PermissionCallback() {
                                        @Override
                                        public void onConfirm() {
                                            dialog.dismiss();
                                        }

                                        @Override
                                        public void onCancel() {
                                            dialog.dismiss();
                                        }
                                    }, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);

                        } else {//photos

                            PermissionManager.getInstance(context).requestPermissions(context,
                                    ZeppApplication.getContext().getString(R.string.s_use_storage_with_zepp),
                                    ZeppApplication.getContext().getString(R.string.s_allow_the_zepp_app_to_store_data),
                                    new PermissionManager.PermissionGrantCallback() {
                                        @Override
                                        public void onAllGranted() {
                                            pickFromGallery();
                                            dialog.dismiss();
                                        }
                                    }, new ConfirmDialog.PermissionCallback() {
                                        @Override
                                        public void onConfirm() {
                                            dialog.dismiss();
                                        }

                                        @Override
                                        public void onCancel() {
                                            dialog.dismiss();
                                        }
                                    }, Manifest.permission.WRITE_EXTERNAL_STORAGE);

                        }
                    }
                });

        alert.create();
        alert.show();
    }

    /**
     * Works only when external storage is mounted; otherwise it shows a toast. Before each capture
     * it deletes every file in BASE_DIR whose name contains temp_user_img.png or cropped.png,
     * whatever dir is, so earlier captures and crops do not pile up. The camera writes to a new
     * timestamped file through EXTRA_OUTPUT and is started with request code 0.
     */
    public void captureImage(Context context, String dir, String fileName) {
        try {
            Intent intentPicture = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);

            String state = Environment.getExternalStorageState();

            if (Environment.MEDIA_MOUNTED.equals(state)) {

                captureTime = System.currentTimeMillis();
                File dirFile = new File(BaseballStorage.BASE_DIR);
                // listFiles returns null when the folder does not exist yet, so the cleanup is
                // skipped.
                File[] files = dirFile.listFiles();
                if (files != null) {
                    for (File f : files) {
                        if (f != null && f.isFile()) {
                            String name = f.getName();
                            if (name.contains("temp_user_img.png")) {
                                f.delete();
                            }
                            if (name.contains("cropped.png")) {
                                f.delete();
                            }
                        }
                    }
                }

                File f = new File(dir, captureTime + "_" + fileName);
                // An existing file is deleted; otherwise the folder is created so the camera has
                // somewhere to write.
                if (f.isFile() && f.exists()) {
                    f.delete();
                } else {
                    FileHelper.makeDirs(dir);
                }

                intentPicture.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(f));
                intentPicture.putExtra("android.intent.extra.screenOrientation", ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                // request code 0: image capture
                ((Activity) context).startActivityForResult(intentPicture, 0);

            } else {
                Toast.makeText(context, "Storage failure!", Toast.LENGTH_SHORT).show();
            }

        } catch (ActivityNotFoundException anfe) {
            // Reached when no app handles the capture intent.
            String errorMessage = "Whoops - your device doesn't support capturing images!";
            Toast.makeText(context, errorMessage, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * this version is used for 'GET_CONTENT',support load all the files
     */
    public void pickFromDocuments() {
        // Uses request code 1 like pickFromGallery, so both results take the same path.
        try {
            Intent intent = new Intent();
            intent.setType("image/*");
            intent.setAction(Intent.ACTION_GET_CONTENT);

            // request code 1: image from gallery
            ((Activity) context).startActivityForResult(intent, 1);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(context, "Whoops - your device doesn't support capturing images!", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * This version is used for picking from 'photos'
     */
    public void pickFromGallery() {
        // Returns without launching when no context is stored. If the pick intent fails with any
        // exception, it falls back to pickFromDocuments.
        if (context == null) {
            return;
        }

        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        try {
            ((Activity) context).startActivityForResult(intent, 1);
        } catch (Exception e) {
            pickFromDocuments();
        }
    }

    /**
     * Reads the image URI from a picker result and starts cropping; a null intent or URI does
     * nothing. If no crop activity is found, a toast is shown and the uncropped URI goes straight
     * to the listener.
     */
    public void handleActivityResult(Intent data) {
        if (data == null) {
            return;
        }

        imageUri = data.getData();

        try {
            if (imageUri != null) {
                startCrop(imageUri);
            }
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
            Toast.makeText(context, "Your device doesn't support the crop action!", Toast.LENGTH_SHORT).show();
            notifyImageSelected(imageUri);
        }
    }

    /**
     * Decodes a downsampled bitmap from the given URI.
     */
    public Bitmap decodeSampledBitmap(Uri selectedImage) {
        // First decodes only the bounds, then halves both sides until each is under 1081, doubling
        // inSampleSize each time. A 4000 by 3000 image goes to 2000 by 1500, then 1000 by 750, so
        // scale is 4. If the bounds are unknown, outWidth and outHeight are -1 and scale stays 1.
        // Returns null when the URI cannot be opened.
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;

        Bitmap bitmap = null;
        try {
            BitmapFactory.decodeStream(context.getContentResolver().openInputStream(selectedImage), null, options);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            return bitmap;
        }

        // Find the correct scale value. It should be the power of 2.
        int width_tmp = options.outWidth;
        int height_tmp = options.outHeight;
        int scale = 1;

        while (true) {
            if (width_tmp < 1081 && height_tmp < 1081) {
                break;
            }
            width_tmp /= 2;
            height_tmp /= 2;
            scale *= 2;
        }

        // Decode with inSampleSize
        BitmapFactory.Options scaleOptions = new BitmapFactory.Options();
        scaleOptions.inSampleSize = scale;

        try {
            bitmap = BitmapFactory.decodeStream(context.getContentResolver().openInputStream(selectedImage), null, scaleOptions);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }

        return bitmap;
    }

    /**
     * start crop from gallery
     */
    public void startCrop(Uri uri) {
        // Uses the stored context and request code 2, passing the URI as the uri extra.
        Intent intent = new Intent(context, CropPhotoActivity.class);
        intent.putExtra("uri", uri);
        // request code 2: crop
        ((Activity) context).startActivityForResult(intent, 2);
    }

    /**
     * Same launch as startCrop, but with the given context instead of the stored one.
     */
    public void cropPhoto(Context context, Uri uri) {
        Intent intent = new Intent(context, CropPhotoActivity.class);
        intent.putExtra("uri", uri);
        ((Activity) context).startActivityForResult(intent, 2);
    }


    /**
     * Does nothing when the URI or the listener is null.
     */
    public void notifyImageSelected(Uri uri) {
        if (uri != null && callback != null) {
            callback.onImageResult(uri);
        }
    }

    /**
     * Saves under the owner's id and uploads only when the save returns 0. The bitmap is recycled
     * afterwards whether or not saving worked, so callers must not draw it again.
     */
    public void saveUserAvatar(Bitmap bitmap, User owner) {
        if (owner != null && bitmap != null) {
            // step1. save locally.
            final int result = FileHelper.saveBitmap(bitmap, String.valueOf(owner.getId()));
            if (result == 0) {
                // step2. upload to cloud
                final String dir = FileHelper.getOrCreateSubDir(String.valueOf(owner.getId()));
                CloudService.getInstance().uploadUserIcon(dir, owner);
            }

            if (bitmap != null) {
                bitmap.recycle();
            }
        }
    }

    /**
     * Prefers a local file saved under the owner's id, then the owner's avatar URL, and returns
     * null when neither exists; owner must not be null.
     */
    public Uri getAvatarUri(User owner) {
        Uri uri = null;
        final String localPath = FileHelper.getExistingFilePath(String.valueOf(owner.getId()));
        if (!TextUtils.isEmpty(localPath)) {
            uri = Uri.fromFile(new File(localPath));
        } else if(!TextUtils.isEmpty(owner.getAvatar_url())) {
            uri = Uri.parse(owner.getAvatar_url());
        }


        return uri;
    }

    /**
     * Shows the local file if it loads, since load errors are ignored. Otherwise Glide loads the
     * avatar URL with the default portrait as placeholder, and with no URL the default portrait is
     * set directly.
     */
    public void loadUserAvatar(Context context, User owner, ImageView avatarImageView) {
        if (owner == null || avatarImageView == null) {
            return;
        }

        Bitmap local = null;
        try {
            local = FileHelper.loadBitmap(String.valueOf(owner.getId()));
        } catch (Exception ignore) {}

        if (local != null) {
            avatarImageView.setImageBitmap(local);
        } else if(!TextUtils.isEmpty(owner.getAvatar_url())) {

            final Uri uri = Uri.parse(owner.getAvatar_url());

            Glide.with(context).load(uri).placeholder(com.ixbetia.eagle.R.drawable.common_defaultportrait_640).into(avatarImageView);

        } else {
            avatarImageView.setImageResource(com.ixbetia.eagle.R.drawable.common_defaultportrait_640);
        }
    }

}
