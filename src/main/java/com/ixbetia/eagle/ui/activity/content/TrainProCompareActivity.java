/*
 * Lets the user choose a user and swing for a left side and a right side, then opens a comparison
 * of the two. clickLeft and clickRight store which side is pending in selectedSide and open the
 * chooser screen. onActivityResult reads the chosen user and swing ids, fills that side's photo
 * and name, and shows the start button once both users are set. goToCompare starts the comparison
 * only when all four ids are set, then closes this screen with exit().
 */
package com.ixbetia.eagle.ui.activity.content;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.ixbetia.eagle.R;
import com.ixbetia.eagle.data.DBManager;
import com.ixbetia.eagle.data.dao.User;
import com.ixbetia.eagle.ui.activity.base.BaseActivity;
import com.ixbetia.eagle.ui.widget.SubUserItemPhotoView;

import unnamed.ActivityLauncher;
import unnamed.UiTextUtil;
import unnamed.UserAvatarPicker;
import unnamed.Logger2;

public class TrainProCompareActivity extends BaseActivity
{
  @InjectView(R.id.cancel_btn)
  Button cancel_btn;
  @InjectView(R.id.left_compare_user_photo)
  SubUserItemPhotoView left_compare_user_photo;
  @InjectView(R.id.left_compare_user_name)
  TextView left_compare_user_name;
  private String logTag = TrainProCompareActivity.class.getSimpleName();
  /**
   * Ids stay 0 until a side is chosen; goToCompare treats any value that is not above 0 as unset.
   */
  private long leftSwingId;
  private long rightSwingId;
  private long leftUserId;
  private long rightUserId;
  // 1 = left side is being picked, 2 = right side
  private int selectedSide = -1;
  @InjectView(R.id.right_compare_user_name)
  TextView right_compare_user_name;
  @InjectView(R.id.right_compare_user_photo)
  SubUserItemPhotoView right_compare_user_photo;
  @InjectView(R.id.start_compare_btn)
  Button start_compare_btn;
  
  public void exit()
  {
    finish();
    overridePendingTransition(R.anim.alpha_in, R.anim.slide_out_bottom);
  }
  
  @OnClick({2131690316})
  public void goToCompare()
  {
    // Example: only the left side chosen gives rightUserId 0, so a tap does nothing.
    if ((this.leftUserId > 0L) && (this.rightUserId > 0L) && (this.leftSwingId > 0L) && (this.rightSwingId > 0L))
    {
      ActivityLauncher.openCompare(this, this.leftUserId, this.rightUserId, this.leftSwingId, this.rightSwingId);
      exit();
    }
  }
  
  @OnClick({2131690315})
  public void gotBack()
  {
    exit();
  }
  
  @Override
  public void onBackPressed()
  {
    exit();
  }
  
  @Override
  protected void onCreate(Bundle savedInstanceState)
  {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_train_pro_compare);
    ButterKnife.inject(this);
  }
  
  @OnClick({2131690311})
  public void clickLeft()
  {
    this.selectedSide = 1;
    ActivityLauncher.openCompareChoose(this, -1L, -1L, true);
  }
  
  @OnClick({2131690313})
  public void clickRight()
  {
    this.selectedSide = 2;
    ActivityLauncher.openCompareChoose(this, -1L, -1L, true);
  }
  
  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data)
  {
    super.onActivityResult(requestCode, resultCode, data);
    Logger2.debug(this.logTag, "onActivityResult");
    // -1 is Activity.RESULT_OK; the request code is not checked, and selectedSide above 0 means a
    // side was tapped first.
    if ((resultCode == -1) && (this.selectedSide > 0))
    {
      // A missing extra gives -1, and the check below then skips the whole update.
      long userId = data.getLongExtra("request_user_id", -1L);
      long swingId = data.getLongExtra("request_swing_id", -1L);
      Logger2.debug(this.logTag, "user_id= " + userId + " =swing_Id= " + swingId);
      if ((userId != -1L) && (swingId != -1L))
      {
        User user = DBManager.getInstance().getUserById(userId);
        DBManager.getInstance().getSwingByUserAndId(userId, swingId);
        UserAvatarPicker.getInstance().getAvatarUri(user);
        // selectedSide is not cleared afterwards, so it keeps pointing at the last side tapped;
        // every value other than 1 fills the right side.
        if (this.selectedSide == 1)
        {
          this.leftUserId = userId;
          this.leftSwingId = swingId;
          this.left_compare_user_photo.showUser(user, user.getFirst_name(), user.getLast_name());
          this.left_compare_user_name.setText(UiTextUtil.getUserDisplayName(user));
        }
        else
        {
          this.rightUserId = userId;
          this.rightSwingId = swingId;
          this.right_compare_user_photo.showUser(user, user.getFirst_name(), user.getLast_name());
          this.right_compare_user_name.setText(UiTextUtil.getUserDisplayName(user));
        }
        // 0 is View.VISIBLE; this check needs only the two user ids, while goToCompare also needs
        // both swing ids.
        if ((this.leftUserId != 0L) && (this.rightUserId != 0L)) {
          this.start_compare_btn.setVisibility(0);
        }
      }
    }
  }
}
