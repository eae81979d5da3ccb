/*
 * Two-step picker: a make list fragment is shown first. A PositionEvent replaces it with a model
 * list for that make, and that step is pushed on the back stack. A ModelSelectedEvent returns the
 * chosen club with RESULT_OK and finishes. currentPage tracks the step, with 0 for makes and 1 for
 * models. updateTopBar reads currentPage before callers change it, so it draws the bar for the
 * step being entered. The event handlers follow EventBus's onEventMainThread naming.
 */
package com.ixbetia.eagle.ui.activity.profile;

import android.app.FragmentTransaction;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.ixbetia.eagle.R;
import com.ixbetia.eagle.ui.activity.base.BaseActivity;
import com.ixbetia.eagle.ui.fragment.profile.MakeListFragment;
import com.ixbetia.eagle.ui.fragment.profile.ModelListFragment;

import unnamed.ModelSelectedEvent;
import unnamed.Logger2;
import unnamed.PositionEvent;

public class SelectMakeModelActivity extends com.ixbetia.eagle.ui.activity.base.BaseActivity {

    private String tag = SelectMakeModelActivity.class.getSimpleName();
    @InjectView(R.id.iv_top_bar_left)
    ImageView mIvLeft;
    @InjectView(R.id.tv_top_bar_title)
    TextView mTvTitle;
    @InjectView(R.id.iv_top_bar_right)
    ImageView mIvRight;
    @InjectView(R.id.iv_top_bar_right_tv)
    TextView iv_top_bar_right_tv;

    /**
     * 0 while the make list shows, 1 while the model list shows.
     */
    int currentPage;

    /**
     * Read from intent extras, -1 when absent. Both are passed on to each list fragment.
     */
    int type1;
    int type2;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_makemodel);
        ButterKnife.inject(this);
        type1 = getIntent().getIntExtra("type_1", -1);
        type2 = getIntent().getIntExtra("type_2", -1);

        setupViews();
        // Restored on the model list: updateTopBar sets that page's bar while currentPage is still 0.
        if (getFragmentManager().getBackStackEntryCount() > 0) {
            updateTopBar();
            currentPage = 1;
        }

    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    private void setupViews() {

        mTvTitle.setText(R.string.str_common_header_selectmake);

        mIvLeft.setImageResource(R.drawable.common_topnav_x_white);

        // On the make step, the left button closes the picker.
        mIvLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });


        mIvRight.setVisibility(View.GONE);
        iv_top_bar_right_tv.setVisibility(View.GONE);

        // A restored screen already holds its list, so the make list is added on a first start only.
        if (getFragmentManager().findFragmentById(R.id.make_model_container) == null) {
            MakeListFragment fragment = MakeListFragment.newInstance(type1, type2);

            FragmentTransaction transaction = getFragmentManager().beginTransaction();
            transaction.add(R.id.make_model_container, fragment, "MakeListFragment");

            transaction.commit();
        }

        // Set to 0 even after a restore; onCreate then corrects it when the back stack is not
        // empty.
        currentPage = 0;

    }

    /**
     * Switches the bar based on the step being left. From 0 it draws the model bar, where the back
     * arrow returns to makes. From 1 it draws the make bar, where the close icon finishes the
     * picker.
     */
    private void updateTopBar() {
        if (currentPage == 0) {

            mTvTitle.setText(R.string.str_common_header_selectmodel);

            mIvLeft.setImageResource(R.drawable.common_topnav_back);

            mIvLeft.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showMakeFragment();
                }
            });
        } else if (currentPage == 1) {
            mTvTitle.setText(R.string.str_common_header_selectmake);

            mIvLeft.setImageResource(R.drawable.common_topnav_x_white);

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
        // On the make step, back closes the picker. On the model step, it pops back to the make
        // list.
        if (currentPage == 0) {
            finish();
        } else {
            showMakeFragment();
        }
    }

    /**
     * Logs the passed types, but builds the fragment from this.type1 and this.type2, the intent
     * values.
     */
    public void showModelFragment(int type1, int type2, int makeID) {

        Logger2.info(tag, "goToModelFragment type1,2, make id = %d, %d, %d", type1, type2, makeID);

        ModelListFragment fragment = ModelListFragment.newInstance(this.type1, this.type2, makeID);

        FragmentTransaction transaction = getFragmentManager().beginTransaction();
        transaction.replace(R.id.make_model_container, fragment, "ModelListFragment");
        // Adding to the back stack lets popBackStack in showMakeFragment bring the make list back.
        transaction.addToBackStack(null);

        transaction.commit();

        updateTopBar();

        currentPage = 1;
    }

    public void showMakeFragment() {
        // Pops first, then calls updateTopBar while currentPage is still 1, so the make bar is
        // drawn.
        getFragmentManager().popBackStack();
        updateTopBar();
        currentPage = 0;
    }


    public void onEventMainThread(PositionEvent event) {
        // The event's position is passed on as the make id.
        showModelFragment(type1, type2, event.position);
    }


    public void onEventMainThread(ModelSelectedEvent event) {

        Intent intent = new Intent();
        // The caller reads the chosen club under this key with the RESULT_OK result.
        intent.putExtra("KEY_SELECTED_MODEL_CLUB", event.club);
        setResult(RESULT_OK, intent);
        finish();
    }


}
