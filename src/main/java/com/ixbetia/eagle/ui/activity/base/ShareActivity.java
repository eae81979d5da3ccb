package com.ixbetia.eagle.ui.activity.base;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.ContentUris;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Parcelable;
import android.provider.DocumentsContract;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.amazonaws.mobileconnectors.s3.transferutility.TransferListener;
import com.amazonaws.mobileconnectors.s3.transferutility.TransferObserver;
import com.amazonaws.mobileconnectors.s3.transferutility.TransferState;
import com.amazonaws.mobileconnectors.s3.transferutility.TransferType;
import com.amazonaws.mobileconnectors.s3.transferutility.TransferUtility;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.share.ShareApi;
import com.facebook.share.Sharer;
import com.facebook.share.model.ShareContent;
import com.facebook.share.model.SharePhoto;
import com.facebook.share.model.SharePhotoContent;
import com.facebook.share.model.ShareVideo;
import com.facebook.share.model.ShareVideoContent;
import com.facebook.share.widget.ShareDialog;
import com.tencent.mm.sdk.modelmsg.SendMessageToWX;
import com.tencent.mm.sdk.modelmsg.WXImageObject;
import com.tencent.mm.sdk.modelmsg.WXMediaMessage;
import com.ixbetia.eagle.R;
import com.ixbetia.eagle.ZeppApplication;
import com.ixbetia.eagle.net.request.PostSharingRequest;
import com.ixbetia.eagle.net.response.PostSharingResponse;
import com.ixbetia.eagle.util.ShareTemplateManager;
import com.ixbetia.z3a.common.view.FontEditText;
import com.ixbetia.z3a.common.view.FontTextView;

import java.io.File;
import java.io.IOException;
import java.net.URISyntaxException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import unnamed.BaseballStorage;
import com.bumptech.glide.signature.StringSignature;
import unnamed.CloudService;
import unnamed.DimensionConverter;
import de.greenrobot.event.EventBus;
import unnamed.FileHelper;
import com.bumptech.glide.Glide;
import unnamed.LoadingDialog;
import unnamed.Logger2;
import unnamed.MessageDialogs;
import unnamed.MixpanelTracker;
import unnamed.ResolveItem;
import unnamed.S3Manager;
import unnamed.SensorDialogHelper;
import unnamed.ShareChooserDialog;
import unnamed.ShareEvent;
import unnamed.StorageConfig;
import unnamed.TaskExecutor;
import unnamed.AlgoTrace;
import unnamed.AppPreferences;
import unnamed.UserAvatarPicker;

/**
 * Listens to clicks on all its views itself, and receives the S3 upload callbacks as
 * TransferListener.
 */
public class ShareActivity extends BaseActivity implements View.OnClickListener, TransferListener {

    /**
     * Both bundled assets and android.resource images are copied to this one path, so either
     * source ends up as a plain file URI.
     */
    public static final String SHARE_TEMP_IMAGE_PATH = StorageConfig.ROOT_DIR + "tempImage.jpg";
    @InjectView(R.id.iv_is_public)
    ImageView mIvPublic;
    @InjectView(R.id.tv_is_public)
    FontTextView mTvPublic;
    /**
     * Bound to the same view id as contentInput, so both fields refer to one EditText.
     */
    @InjectView(R.id.tv_share_content)
    public FontEditText tv_share_content;
    /**
     * Read from the "USER_S_ID" extra with default 0; a value of 0 or less makes onEventMainThread
     * skip the upload.
     */
    private long userId;
    private TransferUtility transferUtility;
    /**
     * Starts with the upload transfers TransferUtility already knows, and each new upload's
     * observer is appended.
     */
    private List<TransferObserver> transferObservers;
    /**
     * Maps activity class name to item, holding only the whitelisted share activities found by
     * mapShareTargets; addChineseTargets and addOverseasTargets look up by these names.
     */
    private Map<String, ResolveItem> targetMap = new HashMap<String, ResolveItem>();
    private List<ResolveItem> allTargets = new ArrayList<ResolveItem>();
    /**
     * Preferred targets in locale order; it can hold more than three, but only indices 0 to 2 get
     * icons, and isInTopTargets treats only those three as shown.
     */
    private List<ResolveItem> topTargets = new ArrayList<ResolveItem>();
    private ImageView firstTargetIcon;
    private ImageView secondTargetIcon;
    private ImageView thirdTargetIcon;
    private ImageView moreIcon;
    private ImageView backIcon;
    private ImageView tapImageIcon;
    private ImageView imageView;
    private LinearLayout shareLayout;
    private EditText contentInput;
    private Bitmap previewBitmap;
    private File cameraImageFile;
    /**
     * May be a content, file or scheme-less path URI depending on which source set it, and is null
     * after a failed asset or resource copy.
     */
    private Uri imageUri;
    private Button postButton;
    private String uploadPath; // image path on S3 server
    /**
     * Set when an upload starts; used as the object name inside uploadPath and sent again in the
     * PostSharingRequest, so both refer to the same moment.
     */
    private long uploadTimestamp;
    private UserAvatarPicker.CropResultListener imagePickListener;
    /**
     * True between a successful gallery pick and the crop result; a later non-OK result while it
     * is set reopens the gallery.
     */
    private boolean waitingForPickResult = false;
    private boolean isPublic = true;
    /**
     * The view whose click started the current share; onStateChanged reads its id to find which
     * top target to report.
     */
    private View lastClickedView;
    private LoadingDialog progressDialog;
    /**
     * Set on any share click so onStart does not rebuild targets on return from the share app;
     * cleared when the chooser has nothing to show or the sharing post completes.
     */
    private boolean isSharing = false;
    /**
     * Taken from the share holder; when non-empty, the Facebook and intent paths send the video
     * instead of the image, and the image picker icon is hidden.
     */
    private String videoPath;

    /**
     * initViews must run before initData, because initData and refreshTargets write to the views
     * it looks up, and TransferUtility must exist before any upload can start.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_share);
        transferUtility = S3Manager.getTransferUtility(this);
        transferObservers = transferUtility.getTransfersWithType(TransferType.UPLOAD);
        initViews();
        initData();
    }

    /**
     * Rebuilds targets each time the screen returns, so installed or removed apps are reflected,
     * except while a share is in progress.
     */
    @Override
    protected void onStart() {
        super.onStart();
        if (!isSharing) {
            refreshTargets();
        }
    }

    /**
     * Runs on the main thread for each ShareEvent posted on EventBus, but only while registered,
     * which starts in onStop. Resolves imageUri to a file path and starts the S3 upload; without a
     * user id nothing happens, and an empty path first dismisses the progress dialog.
     */
    public void onEventMainThread(ShareEvent event) {
        if (userId > 0) {
            try {
                String path = getRealPathFromUri(imageUri);
                Logger2.debug("ShareActivity", "getPath uri=%s, path = %s", imageUri, path);
                if (TextUtils.isEmpty(path)) {
                    dismissProgressDialog();
                }
                uploadImage(path);
            } catch (URISyntaxException e) {
                Logger2.warn("ShareActivity", e, "onClick Share button URISyntaxException");
            }
        }
    }

    /**
     * On the first share only, shows the public/private tip anchored to mTvPublic after 1000 ms;
     * the flag is cleared only when the tip is shown, so finishing before the delay leaves it for
     * next time.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (AppPreferences.getInstance().isFirstShare()) {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (!isFinishing()) {
                        SensorDialogHelper.getInstance().showShareTip(ShareActivity.this, mTvPublic, getString(R.string.s_public));
                        AppPreferences.getInstance().clearFirstShare();
                    }
                }
            }, 1000);
        }

    }

    /**
     * ButterKnife.inject must come first so mTvPublic and mIvPublic are bound before their
     * listeners are set; every clickable view routes to onClick.
     */
    private void initViews() {
        ButterKnife.inject(this);
        firstTargetIcon = (ImageView) findViewById(R.id.iv_share_first);
        secondTargetIcon = (ImageView) findViewById(R.id.iv_share_second);
        thirdTargetIcon = (ImageView) findViewById(R.id.iv_share_third);
        moreIcon = (ImageView) findViewById(R.id.iv_share_more);
        imageView = (ImageView) findViewById(R.id.iv_share_image);
        contentInput = (EditText) findViewById(R.id.tv_share_content);
        backIcon = (ImageView) findViewById(R.id.iv_titlebar_back);
        tapImageIcon = (ImageView) findViewById(R.id.iv_tap_image);
        shareLayout = (LinearLayout) findViewById(R.id.layout_share);
        postButton = (Button) findViewById(R.id.bt_post_share);
        tapImageIcon.setOnClickListener(this);
        firstTargetIcon.setOnClickListener(this);
        secondTargetIcon.setOnClickListener(this);
        thirdTargetIcon.setOnClickListener(this);
        moreIcon.setOnClickListener(this);
        backIcon.setOnClickListener(this);
        postButton.setOnClickListener(this);
        mTvPublic.setOnClickListener(this);
        mIvPublic.setOnClickListener(this);
    }

    /**
     * Reads the launch extras. A "shareImageUri" extra takes precedence; only without it is the
     * "share_holder" object used, which can supply an image path, a video path and a message. Then
     * applies the picker visibility rules, reads the user id, and builds the targets.
     */
    private void initData() {
        // Picker results come back through onActivityResult with request codes 0, 1 and 2, and
        // cropped images through imagePickListener into setPreviewImage.
        UserAvatarPicker.getInstance().setContext(this);
        imagePickListener = new UserAvatarPicker.CropResultListener() {
            @Override
            public void onImageResult(Uri uri) {
                setPreviewImage(uri);
            }
        };

        String shareContentText = getIntent().getStringExtra("shareContentText");
        if (!TextUtils.isEmpty(shareContentText)) {
            contentInput.setText(shareContentText);
        }
        // Places the cursor after any prefilled text.
        contentInput.setSelection(contentInput.getText().toString().length());
        String shareImageUri = getIntent().getStringExtra("shareImageUri");
        if (!TextUtils.isEmpty(shareImageUri)) {
            try {
                imageUri = Uri.parse(shareImageUri);
                // The preview shows the original URI while loadShareImage may replace imageUri
                // with a local copy in the background; exceptions from parsing or loading are
                // swallowed, leaving no preview.
                Glide.with(this).load(imageUri).centerCrop().dontAnimate().into(imageView);
                loadShareImage(shareImageUri);
            } catch (Exception e) {

            }
        } else {
            ShareTemplateManager.ShareDataHolder shareHolder = (ShareTemplateManager.ShareDataHolder) getIntent().getSerializableExtra("share_holder");
            if (shareHolder != null) {
                if (!TextUtils.isEmpty(shareHolder.imagePath)) {
                    // The time-based signature gives Glide a new cache key on each load, so an
                    // image rewritten at the same path is not served from cache.
                    Glide.with(this).load(shareHolder.imagePath)
                            .signature(new StringSignature(String.valueOf(System.currentTimeMillis()))).into(imageView);
                    imageUri = Uri.parse(shareHolder.imagePath);
                    videoPath = shareHolder.videoPath;
                    if (!TextUtils.isEmpty(videoPath)) {
                        Logger2.info("ShareActivity", "water_video_path= " + videoPath);
                    }
                }
                if (!TextUtils.isEmpty(shareHolder.msg)) {
                    tv_share_content.setText(shareHolder.msg);
                }
            }

        }

        // The picker icon is hidden when the caller forbids choosing or when a video is being
        // shared.
        boolean canChoosePic = getIntent().getBooleanExtra("canChoosePic", true);
        if (!canChoosePic) {
            tapImageIcon.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(videoPath)) {
            tapImageIcon.setVisibility(View.GONE);
        }

        userId = getIntent().getLongExtra("USER_S_ID", 0);
        refreshTargets();
    }

    private void loadShareImage(final String shareImageUri) {
        if (shareImageUri.startsWith("file:///android_asset/")) {
            // Only the asset branch shows the dialog; both branches dismiss it when the copy ends.
            showProgressDialog();
            new AsyncTask<String, Void, Boolean>() {
                @Override
                protected Boolean doInBackground(String... params) {
                    String srcUri = shareImageUri.substring(22, shareImageUri.length());
                    try {
                        // A failure to create the directory is only logged; the copy result
                        // decides the outcome.
                        File shareTempDir = new File(StorageConfig.ROOT_DIR);
                        if (!shareTempDir.exists()) {
                            shareTempDir.mkdirs();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    return AlgoTrace.copyAsset(srcUri, SHARE_TEMP_IMAGE_PATH);
                }

                @Override
                protected void onPostExecute(Boolean isCopySuccess) {
                    if (isCopySuccess) {
                        imageUri = Uri.fromFile(new File(SHARE_TEMP_IMAGE_PATH));
                    } else {
                        imageUri = null;
                    }
                    dismissProgressDialog();
                }
            }.execute();
        } else if (shareImageUri.startsWith("android.resource://")) {
            new AsyncTask<String, Void, Integer>() {
                @Override
                protected Integer doInBackground(String... params) {
                    Uri res = Uri.parse(shareImageUri);
                    String drawableIdStr = res.getPath();
                    int drawableId = Integer.valueOf(drawableIdStr.substring(1, drawableIdStr.length()));
                    try {
                        File shareTempDir = new File(StorageConfig.ROOT_DIR);
                        if (!shareTempDir.exists()) {
                            // The empty file is created only when the directory was also missing.
                            shareTempDir.mkdirs();
                            File shareTempFile = new File(SHARE_TEMP_IMAGE_PATH);
                            if (!shareTempFile.exists()) {
                                shareTempFile.createNewFile();
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    return AlgoTrace.copyRawResource(drawableId, SHARE_TEMP_IMAGE_PATH, ShareActivity.this);
                }

                @Override
                protected void onPostExecute(Integer code) {
                    // copyRawResource reports failure as -1; any other code counts as success.
                    if (code != -1) {
                        imageUri = Uri.fromFile(new File(SHARE_TEMP_IMAGE_PATH));
                    } else {
                        imageUri = null;
                    }
                    dismissProgressDialog();
                }
            }.execute();
        } else if (shareImageUri.startsWith("file:///storage/")) {

        }
    }

    /**
     * Re-queries handlers, keeps the whitelisted ones in targetMap and orders topTargets: Chinese
     * targets first when the default locale equals SIMPLIFIED_CHINESE (zh_CN), overseas ones first
     * otherwise. Then fills the three icon slots from the front of topTargets.
     */
    private void refreshTargets() {
        // topTargets is appended to rather than replaced, so clearing it here keeps each onStart
        // from adding duplicates.
        allTargets.clear();
        targetMap.clear();
        topTargets.clear();
        allTargets = queryShareTargets();
        targetMap = mapShareTargets(allTargets);
        if (Locale.getDefault().equals(Locale.SIMPLIFIED_CHINESE)) {
            addChineseTargets();
            addOverseasTargets();
        } else {
            addOverseasTargets();
            addChineseTargets();
        }

        // With no targets the slots go INVISIBLE and keep their space; with one or two, unused
        // slots go GONE and collapse. Example: in an English locale with only the Twitter composer
        // and Weibo's EditActivity installed, they take slots one and two and the third is gone.
        if (topTargets.size() == 0) {
            firstTargetIcon.setVisibility(View.INVISIBLE);
            secondTargetIcon.setVisibility(View.INVISIBLE);
            thirdTargetIcon.setVisibility(View.INVISIBLE);
        } else if (topTargets.size() == 1) {
            ResolveItem item = topTargets.get(0);
            firstTargetIcon.setImageDrawable(item.resolveInfo.loadIcon(getPackageManager()));
            secondTargetIcon.setVisibility(View.GONE);
            thirdTargetIcon.setVisibility(View.GONE);
        } else if (topTargets.size() == 2) {
            ResolveItem item = topTargets.get(0);
            firstTargetIcon.setImageDrawable(item.resolveInfo.loadIcon(getPackageManager()));
            item = topTargets.get(1);
            secondTargetIcon.setImageDrawable(item.resolveInfo.loadIcon(getPackageManager()));
            thirdTargetIcon.setVisibility(View.GONE);
        } else if (topTargets.size() >= 3) {
            ResolveItem item = topTargets.get(0);
            firstTargetIcon.setImageDrawable(item.resolveInfo.loadIcon(getPackageManager()));
            item = topTargets.get(1);
            secondTargetIcon.setImageDrawable(item.resolveInfo.loadIcon(getPackageManager()));
            item = topTargets.get(2);
            thirdTargetIcon.setImageDrawable(item.resolveInfo.loadIcon(getPackageManager()));
        }

    }

    /**
     * Appends in this fixed order whichever of the two WeChat and two Weibo activities are
     * installed; missing ones are skipped.
     */
    private void addChineseTargets() {
        if (targetMap.get("com.tencent.mm.ui.tools.ShareImgUI") != null) {
            topTargets.add(targetMap.get("com.tencent.mm.ui.tools.ShareImgUI"));
        }
        if (targetMap.get("com.tencent.mm.ui.tools.ShareToTimeLineUI") != null) {
            topTargets.add(targetMap.get("com.tencent.mm.ui.tools.ShareToTimeLineUI"));
        }
        if (targetMap.get("com.sina.weibo.composerinde.ComposerDispatchActivity") != null) {
            topTargets.add(targetMap.get("com.sina.weibo.composerinde.ComposerDispatchActivity"));
        }
        if (targetMap.get("com.sina.weibo.EditActivity") != null) {
            topTargets.add(targetMap.get("com.sina.weibo.EditActivity"));
        }
    }

    /**
     * The other two whitelisted entries of targetMap are never put in topTargets, so they reach
     * the user only through the chooser.
     */
    private void addOverseasTargets() {
        if (targetMap.get("com.facebook.composer.shareintent.ImplicitShareIntentHandlerDefaultAlias") != null) {
            topTargets.add(targetMap.get("com.facebook.composer.shareintent.ImplicitShareIntentHandlerDefaultAlias"));
        }
        if (targetMap.get("com.instagram.android.activity.ShareHandlerActivity") != null) {
            topTargets.add(targetMap.get("com.instagram.android.activity.ShareHandlerActivity"));
        }
        if (targetMap.get("com.twitter.android.composer.ComposerActivity") != null) {
            topTargets.add(targetMap.get("com.twitter.android.composer.ComposerActivity"));
        }
    }

    /**
     * Back, image picker and public toggle are handled here; every other view is treated as a
     * share start, marking isSharing and remembering the view for onStateChanged.
     */
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.iv_titlebar_back) {
            closeWithAnimation();
        } else if (v.getId() == R.id.iv_tap_image) {
            ShareChooserDialog dialog = new ShareChooserDialog(this);
            dialog.setItemClickListener(new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    // Item 0 opens the gallery and item 1 the camera, which writes "share.png"
                    // under the storage root.
                    if (which == 0) {
                        UserAvatarPicker.getInstance().pickFromGallery();
                    } else if (which == 1) {
                        UserAvatarPicker.getInstance().captureImage(ShareActivity.this, StorageConfig.ROOT_DIR, "share.png");
                    }
                    dialog.dismiss();
                }
            });
            dialog.show();
        } else if (v.getId() == R.id.iv_is_public || v.getId() == R.id.tv_is_public) {
            togglePublicState();
        } else {
            isSharing = true;
            lastClickedView = v;
            onShareTargetClicked(lastClickedView);


        }
    }

    /**
     * The three slots share directly with topTargets 0 to 2; both the more icon and the post
     * button open the chooser of the remaining targets.
     */
    private void onShareTargetClicked(View v) {
        if (v.getId() == R.id.iv_share_first) {
            shareToTarget(topTargets.get(0).resolveInfo);
        } else if (v.getId() == R.id.iv_share_second) {
            shareToTarget(topTargets.get(1).resolveInfo);
        } else if (v.getId() == R.id.iv_share_third) {
            shareToTarget(topTargets.get(2).resolveInfo);
        } else if (v.getId() == R.id.iv_share_more) {
            showShareChooser();
        } else if (v.getId() == R.id.bt_post_share) {
            showShareChooser();
        }
    }

    //切换PRIVATE/PUBLIC状态
    private void togglePublicState() {
        // The flag is sent in the sharing post and tracked as "public" or "private".
        if (isPublic) {
            isPublic = false;
            mIvPublic.setImageResource(R.drawable.zeppnow_private);
            mTvPublic.setText(R.string.s_private);
        } else {
            isPublic = true;
            mIvPublic.setImageResource(R.drawable.zeppnow_public);
            mTvPublic.setText(R.string.s_public);
        }
    }

    /**
     * Builds a key spread over three directories derived from the user id, names the object after
     * the upload time plus the file's extension, and starts the S3 upload. Example: userId 1000
     * and photo.jpg at time 12345 ends in 111/104/97/12345.jpg, since 1000 mod 127, 128 and 129
     * are 111, 104 and 97. A name without a dot gets no extension; a null path only shows a toast.
     */
    private void uploadImage(String path) {
        if (path == null) {
            Toast.makeText(this, "Could not find the filepath of the selected file", Toast.LENGTH_LONG).show();
        } else {
            File file = new File(path);
            uploadTimestamp = System.currentTimeMillis();
            int index = file.getName().lastIndexOf(".");
            if (index == -1) {
                index = file.getName().length();
            }
            uploadPath = String.format(Locale.US, "zepp_now/%d/%d/%d/%s%s",
                    userId % 127L, userId % 128L, userId % 129L,
                    uploadTimestamp, file.getName().substring(index));
            Logger2.info("ShareActivity", "[uploadImageToS3] uploadPath = %s", uploadPath);
            TransferObserver observer = transferUtility.upload(S3Manager.BUCKET, uploadPath, file);
            // Setting this activity as listener routes progress, state and errors to the callbacks
            // below.
            transferObservers.add(observer);
            observer.setTransferListener(this);
        }
    }

    /**
     * 从Uri 中读取Path
     *
     * @param uri uri
     * @return 返回读到的path
     * @throws URISyntaxException
     */
    @SuppressLint("NewApi")
    private String getRealPathFromUri(Uri uri) throws URISyntaxException {

        // DocumentsContract calls exist from API 19; this flag guards them on older systems, and
        // the lint check is suppressed above.
        final boolean needToCheckUri = Build.VERSION.SDK_INT >= 19;
        String selection = null;
        String[] selectionArgs = null;
        // Uri is different in versions after KITKAT (Android 4.4), we need to
        // deal with different Uris.
        if (needToCheckUri && DocumentsContract.isDocumentUri(getApplicationContext(), uri)) {
            // External storage ids look like "primary:DCIM/a.jpg"; the part after the colon is
            // joined to the external storage directory, giving ".../DCIM/a.jpg", and the volume
            // before it is not used.
            if (isExternalStorageUri(uri)) {
                final String docId = DocumentsContract.getDocumentId(uri);
                final String[] split = docId.split(":");
                return Environment.getExternalStorageDirectory() + "/" + split[1];
            } else if (isDownloadsUri(uri)) {
                final String id = DocumentsContract.getDocumentId(uri);
                uri = ContentUris.withAppendedId(Uri.parse("content://downloads/public_downloads"), Long.valueOf(id));
            } else if (isMediaUri(uri)) {
                // A media id such as "image:42" selects the image table and queries it with _id =
                // 42; any other type keeps the document URI but still applies the selection.
                final String docId = DocumentsContract.getDocumentId(uri);
                final String[] split = docId.split(":");
                final String type = split[0];
                if ("image".equals(type)) {
                    uri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
                } else if ("video".equals(type)) {
                    uri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
                } else if ("audio".equals(type)) {
                    uri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
                }
                selection = "_id=?";
                selectionArgs = new String[]{split[1]};
            }
        }
        // Content URIs are queried for the DATA column; a failed query or empty cursor falls
        // through to the URI string.
        if ("content".equalsIgnoreCase(uri.getScheme())) {

            String[] projection = {MediaStore.Images.Media.DATA};
            Cursor cursor;
            try {
                cursor = getContentResolver().query(uri, projection, selection, selectionArgs, null);
                int column_index = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
                if (cursor.moveToFirst()) {
                    return cursor.getString(column_index);
                }
            } catch (Exception e) {

            }

        } else if ("file".equalsIgnoreCase(uri.getScheme())) {
            return uri.getPath();
        }

        // Reached for other schemes or when the query found nothing, so callers get the raw URI
        // string instead of a path.
        return uri.toString();
    }

    /**
     * @param uri The Uri to check.
     * @return Whether the Uri authority is ExternalStorageProvider.
     */
    public static boolean isExternalStorageUri(Uri uri) {
        return "com.android.externalstorage.documents".equals(uri.getAuthority());
    }

    /**
     * @param uri The Uri to check.
     * @return Whether the Uri authority is DownloadsProvider.
     */
    public static boolean isDownloadsUri(Uri uri) {
        return "com.android.providers.downloads.documents".equals(uri.getAuthority());
    }

    /**
     * @param uri The Uri to check.
     * @return Whether the Uri authority is MediaProvider.
     */
    public static boolean isMediaUri(Uri uri) {
        return "com.android.providers.media.documents".equals(uri.getAuthority());
    }

    @Override
    public void onBackPressed() {
        closeWithAnimation();
    }

    /**
     * overridePendingTransition must follow finish to replace the exit animation; 0 means no
     * entering animation for the screen below.
     */
    private void closeWithAnimation() {
        finish();
        overridePendingTransition(0, R.anim.slide_out_bottom);
    }

    private List<ResolveItem> queryShareTargets() {
        Intent mainIntent = new Intent(Intent.ACTION_SEND, null);
        mainIntent.addCategory(Intent.CATEGORY_DEFAULT);
        mainIntent.setType("image/*");
        final PackageManager packageManager = getPackageManager();
        List<ResolveInfo> resolvedIntents = packageManager.queryIntentActivities(mainIntent, 0);
        List<ResolveItem> targets = new ArrayList<ResolveItem>();
        for (ResolveInfo info : resolvedIntents) {
            ResolveItem item = new ResolveItem(info, false);
            targets.add(item);
        }
        return targets;
    }

    /**
     * Keeps only the nine known package and activity pairs, keyed by activity class name alone;
     * every handler is logged, whitelisted or not.
     */
    private Map<String, ResolveItem> mapShareTargets(List<ResolveItem> targets) {
        Map<String, ResolveItem> targetMap = new HashMap<String, ResolveItem>();
        for (int i = 0; i < targets.size(); i++) {
            ResolveInfo resolveInfo = targets.get(i).resolveInfo;
            ActivityInfo activityInfo = resolveInfo.activityInfo;
            Logger2.info("ShareActivity", "activity info package name = %s; name = %s", activityInfo.packageName, activityInfo.name);
            if ((activityInfo.packageName.equals("com.facebook.katana") && activityInfo.name.equals("com.facebook.composer.shareintent.ImplicitShareIntentHandlerDefaultAlias"))
                    || (activityInfo.packageName.equals("com.instagram.android") && activityInfo.name.equals("com.instagram.android.activity.ShareHandlerActivity"))
                    || (activityInfo.packageName.equals("com.twitter.android") && activityInfo.name.equals("com.twitter.android.composer.ComposerActivity"))
                    || (activityInfo.packageName.equals("com.evernote") && activityInfo.name.equals("com.evernote.clipper.ClipActivity"))
                    || (activityInfo.packageName.equals("com.tencent.mm") && activityInfo.name.equals("com.tencent.mm.ui.tools.ShareImgUI"))
                    || (activityInfo.packageName.equals("com.tencent.mm") && activityInfo.name.equals("com.tencent.mm.ui.tools.ShareToTimeLineUI"))
                    || (activityInfo.packageName.equals("com.tencent.mobileqq") && activityInfo.name.equals("com.tencent.mobileqq.activity.JumpActivity"))
                    || (activityInfo.packageName.equals("com.sina.weibo") && activityInfo.name.equals("com.sina.weibo.EditActivity"))
                    || (activityInfo.packageName.equals("com.sina.weibo") && activityInfo.name.equals("com.sina.weibo.composerinde.ComposerDispatchActivity"))) {
                targetMap.put(activityInfo.name, targets.get(i));
            }
        }
        return targetMap;
    }

    /**
     * Picks the send path by target: Facebook's activity goes through the Facebook SDK, either
     * WeChat activity through the WeChat SDK on a background thread, and any other target gets an
     * explicit ACTION_SEND intent filled by attachShareData. The text is read once here.
     */
    private void shareToTarget(ResolveInfo info) {

        final String content = contentInput.getText().toString();
        final ActivityInfo activityInfo = info.activityInfo;

        if (activityInfo.packageName.equals("com.facebook.katana")
                && activityInfo.name.equals("com.facebook.composer.shareintent.ImplicitShareIntentHandlerDefaultAlias")) {

            ShareDialog shareDialog = new ShareDialog(this);
            ShareContent shareContent;
            // A video path takes precedence; the caption text is attached only to photo content.
            if (!TextUtils.isEmpty(videoPath)) {
                ShareVideo shareVideo = new ShareVideo.Builder()
                        .setLocalUrl(Uri.fromFile(new File(videoPath))).build();
                shareContent = new ShareVideoContent.Builder()
                        .setVideo(shareVideo)
                        .build();
            } else {
                // Decodes from imageUri's path, so a content URI whose path is not a file gives a
                // null bitmap.
                Bitmap image = BitmapFactory.decodeFile(imageUri.getPath());
                SharePhoto photo = new SharePhoto.Builder()
                        .setCaption(content)
                        .setBitmap(image).build();
                shareContent = new SharePhotoContent.Builder()
                        .addPhoto(photo)
                        .build();
            }
            FacebookCallback facebookCallback = new FacebookCallback<Sharer.Result>() {
                @Override
                public void onSuccess(Sharer.Result result) {
                    Logger2.info("ShareActivity", "facebook share success");
                }

                @Override
                public void onCancel() {
                    Logger2.info("ShareActivity", "facebook share cancel");
                }

                @Override
                public void onError(FacebookException error) {
                    Logger2.info("ShareActivity", "facebook share error");
                }
            };
            // The same content goes both to ShareApi.share with the logging callback and to the
            // dialog in AUTOMATIC mode.
            ShareApi.share(shareContent, facebookCallback);
            shareDialog.show(shareContent, ShareDialog.Mode.AUTOMATIC);
        } else if ((activityInfo.packageName.equals("com.tencent.mm") && activityInfo.name.equals("com.tencent.mm.ui.tools.ShareImgUI"))
                || (activityInfo.packageName.equals("com.tencent.mm") && activityInfo.name.equals("com.tencent.mm.ui.tools.ShareToTimeLineUI"))) {
            // Runs off the main thread because decoding, PNG encoding and repeated scaling can be
            // slow.
            TaskExecutor.getInstance().execute(new Runnable() {
                @Override
                public void run() {
                    final Bitmap bitmap = BitmapFactory.decodeFile(imageUri.getPath());
                    Bitmap outPutBitmap;
                    // When the path cannot be decoded directly, the image is read through the
                    // content resolver; a failure leaves no bitmap and nothing is sent.
                    if (bitmap == null) {
                        try {
                            outPutBitmap = MediaStore.Images.Media.getBitmap(getContentResolver(), imageUri);
                        } catch (Exception e) {
                            outPutBitmap = null;
                            e.printStackTrace();
                        }
                    } else {
                        outPutBitmap = bitmap;
                    }

                    if (outPutBitmap != null) {
                        WXImageObject imgObj = new WXImageObject();
                        WXMediaMessage msg = new WXMediaMessage();
                        byte[] imageData = AlgoTrace.bitmapToPngBytes(outPutBitmap);
                        // Shrinks the thumbnail until its PNG is at most 32 KB: the full image is
                        // tried first, then squares of 125, 120, 115 px and so on. Example: 200 KB
                        // full, 40 KB at 125 px, then 30 KB at 120 px stops the loop with a 120 px
                        // thumbnail.
                        int imageSize = 125;
                        if (imageData != null) {
                            while (imageData.length > 32 * 1024) {
                                Bitmap thumbnailBitmap = AlgoTrace.scaleBitmap(outPutBitmap, imageSize, imageSize);
                                imageData = AlgoTrace.bitmapToPngBytes(thumbnailBitmap);
                                thumbnailBitmap.recycle();
                                msg.thumbData = imageData;
                                imageSize = imageSize - 5;
                                Logger2.verbose("ShareActivity", "imageSize : " + imageSize);
                            }
                            msg.thumbData = imageData;
                        }
                        SendMessageToWX.Req req = new SendMessageToWX.Req();
                        // The full image is sent as the file of the current imageUri.
                        imgObj.setImagePath(imageUri.getPath());
                        msg.mediaObject = imgObj;
                        req.transaction = buildTransactionId("img");
                        msg.description = content;
                        req.message = msg;
                        // The chat activity sends to a chat session; the timeline activity posts
                        // to the timeline scene.
                        if (activityInfo.packageName.equals("com.tencent.mm") && activityInfo.name.equals("com.tencent.mm.ui.tools.ShareImgUI")) {
                            req.scene = SendMessageToWX.Req.WXSceneSession;
                        } else {
                            req.scene = SendMessageToWX.Req.WXSceneTimeline;
                        }

                        // Uses the application-wide WeChat API object; only the boolean result is
                        // logged.
                        boolean result = ZeppApplication.getWxApi().sendReq(req);
                        Logger2.debug("ShareActivity", "send share result " + result);
                    }
                }
            });

        } else {
            // FLAG_ACTIVITY_NEW_TASK starts the target in its own task.
            Intent intent = new Intent(android.content.Intent.ACTION_SEND);
            intent.setComponent(new ComponentName(info.activityInfo.packageName, info.activityInfo.name));
            attachShareData(intent);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
        }

    }

    /**
     * Prefixes the type to the current millis, so "img" at 12345 gives "img12345"; a null type
     * gives only the number.
     */
    private String buildTransactionId(final String type) {
        return (type == null) ? String.valueOf(System.currentTimeMillis()) : type + System.currentTimeMillis();
    }

    private void attachShareData(Intent intent) {
        final String content = contentInput.getText().toString();
        if (!TextUtils.isEmpty(content)) {
            intent.setType("text/*");
            intent.putExtra(android.content.Intent.EXTRA_TEXT, content);
        }
        if (!TextUtils.isEmpty(videoPath)) {
            intent.setType("video/*");
            intent.putExtra(android.content.Intent.EXTRA_STREAM, Uri.fromFile(new File(videoPath)));
        } else if (imageUri != null) {
            Logger2.info("ShareActivity", "[addData2Intent] bitmap uri : " + imageUri);
            intent.setType("image/*");
            // The stream is the current imageUri. A bare path is turned into a file URI.
            Uri streamUri = imageUri.getScheme() == null ? Uri.fromFile(new File(imageUri.getPath())) : imageUri;
            intent.putExtra(android.content.Intent.EXTRA_STREAM, streamUri);
        }
    }

    /**
     * Matches by package and activity name against only the first three entries, the ones with
     * icons; entries beyond index 2 count as not shown and appear in the chooser.
     */
    private boolean isInTopTargets(ResolveItem item) {
        boolean isShown = false;
        for (int i = 0; i < topTargets.size() && i < 3; i++) {
            if (topTargets.get(i).resolveInfo.activityInfo.packageName.equals(item.resolveInfo.activityInfo.packageName)
                    && topTargets.get(i).resolveInfo.activityInfo.name.equals(item.resolveInfo.activityInfo.name)) {
                isShown = true;
                break;
            }
        }

        return isShown;
    }

    /**
     * Builds one explicit intent per target not already shown as an icon, each with the same share
     * data. The first becomes the chooser's main intent and the others go in
     * EXTRA_INITIAL_INTENTS, so all are listed together.
     */
    private void showShareChooser() {
        List<ResolveInfo> infoList = new ArrayList<ResolveInfo>();
        for (int i = 0; i < allTargets.size(); i++) {
            ResolveItem item = allTargets.get(i);
            if (!isInTopTargets(item)) {
                infoList.add(item.resolveInfo);
            }
        }

        List<Intent> infoIntently = new ArrayList<Intent>();
        for (int i = 0; i < infoList.size(); i++) {
            Intent intent = new Intent(android.content.Intent.ACTION_SEND);
            intent.setComponent(new ComponentName(infoList.get(i).activityInfo.packageName, infoList.get(i).activityInfo.name));
            attachShareData(intent);
            infoIntently.add(intent);
        }

        // With nothing to offer no share follows, so isSharing is reset here.
        if (infoIntently.isEmpty()) {
            isSharing = false;
            return;
        }
        Intent chooserIntent = Intent.createChooser(infoIntently.remove(0), "Share");
        if (chooserIntent != null) {
            chooserIntent.putExtra(Intent.EXTRA_INITIAL_INTENTS, infoIntently.toArray(new Parcelable[]{}));

            // A missing chooser activity is ignored silently.
            try {
                startActivity(chooserIntent);
            } catch (ActivityNotFoundException ex) {
            }
        }
    }

    /**
     * Drives the image picking flow: the camera result goes to crop, the gallery result goes to
     * the picker's handler, and the crop result becomes the preview, with request codes 0, 1 and 2
     * as marked.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Logger2.info("ShareActivity", "[onActivityResult] request = %d, result = %d, data=null? %b",
                requestCode, resultCode, data == null);
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 0) {
                // from camera
                if (UserAvatarPicker.getInstance().captureTime >= 0) {
                    cameraImageFile = new File(BaseballStorage.ROOT_DIR + File.separator
                            + UserAvatarPicker.getInstance().captureTime + "_share.png");
                } else {
                    throw new RuntimeException();
                }
                if (cameraImageFile != null) {
                    Uri cameraImageUri = Uri.fromFile(cameraImageFile);
                    UserAvatarPicker.getInstance().cropPhoto(this, cameraImageUri);
                }

            } else if (requestCode == 1) {
                // picked image
                waitingForPickResult = true;
                UserAvatarPicker.getInstance().handleActivityResult(data);
            } else if (requestCode == 2) {
                // cropped image
                waitingForPickResult = false;
                // The crop result carries its URI in the "uri" extra, so data must be non-null
                // here.
                setPreviewImage((Uri) data.getParcelableExtra("uri"));
            }
        } else {
            // A non-OK result after a gallery pick, that is during crop, reopens the gallery; the
            // flag is cleared so this happens once per pick.
            if (waitingForPickResult) {
                UserAvatarPicker.getInstance().pickFromGallery();
                waitingForPickResult = false;

            }
        }
    }

    /**
     * Loads the bitmap, shows it in a square as wide as the screen minus 34 dp with a 5 dp top
     * margin, and saves a copy through FileHelper whose returned path becomes imageUri. Example: a
     * 1080 px screen at density 3 gives 1080 - 102 = 978 px per side. A null URI or an IOException
     * while loading leaves preview and imageUri as they were.
     */
    private void setPreviewImage(Uri imageUri) {
        if (imageUri != null) {
            Bitmap bitmap;
            try {
                bitmap = MediaStore.Images.Media.getBitmap(getContentResolver(), imageUri);

                previewBitmap = bitmap;
                imageView.setBackground(null);
                int imageW = DimensionConverter.getInstance().getScreenWidth(this) - DimensionConverter.dpToPx(this, 34.0F);
                imageView.setImageBitmap(previewBitmap);
                // The parameter shadows the field, so this.imageUri is needed to store the saved
                // copy's location.
                this.imageUri = Uri.parse(FileHelper.saveShareImage(previewBitmap));
                RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(imageW, imageW);
                params.topMargin = DimensionConverter.dpToPx(this, 5.0F);
                imageView.setLayoutParams(params);
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Creates the dialog once and reuses it; back cancels it, outside touches do not, and
     * cancelling has no other effect.
     */
    public void showProgressDialog() {
        if (progressDialog == null) {
            progressDialog = new LoadingDialog(this);
            progressDialog.setMessage("Post to acme server");
            progressDialog.setCancelable(true);
            progressDialog.setCanceledOnTouchOutside(false);
            progressDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
                @Override
                public void onCancel(DialogInterface dialog) {

                }
            });
        }
        progressDialog.show();
    }

    /**
     * Does nothing when the dialog was never created or is already hidden, so every callback can
     * call it.
     */
    public void dismissProgressDialog() {
        if (progressDialog != null) {
            if (progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
        }
    }

    /**
     * Subscribes to ShareEvent once the screen stops, such as after handing off to a share app;
     * the isRegistered check avoids a second registration, which EventBus rejects. The
     * subscription lasts until onDestroy.
     */
    @Override
    protected void onStop() {
        super.onStop();
        if (!EventBus.getDefault().isRegistered(ShareActivity.this)) {
            EventBus.getDefault().register(ShareActivity.this);
        }
    }

    @Override
    protected void onDestroy() {
        // Frees the preview bitmap and ends the event subscription.
        super.onDestroy();
        if (previewBitmap != null && !previewBitmap.isRecycled()) {
            previewBitmap.recycle();
        }
        EventBus.getDefault().unregister(this);
    }

    //--------------------------S3 upload callback-------------------------//


    @Override
    public void onError(int id, Exception e) {
        // Logs the failed transfer id, hides the dialog and shows a network error dialog;
        // isSharing stays set.
        Logger2.error("ShareActivity", "Error during upload: " + id, e);
        dismissProgressDialog();
        MessageDialogs.show(ShareActivity.this, R.drawable.common_exclamationmark, "Network error");
    }

    @Override
    public void onProgressChanged(int id, long bytesCurrent, long bytesTotal) {
        Logger2.debug("ShareActivity", "onProgressChanged currentBytes " + bytesCurrent + " bytesTotal " + bytesTotal);
        // Dismisses the dialog only when the reported byte count exceeds the total.
        if (bytesCurrent > bytesTotal) {
            dismissProgressDialog();
        }
    }

    @Override
    public void onStateChanged(int id, TransferState newState) {
        // Only COMPLETED is acted on. The top target is found from lastClickedView (the chooser
        // and post button give none), mapped to a tracking name and numeric type, tracked, and
        // then the sharing record is posted with text, S3 key, timestamp and visibility.
        Logger2.info("ShareActivity", "UploadListener newState = %s", newState);
        if (newState == TransferState.COMPLETED) {
            ResolveInfo info = null;
            if (lastClickedView.getId() == R.id.iv_share_first) {
                info = topTargets.get(0).resolveInfo;
            } else if (lastClickedView.getId() == R.id.iv_share_second) {
                info = topTargets.get(1).resolveInfo;
            } else if (lastClickedView.getId() == R.id.iv_share_third) {
                info = topTargets.get(2).resolveInfo;
            }

            // Mixpanel tracker
            String shareTargetNum = "";
            final String shareType = getIntent().getStringExtra("share_type");
            final String shareTime = isPublic ? "public" : "private";
            int type = 0;
            // With no icon target the name stays empty and type stays 0; an unmatched icon target
            // is tracked as "other" with type 0.
            if (info != null) {
                if (info.activityInfo.packageName.equals("com.facebook.katana") && info.activityInfo.name.equals("com.facebook.composer.shareintent.ImplicitShareIntentHandlerDefaultAlias")) {
                    type = 1;
                    shareTargetNum = "facebook";
                } else if (info.activityInfo.packageName.equals("com.twitter.android") && info.activityInfo.name.equals("com.twitter.android.composer.ComposerActivity")) {
                    type = 2;
                    shareTargetNum = "twitter";
                } else if (info.activityInfo.packageName.equals("com.instagram.android") && info.activityInfo.name.equals("com.instagram.android.activity.ShareHandlerActivity")) {
                    type = 1;
                    shareTargetNum = "instagram";
                } else if (info.activityInfo.packageName.equals("com.tencent.mm") && info.activityInfo.name.equals("com.tencent.mm.ui.tools.ShareToTimeLineUI")) {
                    type = 8;
                    shareTargetNum = "wechat_moment";
                } else if (info.activityInfo.packageName.equals("com.sina.weibo") && info.activityInfo.name.equals("com.sina.weibo")) {
                    type = 1;
                    shareTargetNum = "sina";
                } else {
                    shareTargetNum = "other";
                }
            }

            MixpanelTracker.trackShare(shareType, shareTargetNum, shareTime);

            // uploadTimestamp and uploadPath are the values set by the uploadImage call that
            // started this transfer.
            PostSharingRequest request = new PostSharingRequest(uploadTimestamp, contentInput.getText().toString(), uploadPath, isPublic, type, 2);
            // The request runs on the IO scheduler and results arrive on the main thread, so the
            // dialog and finish() can be used directly.
            CloudService.getInstance().getRepository().postSharing(request)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<PostSharingResponse>() {
                        @Override
                        public void onCompleted() {
                            // Success ends the share: dialog hidden, isSharing cleared, screen
                            // closed.
                            Logger2.info("ShareActivity", "uploadSharing:onCompleted");
                            dismissProgressDialog();
                            isSharing = false;
                            ShareActivity.this.finish();
                        }

                        @Override
                        public void onError(Throwable e) {
                            // On failure the screen stays open with a network error dialog.
                            Logger2.info("ShareActivity", "uploadSharing:onError  error = %s", e.getMessage());
                            dismissProgressDialog();
                            MessageDialogs.show(ShareActivity.this, R.drawable.common_exclamationmark, "Network error");
                        }

                        @Override
                        public void onNext(PostSharingResponse response) {
                            // Only logs the id and client creation time of the new sharing.
                            Logger2.info("ShareActivity", "uploadSharing:onNext sharing id =%d, client_created = %d",
                                    response.getSharing().getId(), response.getSharing().getClient_created());
                        }
                    });
        }
    }
}
