/*
 * Edits a sub user's profile on top of CompleteProfileActivity, overriding the steps that load
 * data, fill views, show the goal and set click listeners. initData takes the user passed by the
 * caller and leaves the screen if there is none. It also gives the user a default bat and a
 * default goal when they are missing. fillViews turns unset grip and sport values into defaults,
 * onActivityResult copies values picked on the grip, bat posture and swing goal screens into user
 * and the labels, and onResume refreshes the bat count. Edits land on the in-memory user; the only
 * DBManager write here is the default bat insert.
 */
package com.ixbetia.eagle.ui.activity.profile;

import android.content.Intent;
import android.text.TextUtils;

import com.ixbetia.eagle.R;
import com.ixbetia.eagle.data.DBManager;
import com.ixbetia.eagle.data.dao.Club;
import com.ixbetia.eagle.data.dao.User;
import com.ixbetia.eagle.data.entity.GoalsData;
import com.ixbetia.eagle.ui.widget.MyRadioView;
import com.ixbetia.eagle.util.UserManager;

import java.util.List;

import unnamed.BaseballStorage;
import unnamed.ActivityLauncher;
import unnamed.TextFormat;
import unnamed.Logger2;

/***
 * For sub users
 */
public class SubCompleteProfileActivity extends CompleteProfileActivity {

    @Override
    public void initData() {
        super.initData();

        // The user to edit comes from the intent extra "request_user" (its starters,
        // UserManager.ensureProfileCompleted and the sensor connect in ZeppApplication, pass it),
        // replacing whatever the parent class loaded.
        user = (User) getIntent().getSerializableExtra("request_user");
        if (user == null) {
            goBack();
            return;
        }

        // A missing or empty bat list triggers insertDefaultClub, which looks the bats up again by
        // User before it inserts anything.
        List<Club> clubList = DBManager.getInstance().getClubsByUserId(user.getS_id());
        if (clubList == null || clubList.size() == 0) {
            insertDefaultClub();
        }

        /*
         * users without goals get the default goal here
         * */
        if (TextUtils.isEmpty(user.getGoals())) {
            // The default goal is stored in its string form, the same form initSubViews parses
            // back with GoalsData.fromString.
            user.setGoals(GoalsData.getDefaultGoal().toString());
        }
    }

    @Override
    protected void fillViews() {
        super.fillViews();
        // Without a user initData has already left the screen.
        if (user == null) {
            return;
        }

        // Zero or negative stored grip values mean unset and fall back to the BaseballSettings2
        // grip defaults.
        if (user.getGrip_position() <= 0) {
            gripPosition = BaseballStorage.BaseballSettings2.DEFAULT_GRIP_POSITION;
        } else {
            gripPosition = user.getGrip_position();
        }

        if (user.getGrip_position_y() <= 0) {
            gripPositionY = BaseballStorage.BaseballSettings2.DEFAULT_GRIP_POSITION_Y;
        } else {
            gripPositionY = user.getGrip_position_y();
        }

        if (user.getGrip_posture() <= 0) {
            gripPosture = BaseballStorage.BaseballSettings2.DEFAULT_GRIP_POSTURE;
        } else {
            gripPosture = user.getGrip_posture();
        }

        // A primary sport of 0 means unset: the radio selects sport 2 and 2 is stored on the user,
        // so the view and the user agree. selectSport maps 2 to position 1 and 4 to position 2;
        // any other code leaves the radio as it is.
        int primary_sport = user.getPrimary_sport();
        if (primary_sport != 0) {
            selectSport(primary_sport);
        } else {
            selectSport(2);
            user.setPrimary_sport(2);
        }

        m3DView.setArraw1Resource(R.drawable.common_switcharrow_right);
        m3DView.setArraw2Resource(R.drawable.common_switcharrow_right);
        // Arrow 1 shows both grip values as whole numbers joined by an underscore (position 5 and
        // Y 3 give "5_3"), and arrow 2 shows the posture alone.
        m3DView.setArrawText1((int) gripPosition + "_" + (int) gripPositionY);
        m3DView.setArrawText2(String.valueOf((int) gripPosture));

        tv_clubs.setText(TextFormat.toTitleCase(getString(R.string.str_common_bats)));
    }

    @Override
    public void onResume() {
        super.onResume();

        // Runs each time the screen returns, so bats added elsewhere while it was hidden appear in
        // the count; a null or empty list shows 0.
        List<Club> clubList = DBManager.getInstance().getClubsByUserId(user.getS_id());
        if (clubList != null && clubList.size() > 0) {
            tv_clubs_value.setText(String.valueOf(clubList.size()));
        } else {
            tv_clubs_value.setText("0");
        }
    }

    @Override
    protected void initSubViews() {
        // The preset labels are prepared before presetString is read, and the goal's level selects
        // the label. If the user's goals don't parse, the label stays empty; with no user, the
        // default goal's level is used.
        GoalsData.initPresetString();
        String swingGoal = "";
        if (user != null) {
            GoalsData goalsData = GoalsData.fromString(user.getGoals());
            if (goalsData != null) {
                Logger2.verbose(TAG, "checked goal data level= " + goalsData.getLevel());
                swingGoal = GoalsData.presetString.get(goalsData.getLevel());
            }
        } else {
            swingGoal = GoalsData.presetString.get(GoalsData.getDefaultGoal().getLevel());
        }

        tv_goal_value.setText(swingGoal);
    }

    /**
     * Applies the results returned by the grip position, bat posture and swing goal screens
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only RESULT_OK results are applied, so a cancelled pick or any other request code leaves
        // user unchanged. Request 1001 carries grip X and Y, 1002 the bat posture and 1005 the
        // goals string.
        if (resultCode == RESULT_OK && requestCode == 1001) {
            // A missing extra falls back to the default. The default is cast to int because
            // getIntExtra takes an int.
            gripPosition = data.getIntExtra(
                    BoxPositionActivity.gripPositionExtra, (int) BaseballStorage.BaseballSettings2.DEFAULT_GRIP_POSITION);
            gripPositionY = data.getIntExtra(
                    BoxPositionActivity.gripYPositionExtra, (int) BaseballStorage.BaseballSettings2.DEFAULT_GRIP_POSITION_Y);

            m3DView.setArrawText1((int) gripPosition + "_" + (int) gripPositionY);
            user.setGrip_position(gripPosition);
            user.setGrip_position_y(gripPositionY);
        } else if (resultCode == RESULT_OK && requestCode == 1002) {

            gripPosture = data.getIntExtra(
                    "request_bat_position", (int) BaseballStorage.BaseballSettings2.DEFAULT_GRIP_POSTURE);

            m3DView.setArrawText2(String.valueOf((int) gripPosture));
            user.setGrip_posture(gripPosture);
        } else if (resultCode == RESULT_OK && requestCode == 1005) {
            String swingGoal = data.getStringExtra("swing_goals");
            // An empty goals string is ignored. Otherwise it replaces the user's goals, and
            // initSubViews runs again to refresh the goal label.
            if (!TextUtils.isEmpty(swingGoal)) {
                user.setGoals(swingGoal);
                Logger2.info(TAG, "complete goals : " + user.getGoals());
                initSubViews();
            }
        }
    }

    @Override
    protected void setupListeners() {
        super.setupListeners();

        // Item 1 opens the grip position picker with the current X, Y and handedness, and any
        // other item opens the bat posture picker. Their answers come back through
        // onActivityResult.
        m3DView.setOnClickListener(new MyRadioView.OnItemSelectListener() {
            @Override
            public void onItemSelected(int id) {
                if (id == 1) {
                    ActivityLauncher.openBoxPosition(
                            SubCompleteProfileActivity.this, gripPosition, gripPositionY, handed);
                } else {
                    ActivityLauncher.openBatPosition(
                            SubCompleteProfileActivity.this, gripPosture, handed);
                }
            }
        });

        // This reverses selectSport: position 1 stores sport 2 and position 2 stores sport 4, and
        // other ids change nothing.
        mViewSport.setOnClickListener(new MyRadioView.OnItemSelectListener() {
            @Override
            public void onItemSelected(int id) {
                if (id == 1) {
                    user.setPrimary_sport(2);
                } else if (id == 2) {
                    user.setPrimary_sport(4);
                }
            }
        });
    }

    private void selectSport(int sport) {
        if (2 == sport) {
            mViewSport.setSelected(1);
        } else if (4 == sport) {
            mViewSport.setSelected(2);
        }
    }

    /**
     * The bats are looked up again by the User object, so if that lookup already finds one, no
     * second default bat is inserted.
     */
    private void insertDefaultClub() {
        List<Club> list = DBManager.getInstance().getClubsByUser(user);
        if (null == list || list.size() == 0) {
            Logger2.debug(TAG, "need to insert default club");

            // Builds a bat from fixed catalogue values, owned through user_id by the user's s_id.
            // Its type name is taken from the database for type1 = 1.
            Club club = new Club();
            club.setType1(1);
            club.setType2(1);
            club.setModel_id(1);
            club.setMaker_id(0);
            club.setWeight(30.0);
            club.setGrip_position(1);
            club.setGrip_posture(1);
            club.setLength(83.82);
            club.setMaker_name("Generic");
            club.setModel_name("Wood");
            club.setS_id(0L);
            club.setShaft1(1);
            club.setShaft2(0);
            club.setSet_id(0);
            club.setUser_id(user.getS_id());
            club.setThumbnail_url("http://cdn.assets.example/images/baseball_bats/v2/0_1_1_s@2x.png");
            club.setType1_name(DBManager.getInstance().getClubTypeName(club.getType1()));

            // insertClub returns the local row id, which is set on the object before it goes to
            // UserManager, so both hold the same id.
            long localId = DBManager.getInstance().insertClub(club);
            club.setId(localId);

            UserManager.getInstance().addClub(club);
        } else {
            Logger2.debug(TAG, "NO need to insert default club, size = %d", list.size());
        }
    }
}
