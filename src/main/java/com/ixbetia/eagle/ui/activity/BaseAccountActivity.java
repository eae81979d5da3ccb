/*
 * Shared base for account screens that show and edit a user's gender, handedness, role, birth year
 * and height. onCreate sets the subclass's layout and binds the views, then calls setupViews,
 * loadUserInfo and setupClickListeners in that order. A subclass must therefore set user before
 * loadUserInfo runs, for example in setupViews, or the activity finishes. Choices made in the
 * radio views and in the wheel dialogs are written to the protected fields gender, handed, role,
 * birthYear and height for subclasses to read. Height is always held in centimetres and shown in
 * centimetres or in feet and inches, depending on the unit setting.
 */
package com.ixbetia.eagle.ui.activity;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.CallSuper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.ixbetia.eagle.R;
import com.ixbetia.eagle.data.dao.User;
import com.ixbetia.eagle.ui.widget.MyRadioView;
import com.ixbetia.eagle.util.UserManager;
import com.ixbetia.eagle.wheel.WheelView;

import java.util.Calendar;

import unnamed.ArrayWheelAdapter;
import unnamed.AppSettings;
import unnamed.GripDefaults;
import unnamed.LoadingDialog2;
import unnamed.Logger;
import unnamed.NumericWheelAdapter;
import unnamed.NumericWheelAdapter2;
import unnamed.OnSelectListener;
import unnamed.OnWheelChangedListener;

public abstract class BaseAccountActivity extends BaseActivity {
    protected Context context;

    @InjectView(R.id.tv_title)
    TextView mTvTitle;

    @InjectView(R.id.tv_height)
    TextView mTvHeight;

    @InjectView(R.id.switch_button_gender)
    MyRadioView mGenderView;

    @InjectView(R.id.switch_button_handed)
    MyRadioView mHandedView;

    @InjectView(R.id.switch_button_role)
    MyRadioView mRoleView;

    @InjectView(R.id.bottom_line)
    View mBottomLine;

    @InjectView(R.id.tv_age)
    TextView mTvAge;

    /**
     * Defaults hold until loadUserInfo copies the user's values. role starts at 1 because a stored
     * role of 0 is also mapped to 1.
     */
    protected int gender = 0;
    protected int handed = 0;
    protected int role = 1;
    /**
     * 0 means unset, and showAgeDialog then starts from the default birth year.
     */
    protected int birthYear;
    /**
     * Centimetres. 0 means unset, and both height dialogs then start from the default height. The
     * feet/inches dialog stores fractional values, for example 5'10" becomes 177.8.
     */
    protected float height;

    protected LoadingDialog2 progressDialog2;

    /**
     * Wheel position i shows label i, so feet run 0–7 and inches 0–11, the same ranges
     * cmToFeetInches clamps to.
     */
    static final String[] feetLabels = new String[]{"0'", "1'", "2'", "3'", "4'", "5'", "6'", "7'"};
    static final String[] inchLabels = new String[]{"0\"", "1\"", "2\"", "3\"", "4\"", "5\"", "6\"", "7\"", "8\"", "9\"", "10\"", "11\""};

    protected User user;

    /**
     * Views must be bound by ButterKnife.inject before setupViews and loadUserInfo touch them.
     * Listeners are attached only after the stored values have been applied.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        context = this;

        setContentView(getLayoutId());
        ButterKnife.inject(this);
        setupViews();
        loadUserInfo();
        setupClickListeners();
    }

    protected abstract int getLayoutId();

    @CallSuper
    public void setupViews() {
    }

    @CallSuper
    protected void loadUserInfo() {
        // With no user there is nothing to show. finish only schedules the close, so the return is
        // what keeps the null user from being used below.
        if (user == null) {
            finish();
            return;
        }

        mBottomLine.setVisibility(View.VISIBLE);
        handed = user.getHanded();
        // A stored role of 0 is treated as role 1, both here and when the role view is selected
        // below.
        role = (user.getUser_role() == 0) ? 1 : user.getUser_role();

        // A stored birth year of 0 leaves birthYear and the age text as they were.
        if (user.getBirth_year() != 0) {
            birthYear = user.getBirth_year();
            mTvAge.setText(UserManager.getInstance().getAge(birthYear) + " ");
        }

        gender = user.getGender();
        handed = user.getHanded();
        applyGender(user.getGender());
        applyHanded(user.getHanded());
        applyRole((user.getUser_role() == 0) ? 1 : user.getUser_role());

        // Unit system 1 shows whole centimetres, truncated. Any other setting shows feet and
        // inches, for example 180 cm gives 5'11".
        if (user.getHeight() != 0) {
            height = user.getHeight();
            int[] heights = cmToFeetInches(height);
            if (AppSettings.getInstance().getUnitSystem() == 1) {
                mTvHeight.setText(((int) height) + " " + getResources().getString(R.string.cm));
            } else {
                mTvHeight.setText(heights[0] + "'" + heights[1] + "\"");
            }
        }
    }

    /**
     * Maps stored value 0 to radio position 1 and 1 to position 2. Any other value leaves the
     * current selection unchanged.
     */
    private void applyGender(int prefer) {
        if (prefer == 0) {
            mGenderView.setSelected(1);
        } else if (1 == prefer) {
            mGenderView.setSelected(2);
        }
    }

    /**
     * Same mapping as applyGender: 0 selects position 1, 1 selects position 2, and other values
     * are ignored.
     */
    private void applyHanded(int prefer) {
        if (prefer == 0) {
            mHandedView.setSelected(1);
        } else if (1 == prefer) {
            mHandedView.setSelected(2);
        }
    }

    /**
     * Unlike gender and handedness, the role value is used directly as the radio position.
     */
    private void applyRole(int prefer) {
        mRoleView.setSelected(prefer);
    }

    /**
     * Each listener maps the radio position back to a stored value. Only handedness is also
     * written into user at once; gender and role stay in the fields. Positions other than 1 or 2
     * leave gender and handed unchanged.
     */
    protected void setupClickListeners() {
        mGenderView.setOnClickListener(new OnSelectListener() {
            @Override
            public void onSelect(int v) {
                if (v == 1) {
                    gender = GripDefaults.GENDER_MALE;
                } else if (v == 2) {
                    gender = GripDefaults.GENDER_FEMALE;
                }
            }
        });
        mHandedView.setOnClickListener(new OnSelectListener() {
            @Override
            public void onSelect(int v) {
                if (v == 1) {
                    handed = GripDefaults.HANDED_RIGHT;
                } else if (v == 2) {
                    handed = GripDefaults.HANDED_LEFT;
                }
                user.setHanded(handed);
            }
        });
        mRoleView.setOnClickListener(new OnSelectListener() {
            @Override
            public void onSelect(int v) {
                role = v;
            }
        });
    }

    @OnClick(R.id.tv_age)
    public void onAgeClick() {
        showAgeDialog();
    }

    @OnClick(R.id.tv_height)
    public void onHeightClick() {
        showHeightDialog();
    }

    /*
     * show the age dialog
     * */
    protected void showAgeDialog() {

        // The wheel's item index is the year minus 1900, so item 0 is 1900 and the last item is
        // the current year.
        hideKeyboard();
        final Calendar currentCal = Calendar.getInstance();
        View contentView = LayoutInflater.from(context).inflate(R.layout.dialog_age_setting,
                null);
        final WheelView yearWheel = (WheelView) contentView.findViewById(R.id.wv_year);
        final int thisYear = currentCal.get(Calendar.YEAR);
        OnWheelChangedListener listener = new OnWheelChangedListener() {
            public void onChanged(WheelView wheel, int oldValue, int newValue) {
                setYearFromWheel(yearWheel);
            }
        };
        yearWheel.setViewAdapter(new NumericWheelAdapter(context, 1900, thisYear, 0));

        // For example, birthYear 1985 gives item 85. A default outside 1900 to the current year
        // falls back to item 0, which is 1900.
        int defaultYear = birthYear;
        if (defaultYear == 0)
            defaultYear = UserManager.getInstance().getDefaultBirthYear();
        defaultYear -= 1900;
        if (defaultYear < 0 || defaultYear > thisYear - 1900)
            defaultYear = 0;
        yearWheel.setCurrentItem(defaultYear);

        yearWheel.addChangingListener(listener);
        AlertDialog d = new AlertDialog.Builder(context).create();
        d.setView(contentView);
        d.setButton(DialogInterface.BUTTON_POSITIVE, getString(R.string.ok),
                new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Age is the current year minus the chosen year, ignoring month. With item
                        // 90, birthYear becomes 1990. Closing the dialog without OK changes
                        // nothing.
                        mTvAge.setText((thisYear - (yearWheel.getCurrentItem() + 1900)) + " ");
                        birthYear = yearWheel.getCurrentItem() + 1900;
                        dialog.dismiss();
                    }
                });
        d.show();
    }

    /**
     * Unit system 1 shows one centimetre wheel from 50 to 242, where item index is cm minus 50.
     * Any other setting shows a feet wheel (0–7) and an inches wheel (0–11).
     */
    private void showHeightDialog() {

        hideKeyboard();
        if (AppSettings.getInstance().getUnitSystem() == 1) {
       /*
       * show height dialog in centimeters
       * */
            View heightView = LayoutInflater.from(context).inflate(R.layout.dialog_age_setting,
                    null);
            final WheelView cmWheel = (WheelView) heightView.findViewById(R.id.wv_year);
            cmWheel.setVisibleItems(5);
            cmWheel.setViewAdapter(new NumericWheelAdapter2(context, 50, 242, "%d " +
                    getString(R.string.cm)));
            // The start item is the truncated height, or the default height when height is 0,
            // minus 50. For example, 175.9 cm gives item 125. Values below 50 clamp to item 0.
            int perHeight = (int) height;
            if (height == 0f)
                perHeight = (int) UserManager.getInstance().getDefaultHeight();
            perHeight -= 50;
            if (perHeight < 0)
                perHeight = 0;
            cmWheel.setCurrentItem(perHeight);
            AlertDialog cmDialog = new AlertDialog.Builder(context).create();
            cmDialog.setView(heightView);
            cmDialog.setButton(DialogInterface.BUTTON_POSITIVE, getString(R.string.ok),
                    new DialogInterface.OnClickListener() {

                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // OK stores a whole number of centimetres, so any fractional height
                            // from the feet/inches dialog is replaced.
                            int cm_value = cmWheel.getCurrentItem() + 50;
                            mTvHeight.setText(cm_value + " " + getString(R.string.cm));
                            height = cm_value;
                            dialog.dismiss();
                        }
                    });
            cmDialog.show();
        } else {
      /*
      * show height dialog in foot and inch type
      * */
            View heightView = LayoutInflater.from(context).inflate(R.layout.dialog_height_setting,
                    null);
            final WheelView footWheel = (WheelView) heightView.findViewById(R.id.foot);
            footWheel.setViewAdapter(new ArrayWheelAdapter<String>(context, feetLabels));
            final WheelView incWheel = (WheelView) heightView.findViewById(R.id.inches);
            incWheel.setViewAdapter(new ArrayWheelAdapter<String>(context, inchLabels));

            // cmToFeetInches clamps its results, which keeps both start positions inside the label
            // arrays.
            int[] heights = cmToFeetInches(height == 0f ? UserManager.getInstance().getDefaultHeight() : height);
            int perFoot = heights[0];
            int perInc = heights[1];
            footWheel.setCurrentItem(perFoot);
            incWheel.setCurrentItem(perInc);
            AlertDialog footDialog = new AlertDialog.Builder(context).create();
            footDialog.setView(heightView);
            footDialog.setButton(DialogInterface.BUTTON_POSITIVE, getString(R.string.ok),
                    new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            int foot = footWheel.getCurrentItem();
                            int ince = incWheel.getCurrentItem();
                            mTvHeight.setText(foot + "'" + ince + "\"");
                            // Converts back to centimetres at 30.48 per foot and 2.54 per inch.
                            // For example, 5'10" gives 152.4 + 25.4 = 177.8.
                            height = foot * 30.48f + ince * 2.54f;
                            dialog.dismiss();
                        }
                    }
            );
            footDialog.show();
        }
    }

    /**
     * Update year from age wheel
     */
    private void setYearFromWheel(WheelView ageWheel) {
        Calendar currentCal = Calendar.getInstance();
        currentCal.set(Calendar.YEAR, currentCal.get(Calendar.YEAR)
                + ageWheel.getCurrentItem());
    }

    /**
     * Rounds the inches left over after whole feet to the nearest inch, carries 12 inches into a
     * foot, then clamps to the wheel ranges. For example, 182.5 cm is 71.85 in, which gives 5 ft
     * and 11.85 + 0.5 → 12, so 6'0".
     */
    public int[] cmToFeetInches(double cm) {
        double inches = cm / 2.54D;
        int feet = (int) (inches / 12);
        // The (int) cast truncates toward zero, so adding 0.5 rounds to the nearest inch for
        // non-negative values.
        int ince = (int) (inches - feet * 12 + 0.5);

        if (12 == ince) {
            feet++;
            ince = 0;
        }
        // Out-of-range heights are pinned to the wheel limits. For example, 250 cm is 98.4 in, or
        // 8'2", which becomes 7'2".
        if (feet < 0)
            feet = 0;
        else if (feet > 7)
            feet = 7;
        if (ince < 0)
            ince = 0;
        else if (ince > 11)
            ince = 11;
        return new int[]{feet, ince};
    }

    /**
     * Creates the loading dialog once and reuses it, with the message hidden. It is separate from
     * BaseActivity's progressDialog.
     */
    protected void showProgressDialog() {
        if (progressDialog2 == null) {
            progressDialog2 = new LoadingDialog2(this);
            progressDialog2.getMessageView().setVisibility(View.GONE);
        }
        progressDialog2.show();
    }

    /**
     * Uses the decor view's window token, so the keyboard closes whichever field has focus. Each
     * wheel dialog calls this before it opens.
     */
    protected void hideKeyboard() {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), 0);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        Logger.log(tag, "onDestroy");
    }
}
