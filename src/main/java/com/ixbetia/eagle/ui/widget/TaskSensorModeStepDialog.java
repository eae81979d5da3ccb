/*
 * Shows a full-width tip dialog that cannot be cancelled, whose triangle marker points at views on
 * screen and whose text is picked by its Type. The constructors call initView, which inflates and
 * binds the layout, fills the text through updateStepContent, and pins the window to the top, or
 * to the bottom for SHARE_TIP. Callers then call showHighlight with the target views, or showAt to
 * anchor the bottom triangle. Those views, kept in highlightViews, drive the triangle position,
 * the selected states and an icon animation. onOkayClick moves currentStep forward for STEP_BOTTOM
 * and STEP_SWING, redrawing the text each time, and dismisses the dialog for every other type.
 */
package com.ixbetia.eagle.ui.widget;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.StyleSpan;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.ixbetia.eagle.R;

import java.util.Locale;

import unnamed.DimensionConverter;
import unnamed.FontCache;

public class TaskSensorModeStepDialog extends Dialog {
    @InjectView(R.id.iv_top_triangle)
    ImageView mIvTriangle;
    @InjectView(R.id.dialog_content)
    LinearLayout dialog_content;
    @InjectView(R.id.tv_mode_title)
    TextView mTvModeTitle;
    @InjectView(R.id.tv_mode_desc)
    TextView mTvModeDesc;
    @InjectView(R.id.layout_task_dialog_root)
    LinearLayout mLayoutRoot;
    @InjectView(R.id.tv_mode_step)
    TextView mTvModeStep;
    @InjectView(R.id.tv_page)
    TextView mTvPage;
    @InjectView(R.id.tv_okay)
    TextView mTvOkay;

    @InjectView(R.id.iv_bottom_triangle)
    ImageView iv_bottom_triangle;

    /**
     * Page of the walkthrough, starting at 1. STEP_BOTTOM runs from 1 to 3 and STEP_SWING from 1
     * to 2, while the other types never change it.
     */
    private int currentStep = 1;
    /**
     * These are final with constant initializers, which makes them compile-time constants, so the
     * switch in updateSelectedIndicator can use them as case labels.
     */
    private final int pageOne = 1;
    private final int pageTwo = 2;
    private final int pageThree = 3;

    /**
     * Copy of the views passed to showHighlight, and null until that call. Index 0 is the first
     * target and later indexes serve later steps.
     */
    private View[] highlightViews;

    private Context context;
    private Type type;

    /**
     * Chooses the text, the triangle side, the window gravity and the click behaviour. Only
     * STEP_BOTTOM and STEP_SWING have more than one step.
     */
    public static enum Type {
        STEP_TOP,
        STEP_BOTTOM,
        SENSOR_TIPS,
        HISTORY_TIP,
        STAR_TIP,
        SHARE_TIP,
        STEP_SWING
    }

    private final int swingStepOne = 1;
    private final int swingStepTwo = 2;
    /**
     * Inserted into the SHARE_TIP description. Only the three-argument constructor sets it, so it
     * stays null with the two-argument one.
     */
    private String shareText;

    /**
     * initView runs here, so the views are bound and the first page's text is filled in before the
     * dialog is ever shown.
     */
    public TaskSensorModeStepDialog(Context context, Type type) {
        super(context, R.style.TaskConnectSensorDialog);
        this.type = type;
        this.context = context;
        initView();
    }

    /**
     * shareText has to be stored before initView, because initView calls updateStepContent, which
     * formats it for SHARE_TIP.
     */
    public TaskSensorModeStepDialog(Context context, Type type, String questionSubTitle) {
        super(context, R.style.TaskConnectSensorDialog);
        this.type = type;
        this.context = context;
        this.shareText = questionSubTitle;
        initView();
    }

    @OnClick(R.id.tv_okay)
    public void onOkayClick() {
        // currentStep is never below 1, so with exactly two highlight views the first click always
        // jumps from 1 to 3 and skips page two. With other counts it goes 1, 2, 3, and the click
        // after page 3 dismisses the dialog.
        if (type == Type.STEP_BOTTOM) {
            if (currentStep < 3) {
                if (highlightViews != null && highlightViews.length == 2) {
                    if (currentStep >= 1) {
                        currentStep = 3;
                    } else {
                        currentStep += 1;
                    }
                } else {
                    currentStep += 1;
                }
                updateStepContent();
            } else {
                // The step is reset to 1 before dismissing, so updateSelectedIndicator then marks
                // the first highlight view as selected again, as long as there are more than two.
                currentStep = 1;
                dismiss();
                updateSelectedIndicator();
            }
        } else if (type == Type.STEP_SWING) {
            // For STEP_SWING the first click moves to step 2. It stops the icon animation on the
            // first view and moves the triangle under the second view. The second click dismisses
            // the dialog.
            if (currentStep > 1) {
                dismiss();
            } else {
                currentStep += 1;
                if (highlightViews != null) {
                    highlightViews[0].clearAnimation();
                    highlightViews[0].setAnimation(null);
                    if (highlightViews[1] != null) {
                      positionTriangleOffset(highlightViews[1]);
                    }
                }
                updateStepContent();
            }
        } else {
            // Every other type closes on the first click. HISTORY_TIP also stops the icon
            // animation that showHighlight started.
            dismiss();
            if (type == Type.HISTORY_TIP) {
                if (highlightViews != null) {
                    highlightViews[0].clearAnimation();
                    highlightViews[0].setAnimation(null);
                }
            }
        }
    }

    /**
     * Lets a caller stop the icon animation without a click. For STEP_SWING it also moves the
     * triangle to the second view, as the first click does, but it leaves currentStep and the text
     * unchanged.
     */
    public void stopAnimations() {
        if (type == Type.STEP_SWING) {
            if (highlightViews != null) {
                highlightViews[0].clearAnimation();
                highlightViews[0].setAnimation(null);
                if (highlightViews[1] != null) {
                    positionTriangleOffset(highlightViews[1]);
                }
            }
        } else if (type == Type.HISTORY_TIP) {
            if (highlightViews != null) {
                highlightViews[0].clearAnimation();
                highlightViews[0].setAnimation(null);
            }
        }
    }

    /**
     * Writes the text for the current type and step into the bound views. It runs once from
     * initView with currentStep 1 and again after each step change in onOkayClick.
     */
    private void updateStepContent() {
        if (type == Type.STEP_BOTTOM) {
            // Every STEP_BOTTOM page shares this title. Only the step label, the description and
            // the page counter change between pages.
            mTvModeTitle.setText(R.string.s_two_ways_to_track);
            if (currentStep == pageOne) {
                mTvModeStep.setText(R.string.s_s1_sensor);
                mTvModeDesc.setText(R.string.s_click_here_to_use_your_zepp);
                mTvPage.setText(R.string.s_s1_of_3);
            } else if (currentStep == pageTwo) {
                // Page two keeps the current content.
            } else if (currentStep == pageThree) {
                mTvModeStep.setText(R.string.s_s2_video);
                mTvModeDesc.setText(R.string.s_or_click_here_to_track_swings);
                mTvPage.setText(R.string.s_s2_of_3);
                // Two highlight views put page three on the second one; otherwise index 2 is read
                // when views are set, which assumes at least three views.
                if (highlightViews != null && highlightViews.length == 2) {
                    positionTriangle(highlightViews[1]);
                } else {
                    if (highlightViews != null && highlightViews[2] != null) {
                        positionTriangle(highlightViews[2]);
                    }
                }
            }
        } else if (type == Type.STEP_SWING) {
            if (currentStep == swingStepOne) {
                // The single-text tips hide the title, step and page lines and give the
                // description a 24 dp top margin, converted to pixels for the screen density.
                mTvModeTitle.setVisibility(View.GONE);
                mTvModeStep.setVisibility(View.GONE);
                mTvModeDesc.setText(R.string.s_view_all_of_your_swing_training);
                LinearLayout.LayoutParams params = ((LinearLayout.LayoutParams) mTvModeDesc.getLayoutParams());
                params.topMargin = DimensionConverter.dpToPx(getContext(), 24);
                mTvModeDesc.setLayoutParams(params);
                mTvOkay.setText(R.string.s_okay_got_it);
                mTvPage.setVisibility(View.GONE);
                if (highlightViews != null) {
                    highlightViews[0].clearAnimation();
                    highlightViews[0].setAnimation(null);
                }
            } else if (currentStep == swingStepTwo) {
                mTvModeTitle.setVisibility(View.GONE);
                mTvModeStep.setVisibility(View.GONE);
                // The two lines are joined with a newline. Locale.US only fixes the locale used
                // for formatting, which changes nothing here because the pattern holds only %s.
                mTvModeDesc.setText(String.format(Locale.US, "%s\n%s",
                        context.getString(R.string.s_tap_to_favorite_a_great_swing),
                        context.getString(R.string.s_tap_to_tag_compare_share_or)));
                LinearLayout.LayoutParams params = ((LinearLayout.LayoutParams) mTvModeDesc.getLayoutParams());
                params.topMargin = DimensionConverter.dpToPx(getContext(), 24);
                mTvModeDesc.setLayoutParams(params);
                mTvOkay.setText(R.string.s_okay_got_it);
                mTvPage.setVisibility(View.GONE);
            }
        } else if (type == Type.SENSOR_TIPS) {
            mTvModeTitle.setVisibility(View.GONE);
            mTvModeStep.setVisibility(View.GONE);
            mTvModeDesc.setText(R.string.s_to_connect_a_sensor_in_the_future);
            LinearLayout.LayoutParams params = ((LinearLayout.LayoutParams) mTvModeDesc.getLayoutParams());
            params.topMargin = DimensionConverter.dpToPx(getContext(), 24);
            mTvModeDesc.setLayoutParams(params);
            mTvOkay.setText(R.string.s_okay_got_it);
            mTvPage.setVisibility(View.GONE);
        } else if (type == Type.HISTORY_TIP) {
            mTvModeTitle.setVisibility(View.GONE);
            mTvModeStep.setVisibility(View.GONE);
            mTvModeDesc.setText(R.string.s_view_all_of_your_swing_training);
            LinearLayout.LayoutParams params = ((LinearLayout.LayoutParams) mTvModeDesc.getLayoutParams());
            params.topMargin = DimensionConverter.dpToPx(getContext(), 24);
            mTvModeDesc.setLayoutParams(params);
            mTvOkay.setText(R.string.s_okay_got_it);
            mTvPage.setVisibility(View.GONE);
            if (highlightViews != null) {
                highlightViews[0].clearAnimation();
                highlightViews[0].setAnimation(null);
            }
        } else if (type == Type.STAR_TIP) {
            mTvModeTitle.setVisibility(View.GONE);
            mTvModeStep.setVisibility(View.GONE);
            mTvModeDesc.setText(String.format(Locale.US, "%s\n%s",
                    context.getString(R.string.s_tap_to_favorite_a_great_swing),
                    context.getString(R.string.s_tap_to_tag_compare_share_or)));
            LinearLayout.LayoutParams params = ((LinearLayout.LayoutParams) mTvModeDesc.getLayoutParams());
            params.topMargin = DimensionConverter.dpToPx(getContext(), 24);
            mTvModeDesc.setLayoutParams(params);
            mTvOkay.setText(R.string.s_okay_got_it);
            mTvPage.setVisibility(View.GONE);
        } else if (type == Type.SHARE_TIP) {
            mTvModeTitle.setVisibility(View.GONE);
            mTvModeStep.setVisibility(View.GONE);
            // shareText fills the placeholder in the localized string, so this tip depends on the
            // three-argument constructor.
            mTvModeDesc.setText(String.format(context.getString(R.string.s_by_marking_a_post_as_you_grant),
                    shareText));
            LinearLayout.LayoutParams params = ((LinearLayout.LayoutParams) mTvModeDesc.getLayoutParams());
            params.topMargin = DimensionConverter.dpToPx(getContext(), 24);
            mTvModeDesc.setLayoutParams(params);
            mTvOkay.setText(R.string.s_okay_got_it);
            mTvPage.setVisibility(View.GONE);
        } else {
            // Default branch, used by STEP_TOP. It puts the title in a FontCache typeface, makes
            // the title and description fully opaque, and shows the final page counter.
            mTvModeTitle.setTypeface(FontCache.getInstance().getTypeface(getContext(), 5));
            mTvModeTitle.setText(R.string.s_click_here_to_change_tracking);
            mTvModeTitle.setAlpha(1.0f);
            mTvModeStep.setVisibility(View.GONE);
            String str = getContext().getString(R.string.s_click_done_button_at_the_bottom);
            SpannableStringBuilder style = new SpannableStringBuilder(str);
            // Bolds the upper-cased done word inside the sentence. If that word is not in the
            // sentence, indexOf returns -1 and setSpan throws. The catch then lets the sentence
            // show without bold.
            try {
                String spStr = getContext().getString(R.string.s_done).toUpperCase();
                style.setSpan(new StyleSpan(Typeface.BOLD), str.indexOf(spStr),
                        str.indexOf(spStr) + spStr.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            } catch (Exception e) {
                e.printStackTrace();
            }
            mTvModeDesc.setText(style);
            mTvModeDesc.setAlpha(1.0f);
            mTvOkay.setText(R.string.s_okay_got_it);
            mTvPage.setText(R.string.s_s3_of_3);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    void initView() {
        // The order matters here. setContentView has to come before inject so the ids can be
        // found, and updateStepContent has to come after inject because it writes into the bound
        // fields.
        View v = View.inflate(context, R.layout.layout_task_step, null);
        setContentView(v);
        ButterKnife.inject(this, v);
        updateStepContent();
        Window window = getWindow();
        // SHARE_TIP points from below with the bottom triangle. The top triangle is made INVISIBLE
        // rather than GONE, so it still takes up its layout space.
        if (type == Type.SHARE_TIP) {
            iv_bottom_triangle.setVisibility(View.VISIBLE);
            mIvTriangle.setVisibility(View.INVISIBLE);
            window.setGravity(Gravity.BOTTOM);
        } else {
            iv_bottom_triangle.setVisibility(View.GONE);
            mIvTriangle.setVisibility(View.VISIBLE);
            window.setGravity(Gravity.TOP);
        }
        // The window fills the screen width and wraps its content height. It is not cancelable, so
        // neither a back press nor a touch outside closes it.
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        onWindowAttributesChanged(params);
        setCancelable(false);
        setCanceledOnTouchOutside(false);
    }

    public void showHighlight(View... v) {
        // Does nothing while the dialog is already showing, so a repeated call does not replace
        // the stored views. The varargs are copied element by element into highlightViews, and the
        // triangle points at the first view.
        if (!isShowing()) {
            super.show();
            if (v != null) {
                highlightViews = new View[v.length];
                for (int i = 0; i < v.length; i++) {
                    highlightViews[i] = v[i];
                }
                positionTriangle(v[0]);
                updateSelectedIndicator();
                // The icon animation starts only for HISTORY_TIP and STEP_SWING, and only when the
                // first view is an ImageView. onOkayClick and stopAnimations clear it later.
                if ((type == Type.HISTORY_TIP || type == Type.STEP_SWING) && highlightViews != null && highlightViews.length > 0 && highlightViews[0] instanceof ImageView) {
                    Animation animationHistory = AnimationUtils.loadAnimation(context, R.anim.history_icon_anim);
                    highlightViews[0].startAnimation(animationHistory);
                }
            }
        }
    }

    private void updateSelectedIndicator() {
        // Runs only for STEP_BOTTOM with at least three views. It clears the selection on the
        // first three views, then selects the one for the current page. For example, currentStep 3
        // selects index 2.
        if (type == Type.STEP_BOTTOM && highlightViews != null && highlightViews.length > 2) {
            highlightViews[0].setSelected(false);
            highlightViews[1].setSelected(false);
            highlightViews[2].setSelected(false);
            switch (currentStep) {
                case pageOne:
                    highlightViews[0].setSelected(true);
                    break;
                case pageTwo:
                    highlightViews[1].setSelected(true);
                    break;
                case pageThree:
                    highlightViews[2].setSelected(true);
                    break;
            }
        }
    }

    /**
     * Places the top triangle from the view's screen position using integer pixel arithmetic: a
     * quarter of the width to the left, minus 5, and half the height down, plus 5. For a view at
     * (200, 100) sized 80 by 40, the left margin is 200 - 20 - 5 = 175 and the top margin is 100 +
     * 20 + 5 = 125.
     */
    private void positionTriangle(View view) {
        int[] location = new int[2];
        view.getLocationOnScreen(location);
        float toLeft = location[0] - view.getWidth() * 1 / 4 - 5;
        float toTop = location[1] + view.getHeight() / 2 + 5;
        ((ViewGroup.MarginLayoutParams) mIvTriangle.getLayoutParams()).leftMargin = (int) toLeft;
        ((ViewGroup.MarginLayoutParams) mIvTriangle.getLayoutParams()).topMargin = (int) toTop;
    }

    /**
     * Like positionTriangle, but the offsets are in dp and use float division. The left margin is
     * half the width plus 5 dp to the left, and the top margin is 8 dp below the view's top. At
     * density 2, a view at x 300, y 500 with width 60 gives a left of 300 - 30 - 10 = 260 and a
     * top of 516.
     */
    private void positionTriangleOffset(View view) {
        int[] location = new int[2];
        view.getLocationOnScreen(location);
        float toLeft = location[0] - view.getWidth() / 2f - DimensionConverter.dpToPx(getContext(), 5);
        float toTop = location[1] + DimensionConverter.dpToPx(getContext(), 8);
        ((ViewGroup.MarginLayoutParams) mIvTriangle.getLayoutParams()).leftMargin = (int) toLeft;
        ((ViewGroup.MarginLayoutParams) mIvTriangle.getLayoutParams()).topMargin = (int) toTop;
    }

    /**
     * Shows the dialog even if it is already showing, and sets no highlightViews. The bottom
     * triangle's left margin uses the same point as positionTriangle, and its bottom margin is the
     * screen height minus that point's y. For example, a 1920 px screen and a y of 125 give a
     * bottom margin of 1795.
     */
    public void showAt(Context context, View view) {
        super.show();
        int[] location = new int[2];
        view.getLocationOnScreen(location);
        float toLeft = location[0] - view.getWidth() * 1 / 4 - 5;
        float toTop = location[1] + view.getHeight() / 2 + 5;
        ((ViewGroup.MarginLayoutParams) iv_bottom_triangle.getLayoutParams()).leftMargin = (int) toLeft;
        ((ViewGroup.MarginLayoutParams) iv_bottom_triangle.getLayoutParams()).bottomMargin = DimensionConverter.getInstance().getScreenHeight(context) - (int) toTop;
    }
}
