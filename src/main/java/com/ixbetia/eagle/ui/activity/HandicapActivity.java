/*
 * Lets the user edit a handicap, held as an integer part, a decimal digit index and a style, and
 * hands the edits back to the caller. The three values arrive as intent extras and are shown in
 * the two radio views. They change through listeners: the preset view opens a two-wheel picker
 * whose Done handler writes the new parts, and the authority view sets the style. Both the back
 * icon and the back key call returnResult, which sends the values under the same extra keys with
 * RESULT_OK.
 */
package com.ixbetia.eagle.ui.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.ixbetia.eagle.ui.widget.MyRadioView;
import com.ixbetia.eagle.wheel.WheelView;
import com.ixbetia.z3a.common.view.AutofitTextView;

import unnamed.ArrayWheelAdapter;
import unnamed.NumericWheelAdapter2;

public class HandicapActivity extends BaseActivity {
    public static final int[] presetIconIds = {
            2131231273,
            2131230963,
            2131230942,
            2131231102,
            2131231274,
            2131231782
    };

    /**
     * The decimal digit is an index into this array, from ".0" at 0 to ".9" at 9, and it doubles
     * as the picker's second wheel contents.
     */
    public static final String[] decimalSuffixes = {
            ".0",
            ".1",
            ".2",
            ".3",
            ".4",
            ".5",
            ".6",
            ".7",
            ".8",
            ".9"
    };

    @InjectView(R.id.top_bar_left)
    ImageView ivTopBarLeft;

    @InjectView(R.id.top_bar_title)
    AutofitTextView tvTopBarTitle;

    @InjectView(R.id.handicap_preset_view)
    MyRadioView handicap_preset_view;

    @InjectView(R.id.handicap_preset_authority)
    MyRadioView handicap_preset_authority;

    /**
     * handicapIndex1 is the integer part, handicapIndex2 indexes decimalSuffixes, and
     * handicapStyle is the authority selection minus one.
     */
    int handicapIndex1;
    int handicapIndex2;
    int handicapStyle;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_handicap);
        ButterKnife.inject(this);

        Intent intent = getIntent();
        // Missing extras default to 0, which displays as "0.0" with authority selection 1.
        handicapIndex1 = intent.getIntExtra("REQUEST_HANDICAP_INDEX_01", 0);
        handicapIndex2 = intent.getIntExtra("REQUEST_HANDICAP_INDEX_02", 0);
        handicapStyle = intent.getIntExtra("REQUEST_HANDICAP_STYLE", 0);

        setupViews();
    }

    private void setupViews() {
        tvTopBarTitle.setText(R.string.my_handicap);
        ivTopBarLeft.setImageResource(R.drawable.nav_back_selector);

        // The incoming decimal index must already be within 0 to 9 here; only the picker clamps
        // its starting values.
        String arrawText1 = handicapIndex1 + decimalSuffixes[handicapIndex2];
        handicap_preset_view.setArrawText1(arrawText1);

        // The style is stored zero-based, but the view's selection is one higher;
        // HandicapActivity$2 subtracts the one again.
        handicap_preset_authority.setSelected(handicapStyle + 1);

        // Any selection on the preset view opens the picker rather than changing a value directly.
        handicap_preset_view.setOnClickListener(new HandicapActivity$1(this));

        handicap_preset_authority.setOnClickListener(new HandicapActivity$2(this));
    }

    @OnClick(R.id.top_bar_left)
    public void back() {
        returnResult();
    }

    /**
     * Shared by the back icon and the back key so both exits return the same extras, under the
     * keys read in onCreate.
     */
    public void returnResult() {
        Intent resIntent = new Intent();
        resIntent.putExtra("REQUEST_HANDICAP_INDEX_01", handicapIndex1);
        resIntent.putExtra("REQUEST_HANDICAP_INDEX_02", handicapIndex2);
        resIntent.putExtra("REQUEST_HANDICAP_STYLE", handicapStyle);
        setResult(RESULT_OK, resIntent);
        finish();
    }

    public void showHandicapPicker() {
        LayoutInflater inflater = LayoutInflater.from(this);
        View pickerLayout = inflater.inflate(R.layout.layout_handicap_picker, null);

        WheelView wvHandicapIndex1 = (WheelView) pickerLayout.findViewById(R.id.wv_handicap_index01);
        wvHandicapIndex1.setViewAdapter(new NumericWheelAdapter2(this, 0, 50));
        // Clamps the integer part to the wheel's 0 to 50 range before selecting it: 63 becomes 50
        // and -2 becomes 0.
        int index1 = handicapIndex1 <= 50?(handicapIndex1 < 0?0:handicapIndex1):50;
        wvHandicapIndex1.setCurrentItem(index1);

        WheelView wvHandicapIndex2 = (WheelView) pickerLayout.findViewById(R.id.wv_handicap_index02);
        wvHandicapIndex2.setViewAdapter(new ArrayWheelAdapter<String>(this, decimalSuffixes));
        // Clamps the decimal index to 0 through decimalSuffixes.length - 1, that is 0 to 9; 12
        // becomes 9 and -1 becomes 0.
        int index2 = handicapIndex2 > (decimalSuffixes.length - 1) ?
                decimalSuffixes.length - 1 :
                (handicapIndex2 >= 0 ? handicapIndex2 : 0);

        wvHandicapIndex2.setCurrentItem(index2);

        // The dialog has only a Done button; closing it any other way leaves the handicap fields
        // unchanged.
        AlertDialog dialog = new AlertDialog.Builder(this).create();
        dialog.setView(pickerLayout);
        dialog.setButton(DialogInterface.BUTTON_POSITIVE, getString(R.string.done),
                new HandicapActivity$3(this, wvHandicapIndex1, wvHandicapIndex2)
        );

        dialog.show();
    }

    @Override
    public void onBackPressed() {
        returnResult();
    }
}
