/*
 * Binds HandicapActivity's back icon, title and two radio views from the source through
 * ButterKnife's Finder, and hooks the back icon to back(). reset clears all four fields.
 */
package com.ixbetia.eagle.ui.activity;

import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife.Finder;

import com.ixbetia.eagle.ui.widget.MyRadioView;
import com.ixbetia.z3a.common.view.AutofitTextView;

public class HandicapActivity$$ViewInjector {
   public static void inject(Finder finder, HandicapActivity activity, Object source) {
      // Every lookup here is required: a missing view makes findRequiredView fail with the given
      // description, so all four views must exist in the layout.
      View view = finder.findRequiredView(source, 2131624612, "field 'ivTopBarLeft' and method 'back'");
      activity.ivTopBarLeft = (ImageView)view;
      view.setOnClickListener(new HandicapActivity$$ViewInjector$1(activity));
      activity.tvTopBarTitle = (AutofitTextView)finder.findRequiredView(source, 2131624613, "field 'tvTopBarTitle'");
      activity.handicap_preset_view = (MyRadioView)finder.findRequiredView(source, 2131624431, "field 'handicap_preset_view'");
      activity.handicap_preset_authority = (MyRadioView)finder.findRequiredView(source, 2131624432, "field 'handicap_preset_authority'");
   }

   /**
    * Only the activity's references are cleared; the listeners already set on the views stay
    * attached.
    */
   public static void reset(HandicapActivity activity) {
      activity.ivTopBarLeft = null;
      activity.tvTopBarTitle = null;
      activity.handicap_preset_view = null;
      activity.handicap_preset_authority = null;
   }
}
