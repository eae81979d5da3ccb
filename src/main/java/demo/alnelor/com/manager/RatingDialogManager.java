/*
 * Shows an app-rating dialog with five star buttons and two action buttons, and reports the
 * outcome to a RatingCallback. getInstance returns one shared manager, so the dialog, its views,
 * the chosen star count and the rating type are state held across calls. show inflates and sizes
 * the dialog, and bindViews wires its buttons. A star click picks between a rating path, which
 * opens the store, and a feedback path, which reports the star count.
 */
package demo.alnelor.com.manager;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import com.ixbetia.eagle.R;
import com.ixbetia.z3a.common.view.FontButton;
import com.ixbetia.z3a.common.view.FontTextView;

import unnamed.RatingCallback;
import unnamed.RatingEventListener;

public class RatingDialogManager {

    /**
     * Created when the class loads; all callers share this instance and its fields.
     */
    private static RatingDialogManager instance = new RatingDialogManager();

    private FontTextView titleView;
    private String TAG = RatingDialogManager.class.getSimpleName();

    private AlertDialog dialog;
    private FontButton topButton;
    private FontButton bottomButton;

    private TYPE ratingType;
    private Context context;

    private RatingCallback ratingCallback;
    private RatingEventListener lifecycleCallback;

    public static RatingDialogManager getInstance() {
        return instance;
    }

    public void show(Context context, RatingCallback ratingCallback) {
        // A call while the dialog is showing is ignored, keeping the earlier callback and context.
        // starCount and ratingType are not reset here, so they keep an earlier dialog's values
        // until a star is clicked.
        if (null == dialog || !dialog.isShowing()) {
            setRatingCallback(ratingCallback);
            this.context = context;
            dialog = new AlertDialog.Builder(context, R.style.theme_common_dialog).create();

            View dialogView = LayoutInflater.from(context).inflate(R.layout.dialog_rating, null);
            dialogView.setLayoutParams(
                    new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                                                  ViewGroup.LayoutParams.WRAP_CONTENT));
            dialog.setCancelable(false);
            // setContentView follows show because the AlertDialog installs its own layout when
            // first shown, which would replace a view set earlier; views are bound only after the
            // content is set.
            dialog.show();
            dialog.setContentView(dialogView);
            bindViews(dialogView);

            Window window = dialog.getWindow();
            WindowManager.LayoutParams params = window.getAttributes();
            // The window is sized after show to the screen width divided by 1.2, so a 1080-pixel
            // screen gives a 900-pixel dialog.
            params.width = (int) (getScreenWidth(context) / 1.2f);
            window.setAttributes(params);
            window.setGravity(Gravity.CENTER);

            if (lifecycleCallback != null) {
                lifecycleCallback.onDialogShown();
            }
        }
    }

    private void bindViews(final View view) {
        topButton = (FontButton) view.findViewById(R.id.btn_top);
        bottomButton = (FontButton) view.findViewById(R.id.btn_bottom);
        titleView = (FontTextView) view.findViewById(R.id.tv_rating_title);
        // The top button closes the dialog and reports onLater.
        topButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                notifyRatingAction();
            }
        });
        bottomButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // On the rating path the dialog closes before the store opens; on the feedback
                // path it stays open and only the star count is reported.
                if (ratingType == TYPE.RATING) {
                    dismiss();
                    openMarket();
                    if (lifecycleCallback != null) {
                        lifecycleCallback.onRateClicked();
                    }
                } else {
                    sendRating();
                }
            }
        });
        bindStarButtons(view);
    }

    private int starCount = 0;

    private void bindStarButtons(View view) {
        final ImageButton[] startButton = new ImageButton[5];
        startButton[0] = (ImageButton) view.findViewById(R.id.iv_start1);
        startButton[1] = (ImageButton) view.findViewById(R.id.iv_start2);
        startButton[2] = (ImageButton) view.findViewById(R.id.iv_start3);
        startButton[3] = (ImageButton) view.findViewById(R.id.iv_start4);
        startButton[4] = (ImageButton) view.findViewById(R.id.iv_start5);
        for (int i = 0; i < startButton.length; i++) {
            class StarClickListener implements View.OnClickListener {
                public int star = 0;

                protected StarClickListener(int star) {
                    this.star = star;
                }

                @Override
                public void onClick(View view) {
                    // Star values run from 1 to 5 through the i + 1 passed below; 4 or 5 selects
                    // the rating path, 1 to 3 the feedback path.
                    if (star > 3) {
                        //show like
                        titleView.setText(context.getString(R.string.str2_2_Rating_8));
                        ratingType = TYPE.RATING;
                    } else {//show feedback.
                        titleView.setText(context.getString(R.string.str2_2_Rating_9));
                        ratingType = TYPE.FEEDBACK;
                    }
                    // The clicked star and those before it turn active, so a click on the third
                    // star lights the first three.
                    for (int index =0 ; index < startButton.length; index++) {
                        startButton[index].setBackgroundResource(
                                index<star?R.mipmap.icon_appratingnudge_active:R.mipmap.icon_appratingnudge);
                    }
                    RatingDialogManager.this.starCount = star;

                    if (lifecycleCallback != null) {
                        lifecycleCallback.onStarClicked();
                    }

                    // Every star value is at least 1, so a star click shows the bottom button with
                    // a label for the chosen path.
                    if (RatingDialogManager.this.starCount > 0) {
                        bottomButton.setVisibility(View.VISIBLE);
                        if (ratingType == TYPE.RATING) {
                            bottomButton.setText(context.getString(R.string.str2_2_Rating_11));
                        } else {//show feedback.
                            bottomButton.setText(context.getString(R.string.str2_2_Rating_12));
                        }
                    } else {
                        bottomButton.setVisibility(View.GONE);
                    }
                }
            }
            StarClickListener listener = new StarClickListener(i + 1);
            startButton[i].setOnClickListener(listener);
        }
    }

    enum TYPE {
        FEEDBACK, RATING
    }

    private void notifyRatingAction() {
        if (ratingCallback != null) {
            ratingCallback.onLater();
        }
    }

    /**
     * Open the application on the Google Play Store. If no activity can
     * handle the market link, open the Google Play Store website instead.
     */
    private void openMarket() {
        // onRate is reported before the intent starts, whichever of the two links opens.
        if (ratingCallback != null) {
            ratingCallback.onRate();
        }
        String appPackageName = context.getPackageName();
        try {
            context.startActivity(
                    new Intent(Intent.ACTION_VIEW,
                            Uri.parse("market://details?id=" + appPackageName)));
        } catch (ActivityNotFoundException anfe) {
            context.startActivity(
                    new Intent(Intent.ACTION_VIEW,
                            Uri.parse("http://play.google.com/store/apps/details?id="
                                    + appPackageName)));
        }
    }


    private void sendRating() {
        if (ratingCallback != null) {
            ratingCallback.onFeedback(starCount);
        }
    }

    public void dismiss() {
        // Does nothing when no dialog has been created yet.
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    public void setRatingCallback(RatingCallback ratingCallback) {
        this.ratingCallback = ratingCallback;
    }

    public int getScreenWidth(Context context) {
        DisplayMetrics dm = getDisplayMetrics(context);
        return dm.widthPixels;
    }

    /**
     * The context must be an Activity, since it is cast to one to reach its window manager's
     * default display; show passes its own context here.
     */
    public DisplayMetrics getDisplayMetrics(Context context) {
        DisplayMetrics dm = new DisplayMetrics();
        ((Activity) context).getWindowManager().getDefaultDisplay().getMetrics(dm);
        return dm;
    }

}
