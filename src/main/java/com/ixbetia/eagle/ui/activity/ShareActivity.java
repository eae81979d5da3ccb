package com.ixbetia.eagle.ui.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.ContentUris;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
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
import com.facebook.share.ShareApi;
import com.facebook.share.model.SharePhoto;
import com.facebook.share.model.SharePhotoContent;
import com.facebook.share.widget.ShareDialog;
import com.ixbetia.eagle.R;
import com.ixbetia.eagle.net.request.PostSharingRequest;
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

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import unnamed.ImageLoader;
import unnamed.ShareUploadEvent;
import unnamed.MainThreadBus;
import unnamed.ServerApi;
import unnamed.AvatarLoader;
import unnamed.PictureCutListener;
import unnamed.StorageDirs;
import unnamed.AvatarCache;
import unnamed.AnalyticsTracker;
import unnamed.AppSettings;
import unnamed.ResolveInfoWrapper;
import unnamed.S3Helper;
import unnamed.AppPaths;
import unnamed.Logger;
import unnamed.ToastHelper;
import unnamed.DensityUtils;
import unnamed.LoadingDialog2;
import unnamed.PictureChooseDialog;
import unnamed.AppEventBus;
import unnamed.CacheKeySignature;

public class ShareActivity extends Activity implements View.OnClickListener, TransferListener
{
    public static final String tempImagePath = AppPaths.imageDir + "tempImage.jpg";

    /**
     * Current image to share: set from the shareImageUri extra or the share_holder path, and
     * replaced by the saved bitmap's location after a pick. It is read for the upload path, the
     * Facebook bitmap and the stream check in addDataToIntent.
     */
    Uri imageUri;

    private Button shareButton;
    private ImageView firstAppIcon;
    private ImageView secondAppIcon;
    private ImageView thirdAppIcon;
    private ImageView moreIcon;
    private ImageView imagePreview;
    private EditText shareContentEdit;
    private ImageView backButton;
    private ImageView addImageButton;
    private LinearLayout iconContainer;
    /**
     * Last share control clicked. onStateChanged reads it when an upload completes to find which
     * selectedTargets slot was used, so it must still match the list built before the click.
     */
    private View clickedView;
    private File shareImageFile;
    private PictureCutListener resultListener;
    /**
     * Maps an activity class name to its wrapper, holding only the activities that mapKnownTargets
     * recognises; replaced on every refresh.
     */
    private Map<String, ResolveInfoWrapper> targetMap = new HashMap<String, ResolveInfoWrapper>();
    private List<ResolveInfoWrapper> allTargets = new ArrayList<ResolveInfoWrapper>();
    /**
     * Ordered picks whose entries 0, 1 and 2 back iv_appIcon1, iv_appIcon2 and iv_appIcon3;
     * onTargetClicked and onStateChanged index into it by those ids.
     */
    private List<ResolveInfoWrapper> selectedTargets = new ArrayList<ResolveInfoWrapper>();
    /**
     * True from the crop-result request (code 1) until the cropped image arrives (code 2); a
     * non-OK result while it is true cancels the pending AvatarLoader job.
     */
    private boolean awaitingResult = false;
    private Bitmap shareBitmap;
    /**
     * Starts public; togglePublic flips it, and the value goes to both the analytics event and the
     * PostSharingRequest.
     */
    private boolean isPublic = true;
    @InjectView(R.id.iv_publicSharing)
    ImageView mIvPublic;
    @InjectView(R.id.tv_publicSharing)
    FontTextView mTvPublic;
    /**
     * Set on the first click of a share control so onStart stops rebuilding targets, which keeps
     * selectedTargets in the order clickedView refers to.
     */
    boolean isSharing = false;

    /**
     * Starts with the upload transfers TransferUtility already knows, and each new upload's
     * observer is appended.
     */
    private List<TransferObserver> transferObservers;
    private TransferUtility transferUtility;

    /**
     * S3 key of the latest upload, built in uploadImageToS3 and sent again in the
     * PostSharingRequest.
     */
    private String uploadPath;
    /**
     * Time the latest upload began; it is part of the S3 key and the first argument of the
     * PostSharingRequest.
     */
    private long uploadStartTime;
    private LoadingDialog2 progressDialog;
    /**
     * Taken from the USER_S_ID extra, defaulting to 0; onEventMainThread uploads only when it is
     * positive, and it spreads keys across folders in uploadImageToS3.
     */
    private long userId;

    /**
     * Injected from the same id that bindViews looks up for shareContentEdit, so text set here
     * from share_holder.msg is what shareContentEdit later reads.
     */
    @InjectView(R.id.tv_share_content)
    public FontEditText tv_share_content;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_share);
        // Existing upload transfers are loaded first so later uploads can be appended to the same
        // list.
        transferUtility = S3Helper.getTransferUtility(this);
        transferObservers = transferUtility.getTransfersWithType(TransferType.UPLOAD);


        // Views must be bound before initData, which writes text and images into them and calls
        // refreshShareTargets to set the icons.
        bindViews();
        initData();

        // Registration lets onEventMainThread receive ShareUploadEvent; onDestroy undoes it.
        AppEventBus.getInstance().register(this);
    }

    @Override
    protected void onStart()
    {
        super.onStart();
        // Rebuilding targets again after the activity returns picks up apps installed or removed
        // meanwhile, but is skipped once sharing started so icon indexes stay valid.
        if(!isSharing)
        refreshShareTargets();
    }

    /**
     * Starts the S3 upload of the current image when a ShareUploadEvent is delivered on the main
     * thread; with userId 0 or less the event is ignored.
     */
    public void onEventMainThread(ShareUploadEvent event)
    {

        if (userId > 0)
        {
            String filePath;
            try
            {
                // Turns imageUri into a filesystem path through getFilePathFromUri, which may fall
                // back to the Uri's string form.
                filePath = getFilePathFromUri(imageUri);
                Logger.d("ShareActivity", "getPath uri=%s, path = %s", imageUri, filePath);
                // An empty path closes the progress dialog, yet uploadImageToS3 is still called;
                // only a null path makes it stop with a toast.
                if (TextUtils.isEmpty(filePath))
                    dismissProgressDialog();
                uploadImageToS3(filePath);
            }
            catch (URISyntaxException e)
            {
                Logger.w("ShareActivity", e, "onClick Share button URISyntaxException");
            }
        }
    }

    @Override
    protected void onResume()
    {
        super.onResume();
        if (AppSettings.getInstance().isShareEnabled())
        {
            // When sharing is enabled in AppSettings, ShareActivityClosure runs one second after
            // each resume, so every resume schedules a fresh run.
            new Handler().postDelayed(new ShareActivityClosure(this), 1000L);
        }
    }

    private void bindViews()
    {
        // Fills the @InjectView fields; it must run before mTvPublic and mIvPublic get their
        // listeners below.
        ButterKnife.inject(this);
        firstAppIcon = (ImageView) findViewById(R.id.iv_appIcon1);
        secondAppIcon = (ImageView) findViewById(R.id.iv_appIcon2);
        thirdAppIcon = (ImageView) findViewById(R.id.iv_appIcon3);
        moreIcon = (ImageView) findViewById(R.id.iv_more);
        imagePreview = (ImageView) findViewById(R.id.share_image);
        shareContentEdit = (EditText) findViewById(R.id.tv_share_content);
        backButton = (ImageView) findViewById(R.id.activity_back_button);
        addImageButton = (ImageView) findViewById(R.id.iv_add);

        iconContainer = (LinearLayout) findViewById(R.id.share_container);
        shareButton = (Button) findViewById(R.id.share_button);

        // Every control shares this activity as listener, and onClick tells them apart by view id.
        addImageButton.setOnClickListener(this);
        firstAppIcon.setOnClickListener(this);
        secondAppIcon.setOnClickListener(this);
        thirdAppIcon.setOnClickListener(this);
        moreIcon.setOnClickListener(this);
        backButton.setOnClickListener(this);
        shareButton.setOnClickListener(this);
        mTvPublic.setOnClickListener(this);
        mIvPublic.setOnClickListener(this);
    }

    private void initData()
    {
        // The activity registers with AvatarLoader, which the crop flow in onActivityResult later
        // drives.
        AvatarLoader.getInstance().register(this);
        resultListener = new ShareActivityClosure2(this);

        String shareContentText = getIntent().getStringExtra("shareContentText");

        if (!TextUtils.isEmpty(shareContentText))
        {
            shareContentEdit.setText(shareContentText);
        }
        // Puts the cursor after any preset text so typing appends to it.
        shareContentEdit.setSelection(shareContentEdit.getText().toString().length());

        String uri = getIntent().getStringExtra("shareImageUri");

        // A shareImageUri extra wins over share_holder; any exception from parsing it, loading the
        // preview or starting the image task is swallowed, leaving the preview as it was.
        if (!TextUtils.isEmpty(uri))
        {
            try {
                imageUri = Uri.parse(uri);
                ImageLoader.with(this)
                        .load(imageUri)
                        .asBitmap()
                        .centerCrop()
                        .into(imagePreview);
                loadSharedImage(uri);
            }catch (Exception ignored){}
        }
        else
        {
            // Without an image Uri, a serialized ShareDataHolder may supply both an image path and
            // the message.
            ShareTemplateManager.ShareDataHolder shareDataHolder =(ShareTemplateManager.ShareDataHolder) getIntent().getSerializableExtra("share_holder");

            if(shareDataHolder != null)
            {
                if(!TextUtils.isEmpty(shareDataHolder.imagePath))
                {
                    // The signature value is the current time, so it differs on every call and the
                    // image at an unchanged path is loaded again rather than matched to an earlier
                    // load.
                    ImageLoader.with(this)
                            .load(shareDataHolder.imagePath)
                            .signature(new CacheKeySignature(String.valueOf(System.currentTimeMillis())))
                            .into(imagePreview);
                    imageUri = Uri.parse(shareDataHolder.imagePath);
                }

                if(!TextUtils.isEmpty(shareDataHolder.msg))
                    tv_share_content.setText(shareDataHolder.msg);

            }


        }

        // canChoosePic defaults to true; only an explicit false hides the add-image button.
        if (!getIntent().getBooleanExtra("canChoosePic", true))
        {
            addImageButton.setVisibility(View.GONE);
        }
        userId = getIntent().getLongExtra("USER_S_ID", 0L);

        refreshShareTargets();
    }

    private void loadSharedImage(String uri)
    {
        if (uri.startsWith("file:///android_asset/"))
        {
            showProgressDialog();
            new ShareActivityClosure3(this, uri).execute(new String[0]);
        }
        else if (uri.startsWith("android.resource://"))
        {
            new ShareActivityClosure4(this, uri).execute(new String[0]);
        }
        else if (uri.startsWith("file:///storage/"))
        {
        }
    }

    /**
     * Rebuilds the three lists and the icon row from the handlers installed now; clicks index
     * selectedTargets, so this must not run between a click and its upload callback.
     */
    private void refreshShareTargets()
    {
        allTargets.clear();
        targetMap.clear();
        selectedTargets.clear();
        allTargets = queryShareTargets();
        targetMap = mapKnownTargets(allTargets);
        // The order of the groups decides the icons. With both addChinaTargets activities and the
        // Facebook alias installed, a Simplified Chinese locale shows those two then Facebook; any
        // other locale shows Facebook first, then the two.
        if (Locale.getDefault().equals(Locale.SIMPLIFIED_CHINESE))
        {
            addChinaTargets();
            addOverseasTargets();
        }
        else
        {
            addOverseasTargets();
            addChinaTargets();
        }
        // Only the first three picks get icons. With none, all three become INVISIBLE; with one or
        // two, the unused slots become GONE, so a click can only reach an index that exists.
        if (selectedTargets.size() == 0)
        {
            firstAppIcon.setVisibility(View.INVISIBLE);
            secondAppIcon.setVisibility(View.INVISIBLE);
            thirdAppIcon.setVisibility(View.INVISIBLE);
        }
        else if (selectedTargets.size() == 1)
        {
            ResolveInfoWrapper firstItem = selectedTargets.get(0);
            firstAppIcon.setImageDrawable(firstItem.info.loadIcon(getPackageManager()));
            secondAppIcon.setVisibility(View.GONE);
            thirdAppIcon.setVisibility(View.GONE);
        }
        else if (selectedTargets.size() == 2)
        {
            ResolveInfoWrapper firstItem = selectedTargets.get(0);
            firstAppIcon.setImageDrawable(firstItem.info.loadIcon(getPackageManager()));
            ResolveInfoWrapper secondItem = selectedTargets.get(1);
            secondAppIcon.setImageDrawable(secondItem.info.loadIcon(getPackageManager()));
            thirdAppIcon.setVisibility(View.GONE);
        }
        else if (selectedTargets.size() >= 3)
        {
            ResolveInfoWrapper firstItem = selectedTargets.get(0);
            firstAppIcon.setImageDrawable(firstItem.info.loadIcon(getPackageManager()));
            ResolveInfoWrapper secondItem = selectedTargets.get(1);
            secondAppIcon.setImageDrawable(secondItem.info.loadIcon(getPackageManager()));
            ResolveInfoWrapper thirdItem = selectedTargets.get(2);
            thirdAppIcon.setImageDrawable(thirdItem.info.loadIcon(getPackageManager()));
        }
    }

    /**
     * Adds up to four activities in a fixed order, each only if mapKnownTargets found it
     * installed.
     */
    private void addChinaTargets()
    {
        if (targetMap.get("com.tencent.mm.ui.tools.ShareImgUI") != null)
        {
            selectedTargets.add(targetMap.get("com.tencent.mm.ui.tools.ShareImgUI"));
        }
        if (targetMap.get("com.tencent.mm.ui.tools.ShareToTimeLineUI") != null)
        {
            selectedTargets.add(targetMap.get("com.tencent.mm.ui.tools.ShareToTimeLineUI"));
        }
        if (targetMap.get("com.sina.weibo.composerinde.ComposerDispatchActivity") != null)
        {
            selectedTargets.add(targetMap.get("com.sina.weibo.composerinde.ComposerDispatchActivity"));
        }
        if (targetMap.get("com.sina.weibo.EditActivity") != null)
        {
            selectedTargets.add(targetMap.get("com.sina.weibo.EditActivity"));
        }
    }

    /**
     * Adds up to three activities in a fixed order, each only if mapKnownTargets found it
     * installed.
     */
    private void addOverseasTargets()
    {
        if (targetMap.get("com.facebook.composer.shareintent.ImplicitShareIntentHandlerDefaultAlias") != null)
        {
            selectedTargets.add(targetMap.get("com.facebook.composer.shareintent.ImplicitShareIntentHandlerDefaultAlias"));
        }
        if (targetMap.get("com.instagram.android.activity.ShareHandlerActivity") != null)
        {
            selectedTargets.add(targetMap.get("com.instagram.android.activity.ShareHandlerActivity"));
        }
        if (targetMap.get("com.twitter.android.composer.ComposerActivity") != null)
        {
            selectedTargets.add(targetMap.get("com.twitter.android.composer.ComposerActivity"));
        }
    }

    @Override
    public void onClick(View v)
    {
        // Back, add-image and the public toggle are handled here; any other view id falls through
        // to the share path.
        if (v.getId() == R.id.activity_back_button)
        {
            exitWithAnimation();
        }
        else if (v.getId() == R.id.iv_add)
        {
            PictureChooseDialog dialog = new PictureChooseDialog(this);
            dialog.setListener(new ShareActivityClosure5(this));
            dialog.show();
        }
        else if (v.getId() == R.id.iv_publicSharing || v.getId() == R.id.tv_publicSharing)
        {
            togglePublic();
        }
        else
        {
            // Marks sharing as begun and remembers the control, which the upload callback later
            // uses to pick the analytics target.
            isSharing = true;
            clickedView = v;
            onTargetClicked(clickedView);
        }
    }

    /**
     * Maps the three icon ids to selectedTargets indexes 0 to 2 and shares directly; both the more
     * icon and the share button open the chooser of the remaining apps instead.
     */
    private void onTargetClicked(View v)
    {
        if (v.getId() == R.id.iv_appIcon1)
        {
            ResolveInfoWrapper resolveInfo = selectedTargets.get(0);
            shareToTarget(resolveInfo.info);
        }
        else if (v.getId() == R.id.iv_appIcon2)
        {
            ResolveInfoWrapper resolveInfo = selectedTargets.get(1);
            shareToTarget(resolveInfo.info);
        }
        else if (v.getId() == R.id.iv_appIcon3)
        {
            ResolveInfoWrapper resolveInfo = selectedTargets.get(2);
            shareToTarget(resolveInfo.info);
        }
        else if (v.getId() == R.id.iv_more)
        {
            showSystemChooser();
        }
        else if (v.getId() == R.id.share_button)
        {
            showSystemChooser();
        }
    }

    /**
     * Flips isPublic and swaps the icon and label: the _n drawable with the private text, the _d
     * drawable with the public text.
     */
    private void togglePublic()
    {
        if (isPublic)
        {
            isPublic = false;
            mIvPublic.setImageResource(R.drawable.icn_private_sharing_n);
            mTvPublic.setText(R.string.sharing_private);
        }
        else
        {
            isPublic = true;
            mIvPublic.setImageResource(R.drawable.icn_private_sharing_d);
            mTvPublic.setText(R.string.sharing_public);
        }
    }

    /**
     * Uploads the file to S3 under a key built from the user id and start time; progress and
     * completion come back through this activity's TransferListener methods.
     */
    private void uploadImageToS3(String filePath)
    {
        if (filePath == null)
        {
            Toast.makeText(this, "Could not find the filepath of the selected file", Toast.LENGTH_LONG).show();
            return;
        }
        else
        {
            File file = new File(filePath);
            uploadStartTime = System.currentTimeMillis();
            int dot = file.getName().lastIndexOf(".");
            // With no dot in the name, the extension part becomes empty, so the key ends in the
            // bare timestamp.
            dot = dot == -1 ? file.getName().length() : dot;

            // Example: userId 1000, start time 5000 and file a.jpg give the three folder numbers
            // 111, 104 and 97 (1000 modulo 127, 128 and 129) and the name 5000.jpg under the fixed
            // prefix.
            uploadPath = String.format(Locale.US, "zepp_now/%d/%d/%d/%s%s",
                    userId % 127, userId % 128, userId % 129,
                    uploadStartTime, file.getName().substring(dot));
            Logger.i("ShareActivity", "[uploadImageToS3] uploadPath = %s", uploadPath);
            // The observer is kept in transferObservers and wired to this activity so
            // onStateChanged fires when the upload finishes.
            TransferObserver observer = transferUtility.upload(S3Helper.bucketName, uploadPath, file);
            transferObservers.add(observer);
            observer.setTransferListener(this);
        }
    }

    /*
     * Gets the file path of the given Uri.
     */
    @SuppressLint("NewApi")
    private String getFilePathFromUri(Uri uri) throws URISyntaxException
    {
        // Selection stays null unless a media document needs an _id filter.
        String selection = null;
        String[] selectionArgs = null;
        // Document Uris (KITKAT and later) are first resolved to a queryable Uri
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT && DocumentsContract.isDocumentUri(getApplicationContext(), uri))
        {
            // Example: document id primary:DCIM/a.jpg splits into primary and DCIM/a.jpg, giving
            // the external storage directory plus /DCIM/a.jpg; the part before the colon is not
            // used.
            if (isExternalStorageDocument(uri))
            {
                final String docId = DocumentsContract.getDocumentId(uri);
                final String[] split = docId.split(":");
                return Environment.getExternalStorageDirectory() + "/" + split[1];
            }
            else if (isDownloadsDocument(uri))
            {
                // The document id is read as a number and appended to the public downloads Uri; a
                // non-numeric id throws NumberFormatException, which is not caught here.
                final String id = DocumentsContract.getDocumentId(uri);
                uri = ContentUris.withAppendedId(
                        Uri.parse("content://downloads/public_downloads"), Long.valueOf(id));
            }
            else if (isMediaDocument(uri))
            {
                // Example: document id image:42 switches to the external images table with
                // selection _id=? and argument 42; a type other than image, video or audio keeps
                // the document Uri.
                final String docId = DocumentsContract.getDocumentId(uri);
                final String[] split = docId.split(":");
                final String type = split[0];
                if ("image".equals(type))
                {
                    uri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
                }
                else if ("video".equals(type))
                {
                    uri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
                }
                else if ("audio".equals(type))
                {
                    uri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
                }
                selection = "_id=?";
                selectionArgs = new String[]
                        {
                                split[1]
                        };

            }
        }
        // For content Uris the DATA column of the first matching row is the path.
        if ("content".equalsIgnoreCase(uri.getScheme()))
        {
            String[] projection =
                    {
                            MediaStore.Images.Media.DATA
                    };
            Cursor cursor = null;
            try
            {
                cursor = getContentResolver()
                        .query(uri, projection, selection, selectionArgs, null);
                // A missing DATA column, a null cursor or any query failure lands in the catch and
                // falls through to the string form below.
                int column_index = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
                // An empty result also falls through to the string form.
                if (cursor.moveToFirst())
                {
                    return cursor.getString(column_index);
                }
            }
            catch (Exception e)
            {
                // Eat it
            }
        }
        else if ("file".equalsIgnoreCase(uri.getScheme()))
        {
            // A file Uri already carries the path.
            return uri.getPath();
        }
        // Any other case returns the whole Uri text, scheme included, rather than a path.
        return uri.toString();
    }

    /**
     * Each of these three checks compares only the Uri authority with a fixed provider name.
     */
    public static boolean isExternalStorageDocument(Uri uri)
    {
        return "com.android.externalstorage.documents".equals(uri.getAuthority());
    }

    public static boolean isDownloadsDocument(Uri uri)
    {
        return "com.android.providers.downloads.documents".equals(uri.getAuthority());
    }

    public static boolean isMediaDocument(Uri uri)
    {
        return "com.android.providers.media.documents".equals(uri.getAuthority());
    }

    @Override
    public void onBackPressed()
    {
        exitWithAnimation();
    }

    private void exitWithAnimation()
    {
        // Finishing first, then overriding the transition, gives no enter animation and the
        // slide-out exit for this activity.
        finish();
        overridePendingTransition(0, R.anim.slide_out_to_left);
    }

    private List<ResolveInfoWrapper> queryShareTargets()
    {
        Intent shareIntent = new Intent(Intent.ACTION_SEND, null);
        shareIntent.addCategory(Intent.CATEGORY_DEFAULT);
        shareIntent.setType("image/*");
        List<ResolveInfo> resInfo = getPackageManager().queryIntentActivities(shareIntent, 0);
        List<ResolveInfoWrapper> data = new ArrayList<ResolveInfoWrapper>();
        for (ResolveInfo app : resInfo)
        {
            ResolveInfoWrapper info = new ResolveInfoWrapper(app, false);
            data.add(info);
        }
        return data;
    }

    /**
     * Keeps only handlers whose package and class both match a known pair, keyed by class name; a
     * later handler with the same class name replaces an earlier one.
     */
    private Map<String, ResolveInfoWrapper> mapKnownTargets(List<ResolveInfoWrapper> data)
    {
        Map<String, ResolveInfoWrapper> targetMap = new HashMap<String, ResolveInfoWrapper>();
        for (int i = 0; i < data.size(); ++i)
        {
            ActivityInfo ai = data.get(i).info.activityInfo;
            Logger.i("ShareActivity", "activity info package name = %s; name = %s", ai.packageName, ai.name);
            // Support facebook
            if ((ai.packageName.equals("com.facebook.katana")) &&
                    ai.name.equals("com.facebook.composer.shareintent.ImplicitShareIntentHandlerDefaultAlias"))
            {
                targetMap.put(ai.name, data.get(i));
            }
            else if(ai.packageName.equals("com.instagram.android") && ai.name.equals("com.instagram.android.activity.ShareHandlerActivity"))
            {
                targetMap.put(ai.name, data.get(i));
            }
            else if(ai.packageName.equals("com.twitter.android") && ai.name.equals("com.twitter.android.composer.ComposerActivity"))
            {
                targetMap.put(ai.name, data.get(i));
            }
            //support bookmark
            else if(ai.packageName.equals("com.evernote") && ai.name.equals("com.evernote.clipper.ClipActivity"))
            {
                targetMap.put(ai.name, data.get(i));
            }
            else if ((ai.packageName.equals("com.tencent.mm") &&
                    ai.name.equals("com.tencent.mm.ui.tools.ShareImgUI")))
            {
                targetMap.put(ai.name, data.get(i));
            }
            else if (ai.packageName.equals("com.tencent.mm") &&
                    ai.name.equals("com.tencent.mm.ui.tools.ShareToTimeLineUI"))
            {
                targetMap.put(ai.name, data.get(i));
            }
            else if (ai.packageName.equals("com.tencent.mobileqq") &&
                    ai.name.equals("com.tencent.mobileqq.activity.JumpActivity"))
            {
                targetMap.put(ai.name, data.get(i));
            }
            else if (ai.packageName.equals("com.sina.weibo") &&
                    ai.name.equals("com.sina.weibo.EditActivity"))
            {
                targetMap.put(ai.name, data.get(i));
            }
            else if (ai.packageName.equals("com.sina.weibo") &&
                    ai.name.equals("com.sina.weibo.composerinde.ComposerDispatchActivity"))
            {
                targetMap.put(ai.name, data.get(i));
            }
        }
        return targetMap;
    }

    /**
     * Shares the current text and image with one chosen activity; Facebook goes through the SDK,
     * the two activities addChinaTargets looks up go through MainThreadBus, and the rest get an
     * explicit intent.
     */
    private void shareToTarget(ResolveInfo info)
    {
        String contentText = shareContentEdit.getText().toString();

        ActivityInfo ai = info.activityInfo;
        if ((ai.packageName.equals("com.facebook.katana")) &&
                ai.name.equals("com.facebook.composer.shareintent.ImplicitShareIntentHandlerDefaultAlias"))
        {
            ShareDialog shareDialog = new ShareDialog(this);

            // The bitmap is decoded from the Uri's path; if that path cannot be decoded,
            // BitmapFactory returns null and the photo has no bitmap.
            Bitmap bitmap = BitmapFactory.decodeFile(imageUri.getPath());

            SharePhoto photo = new SharePhoto.Builder()
                    .setCaption(contentText)
                    .setBitmap(bitmap)
                    .build();
            SharePhotoContent content = new SharePhotoContent.Builder()
                    .addPhoto(photo)
                    .build();
            // The same content goes both to ShareApi.share, with ShareActivityClosure6 as
            // callback, and to the dialog shown in AUTOMATIC mode.
            ShareApi.share(content, new ShareActivityClosure6(this));

            shareDialog.show(content, ShareDialog.Mode.AUTOMATIC);



        }
        else if (ai.packageName.equals("com.tencent.mm") && ai.name.equals("com.tencent.mm.ui.tools.ShareImgUI") ||
        ai.packageName.equals("com.tencent.mm") &&
                ai.name.equals("com.tencent.mm.ui.tools.ShareToTimeLineUI"))
        {
            // The text and the activity info are handed to ShareActivityClosure7, which runs from
            // MainThreadBus.
            MainThreadBus.getInstance().post(new ShareActivityClosure7(this, contentText, ai));
        }
        else
        {
            // An explicit component makes the intent go straight to that activity;
            // FLAG_ACTIVITY_NEW_TASK starts it in its own task.
            Intent share = new Intent(Intent.ACTION_SEND);
            share.setComponent(new ComponentName(info.activityInfo.packageName, info.activityInfo.name));
            addDataToIntent(share);
            share.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(share);
        }
    }


    /**
     * Appends the current milliseconds with no separator: a with time 123 gives a123, and null
     * gives just 123.
     */
    final String appendTimestamp(String uri)
    {
        if (uri == null)
        {
            return String.valueOf(System.currentTimeMillis());
        }
        return uri + System.currentTimeMillis();
    }

    private void addDataToIntent(Intent share)
    {
        String sharedText = shareContentEdit.getText().toString();
        if (!TextUtils.isEmpty(sharedText))
        {
            share.setType("text/*");
            share.putExtra(Intent.EXTRA_TEXT, sharedText);
        }
        if (imageUri != null)
        {
            Logger.i("ShareActivity", "[addData2Intent] bitmap uri : " + imageUri);
            share.setType("image/*");
            // The stream is the file share.png in AppPaths.imageDir, not imageUri itself; imageUri
            // only decides whether it is attached.
            share.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(new File(AppPaths.imageDir, "/share.png")));
        }
    }

    /**
     * Checks only the first three picks, the ones shown as icons, comparing package and class
     * name, so an app with an icon is left out of the chooser.
     */
    private boolean isSelectedTarget(ResolveInfoWrapper data)
    {
        boolean retVal = false;
        for (int i = 0; i < selectedTargets.size() && i < 3; i++)
        {
            if (selectedTargets.get(i).info.activityInfo.packageName.equals(data.info.activityInfo.packageName)
                    && selectedTargets.get(i).info.activityInfo.name.equals(data.info.activityInfo.name))
            {
                retVal = true;
                break;
            }
        }
        return retVal;
    }

    /**
     * Builds one explicit send intent for each handler without an icon and returns at once when
     * none is left.
     */
    private void showSystemChooser()
    {
        List<ResolveInfo> forkData = new ArrayList<ResolveInfo>();
        for(ResolveInfoWrapper infoData : allTargets)
        {
            if(!isSelectedTarget(infoData))
            {
                forkData.add(infoData.info);
            }
        }
        List<Intent> Dintents = new ArrayList<Intent>();

        for (int i = 0; i < forkData.size(); i++)
        {
            ResolveInfo info = forkData.get(i);
            Intent target = new Intent(Intent.ACTION_SEND);
            target.setComponent(new ComponentName(info.activityInfo.packageName, info.activityInfo.name));
            addDataToIntent(target);
            Dintents.add(target);
        }

        // No other app is left to offer in the chooser
        if (Dintents.isEmpty())
        {
            return;
        }
        // The first intent becomes the chooser's base and the rest are passed as initial intents;
        // with five handlers left, one is the base and four are extras.
        Intent chooserIntent = Intent.createChooser(Dintents.remove(0), "Share");
        if (chooserIntent != null)
        {
            chooserIntent.putExtra(Intent.EXTRA_INITIAL_INTENTS,
                    Dintents.toArray(new Parcelable[0]));
            try
            {
                startActivity(chooserIntent);
            }
            catch (ActivityNotFoundException ex)
            {
                // No activity to handle the chooser intent
            }
        }
    }

    @Override
    protected void onActivityResult(int request, int result, Intent data)
    {
        super.onActivityResult(request, result, data);

        Logger.i("ShareActivity", "[onActivityResult] request = %d, result = %d, data=null? %b", request, result, data == null);

        // Request codes 0, 1 and 2 are the pick, crop-result and final-image steps of the
        // AvatarLoader flow.
        if (result == RESULT_OK)
        {
            if (request == 0)
            {
                long picId = AvatarLoader.getInstance().pendingId;
                // The picked image is named after AvatarLoader's pendingId, for example
                // 7_share.png in StorageDirs.shareDir for id 7; a negative id throws a
                // RuntimeException.
                if (picId >= 0)
                {
                    shareImageFile = new File(StorageDirs.shareDir + File.separator + picId + "_share.png");
                    if (shareImageFile != null)
                    {
                        Uri uri = Uri.fromFile(shareImageFile);
                        AvatarLoader.getInstance().startCrop(ShareActivity.this, uri);
                    }
                }
                else
                    throw new RuntimeException();
            }
            else if (request == 1)
            {
                // Marks the flow as waiting so a later non-OK result can cancel it.
                awaitingResult = true;
                AvatarLoader.getInstance().handleResult(data);
            }
            else if (request == 2)
            {
                awaitingResult = false;
                // The cropped image arrives as a uri extra and becomes the new preview and share
                // image.
                loadBitmapFromUri((Uri) data.getParcelableExtra("uri"));
            }
        }
        else
        {
            // A non-OK result cancels the pending AvatarLoader job only while the crop result is
            // awaited; otherwise it is ignored.
            if (awaitingResult)
            {
                // Choosing the picture didn't succeed
                AvatarLoader.getInstance().cancelPending();
                awaitingResult = false;
            }
        }
    }

    /**
     * Loads the picked image, shows it as a square preview and saves a copy whose location becomes
     * imageUri; a null Uri does nothing and an IOException is only printed.
     */
    final void loadBitmapFromUri(Uri uri)
    {
        if (uri != null)
        {
            try
            {
                shareBitmap = MediaStore.Images.Media.getBitmap(getContentResolver(), uri);
                imagePreview.setBackground(null);
                // Example: on a screen 1080 pixels wide where dpToPx gives 102 for 34, the preview
                // is 978 by 978 pixels.
                final int width = DensityUtils.getInstance().getScreenWidth(this) - DensityUtils.dpToPx(this, 34.0F);

                imagePreview.setImageBitmap(shareBitmap);
                // imageUri now points at the copy AvatarCache saved, so uploads and shares use
                // that file.
                imageUri = Uri.parse(AvatarCache.saveBitmap(shareBitmap));
                RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(width, width);
                params.topMargin = DensityUtils.dpToPx(this, 5.0F);
                imagePreview.setLayoutParams(params);
            }
            catch (IOException e)
            {
                e.printStackTrace();
            }
        }
    }

    /**
     * The dialog is built once and reused; back cancels it and runs ShareActivityClosure8, while a
     * touch outside does not.
     */
    public void showProgressDialog()
    {
        if (progressDialog == null)
        {
            progressDialog = new LoadingDialog2(this);
            progressDialog.setMessage("Post to zepp server");
            progressDialog.setCancelable(true);
            progressDialog.setCanceledOnTouchOutside(false);
            progressDialog.setOnCancelListener(new ShareActivityClosure8(this));
        }
        progressDialog.show();
    }

    public void dismissProgressDialog()
    {
        // Dismissing only a showing dialog makes repeated calls, or calls before any show,
        // harmless.
        if (progressDialog != null && progressDialog.isShowing())
        {
            progressDialog.dismiss();
        }
    }

    @Override
    protected void onDestroy()
    {
        super.onDestroy();
        // Releases the picked bitmap's pixels unless it was already recycled.
        if (shareBitmap != null && !shareBitmap.isRecycled())
        {
            shareBitmap.recycle();
        }
        AppEventBus.getInstance().unregister(this);
    }

    @Override
    public void onError(int arg0, Exception arg1)
    {
        // An upload error logs the transfer id, closes the progress dialog and shows a network
        // error toast.
        Logger.e("ShareActivity", "Error during upload: " + arg0, arg1);
        dismissProgressDialog();
        ToastHelper.show(this, R.drawable.ic_err_network, "Network error");
    }

    @Override
    public void onProgressChanged(int arg0, long arg1, long arg2)
    {
        Logger.d("ShareActivity", "onProgressChanged currentBytes " + arg1 + " bytesTotal " + arg2);
        // The dialog is closed only when the byte count exceeds the total; equal counts leave it
        // open.
        if (arg1 > arg2)
        {
            dismissProgressDialog();
        }
    }

    @Override
    public void onStateChanged(int arg0, TransferState arg1)
    {
        // Target id 1 stays for Facebook, Instagram and any activity named com.sina.weibo; Twitter
        // gives 2, the timeline activity 8, and anything else 0.
        int targetId = 1;
        Logger.i("ShareActivity", "UploadListener newState = %s", arg1);
        if (arg1 == TransferState.COMPLETED)
        {
            ResolveInfo info = null;
            // Only the three icons map to a target; after the more icon or share button, info
            // stays null, no analytics event is sent and the id becomes 0.
            if (clickedView.getId() == R.id.iv_appIcon1)
                info = selectedTargets.get(0).info;
            else if (clickedView.getId() == R.id.iv_appIcon2)
                info = selectedTargets.get(1).info;
            else if (clickedView.getId() == R.id.iv_appIcon3)
                info = selectedTargets.get(2).info;

            String shareTarget;
            if (info != null)
            {
                if ((info.activityInfo.packageName.equals("com.facebook.katana")) &&
                        info.activityInfo.name.equals("com.facebook.composer.shareintent.ImplicitShareIntentHandlerDefaultAlias"))
                {
                    shareTarget = "facebook";
                }
                else if (info.activityInfo.packageName.equals("com.twitter.android") &&
                        info.activityInfo.name.equals("com.twitter.android.composer.ComposerActivity"))
                {
                    shareTarget = "twitter";
                    targetId = 2;
                }
                else if (info.activityInfo.packageName.equals("com.instagram.android") &&
                        info.activityInfo.name.equals("com.instagram.android.activity.ShareHandlerActivity"))
                {
                    shareTarget = "instagram";
                }
                else if (info.activityInfo.packageName.equals("com.tencent.mm") &&
                        info.activityInfo.name.equals("com.tencent.mm.ui.tools.ShareToTimeLineUI"))
                {
                    shareTarget = "wechat_moment";
                    targetId = 8;
                }
                else if (info.activityInfo.packageName.equals("com.sina.weibo") &&
                        info.activityInfo.name.equals("com.sina.weibo"))
                {
                    shareTarget = "sina";
                }
                else
                {
                    shareTarget = "other";
                    targetId = 0;
                }
                // The share_type extra, the target name and the public or private choice go to
                // analytics.
                AnalyticsTracker.trackShare(getIntent().getStringExtra("share_type"), shareTarget, isPublic ? "public" : "private");
            }
            else
            {
                targetId = 0;
            }
            // The record reuses the upload's start time and S3 key with the current text,
            // visibility and target id.
            PostSharingRequest request = new PostSharingRequest(uploadStartTime, shareContentEdit.getText().toString(), uploadPath, isPublic, targetId, 2);
            // The request runs on the IO scheduler and its result is handled on the main thread by
            // ShareActivityClosure9.
            ServerApi.getInstance().getService().uploadSharing(request)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new ShareActivityClosure9(this));
        }
    }
}
