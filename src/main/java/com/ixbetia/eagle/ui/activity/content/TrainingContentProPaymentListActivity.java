/*
 * Popup-style screen that shows one pro package: its header image, its name and its training items
 * in groups, with a purchase action. onCreate sets up the top bar, hides the pro-info block,
 * creates a TrainingContentGroupPresenter for this screen and asks it to load the content_id
 * extra. showContent, the ContextHolder callback, looks the package up, sets the header and
 * parallax, then builds the grouped rows from the presenter's groups. purchase hands off to
 * PurchaseFlow; billing results are passed on through onActivityResult, and a successful
 * PurchaseEvent sets RESULT_OK and closes the screen.
 */
package com.ixbetia.eagle.ui.activity.content;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.ixbetia.eagle.R;
import com.ixbetia.eagle.ui.activity.base.PopupStyleBaseActivity;
import com.ixbetia.eagle.ui.view_model.content.TrainingContentListItemData;
import com.ixbetia.eagle.ui.view_model.content.TrainingContentListItemProData;
import com.ixbetia.eagle.ui.widget.LabelView;
import com.ixbetia.z3a.common.view.BounceScroller;
import com.ixbetia.z3a.common.view.FontTextView;

import java.util.List;

import com.bumptech.glide.Glide;
import unnamed.ProPackage;
import unnamed.PurchaseFlow;
import unnamed.PurchaseEvent;
import unnamed.TrainingContentGroupView;
import unnamed.TrainingContentGroupPresenter;
import unnamed.ContextHolder;
import unnamed.UiTextUtil;
import unnamed.ProPackageLoader;
import unnamed.Logger2;
import unnamed.DimensionConverter;

public class TrainingContentProPaymentListActivity extends PopupStyleBaseActivity implements ContextHolder
{
  @InjectView(R.id.bounce_scroll)
  BounceScroller bounce_scroll;
  /**
   * Not injected; created in onCreate before loadContent is called.
   */
  TrainingContentGroupView presenter;
  @InjectView(R.id.ftv_pro_name)
  FontTextView ftv_pro_name;
  @InjectView(R.id.iv_header)
  ImageView iv_header;
  @InjectView(R.id.ll_container)
  LinearLayout ll_container;
  @InjectView(R.id.scrollView)
  ScrollView scrollView;
  public int contentId = 0;
  
  // Adds a header per group followed by rows holding two items each.
  private void buildRows(List<List<TrainingContentListItemData>> groups)
  {
    // Each group must hold at least one item, since its first item gives the header text, and
    // every item must be a TrainingContentListItemProData, or the cast throws ClassCastException.
    for (int i = 0; i < groups.size(); i++)
    {
      List<TrainingContentListItemData> group = groups.get(i);
      FontTextView header = (FontTextView)getLayoutInflater().inflate(R.layout.sticky_header_layout, null);
      header.setText(group.get(0).headerTitle);
      // -1 is MATCH_PARENT width; the header is a fixed 45dp tall.
      this.ll_container.addView(header, new LinearLayout.LayoutParams(-1, DimensionConverter.dpToPx(this, 45.0F)));
      for (int j = 0; j < group.size(); j++)
      {
        TrainingContentListItemProData leftItem = (TrainingContentListItemProData)group.get(j);
        // A row is built only on even j, and the odd item is drawn as that row's right half; for
        // example, 5 items give rows (0,1), (2,3) and (4 with an empty right side).
        if (j % 2 == 0)
        {
          LinearLayout row = (LinearLayout)View.inflate(this, R.layout.content_pro_detail_row_item, null);
          ImageView leftImage = (ImageView)row.findViewById(R.id.iv_video_pic_left);
          FontTextView leftScore = (FontTextView)row.findViewById(R.id.ftv_score_left);
          // 8 is View.GONE: flagged items lose their score, and the others are dimmed to 40%
          // alpha.
          if (leftItem.isZeppVideo) {
            leftScore.setVisibility(8);
          } else {
            leftImage.setAlpha(0.4F);
          }
          if (leftItem.isNew) {
            UiTextUtil.createLabel(this, getResources().getColor(R.color.new_tag_color), getString(R.string.s_new)).attachTo(leftImage, 5, LabelView.Gravity.RIGHT_TOP);
          }
          // Glide shows the placeholder until the picture loads into the image view.
          Glide.with(this).load(leftItem.pic_path).placeholder(R.drawable.content_video_placeholder).into(leftImage);
          FontTextView leftTitle = (FontTextView)row.findViewById(R.id.ftv_title_left);
          FontTextView leftContent = (FontTextView)row.findViewById(R.id.ftv_content_left);
          leftTitle.setText(leftItem.title);
          leftContent.setText(leftItem.content);
          View rightContainer = row.findViewById(R.id.ll_right_container);
          // For the last item of an odd-sized group, 4 is View.INVISIBLE, which hides the right
          // cell but keeps its space, so the left cell keeps its half width.
          if (j + 1 >= group.size())
          {
            rightContainer.setClickable(false);
            rightContainer.setVisibility(4);
          }
          else
          {
            TrainingContentListItemProData rightItem = (TrainingContentListItemProData)group.get(j + 1);
            ImageView rightImage = (ImageView)row.findViewById(R.id.iv_video_pic_right);
            FontTextView rightScore = (FontTextView)row.findViewById(R.id.ftv_score_right);
            if (!rightItem.isZeppVideo) {
              rightImage.setAlpha(0.4F);
            }
            Glide.with(this).load(rightItem.pic_path).placeholder(R.drawable.content_video_placeholder).into(rightImage);
            FontTextView rightTitle = (FontTextView)row.findViewById(R.id.ftv_title_right);
            FontTextView rightContent = (FontTextView)row.findViewById(R.id.ftv_content_right);
            rightTitle.setText(rightItem.title);
            rightContent.setText(rightItem.content);
          }
          // Layout params are read only after addView, because the inflate with a null root leaves
          // the row without params until the LinearLayout gives it its default margin params.
          this.ll_container.addView(row);
          ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams)row.getLayoutParams();
          // The first row sits right under its header; rows from j = 2 onward get a 45dp top
          // margin.
          if (j > 1) {
            layoutParams.topMargin = DimensionConverter.dpToPx(this, 45.0F);
          }
          row.setLayoutParams(layoutParams);
        }
      }
    }
  }
  
  @OnClick({R.id.iv_top_bar_left})
  public void close()
  {
    goBack();
  }
  
  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data)
  {
    super.onActivityResult(requestCode, resultCode, data);
    // Every result is passed to the billing helper, whatever its request code.
    PurchaseFlow.getInstance().getBillingHelper().onActivityResult(requestCode, resultCode, data);
  }
  
  @Override
  protected void onCreate(Bundle savedInstanceState)
  {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_content_training_pro_payment_list);
    ButterKnife.inject(this);
    ((ImageView)findViewById(R.id.iv_top_bar_left)).setImageResource(R.drawable.common_topnav_x_white);
    ((FontTextView)findViewById(R.id.tv_top_bar_title)).setText(getIntent().getStringExtra("content_title"));
    // 8 is View.GONE.
    findViewById(R.id.ll_pro_info_container).setVisibility(8);
    this.presenter = new TrainingContentGroupPresenter(this);
    this.contentId = getIntent().getIntExtra("content_id", 0);
    // A missing extra loads id 0.
    this.presenter.loadContent(this.contentId);
  }
  
  public void onEventMainThread(PurchaseEvent event)
  {
    Logger2.info(this.TAG, "PurchaseEvent");
    // Only a successful purchase sets RESULT_OK (-1) and closes; otherwise the screen stays open.
    if (event.success)
    {
      setResult(-1);
      goBack();
    }
  }
  
  @Override
  protected void onStart()
  {
    super.onStart();
  }
  
  @Override
  protected void onStop()
  {
    super.onStop();
  }
  
  @OnClick({R.id.ftv_purchase})
  public void purchase()
  {
    PurchaseFlow.getInstance().onActivityEvent(13, this);
  }
  
  @Override
  public void showContent()
  {
    ProPackage pro = ProPackageLoader.getProById(this.contentId);
    // No package for this id means nothing is drawn, and the list stays empty.
    if (pro == null) {
      return;
    }
    Glide.with(this).load(pro.getBackgroud_path()).into(this.iv_header);
    this.ftv_pro_name.setText(pro.getFname());
    this.bounce_scroll.setBounceEnabled(true);
    this.bounce_scroll.setParallexHeaderView(this.iv_header);
    buildRows(this.presenter.getContentGroups());
    // Parallax: the header moves at half the scroll speed.
    this.scrollView.getViewTreeObserver().addOnScrollChangedListener(new ViewTreeObserver.OnScrollChangedListener()
    {
      @Override
      public void onScrollChanged()
      {
        // Example: scrollY 300 gives translationY -150; integer division truncates, so 301 also
        // gives -150.
        TrainingContentProPaymentListActivity.this.iv_header.setTranslationY(-TrainingContentProPaymentListActivity.this.scrollView.getScrollY() / 2);
      }
    });
  }
}
