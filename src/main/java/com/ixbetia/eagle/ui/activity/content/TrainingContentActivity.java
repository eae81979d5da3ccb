/*
 * Hosts one training-content fragment chosen by the content_id extra, under a top bar titled from
 * the content_title extra. onCreate binds the views, reads the id, sets up the bar and then calls
 * loadFragment. A result of RESULT_OK for request 12000 shows a confirmation toast and dismisses
 * the rating dialog.
 */
package com.ixbetia.eagle.ui.activity.content;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.ixbetia.eagle.R;
import com.ixbetia.eagle.ui.activity.base.BaseActivity;
import com.ixbetia.z3a.common.view.FontTextView;

import unnamed.ProDetailFragment;
import unnamed.TrainingContentBaseFragment;
import unnamed.VideoListFragment;
import unnamed.RatingPrompt;
import unnamed.MessageDialogs;

public class TrainingContentActivity extends BaseActivity
{
  @InjectView(R.id.bottom_line)
  View mBottomLine;
  @InjectView(R.id.iv_top_bar_left)
  ImageView mIvTopBarLeft;
  @InjectView(R.id.tv_top_bar_title)
  FontTextView mTvTopBarTitle;
  private int contentId = 0;
  
  private void loadFragment()
  {
    // Zero or a positive id gives ProDetailFragment and a negative id gives VideoListFragment; for
    // example, a missing extra gives 0, so the pro detail is shown.
    TrainingContentBaseFragment fragment = this.contentId >= 0 ? ProDetailFragment.newInstance(this.contentId) : VideoListFragment.newInstance(this.contentId);
    // commitAllowingStateLoss lets the replace go ahead even after the activity's state has been
    // saved.
    getFragmentManager().beginTransaction().replace(R.id.fl_container, fragment).commitAllowingStateLoss();
  }
  
  @Override
  @OnClick({R.id.iv_top_bar_left})
  public void goBack()
  {
    finish();
    overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
  }
  
  @Override
  public void onBackPressed()
  {
    // super already finishes the activity; goBack then applies the slide-left/right transition.
    super.onBackPressed();
    goBack();
  }
  
  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data)
  {
    super.onActivityResult(requestCode, resultCode, data);
    if ((requestCode == 12000) && (resultCode == -1))
    {
      MessageDialogs.showToast(this, R.drawable.toast_confirm, getString(R.string.str_common_got_it));
      RatingPrompt.dismissRatingDialog();
    }
  }
  
  @Override
  protected void onCreate(Bundle savedInstanceState)
  {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_training_content);
    ButterKnife.inject(this);
    // The id must be read before loadFragment, which picks the fragment from it.
    this.contentId = getIntent().getIntExtra("content_id", 0);
    this.mIvTopBarLeft.setImageResource(R.drawable.common_topnav_back);
    this.mTvTopBarTitle.setText(getIntent().getStringExtra("content_title"));
    this.mBottomLine.setVisibility(View.VISIBLE);
    loadFragment();
  }
}
