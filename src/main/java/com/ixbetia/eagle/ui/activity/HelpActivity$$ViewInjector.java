/*
 * Binds HelpActivity's back icon, title, version text, top divider and a toggled layout from the
 * source through ButterKnife's Finder. It wires six views to click handlers through
 * HelpActivity$$ViewInjector$1 to $6. Rows that only carry a handler are looked up, given their
 * listener and not stored. That is why reset clears just the five stored fields.
 */
package com.ixbetia.eagle.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife.Finder;

public class HelpActivity$$ViewInjector {
   public static void inject(Finder finder, HelpActivity activity, Object source) {
      // The back icon is both stored and given a listener, so the view is fetched once into a
      // local instead of being looked up twice.
      View view = finder.findRequiredView(source, 2131624612, "field 'mIvBack' and method 'onBackClick'");
      activity.mIvBack = (ImageView)view;
      view.setOnClickListener(new HelpActivity$$ViewInjector$1(activity));
      activity.mTvTitle = (TextView)finder.findRequiredView(source, 2131624613, "field 'mTvTitle'");
      activity.mTvVersion = (TextView)finder.findRequiredView(source, 2131624445, "field 'mTvVersion'");
      // mTopLine is kept as a plain View, since the activity only changes its visibility.
      activity.mTopLine = finder.findRequiredView(source, 2131624570, "field 'mTopLine'");
      activity.mlb_view = (LinearLayout)finder.findRequiredView(source, 2131624446, "field 'mlb_view'");
      // Every row here is required: a missing one makes findRequiredView fail, with the method
      // name given as its description.
      finder.findRequiredView(source, 2131624435, "method 'onGuideConnectClick'").setOnClickListener(new HelpActivity$$ViewInjector$2(activity));
      finder.findRequiredView(source, 2131624437, "method 'onTutorialsClick'").setOnClickListener(new HelpActivity$$ViewInjector$3(activity));
      finder.findRequiredView(source, 2131624439, "method 'onUserGuideClick'").setOnClickListener(new HelpActivity$$ViewInjector$4(activity));
      finder.findRequiredView(source, 2131624441, "method 'onCustomerSupport'").setOnClickListener(new HelpActivity$$ViewInjector$5(activity));
      finder.findRequiredView(source, 2131624444, "method 'onFeedBackClick'").setOnClickListener(new HelpActivity$$ViewInjector$6(activity));
   }

   /**
    * Only the activity's references are dropped; the click listeners stay on the views.
    */
   public static void reset(HelpActivity activity) {
      activity.mIvBack = null;
      activity.mTvTitle = null;
      activity.mTvVersion = null;
      activity.mTopLine = null;
      activity.mlb_view = null;
   }
}
