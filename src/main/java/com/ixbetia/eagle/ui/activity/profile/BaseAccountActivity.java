/*
 * Base for account-profile forms. A subclass supplies the layout and, in initData, the User to
 * edit. fillViews copies that user's gender, handedness, role, birth year and height into the
 * views. The radio listeners and the picker dialogs then write edits back into the protected
 * fields gender, handed, role, birthYear and height. Height is kept in centimetres; the unit
 * setting only chooses how it is shown and picked, with feet and inches derived by
 * heightToFeetInches.
 */
package com.ixbetia.eagle.ui.activity.profile;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.annotation.CallSuper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.ixbetia.eagle.R;
import com.ixbetia.eagle.data.dao.User;
import com.ixbetia.eagle.ui.activity.base.BaseActivity;
import com.ixbetia.eagle.ui.widget.MyRadioView;
import com.ixbetia.eagle.util.UserManager;
import com.ixbetia.eagle.wheel.WheelView;

import java.util.Calendar;

import unnamed.ArrayWheelAdapter;
import unnamed.AppPreferences;
import unnamed.BaseballStorage;
import unnamed.LoadingDialog;
import unnamed.Logger2;
import unnamed.NumericWheelAdapter;
import unnamed.WheelChangedListener;

public abstract class BaseAccountActivity extends BaseActivity {
    @InjectView(R.id.tv_top_bar_title)
    TextView mTvTitle;
    @InjectView(R.id.tv_height)
    TextView mTvHeight;

    @InjectView(R.id.view_gender)
    MyRadioView mGenderView;
    @InjectView(R.id.view_handed)
    MyRadioView mHandedView;
    @InjectView(R.id.view_role)
    MyRadioView mRoleView;

    @InjectView(R.id.bottom_line)
    View mBottomLine;
    @InjectView(R.id.tv_age)
    TextView mTvAge;
    protected Context context; //上下文
    protected LoadingDialog loadingDialog;

    /**
     * gender, handed and role hold the values chosen in the form. They start from the user in
     * fillViews and change through the radio listeners.
     */
    protected int gender = 0;

    /**
     * Height in centimetres. 0 means unknown, and the pickers then start from UserManager's
     * current height.
     */
    protected float height;
    protected int handed = 0;
    protected int role = 1;
    /**
     * 0 means not chosen yet, and showAgePicker then starts from UserManager's current birth year.
     */
    protected int birthYear;
    protected User user;

    protected abstract int getLayoutId();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        setContentView(getLayoutId());
        ButterKnife.inject(this);
        initData();
        fillViews();
        setupListeners();
    }

    /**
     * Subclasses override this to set user and must call super.
     */
    @CallSuper
    public void initData() {
    }

    @CallSuper
    protected void fillViews() {
        // Without a user there is nothing to edit, so the screen closes at once.
        if (user == null) {
            finish();
            return;
        }

        mBottomLine.setVisibility(View.VISIBLE);

        handed = user.getHanded();
        // A stored role of 0 is shown and kept as 1, matching the field default.
        role = user.getUser_role() == 0 ? 1 : user.getUser_role();

        // A birth year of 0 leaves both the age text and birthYear untouched.
        if (user.getBirth_year() != 0) {
            birthYear = user.getBirth_year();
            mTvAge.setText(UserManager.getInstance().getAge(birthYear) + " ");
        }
        gender = user.getGender();
        handed = user.getHanded();
        setGenderSelection(user.getGender());
        setHandedSelection(user.getHanded());
        setRoleSelection(user.getUser_role() == 0 ? 1 : user.getUser_role());
        if (user.getHeight() != 0) {
            height = user.getHeight();

            int[] heightFeetInches = heightToFeetInches(height);

            // Unit setting 1 shows whole centimetres, truncated, so 183.6 shows as 183. Any other
            // value shows feet and inches, so 183 becomes 6'0".
            if (AppPreferences.getInstance().getUnitConfig() == 1) {
                mTvHeight.setText((int) height + " " + getResources().getString(R.string.str_unit_cm));
            } else {
                mTvHeight.setText(heightFeetInches[0] + "\'" + heightFeetInches[1] + "\"");
            }
        }
    }

    /**
     * Gender values other than male or female leave the radio view unchanged. Index 1 is male and
     * 2 is female, matching the listener in setupListeners.
     */
    private void setGenderSelection(int property) {
        if (property == BaseballStorage.BaseballSettings2.GENDER_MALE) {
            mGenderView.setSelected(1);
        } else if (BaseballStorage.BaseballSettings2.GENDER_FEMALE == property) {
            mGenderView.setSelected(2);
        }
    }

    private void setHandedSelection(int handed) {
        if (handed == BaseballStorage.BaseballSettings2.HANDED_RIGHT) {
            mHandedView.setSelected(1);
        } else if (BaseballStorage.BaseballSettings2.HANDED_LEFT == handed) {
            mHandedView.setSelected(2);
        }
    }

    /**
     * Role is passed through as the radio index, so role values and radio positions must line up.
     */
    private void setRoleSelection(int role) {
        mRoleView.setSelected(role);
    }


    /**
     * Each listener maps a radio index back to a stored value. Only the handed listener also
     * writes straight into user; the others update their field alone.
     */
    protected void setupListeners() {
        mGenderView.setOnClickListener(new MyRadioView.OnItemSelectListener() {
            @Override
            public void onItemSelected(int index) {
                if (index == 1) {

                    gender = BaseballStorage.BaseballSettings2.GENDER_MALE;
                } else if (index == 2) {

                    gender = BaseballStorage.BaseballSettings2.GENDER_FEMALE;
                }
            }
        });
        mHandedView.setOnClickListener(new MyRadioView.OnItemSelectListener() {
            @Override
            public void onItemSelected(int index) {
                if (index == 1) {

                    handed = BaseballStorage.BaseballSettings2.HANDED_RIGHT;
                } else if (index == 2) {

                    handed = BaseballStorage.BaseballSettings2.HANDED_LEFT;
                }
                user.setHanded(handed);
            }
        });
        mRoleView.setOnClickListener(new MyRadioView.OnItemSelectListener() {
            @Override
            public void onItemSelected(int index) {
                role = index;
            }
        });
    }

    @OnClick(R.id.tv_age)
    public void onAgeClick() {
        showAgePicker();
    }

    @OnClick(R.id.tv_height)
    public void onHeightClick() {
        showHeightPicker();
    }

    /**
     * The wheel shows years 1900 to the current year, and an item's index is the year minus 1900.
     */
    protected void showAgePicker() {
        hideKeyboard();
        Calendar calendar = Calendar.getInstance();
        final int currentYear = calendar.get(Calendar.YEAR);
        View view = LayoutInflater.from(context).inflate(R.layout.account_info_select_weight, null);
        final WheelView yearWheel = (WheelView) view.findViewById(R.id.weight);

        WheelChangedListener scrollListener = new WheelChangedListener() {
            @Override
            public void onChanged(WheelView wheel, int oldValue, int newValue) {
                updateYear(yearWheel);
            }
        };
        int START_YEAR = 1900;
        int END_YEAR = currentYear;
        yearWheel.setViewAdapter(new WheelYearAdapter(context, START_YEAR, END_YEAR, 0));
        int p;

        if (birthYear == 0) {
            p = UserManager.getInstance().getCurrentBirthYear();
        } else {
            p = birthYear;
        }

        // Converts the year to an index, so 1987 becomes 87. A year before 1900 or after the
        // current year falls back to index 0, that is 1900.
        p = p - START_YEAR;
        if (p < 0 || p > END_YEAR - START_YEAR) {
            p = 0;
        }

        yearWheel.setCurrentItem(p);

        yearWheel.addScrollListener(scrollListener);

        AlertDialog dialog = new AlertDialog.Builder(context).create();
        dialog.setView(view);
        dialog.setButton(AlertDialog.BUTTON_POSITIVE, getString(R.string.s_done), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Age is currentYear minus the chosen year, with no month check. Index 87 gives
                // birth year 1987.
                mTvAge.setText((currentYear - (yearWheel.getCurrentItem() + 1900)) + " ");

                birthYear = yearWheel.getCurrentItem() + 1900;
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    private void showHeightPicker() {
        hideKeyboard();
        // Unit 1 uses one centimetre wheel; any other unit uses separate feet and inch wheels.
        if (AppPreferences.getInstance().getUnitConfig() == 1) {
            View view = LayoutInflater.from(context).inflate(R.layout.account_info_select_weight, null);
            final WheelView cmWheel = (WheelView) view.findViewById(R.id.weight);

            cmWheel.setVisibleItems(5);
            // Values run from 50 to 242 cm, so index = cm - 50, and 183 cm sits at index 133.
            // Heights below 50 start at index 0.
            cmWheel.setViewAdapter(new NumericWheelAdapter(context, 50, 242, "%d "  + getString(R.string.str_unit_cm)));
            int p;
            if (height == 0) {
                p = (int) UserManager.getInstance().getCurrentHeight();
            } else {
                p = (int) height;
            }
            p = p - 50;
            if (p < 0) {
                p = 0;
            }

            cmWheel.setCurrentItem(p);

            AlertDialog dialog2 = new AlertDialog.Builder(context).create();
            dialog2.setView(view);

            dialog2.setButton(AlertDialog.BUTTON_POSITIVE, getString(R.string.s_done), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    int cmNum = cmWheel.getCurrentItem() + 50;
                    mTvHeight.setText(cmNum + " " + getString(R.string.str_unit_cm));
                    height = cmNum;
                    dialog.dismiss();
                }
            });

            dialog2.show();

        } else {

            View view = LayoutInflater.from(context).inflate(R.layout.account_info_select_height, null);
            final WheelView feetWheel = (WheelView) view.findViewById(R.id.height1);
            // The label arrays cover 0-7 feet and 0-11 inches, the same ranges heightToFeetInches
            // clamps to, so its results are always valid wheel indexes.
            ArrayWheelAdapter<String> adapter1 = new ArrayWheelAdapter<String>(context, feetLabels);
            feetWheel.setViewAdapter(adapter1);

            final WheelView inchWheel = (WheelView) view.findViewById(R.id.height2);
            ArrayWheelAdapter<String> adapter2 = new ArrayWheelAdapter<String>(context, inchLabels);
            inchWheel.setViewAdapter(adapter2);

            int[] heightFeetInches;

            if (height == 0) {
                heightFeetInches = heightToFeetInches(UserManager.getInstance().getCurrentHeight());
            } else {
                heightFeetInches = heightToFeetInches(height);
            }
            int p1 = heightFeetInches[0];
            int p2 = heightFeetInches[1];

            feetWheel.setCurrentItem(p1);
            inchWheel.setCurrentItem(p2);
            AlertDialog dialog = new AlertDialog.Builder(context).create();
            dialog.setView(view);

            dialog.setButton(AlertDialog.BUTTON_POSITIVE, getString(R.string.s_done), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    int feet = feetWheel.getCurrentItem();
                    int inch = inchWheel.getCurrentItem();
                    mTvHeight.setText(feet + "\'" + inch + "\"");
                    // Converts back to centimetres, so 6'0" gives 182.88. A pass through this
                    // picker can therefore move a stored 183 slightly.
                    height = feet * 30.48f + inch * 2.54f;
                    dialog.dismiss();
                }
            });

            dialog.show();
        }
    }

    ///////////////////////////////////////////////// 年龄选择器////////////////////////////////////////
    private void updateYear(WheelView year) {
        Calendar calendar_1 = Calendar.getInstance();
        calendar_1.set(Calendar.YEAR, calendar_1.get(Calendar.YEAR) + year.getCurrentItem());
    }

    /**
     * Numeric year adapter with 16-size sans-serif text; getItemView records the last requested
     * index in position.
     */
    public static class WheelYearAdapter extends NumericWheelAdapter {
        int offset, position;

        public WheelYearAdapter(Context context, int minValue, int maxValue, int offset) {
            super(context, minValue, maxValue);
            this.offset = offset;
            setTextSize(16);
        }

        @Override
        protected void configureTextView(TextView view) {
            super.configureTextView(view);
            view.setTypeface(Typeface.SANS_SERIF);
        }

        @Override
        public View getItemView(int index, View convertView, ViewGroup parent) {
            this.position = index;
            return super.getItemView(index, convertView, parent);
        }
    }

    /**
     * Rounds to the nearest inch. 183 cm is 72.05 in, giving 6 feet and (int)(0.05 + 0.5) = 0
     * inches. 182 cm is 71.65 in, giving 5 feet and 12 inches after rounding, which the next step
     * carries into 6'0".
     */
    public int[] heightToFeetInches(double height) {
        int feet, inch;

        double tempInch = height / 2.54;
        feet = (int) (tempInch / 12.0);
        inch = (int) (tempInch - feet * 12 + 0.5);

        if (inch == 12) {
            feet = feet + 1;
            inch = 0;
        }
        // Clamps to 0-7 ft and 0-11 in so the result indexes feetLabels and inchLabels. Feet above
        // 7 are capped at 7 and the inches are left as they are.
        if (feet < 0) {
            feet = 0;
        } else if (feet > 7) {
            feet = 7;
        }

        if (inch < 0) {
            inch = 0;
        } else if (inch > 11) {
            inch = 11;
        }
        return new int[]{feet, inch};
    }

    /**
     * The dialog is created once and reused, with its message view hidden so it shows without
     * text.
     */
    protected void showLoadingDialog2() {
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(this);
            loadingDialog.getMessageView().setVisibility(View.GONE);
        }
        loadingDialog.show();
    }

    /**
     * Closes the soft keyboard for the whole window before a picker dialog opens.
     */
    protected void hideKeyboard() {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), 0);
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        Logger2.logInfo(TAG, "onDestroy");
    }

    /**
     * Wheel labels, indexed by the feet and inch values.
     */
    static final String feetLabels[] = {"0\'", "1\'", "2\'", "3\'", "4\'", "5\'", "6\'", "7\'"};
    static final String inchLabels[] = {"0\"", "1\"", "2\"", "3\"", "4\"", "5\"", "6\"", "7\"", "8\"", "9\"", "10\"", "11\""};
}
