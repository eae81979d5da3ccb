/*
 * Binds MyPostActivity's top-bar icon, title and post view from the given source, and nulls them
 * on reset. The left icon is both stored in a field and given a click forwarder to back, so one
 * lookup serves both; any missing view makes its lookup fail.
 */
package com.ixbetia.eagle.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife.Finder;

import com.ixbetia.eagle.ui.widget.ZeppNowPostView;

public class MyPostActivity$$ViewInjector {
  public static void inject(Finder finder, final MyPostActivity target, Object source) {
    View view = finder.findRequiredView(source, 2131624612, "field 'ivTopBarLeft' and method 'back'");
    target.ivTopBarLeft = (ImageView) view;
    view.setOnClickListener(new MyPostActivity$$ViewInjector$1(target));
    target.tvTopBarTitle = (TextView) finder.findRequiredView(source, 2131624613, "field 'tvTopBarTitle'");
    target.zeppNowPostView = (ZeppNowPostView) finder.findRequiredView(source, 2131625558, "field 'zeppNowPostView'");
  }

  public static void reset(MyPostActivity target) {
    target.ivTopBarLeft = null;
    target.tvTopBarTitle = null;
    target.zeppNowPostView = null;
  }
}
