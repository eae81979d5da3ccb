/*
 * A two-step club picker: a make list fragment is shown first, and a `MakeSelectedEvent` replaces
 * it with a model list for that make on the back stack. A `ModelSelectedEvent` returns the chosen
 * model club as the `RESULT_OK` extra and finishes. `level` records which list is showing and
 * drives both the back key and the top bar. `updateTopBar` is called before `level` changes, so
 * each branch draws the bar for the list being entered, not the current one.
 */
package com.ixbetia.eagle.ui.activity;

import android.app.Activity;
import android.app.FragmentTransaction;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.ixbetia.eagle.R;
import com.ixbetia.eagle.ui.fragment.MakeListFragment;
import com.ixbetia.eagle.ui.fragment.ModelListFragment;

import unnamed.MakeSelectedEvent;
import unnamed.ModelSelectedEvent;
import unnamed.Logger;
import unnamed.EventHub;

public class SelectMakeModelActivity extends Activity {
    /**
     * Used only as the log tag in `goToModelFragment`.
     */
    private String tag = SelectMakeModelActivity.class.getSimpleName();

    @InjectView(R.id.iv_top_bar_left)
    ImageView mIvLeft;

    @InjectView(R.id.tv_title)
    TextView mTvTitle;

    @InjectView(R.id.iv_top_bar_right)
    ImageView mIvRight;

    @InjectView(R.id.iv_top_bar_right_tv)
    TextView iv_top_bar_right_tv;

    /**
     * Read from the `type_1` and `type_2` extras and passed on to both fragments.
     */
    int type1;
    int type2;

    // 0: make list shown, 1: model list shown
    int level;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_make_model);
        ButterKnife.inject(this);

        // Both default to -1 when the extra is absent and are passed to the fragments unchanged.
        type1 = getIntent().getIntExtra("type_1", -1);
        type2 = getIntent().getIntExtra("type_2", -1);

        // The make list is added only on first creation. After a restore the fragment manager
        // brings back its own fragments, so adding it again would stack a duplicate.
        if (savedInstanceState == null) {
            showMakeList();
        } else {
            // updateTopBar sets the bar for the opposite level, so set level inverted first.
            level = getFragmentManager().getBackStackEntryCount() > 0 ? 0 : 1;
            updateTopBar();
            level = 1 - level;
            mIvRight.setVisibility(View.GONE);
            iv_top_bar_right_tv.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        EventHub.getDefault().register(this);
    }

    @Override
    protected void onStop() {
        // Unregistering happens before `super.onStop()`, so no selection event reaches the
        // activity after it starts stopping.
        EventHub.getDefault().unregister(this);
        super.onStop();
    }

    private void showMakeList() {
        mTvTitle.setText(R.string.select_club_make);
        mIvLeft.setImageResource(R.drawable.button_back_reverse);
        mIvLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mIvRight.setVisibility(View.GONE);
        iv_top_bar_right_tv.setVisibility(View.GONE);

        // The make list is added without a back-stack entry, so popping the back stack returns to
        // it and never removes it.
        MakeListFragment fragment = MakeListFragment.newInstance(type1, type2);
        android.app.FragmentTransaction transaction = getFragmentManager().beginTransaction();
        transaction.add(R.id.container, fragment, "MakeListFragment");

        transaction.commit();

        level = 0;
    }

    private void updateTopBar() {
        if (level == 0) {
            mTvTitle.setText(R.string.select_club_model);
            mIvLeft.setImageResource(R.drawable.back_button_img);
            mIvLeft.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    popModelFragment();
                }
            });
        } else if (level == 1) {
            mTvTitle.setText(R.string.select_club_make);
            mIvLeft.setImageResource(R.drawable.button_back_reverse);
            mIvLeft.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                }
            });
        }
    }

    @Override
    public void onBackPressed() {
        // From the make list, back closes the picker. From the model list, it pops back to the
        // make list.
        if (level == 0) {
            finish();
        } else {
            popModelFragment();
        }
    }

    /**
     * The `type1` and `type2` parameters are only logged; the fragment is built from the
     * activity's own fields.
     */
    public void goToModelFragment(int type1, int type2, int makeId) {
        Logger.debug(tag, "goToModelFragment type1,2, make id = %d, %d, %d", type1, type2, makeId);
        ModelListFragment fragment = ModelListFragment.newInstance(this.type1, this.type2, makeId);
        android.app.FragmentTransaction transaction = getFragmentManager().beginTransaction();
        transaction.replace(R.id.container, fragment, "ModelListFragment");

        // The back-stack entry lets `popModelFragment` swap the make list back in.
        transaction.addToBackStack(null);
        transaction.commit();

        // Called while `level` is still 0, so the model title and the pop-back button are drawn.
        updateTopBar();

        level = 1;
    }

    public void popModelFragment() {
        getFragmentManager().popBackStack();

        // Called while `level` is still 1, so the make title and the finish button are restored.
        updateTopBar();

        level = 0;
    }

    public void onEventMainThread(MakeSelectedEvent event) {
        goToModelFragment(type1, type2, event.makeId);
    }

    public void onEventMainThread(ModelSelectedEvent event) {
        Intent intent = new Intent();
        // The chosen model club travels back to the caller under `KEY_SELECTED_MODEL_CLUB` with
        // `RESULT_OK`.
        intent.putExtra("KEY_SELECTED_MODEL_CLUB", event.modelClub);
        SelectMakeModelActivity.this.setResult(RESULT_OK, intent);
        finish();
    }
}
