/*
 * Share action for the plan-complete screen. When a plan was loaded, it builds share content from
 * the plan's upper-cased title and subtitle plus a fixed label, then shares it through
 * ShareTemplateManager with a message and the plan's share image. With no plan, the tap does
 * nothing.
 */
package com.ixbetia.eagle.ui.activity;

import android.text.TextUtils;

import com.ixbetia.eagle.util.ShareTemplateManager;

import unnamed.ClickAction;
import unnamed.PlanManager;
import unnamed.ShareContent;
import unnamed.ShareContentBuilder;

class PlanCompleteActivity$2 implements ClickAction {

  final PlanCompleteActivity activity;

  PlanCompleteActivity$2(PlanCompleteActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onAction() {
    if (activity.plan != null) {
      ShareContent shareContent = new ShareContent();
      shareContent.title = activity.plan.getTitle().toUpperCase();
      shareContent.label = activity.getString(2131231262);
      shareContent.subtitle = activity.plan.getSubtitle().toUpperCase();

      // A missing or empty share_message extra is replaced by a built message that is stored on
      // the activity, so later taps reuse it.
      if (TextUtils.isEmpty(activity.shareMessage)) {
        activity.shareMessage = ShareContentBuilder.getInstance().buildMessage(1, activity.plan.getTitle());
      }
      ShareTemplateManager.getInstance().share(activity, shareContent, activity.shareMessage, PlanManager.getInstance().getShareImage(activity.plan.getShare_this_plan_image()));
    }
  }
}
