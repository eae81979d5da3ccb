/*
 * Shows a terms page in a web view. onCreate inflates the layout, injects the views and sets the
 * title, then reads an HTML asset off the main thread and loads it into the web view on the main
 * thread. Both the close icon and the back key end the activity through closePage, so both exits
 * use the same fade transition.
 */
package com.ixbetia.eagle.ui.activity.balance;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.ixbetia.eagle.R;
import com.ixbetia.eagle.ui.activity.base.BaseActivity;
import com.ixbetia.z3a.common.view.FontTextView;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

import unnamed.AlgoTrace;

public class BalanceIntroductionInfoActivity extends BaseActivity {

    @InjectView(R.id.iv_delete)ImageView ivDelete;
    @InjectView(R.id.view_line)View viewLine;
    @InjectView(R.id.content)WebView mWebView;
    @InjectView(R.id.tv_title)FontTextView tvTitle;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_intro_info);
        ButterKnife.inject(this);
        tvTitle.setText(R.string.str_terms_condition);
        loadHtml();
    }

    /**
     * The asset is read on the io scheduler, and the web view is touched only in the main-thread
     * callback because Android views must be changed on the UI thread; a read error goes to the
     * error action, which only prints the stack trace and leaves the web view untouched.
     */
    private void loadHtml() {
        Observable.create(new Observable.OnSubscribe<String>() {
            @Override
            public void call(Subscriber<? super String> subscriber) {
                subscriber.onNext(AlgoTrace.readAsset("nb_hit_club/NB_Hit_Club_Contest_final_rules.html"));
                subscriber.onCompleted();
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Action1<String>() {
            @Override
            public void call(String html) {
                mWebView.getSettings().setJavaScriptEnabled(true);
                mWebView.getSettings().setDefaultTextEncodingName("utf-8");
                mWebView.setBackgroundColor(0); // 设置背景色
                mWebView.getBackground().setAlpha(229); // 设置填充透明度 范围：0-255
                // The HTML string is loaded directly as page content with no base URL or history
                // URL, then the web view is made visible.
                mWebView.loadDataWithBaseURL(null, html, "text/html", "utf-8", null);
                mWebView.setVisibility(View.VISIBLE);
            }
        }, new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {
                throwable.printStackTrace();
            }
        });
    }

    @OnClick(R.id.iv_delete)
    public void onClick() {
        closePage();
    }

    /**
     * Routing the back key through closePage gives it the same fade transition as the close icon
     * instead of the default one.
     */
    @Override
    public void onBackPressed() {
        closePage();
    }

    /**
     * overridePendingTransition is called right after finish so the fade animations replace the
     * default exit animation.
     */
    private void closePage() {
        finish();
        overridePendingTransition(R.anim.alpha_in, R.anim.alpha_out);
    }
}
