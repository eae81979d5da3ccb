/*
 * Binds the title, divider line, close icon and web view from a view hierarchy into the activity,
 * and sends taps on the close icon to the activity's onClick through a debouncing listener; reset
 * clears those four fields again.
 */
package com.ixbetia.eagle.ui.activity.balance;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ixbetia.eagle.R;
import com.ixbetia.z3a.common.view.FontTextView;

public class BalanceIntroductionInfoActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final BalanceIntroductionInfoActivity target, Object source) {
    target.tvTitle = (FontTextView) finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.viewLine = (View) finder.findRequiredView(source, R.id.view_line, "field 'viewLine'");
    View view;
    // The close icon is looked up once and serves both as the injected field and as the click
    // source; a missing id fails injection with the given description.
    view = (View) finder.findRequiredView(source, R.id.iv_delete, "field 'ivDelete' and method 'onClick'");
    target.ivDelete = (ImageView) view;
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick();
        }
      });
    target.mWebView = (WebView) finder.findRequiredView(source, R.id.content, "field 'mWebView'");
  }

  /**
   * Drops the activity's references to the four views; the listener set on the close icon stays on
   * the view.
   */
  public static void reset(BalanceIntroductionInfoActivity target) {
    target.tvTitle = null;
    target.viewLine = null;
    target.ivDelete = null;
    target.mWebView = null;
  }
}
