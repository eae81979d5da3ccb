/*
 * Profile completion screen for the user passed in the intent as "request_user", built on
 * CompleteProfileActivity's views and fields. initData loads that user, adds a default club when
 * the user has none, and fills in a default goal. initViews shows the stored grip values and
 * primary sport, replacing values of zero or less with defaults. Picker screens report back
 * through onActivityResult, which writes the new values onto mUser and the views, and onResume
 * refreshes the club count from the database.
 */
package com.ixbetia.eagle.ui.activity;

import android.content.Intent;
import android.text.TextUtils;

import com.ixbetia.eagle.data.DBManager;
import com.ixbetia.eagle.data.dao.Club;
import com.ixbetia.eagle.data.dao.User;
import com.ixbetia.eagle.data.entity.GoalsData;
import com.ixbetia.eagle.util.UserManager;

import java.util.List;

import unnamed.GripDefaults;
import unnamed.Logger;
import unnamed.Navigator;
import unnamed.OnSelectListener;
import unnamed.StringUtils;

public class SubCompleteProfileActivity
  extends CompleteProfileActivity
{
  @Override
  public void initData()
  {
    super.initData();
    // Without a request_user extra the screen goes back at once and skips the rest of this setup.
    this.mUser = ((User)getIntent().getSerializableExtra("request_user"));
    if (this.mUser == null) {
      goBack();
      return;
    }
    // The clubs found by the user's server id decide whether a default club is needed;
    // insertDefaultClubIfNeeded checks again through getClubs before inserting.
    List<Club> clubs = DBManager.getInstance().getClubsByUserId(this.mUser.getS_id());
    if ((clubs == null) || (clubs.size() == 0)) {
      insertDefaultClubIfNeeded();
    }
    // An empty goals string is replaced by the default goal's string form, so updateGoalView
    // always has goals to parse.
    if (TextUtils.isEmpty(this.mUser.getGoals()))
    {
      this.mUser.setGoals(GoalsData.getDefaultGoal().toString());
    }
  }
  
  @Override
  protected void initViews()
  {
    super.initViews();
    // A stored value of zero or less is replaced by the matching GripDefaults constant; for
    // example, 0.0 becomes DEFAULT_GRIP_POSITION.
    if (this.mUser.getGrip_position() <= 0.0F) {
      this.mGripPosition = GripDefaults.DEFAULT_GRIP_POSITION;
    } else {
      this.mGripPosition = this.mUser.getGrip_position();
    }
    if (this.mUser.getGrip_position_y() <= 0.0F) {
      this.mGripPositionY = GripDefaults.DEFAULT_GRIP_POSITION_Y;
    } else {
      this.mGripPositionY = this.mUser.getGrip_position_y();
    }
    if (this.mUser.getGrip_posture() <= 0.0F) {
      this.mGripPosture = GripDefaults.DEFAULT_GRIP_POSTURE;
    } else {
      this.mGripPosture = this.mUser.getGrip_posture();
    }
    // Sport code 2 selects item 1 of the sport view and 4 selects item 2. Code 0 falls back to 2
    // and writes it to mUser, and any other code selects nothing.
    int primarySport = this.mUser.getPrimary_sport();
    if (primarySport != 0)
    {
      selectSport(primarySport);
    }
    else
    {
      selectSport(2);
      this.mUser.setPrimary_sport(2);
    }
    this.m3DView.setArraw1Resource(2130837840);
    this.m3DView.setArraw2Resource(2130837840);
    // The first arrow label joins the two grip values cut to integers, so 3.7 and 5.2 give "3_5".
    this.m3DView.setArrawText1((int)this.mGripPosition + "_" + (int)this.mGripPositionY);
    this.m3DView.setArrawText2(String.valueOf((int)this.mGripPosture));
    this.tv_clubs.setText(StringUtils.format(getString(2131231400)));
  }
  
  @Override
  protected void onResume()
  {
    super.onResume();
    List<Club> clubs = DBManager.getInstance().getClubsByUserId(this.mUser.getS_id());
    // The count is read from the database on every resume, so it includes the default club
    // inserted in initData.
    if ((clubs != null) && (clubs.size() > 0)) {
      this.tv_clubs_value.setText(String.valueOf(clubs.size()));
    } else {
      this.tv_clubs_value.setText("0");
    }
  }
  
  @Override
  protected void updateGoalView()
  {
    GoalsData.initPresetString();
    // If the stored goals cannot be parsed, the label stays empty.
    String str = "";
    // Without mUser only the default goal's label is shown.
    if (this.mUser != null)
    {
      GoalsData goalsData = GoalsData.fromString(this.mUser.getGoals());
      if (goalsData != null)
      {
        Logger.w(this.TAG, "checked goal data level= " + goalsData.getLevel());
        // The label is looked up in presetString by the goal's level, after initPresetString has
        // filled it.
        str = GoalsData.presetString.get(goalsData.getLevel());
      }
    }
    else
    {
      str = GoalsData.presetString.get(GoalsData.getDefaultGoal().getLevel());
    }
    this.tv_goal_value.setText(str);
  }
  
  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data)
  {
    super.onActivityResult(requestCode, resultCode, data);
    // -1 is Activity.RESULT_OK. Request 1001 returns the box grip position x and y, 1002 the bat
    // posture, and 1005 the goals string.
    if ((resultCode == -1) && (requestCode == 1001))
    {
      // Values come back as ints, so a fractional grip position is truncated; a missing extra
      // falls back to the default cut to an int.
      this.mGripPosition = data.getIntExtra(BoxPositionActivity.EXTRA_GRIP_POSITION, (int)GripDefaults.DEFAULT_GRIP_POSITION);
      this.mGripPositionY = data.getIntExtra(BoxPositionActivity.EXTRA_GRIP_POSITION_Y, (int)GripDefaults.DEFAULT_GRIP_POSITION_Y);
      this.m3DView.setArrawText1((int)this.mGripPosition + "_" + (int)this.mGripPositionY);
      this.mUser.setGrip_position(this.mGripPosition);
      this.mUser.setGrip_position_y(this.mGripPositionY);
    }
    else if ((resultCode == -1) && (requestCode == 1002))
    {
      this.mGripPosture = data.getIntExtra("request_bat_position", (int)GripDefaults.DEFAULT_GRIP_POSTURE);
      this.m3DView.setArrawText2(String.valueOf((int)this.mGripPosture));
      this.mUser.setGrip_posture(this.mGripPosture);
    }
    else if ((resultCode == -1) && (requestCode == 1005))
    {
      String goals = data.getStringExtra("swing_goals");
      // An empty or missing goals string leaves the stored goals and the label unchanged.
      if (!TextUtils.isEmpty(goals))
      {
        this.mUser.setGoals(goals);
        Logger.d(this.TAG, "complete goals : " + this.mUser.getGoals());
        updateGoalView();
      }
    }
  }
  
  @Override
  protected void initListeners()
  {
    super.initListeners();
    this.m3DView.setOnClickListener(new OnSelectListener()
    {
      @Override
      public void onSelect(int paramAnonymousInt)
      {
        // Index 1 opens the box position picker with the current grip x and y; any other index
        // opens the bat position picker with the posture. Both pickers answer in onActivityResult.
        if (paramAnonymousInt == 1) {
          Navigator.openBoxPosition(SubCompleteProfileActivity.this, SubCompleteProfileActivity.this.mGripPosition, SubCompleteProfileActivity.this.mGripPositionY, SubCompleteProfileActivity.this.mProfileMode);
        } else {
          Navigator.openBatPosition(SubCompleteProfileActivity.this, SubCompleteProfileActivity.this.mGripPosture, SubCompleteProfileActivity.this.mProfileMode);
        }
      }
    });
    this.mViewSport.setOnClickListener(new OnSelectListener()
    {
      @Override
      public void onSelect(int paramAnonymousInt)
      {
        // Index 1 stores sport code 2 and index 2 stores 4, the reverse of selectSport's mapping;
        // other indexes change nothing.
        if (paramAnonymousInt == 1) {
          SubCompleteProfileActivity.this.mUser.setPrimary_sport(2);
        } else if (paramAnonymousInt == 2) {
          SubCompleteProfileActivity.this.mUser.setPrimary_sport(4);
        }
      }
    });
  }
  
  private void selectSport(int sport)
  {
    if (2 == sport) {
      this.mViewSport.setSelected(1);
    } else if (4 == sport) {
      this.mViewSport.setSelected(2);
    }
  }
  
  /**
   * It checks through getClubs and returns early when the user already has clubs. Otherwise it
   * inserts one generic club for the user, stores the row id returned by insertClub on it, and
   * adds it to UserManager's list.
   */
  private void insertDefaultClubIfNeeded()
  {
    List<Club> clubs = DBManager.getInstance().getClubs(this.mUser);
    if ((clubs != null) && (clubs.size() != 0))
    {
      Logger.i(this.TAG, "NO need to insert default club, size = %d", new Object[] { Integer.valueOf(clubs.size()) });
      return;
    }
    Logger.i(this.TAG, "need to insert default club");
    Club localClub = new Club();
    localClub.setType1(1);
    localClub.setType2(1);
    localClub.setModel_id(1);
    localClub.setMaker_id(0);
    localClub.setWeight(30.0D);
    localClub.setGrip_position(1);
    localClub.setGrip_posture(1);
    localClub.setLength(83.820000000000007D);
    localClub.setMaker_name("Generic");
    localClub.setModel_name("Wood");
    localClub.setS_id(0L);
    localClub.setShaft1(1);
    localClub.setShaft2(0);
    localClub.setSet_id(0);
    localClub.setUser_id(this.mUser.getS_id());
    localClub.setThumbnail_url("http://assets.example/images/baseball_bats/v2/0_1_1_s@2x.png");
    // The type name is read from the database for type1, which was set to 1 above.
    localClub.setType1_name(DBManager.getInstance().getClubTypeName(localClub.getType1()));
    localClub.setId(DBManager.getInstance().insertClub(localClub));
    UserManager.getInstance().addClub(localClub);
  }
}
