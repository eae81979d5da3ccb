/*
 * Builds share images offscreen and hands them to the share screen. Each public share method first
 * asks for storage and camera permission through requestStoragePermission; after a grant,
 * startShareFlow shows a loading dialog and runs a ShareDataProvider on an AsyncTask worker
 * thread. There a fresh template is inflated, filled by the helper methods (background, circles,
 * titles, date, bottom rows), drawn into a 500 dp square bitmap by captureBitmap and saved by
 * FileHelper. The resulting ShareDataHolder then goes on the main thread to ShareActivity,
 * together with a share type string and the current user's id.
 */
package com.ixbetia.eagle.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixbetia.eagle.R;
import com.ixbetia.eagle.ZeppApplication;
import com.ixbetia.eagle.permission.PermissionManager;
import com.ixbetia.eagle.ui.activity.base.ShareActivity;
import com.ixbetia.z3a.common.view.FontTextView;

import java.io.Serializable;
import java.util.List;

import unnamed.BaseballConstants;
import unnamed.BatsText;
import unnamed.ConfirmDialog;
import unnamed.FileHelper;
import unnamed.LoadingDialog;
import unnamed.UnitUtils;

public class ShareTemplateManager {

    /**
     * Set anew by each startShareFlow call and hidden in launchShare; the field links those two
     * steps of one flow.
     */
    private LoadingDialog loadingDialog;

    /**
     * Builds a new manager on every call rather than sharing one, so separate share flows do not
     * share the loadingDialog field.
     */
    public static ShareTemplateManager getInstance() {
        return new ShareTemplateManager();
    }

    /*通用接口*/
    public interface ShareDataProvider {
        /**
         * Called on the AsyncTask worker thread in startShareFlow, so rendering and file saving
         * happen off the main thread; whatever it returns, null included, is sent to
         * ShareActivity.
         */
        ShareDataHolder provide();
    }

    public interface ShareResultCallback {
        /**
         * Receives true only from the all-granted path of requestStoragePermission and false on
         * denial or cancel.
         */
        void onResult(boolean success);
    }

    /**
     * Serializable so it can travel as the "share_holder" Intent extra to ShareActivity.
     */
    public static class ShareDataHolder implements Serializable {
        public String imagePath;
        public String msg;
        /**
         * Left null by the two-argument constructor; only share3DSwing fills it.
         */
        public String videoPath;

        public ShareDataHolder(String imagePath, String msg) {
            this.imagePath = imagePath;
            this.msg = msg;
        }


        public ShareDataHolder(String imagePath, String msg, String videoPath) {
            this.imagePath = imagePath;
            this.msg = msg;
            this.videoPath = videoPath;
        }
    }

    /**
     * One label, value and unit cell of the template, used for the bottom rows, the circles and
     * the badge.
     */
    public static class ShareItem {
        public String title;
        public String value;
        public String unit;
        public String bottomTitle;
        /**
         * -1 marks an unset colour for fillItemView, which then keeps the view's own text colour;
         * the circle and badge methods apply this value as given, -1 included.
         */
        public int color = -1;

        public ShareItem() {

        }


        public ShareItem(String title, String value, String unit, String bottomTitle, int color) {
            this.title = title;
            this.value = value;
            this.unit = unit;
            this.bottomTitle = bottomTitle;
            this.color = color;
        }
    }

    /**
     * The three lines of the left title block, written in order by fillLeftTitles.
     */
    public static class ShareTitles {
        public String title1;
        public String title2;
        public String title3;
    }

    /**
     * Fills the bottom data rows; fewer than five items get an empty placeholder.
     */
    protected void fillBottomItems(View rootView, List<ShareItem> itemList, String bottomTitle) {
        // Shown first so that the non-empty cases start visible; the empty case below hides it
        // again.
        rootView.findViewById(R.id.bottom_data).setVisibility(View.VISIBLE);

        // The caller's list is changed: for 1 to 4 items a null is appended, so a list reused for
        // a second share grows again.
        int validItemCount = itemList.size();
        boolean isFull = false;
        // An empty list hides the whole bottom block, and the loop below does no work.
        if (validItemCount == 0) {
            rootView.findViewById(R.id.bottom_data).setVisibility(View.GONE);
            isFull = false;
        } else if (validItemCount < 5) {
            itemList.add(null);//add empty view
            isFull = true;
        } else if (validItemCount == 5) {
            isFull = true;
        } else {
            FontTextView centerTitle = (FontTextView) rootView.findViewById(R.id.ftv_center_title);
            centerTitle.setVisibility(View.VISIBLE);
            if (!TextUtils.isEmpty(bottomTitle)) {
                centerTitle.setText(bottomTitle);
            }
            rootView.findViewById(R.id.ll_second_row).setVisibility(View.VISIBLE);
            // With isFull false a null item is set to INVISIBLE, which keeps its space, instead of
            // GONE.
            isFull = false;
        }

        // Declared outside the loop, so for index 10 or above no case matches and the view from
        // the step before, item_data_9, is filled again.
        View itemView = null;
        // Runs over the list after the append above, so the placeholder null is handled as the
        // last cell.
        for (int i = 0; i < itemList.size(); i++) {
            ShareItem item = itemList.get(i);
            switch (i) {
                case 0:
                    itemView = rootView.findViewById(R.id.item_data_0);
                    break;
                case 1:
                    itemView = rootView.findViewById(R.id.item_data_1);
                    break;
                case 2:
                    itemView = rootView.findViewById(R.id.item_data_2);
                    break;
                case 3:
                    itemView = rootView.findViewById(R.id.item_data_3);
                    break;
                case 4:
                    itemView = rootView.findViewById(R.id.item_data_4);
                    break;
                case 5:
                    itemView = rootView.findViewById(R.id.item_data_5);
                    break;
                case 6:
                    itemView = rootView.findViewById(R.id.item_data_6);
                    break;
                case 7:
                    itemView = rootView.findViewById(R.id.item_data_7);
                    break;
                case 8:
                    itemView = rootView.findViewById(R.id.item_data_8);
                    break;
                case 9:
                    itemView = rootView.findViewById(R.id.item_data_9);
                    break;
            }
            fillItemView(itemView, item, isFull);
        }
    }

    /**
     * Shows or hides one bottom cell: a null item hides it, GONE when isFull and INVISIBLE
     * otherwise; a real item makes it visible and sets title, value, optional colour and unit.
     */
    private void fillItemView(View itemView, ShareItem item, boolean isFull) {
        if (item == null) {
            if (isFull) {
                itemView.setVisibility(View.GONE);
            } else {
                itemView.setVisibility(View.INVISIBLE);
            }
            return;
        } else {
            itemView.setVisibility(View.VISIBLE);
        }

        FontTextView ftvTitle = (FontTextView) itemView.findViewById(R.id.ftv_title);
        ftvTitle.setText(item.title);

        FontTextView ftvValue = (FontTextView) itemView.findViewById(R.id.ftv_value);
        ftvValue.setText(item.value);
        // Skips the colour for the -1 sentinel, so the layout's default text colour stays.
        if (item.color != -1) {
            ftvValue.setTextColor(item.color);
        }

        FontTextView ftvUnit = (FontTextView) itemView.findViewById(R.id.ftv_unit);
        if (!TextUtils.isEmpty(item.unit)) {
            // Speed and seconds units are compared, ignoring case, with the current localized
            // labels and rotated 270 degrees; any other unit is set back to 0.
            if (item.unit.equalsIgnoreCase(UnitUtils.getSpeedUnitLabel()) ||
                    item.unit.equalsIgnoreCase(ZeppApplication.getContext().getString(R.string.str_common_sec))) {
                ftvUnit.setRotation(270);
            } else {
                ftvUnit.setRotation(0);
            }
            ftvUnit.setText(item.unit);
        } else {
            // An empty or null unit hides the unit view; nothing here shows it again, and each
            // share inflates a fresh template.
            ftvUnit.setVisibility(View.GONE);
        }
    }

    /**
     * Shows the date line and sets its text, null included.
     */
    protected void fillDateInfo(View rootView, String dateInfo) {
        FontTextView dateInfoView = (FontTextView) rootView.findViewById(R.id.ftv_date_info);
        dateInfoView.setVisibility(View.VISIBLE);
        dateInfoView.setText(dateInfo);
    }

    /**
     * Measures and lays out the detached view at exactly 500 x 500 dp, converted to pixels with
     * the display density, then draws it into a bitmap of that size; e.g. at density 3.0 the
     * bitmap is 1500 x 1500 px.
     */
    protected Bitmap captureBitmap(View rootView) {
        int w = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 500,
                rootView.getResources().getDisplayMetrics());

        int h = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 500,
                rootView.getResources().getDisplayMetrics());

        int widthMeasureSpec = View.MeasureSpec.makeMeasureSpec(w, View.MeasureSpec.EXACTLY);
        int heightMeasureSpec = View.MeasureSpec.makeMeasureSpec(h, View.MeasureSpec.EXACTLY);

        // The inflated view is never attached to a window, so without this measure and layout it
        // would have no size and draw nothing.
        rootView.measure(widthMeasureSpec, heightMeasureSpec);
        rootView.layout(0, 0, rootView.getMeasuredWidth(), rootView.getMeasuredHeight());

        // ARGB_4444 uses 16 bits per pixel, half the memory of ARGB_8888, with less colour depth.
        Bitmap bitmap = Bitmap.createBitmap(rootView.getMeasuredWidth(), rootView.getMeasuredHeight(),
                Bitmap.Config.ARGB_4444);
        // Tags the bitmap with the screen density it was rendered at.
        bitmap.setDensity(rootView.getContext().getResources().getDisplayMetrics().densityDpi);
        Canvas c = new Canvas(bitmap);
        // Draws the whole laid-out tree, including every section the fill methods made visible,
        // onto the bitmap.
        rootView.draw(c);
        return bitmap;
    }

    /**
     * Inflates share_template_root with the application context and no parent, so each call
     * returns a new view tree that the fill methods then change.
     */
    protected View createShareRoot() {
        View rootView = LayoutInflater.from(ZeppApplication.getContext()).inflate(R.layout.share_template_root, null);
        return rootView;
    }

    /**
     * A null item leaves the circle untouched; otherwise it is shown with title, value and unit,
     * and the bottom title is shown only when isVisible is true.
     */
    public void fillCenterBigCircle(View rootView, ShareItem centerItem, boolean isVisible) {
        if (centerItem == null) {
            return;
        }

        FrameLayout fl = (FrameLayout) rootView.findViewById(R.id.fl_center_big_circle);
        fl.setVisibility(View.VISIBLE);

        FontTextView ftvTitle = (FontTextView) fl.findViewById(R.id.ftv_title);
        ftvTitle.setText(centerItem.title);

        FontTextView ftvValue = (FontTextView) fl.findViewById(R.id.ftv_value);
        ftvValue.setText(centerItem.value);
        // The colour is applied as given, so an item left at -1 colours the value with ARGB -1.
        ftvValue.setTextColor(centerItem.color);

        FontTextView ftvUnit = (FontTextView) fl.findViewById(R.id.ftv_unit);
        ftvUnit.setText(centerItem.unit);

        if (isVisible) {
            FontTextView ftvBottomTitle = (FontTextView) rootView.findViewById(R.id.ftv_bottom_title);
            ftvBottomTitle.setVisibility(View.VISIBLE);
            ftvBottomTitle.setText(centerItem.bottomTitle);
        }
    }

    /**
     * Same pattern as fillCenterBigCircle for the left small circle, with no bottom title; a null
     * item leaves it untouched.
     */
    protected void fillLeftSmallCircle(View rootView, ShareItem leftSmallCircleItem) {
        if (leftSmallCircleItem == null) {
            return;
        }

        View smallCircle = rootView.findViewById(R.id.left_small_circle);
        smallCircle.setVisibility(View.VISIBLE);

        FontTextView ftvTitle = (FontTextView) smallCircle.findViewById(R.id.ftv_title);
        ftvTitle.setText(leftSmallCircleItem.title);

        FontTextView ftvValue = (FontTextView) smallCircle.findViewById(R.id.ftv_value);
        ftvValue.setText(leftSmallCircleItem.value);
        ftvValue.setTextColor(leftSmallCircleItem.color);

        FontTextView ftvUnit = (FontTextView) smallCircle.findViewById(R.id.ftv_unit);
        ftvUnit.setText(leftSmallCircleItem.unit);

    }

    /**
     * shareTitles is read without a null check; the share methods in this class call this only for
     * a non-null value.
     */
    public void fillLeftTitles(View rootView, ShareTitles shareTitles) {
        rootView.findViewById(R.id.ll_left_title).setVisibility(View.VISIBLE);
        LinearLayout leftTitles = (LinearLayout) rootView.findViewById(R.id.ll_left_title);

        FontTextView ftvTitle1 = (FontTextView) leftTitles.findViewById(R.id.ftv_title1);
        // Each of the three titles gets a gray shadow of radius 10 with no offset.
        ftvTitle1.setShadowLayer(10, 0, 0, ZeppApplication.getContext().getResources().getColor(R.color.gray));
        ftvTitle1.setText(shareTitles.title1);

        FontTextView ftvTitle2 = (FontTextView) leftTitles.findViewById(R.id.ftv_title2);
        ftvTitle2.setShadowLayer(10, 0, 0, ZeppApplication.getContext().getResources().getColor(R.color.gray));
        ftvTitle2.setText(shareTitles.title2);

        FontTextView ftvTitle3 = (FontTextView) leftTitles.findViewById(R.id.ftv_title3);
        ftvTitle3.setShadowLayer(10, 0, 0, ZeppApplication.getContext().getResources().getColor(R.color.gray));
        ftvTitle3.setText(shareTitles.title3);
    }

    /**
     * Sets the template background; a null drawable removes it.
     */
    public void setBackground(View rootView, Drawable drawable) {
        rootView.setBackground(drawable);
    }

    /**
     * Shows a loading dialog with its message view hidden, then runs the provider off the main
     * thread and passes its holder to launchShare on the main thread.
     */
    private void startShareFlow(Context context, String shareType, ShareDataProvider provider) {
        // Replaces any dialog that an earlier flow on this instance left in the field.
        loadingDialog = new LoadingDialog(context);
        loadingDialog.getMessageView().setVisibility(View.GONE);
        loadingDialog.show();

        new AsyncTask<Void, Void, ShareDataHolder>() {
            @Override
            protected ShareDataHolder doInBackground(Void... voids) {
                ShareDataHolder holder = null;
                // A null provider gives a null holder, which is still sent to ShareActivity.
                if (provider != null) {
                    holder = provider.provide();
                }
                return holder;
            }

            @Override
            protected void onPostExecute(ShareDataHolder shareDataHolder) {
                launchShare(shareDataHolder);
            }

            // Hides the loading dialog, then starts ShareActivity; context is cast to Activity for
            // the transition after the share screen has been started.
            protected void launchShare(ShareDataHolder catchView) {
                if (loadingDialog != null && loadingDialog.isShowing()) {
                    loadingDialog.hide();
                }

                Intent intent = new Intent(context, ShareActivity.class);
                // The share type, holder and user id travel as the "share_type", "share_holder"
                // and "USER_S_ID" extras.
                intent.putExtra("share_type", shareType);
                intent.putExtra("share_holder", catchView);
                intent.putExtra("USER_S_ID", UserManager.getInstance().getCurrentUser().getS_id());
                context.startActivity(intent);
                ((Activity) context).overridePendingTransition(R.anim.slide_in_bottom, R.anim.alpha_out);
            }
        }.execute();


    }

    /**
     * Day report image: background, centre circle without its bottom title, date line and bottom
     * rows, shared with the localized daily swing message plus the BatsText link text.
     */
    public void shareDayReport(final Context context, final ShareItem centerItem, final List<ShareItem> itemList, final String dateInfo,
                               final Drawable drawable, final String bottomTitle) {

        requestStoragePermission(context, new ShareResultCallback() {
            @Override
            public void onResult(boolean success) {
                // When permission is refused nothing is built and no loading dialog appears.
                if (success) {
                    startShareFlow(context, "Day_Report", new ShareDataProvider() {
                                @Override
                                public ShareDataHolder provide() {
                                    // Runs on the worker thread, so the view tree is built and
                                    // drawn there.
                                    View rootView = createShareRoot();
                                    setBackground(rootView, drawable);
                                    fillCenterBigCircle(rootView, centerItem, false);
                                    fillDateInfo(rootView, dateInfo);
                                    // fillBottomItems may append a null to itemList, which the
                                    // caller still holds.
                                    fillBottomItems(rootView, itemList, bottomTitle);
                                    String imagePath = FileHelper.saveShareImage(captureBitmap(rootView));
                                    // Inserts BaseballConstants.BASEBALL_NAME into the localized
                                    // format string and appends the link text after a space.
                                    String content = String.format(ZeppApplication.getContext()
                                            .getString(R.string.s_i_just_earned_a_new_daily_swing),
                                            BaseballConstants.BASEBALL_NAME)
                                            + " " + BatsText.getNoSensorUrl();

                                    return new ShareDataHolder(imagePath, content);
                                }
                            }

                    );
                }
            }
        });
    }

    /**
     * Like shareDayReport, but with the left small circle instead of the centre circle; the
     * caller's content gets the link text, and the holder also carries videoPath.
     */
    public void share3DSwing(final Context context, final ShareItem leftSmallCircle, final List<ShareItem> itemList, final String dataInfo,
                             final Drawable drawable, final String bottomTitel, final String content, final String videoPath) {

        requestStoragePermission(context, new ShareResultCallback() {
            @Override
            public void onResult(boolean success) {
                if (success) {
                    startShareFlow(context, "3D_Swing", new ShareDataProvider() {
                                @Override
                                public ShareDataHolder provide() {
                                    View rootView = createShareRoot();
                                    setBackground(rootView, drawable);
                                    if (leftSmallCircle != null) {
                                        fillLeftSmallCircle(rootView, leftSmallCircle);
                                    }
                                    fillDateInfo(rootView, dataInfo);
                                    fillBottomItems(rootView, itemList, bottomTitel);
                                    String imagePath = FileHelper.saveShareImage(captureBitmap(rootView));
                                    // The content is passed in by the caller; only the BatsText
                                    // link text is added after a space.
                                    String contenStr = content + " " + BatsText.getNoSensorUrl();
                                    return new ShareDataHolder(imagePath, contenStr, videoPath);
                                }
                            }

                    );
                }
            }
        });
    }


    /**
     * Eval report image with optional left titles and the bottom rows; content is sent as the
     * message unchanged.
     */
    public void shareEvalReport(final Context context, final ShareTitles shareTitles, final List<ShareItem> itemList,
                                final String content, final Drawable drawable, final String bottomTitel, final boolean isSmartCoach) {

        requestStoragePermission(context, new ShareResultCallback() {
            @Override
            public void onResult(boolean success) {
                if (success) {
                    startShareFlow(context, "Eval_Report", new ShareDataProvider() {
                                @Override
                                public ShareDataHolder provide() {
                                    View rootView = createShareRoot();
                                    setBackground(rootView, drawable);
                                    if (isSmartCoach) {
                                    }
                                    // Left titles are drawn only for a non-null shareTitles, since
                                    // fillLeftTitles does not check for null.
                                    if (shareTitles != null) {
                                        fillLeftTitles(rootView, shareTitles);
                                    }
                                    fillBottomItems(rootView, itemList, bottomTitel);
                                    String imagePath = FileHelper.saveShareImage(captureBitmap(rootView));
                                    return new ShareDataHolder(imagePath, content);
                                }
                            }

                    );
                }
            }
        });
    }

    /**
     * Training plan image: bottom rows hidden, background and optional left titles drawn, content
     * shared unchanged.
     */
    public void shareTrainingPlan(final Context context, final ShareTitles shareTitles, final String content,
                                  final Drawable drawable) {

        requestStoragePermission(context, new ShareResultCallback() {
            @Override
            public void onResult(boolean success) {
                if (success) {
                    startShareFlow(context, "SmartCoach_Training_Plan", new ShareDataProvider() {
                                @Override
                                public ShareDataHolder provide() {
                                    View rootView = createShareRoot();
                                    // Hides the bottom block directly because fillBottomItems is
                                    // not called in this layout.
                                    rootView.findViewById(R.id.bottom_data).setVisibility(View.GONE);
                                    setBackground(rootView, drawable);
                                    if (shareTitles != null) {
                                        fillLeftTitles(rootView, shareTitles);
                                    }

                                    String imagePath = FileHelper.saveShareImage(captureBitmap(rootView));
                                    String shareTxt = content;
                                    return new ShareDataHolder(imagePath, shareTxt);
                                }
                            }

                    );
                }
            }
        });
    }


    /**
     * Focus image: bottom rows hidden, optional left titles, and the leftBigCircle item drawn with
     * fillLeftSmallCircle; content is shared unchanged.
     */
    public void shareFocus(final Context context, final ShareTitles shareTitles, final ShareItem leftBigCircle,
                           final String content, final Drawable drawable) {

        requestStoragePermission(context, new ShareResultCallback() {
            @Override
            public void onResult(boolean success) {
                if (success) {
                    startShareFlow(context, "SmartCoach_Recommed_My_Focus", new ShareDataProvider() {
                                @Override
                                public ShareDataHolder provide() {
                                    View rootView = createShareRoot();
                                    rootView.findViewById(R.id.bottom_data).setVisibility(View.GONE);
                                    setBackground(rootView, drawable);
                                    if (shareTitles != null) {
                                        fillLeftTitles(rootView, shareTitles);
                                    }
                                    if (leftBigCircle != null) {
                                        fillLeftSmallCircle(rootView, leftBigCircle);
                                    }

                                    String imagePath = FileHelper.saveShareImage(captureBitmap(rootView));
                                    String shareTxt = content;
                                    return new ShareDataHolder(imagePath, shareTxt);
                                }
                            }

                    );
                }
            }
        });
    }

    /**
     * Training test image with the centre circle and its bottom title; isNonSensor picks the share
     * type and adds a percent label.
     */
    public void shareTrainingTest(final Context context, final ShareItem centerItem, final String content,
                                  final Drawable drawable, final boolean isNonSensor) {

        requestStoragePermission(context, new ShareResultCallback() {
                    @Override
                    public void onResult(boolean success) {
                        if (success) {
                            String shareType;
                            // The share type is chosen before the flow starts, so ShareActivity
                            // can tell the two kinds of test apart.
                            if (isNonSensor) {
                                shareType = "SmartCoach_Non_Sensor_Training_Test_Complete ";
                            } else {
                                shareType = "SmartCoach_Training_Test_Completed";
                            }
                            startShareFlow(context, shareType, new ShareDataProvider() {
                                        @Override
                                        public ShareDataHolder provide() {
                                            View rootView = createShareRoot();
                                            rootView.findViewById(R.id.bottom_data).setVisibility(View.GONE);
                                            if (isNonSensor) {
                                                // Only the non-sensor variant shows this view, set
                                                // to the percent unit string.
                                                TextView tvPercent = (TextView) rootView.findViewById(R.id.tv_percent);
                                                tvPercent.setVisibility(View.VISIBLE);
                                                tvPercent.setText(R.string.str_unit_percent);
                                            }
                                            setBackground(rootView, drawable);
                                            // isVisible true shows the centre item's bottomTitle
                                            // as well.
                                            fillCenterBigCircle(rootView, centerItem, true);
                                            String imagePath = FileHelper.saveShareImage(captureBitmap(rootView));
                                            String shareTxt = content;
                                            return new ShareDataHolder(imagePath, shareTxt);
                                        }
                                    }

                            );
                        }
                    }
                }
        );
    }

	/**
	 * Hit-club challenge image: bottom rows hidden, hit-club logo shown, bottom title set to 17
	 * dp, then the centre circle and date line.
	 */
	public void shareHitClubChallenge(final Context context, final ShareItem centerItem, final String dateInfo,
	                                  final Drawable drawable, final String content) {

		requestStoragePermission(context, new ShareResultCallback() {
			@Override
			public void onResult(boolean success) {
				if (success) {
					startShareFlow(context, "hit_club_challenge_completed", new ShareDataProvider() {
								@Override
								public ShareDataHolder provide() {
									View rootView = createShareRoot();
									rootView.findViewById(R.id.bottom_data).setVisibility(View.GONE);
									rootView.findViewById(R.id.hit_club_logo_view).setVisibility(View.VISIBLE);

									TextView tvTitle = (TextView) rootView.findViewById(R.id.ftv_bottom_title);
									tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 17);

									// centerItem is read here without a null check; a value longer
									// than three characters gets a 35 dp font, e.g. "1250" shrinks
									// while "999" keeps its layout size.
									if(!TextUtils.isEmpty(centerItem.value) && centerItem.value.length() > 3) {
										FrameLayout flBigCircle = (FrameLayout) rootView.findViewById(R.id.fl_center_big_circle);
										TextView tvNumber = (TextView) flBigCircle.findViewById(R.id.ftv_value);
										tvNumber.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 35);
									}

									setBackground(rootView, drawable);
									// Runs after the size change; fillCenterBigCircle sets only
									// text and colour, so the 35 dp size stays.
									fillCenterBigCircle(rootView, centerItem, true);
									fillDateInfo(rootView, dateInfo);

									String imagePath = FileHelper.saveShareImage(captureBitmap(rootView));
									String shareTxt = content;
									return new ShareDataHolder(imagePath, shareTxt);
								}
							}

					);
				}
			}
		});
	}

	/**
	 * Shows the badge for a non-null item: the value in the badge, the title in the item's colour,
	 * and the badge bottom title only when isVisible is true.
	 */
	public void fillCenterBadge(View rootView, ShareItem centerBadgeItem, boolean isVisible) {
		if (centerBadgeItem == null) {
			return;
		}

		FrameLayout flBadge = (FrameLayout) rootView.findViewById(R.id.fl_center_badge);
		flBadge.setVisibility(View.VISIBLE);

		FontTextView ftvNumber = (FontTextView) flBadge.findViewById(R.id.badge_value);
		ftvNumber.setText(centerBadgeItem.value);

		FontTextView ftvLevelTitle = (FontTextView) flBadge.findViewById(R.id.badge_bottom_tv);
		ftvLevelTitle.setText(centerBadgeItem.title);
		// Applied as given, with no -1 check as in fillItemView.
		ftvLevelTitle.setTextColor(centerBadgeItem.color);

		if (isVisible) {
			FontTextView ftvBottomTitle = (FontTextView) rootView.findViewById(R.id.badge_bottom_title);
			ftvBottomTitle.setVisibility(View.VISIBLE);
			ftvBottomTitle.setText(centerBadgeItem.bottomTitle);
		}
	}

	/**
	 * Same hit-club setup as the challenge share, but draws the badge through fillCenterBadge
	 * instead of the centre circle.
	 */
	public void shareHitClubAchievement(final Context context, final ShareItem centerItem, final String dateInfo,
	                                  final Drawable drawable, final String content) {

		requestStoragePermission(context, new ShareResultCallback() {
			@Override
			public void onResult(boolean success) {
				if (success) {
					startShareFlow(context, "hit_club_achievement", new ShareDataProvider() {
								@Override
								public ShareDataHolder provide() {
									View rootView = createShareRoot();
									rootView.findViewById(R.id.bottom_data).setVisibility(View.GONE);
									rootView.findViewById(R.id.hit_club_logo_view).setVisibility(View.VISIBLE);

									TextView tvTitle = (TextView) rootView.findViewById(R.id.ftv_bottom_title);
									// The circle's bottom title is resized here although this
									// layout fills the badge's own bottom title view.
									tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 17);
									setBackground(rootView, drawable);
									fillCenterBadge(rootView, centerItem, true);
									fillDateInfo(rootView, dateInfo);

									String imagePath = FileHelper.saveShareImage(captureBitmap(rootView));
									String shareTxt = content;
									return new ShareDataHolder(imagePath, shareTxt);
								}
							}

					);
				}
			}
		});
	}

	/**
	 * Same as the challenge share without the 35 dp font for long values.
	 */
	public void shareHitClubLeaderboard(final Context context, final ShareItem centerItem, final String dateInfo,
	                                  final Drawable drawable, final String content) {

		requestStoragePermission(context, new ShareResultCallback() {
			@Override
			public void onResult(boolean success) {
				if (success) {
					startShareFlow(context, "hit_club_leaderboard", new ShareDataProvider() {
								@Override
								public ShareDataHolder provide() {
									View rootView = createShareRoot();
									rootView.findViewById(R.id.bottom_data).setVisibility(View.GONE);
									rootView.findViewById(R.id.hit_club_logo_view).setVisibility(View.VISIBLE);

									TextView tvTitle = (TextView) rootView.findViewById(R.id.ftv_bottom_title);
									tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 17);
									setBackground(rootView, drawable);
									fillCenterBigCircle(rootView, centerItem, true);
									fillDateInfo(rootView, dateInfo);

									String imagePath = FileHelper.saveShareImage(captureBitmap(rootView));
									String shareTxt = content;
									return new ShareDataHolder(imagePath, shareTxt);
								}
							}

					);
				}
			}
		});
	}

    /**
     * Asks for WRITE_EXTERNAL_STORAGE and CAMERA together with the storage title and message; the
     * callback gets true only from onAllGranted, and false from both onDenied and onCancel.
     */
    public void requestStoragePermission(Context context, final ShareResultCallback callback) {
        PermissionManager.getInstance(context).requestPermissions(context,
                ZeppApplication.getContext().getString(R.string.s_use_storage_with_zepp),
                ZeppApplication.getContext().getString(R.string.s_allow_the_zepp_app_to_store_data),
                new PermissionManager.PermissionGrantCallback() {
                    @Override
                    public void onAllGranted() {
                        // 已授权成功
                        callback.onResult(true);
                    }
                }, new ConfirmDialog.PermissionCallback() {
                    @Override
                    public void onDenied() {
                        callback.onResult(false);
                    }

                    @Override
                    public void onCancel() {
                        callback.onResult(false);
                    }
                    // 此处权限传递类型
                }, "android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.CAMERA");
    }
}
