/*
 * Shows the terms introduction before the balance club or leaderboard, with behavior set by the
 * "input_type" extra. Type 3 is an info-only mode with a single Got it button; other types keep
 * the buttons as the layout defines them and record an accept or decline through
 * setFirstBalanceHitClub. After a choice, proceedAndFinish opens the balance club for type 1 or
 * the leaderboard summary for type 2 and closes this screen. The bottom text gets a clickable span
 * over the terms phrase that opens the info page.
 */
package com.ixbetia.eagle.ui.activity.balance;

import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.ixbetia.eagle.R;
import com.ixbetia.eagle.ui.activity.base.BaseActivity;
import com.ixbetia.eagle.util.BalanceType;
import com.ixbetia.z3a.common.view.FontTextView;

import unnamed.ActivityLauncher;
import unnamed.AppPreferences;
import unnamed.CloudService;
import com.bumptech.glide.Glide;
import unnamed.Logger2;
import unnamed.MixpanelTracker;

public class BalanceIntroductionActivity extends BaseActivity {

    @InjectView(R.id.iv_bg_image)
    ImageView iv_bg_image;
    @InjectView(R.id.new_balance_top_content)
    FontTextView newBalanceTopContent;
    @InjectView(R.id.new_balance_bottom_content)
    FontTextView newBalanceBottomContent;
    @InjectView(R.id.bth_got_it)
    Button bth_got_it;
    @InjectView(R.id.bth_decline)
    Button bth_decline;
    @InjectView(R.id.btn_accept)
    Button btn_accept;
    private int inputType;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_balance_introduction);
        ButterKnife.inject(this);
        // An absent extra reads as 1, the path that continues to the balance club.
        inputType = getIntent().getIntExtra("input_type", 1);
        setupViews();
    }

    private void setupViews() {
        Glide.with(this).load(R.drawable.intro_bg).into(iv_bg_image);
        // Type 3 hides the bottom text with INVISIBLE, so it still keeps its space, and leaves
        // only the Got it button, labelled with an exclamation mark appended.
        if (inputType == 3) {
            newBalanceBottomContent.setVisibility(View.INVISIBLE);
            bth_got_it.setVisibility(View.VISIBLE);
            bth_decline.setVisibility(View.GONE);
            btn_accept.setVisibility(View.GONE);
            bth_got_it.setText(getString(R.string.str_common_got_it) + "!");
        } else {
            // When a decline was stored earlier, the top text is hidden for types other than 3.
            if (AppPreferences.getInstance().getFirstBalanceHitClub() == BalanceType.BALANCE_CONDITION.toInt()) {
                newBalanceTopContent.setVisibility(View.GONE);
            }
        }

        // The span is set up in every mode, including type 3 where the text is invisible.
        setupTermsText();

    }


    @OnClick({R.id.btn_accept, R.id.info, R.id.bth_decline, R.id.bth_got_it})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.info:
                ActivityLauncher.openBalanceIntroductionInfo(this);
                break;
            // Decline stores BALANCE_CONDITION, the value BalanceClubActivity checks to send its
            // leaderboard button back here. Type 1 still goes on to the club, while type 2 closes
            // without opening the leaderboard.
            case R.id.bth_decline:
                MixpanelTracker.setUserProfile("hit_club_tos", 0);
                AppPreferences.getInstance().setFirstBalanceHitClub(BalanceType.BALANCE_CONDITION.toInt());
                if (inputType == 1) {
                    proceedAndFinish();
                } else if (inputType == 2) {
                    finish();
                }

                break;
            // Accept stores NONE in place of any stored decline, refreshes the cloud state and
            // then proceeds by input type like decline does for type 1.
            case R.id.btn_accept:
                MixpanelTracker.setUserProfile("hit_club_tos", 1);
                MixpanelTracker.trackEvent("event.hit_club_tos_accepted");
                CloudService.getInstance().refreshState();
                AppPreferences.getInstance().setFirstBalanceHitClub(BalanceType.NONE.toInt());
                proceedAndFinish();
                break;
            case R.id.bth_got_it:
                finish();
                break;


        }
    }

    private void setupTermsText() {
        String content = getString(R.string.str_term_and_condition);
        String format = String.format(getString(R.string.str_intro_copy_2), content);
        // The link range is found by searching the formatted text for the terms phrase. For a
        // phrase of 20 characters placed at index 35, the span covers 35 to 55; indexOf gives -1
        // when the phrase is absent, a start that setSpan does not accept.
        int start = format.indexOf(content);
        int end = start + content.length();
        SpannableString spannableString = new SpannableString(format);

        ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(Color.GRAY);
                ds.setUnderlineText(true);
            }

            @Override
            public void onClick(View widget) {
                Logger2.info("", "onTextClick........");
                ActivityLauncher.openBalanceIntroductionInfo(BalanceIntroductionActivity.this);
            }
        };

        // SPAN_EXCLUSIVE_EXCLUSIVE keeps the span from growing over text inserted at either end of
        // the range.
        spannableString.setSpan(clickableSpan, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        // LinkMovementMethod is what lets the span receive taps; the transparent highlight avoids
        // a colored box while the link is pressed.
        newBalanceBottomContent.setHighlightColor(Color.TRANSPARENT);
        newBalanceBottomContent.setMovementMethod(LinkMovementMethod.getInstance());

        newBalanceBottomContent.setText(spannableString);
    }

    /**
     * Type 3, or any other value, opens nothing and only finishes.
     */
    private void proceedAndFinish() {
        if(inputType == 1) {
            ActivityLauncher.openBalanceClub(this);
        } else if(inputType == 2) {
            ActivityLauncher.openLeaderBoardSummary(this);
        }

        finish();
    }
}
