/*
 * Creates an account on the server and then mirrors it locally. The server id, either passed in or
 * returned by registration, is saved on the current user or a new one, and fixed profile defaults
 * are filled in. A generic club is inserted, and the user's clubs are uploaded so their server ids
 * can be stored back. Success posts a SwingsUpdatedEvent and server failure posts a
 * SwingSelectedEvent carrying the ErrorResult. All local writes go through the shared DBManager
 * and UserManager singletons.
 */
package unnamed;

import de.greenrobot.event.EventBus;
import com.ixbetia.eagle.data.DBManager;
import com.ixbetia.eagle.data.dao.Club;
import com.ixbetia.eagle.data.dao.User;
import com.ixbetia.eagle.data.entity.GoalsData;
import com.ixbetia.eagle.net.request.AddClubRequest;
import com.ixbetia.eagle.net.response.AddAccountResponse;
import com.ixbetia.eagle.net.response.AddClubResponse;
import com.ixbetia.eagle.util.UserManager;

import java.util.List;

import rx.Observer;
import rx.schedulers.Schedulers;

public class ClubAccountManager implements AddAccountRepository {

  /**
   * Server-side account calls; both create paths are answered through its AddAccountCallback.
   */
  private final AccountRepository accountApi;

  public ClubAccountManager(AccountRepository mAccountApi) {
    this.accountApi = mAccountApi;
  }

  /**
   * Local setup runs only after the server accepts the account, and it uses the caller's sId as
   * the user's server id.
   */
  @Override public void createAccount(final String email, final String firstName,
      final String lastName, final long sId) {
    accountApi.addAccount(email, firstName, lastName, new AccountRepository.AddAccountCallback() {
      @Override public void onSuccess(AddAccountResponse resultResponse) {

        saveLocalUser(email, firstName, lastName, sId);

        EventBus.getDefault().post(new SwingsUpdatedEvent());
      }

      @Override public void onError(ErrorResult result) {

        EventBus.getDefault().post(new SwingSelectedEvent(result));

      }
    });
  }

  /**
   * Unlike createAccount, the server id comes from the registration response, and lastName is
   * stored only locally.
   */
  @Override public void createAccountWithSecret(final String email, final String firstName,
      final String lastName, String phone, String key) {

    // In the order AccountRepositoryImpl reads them: nick name, birthday, gender, email, password;
    // the screen has no birthday or gender, and phone holds the password.
    accountApi.registerAccount(firstName, null, null, email, phone,
        new AccountRepository.AddAccountCallback() {
          @Override public void onSuccess(AddAccountResponse resultResponse) {

            saveLocalUser(email, firstName, lastName, resultResponse.getUser_id());
            EventBus.getDefault().post(new SwingsUpdatedEvent());
          }

          @Override public void onError(ErrorResult result) {
            EventBus.getDefault().post(new SwingSelectedEvent(result));

          }
        });
  }

  /**
   * If a current user exists, its fields are overwritten, so no second local user is created; the
   * local id returned by saveUser is what initDefaultUser reloads.
   */
  private void saveLocalUser(String email, String firstName, String lastName, long sId) {

    User user = UserManager.getInstance().getCurrentUser();
    if (user == null) {
      user = new User();
    }
    user.setFirst_name(firstName);
    user.setLast_name(lastName);
    user.setEmail(email);
    user.setS_id(sId);
    // The creation time is stamped from the device clock at the moment of saving.
    user.setCreated_at(DateUtils.formatIsoDateTime(System.currentTimeMillis()));
    long lUserId = UserManager.getInstance().saveUser(user);
    initDefaultUser(lUserId);
  }

  /**
   * Reloads the saved row so the defaults land on the stored entity, then makes it the current
   * user. The action feed entry, the swing fetch and the default club all read this updated user,
   * so they must come after updateUser.
   */
  private void initDefaultUser(long lUserId) {

    User user = DBManager.getInstance().getUserById(lUserId);
    user.setBirth_year(1987);
    user.setGender(0);
    user.setHanded(0);
    user.setHeight(183.0F);
    user.setGrip_posture(5.0F);
    user.setGrip_position(7.0F);
    user.setGrip_position_y(2.0F);
    user.setGoals(GoalsData.getDefaultGoal().toString());
    // Because generated_id is set to 0 here, addDefaultClub sends a null sub-user id on this path.
    user.setGenerated_id(0L);
    user.setMaster_user_id(0L);
    user.setConnected(0);
    user.setReady_to_swing(0);
    user.setConnection_confirmed(0);
    user.setSynced(0);
    user.setPinyin("#");
    user.setPrimary_sport(2);
    user.setUser_role(1);
    DBManager.getInstance().updateUser(user);
    UserManager.getInstance().setCurrentUser(user);

    DBManager.getInstance().insertActionFeed(user.getId(), 2, user.getId());
    CloudService.getInstance().fetchSwings(user, (CompareChooseDaySwingInteractor.Callback) null);
    addDefaultClub(user);
  }

  /**
   * Inserts one generic club for the user, then uploads every club stored under the user's server
   * id, this one included, in a single request.
   */
  private void addDefaultClub(final User user) {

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
    club.setThumbnail_url("http://cf3.assets.example/images/baseball_bats/v2/0_1_1_s@2x.png");
    club.setType1_name(DBManager.getInstance().getClubTypeName(club.getType1()));
    // The generated row id is copied onto the object before it is handed to UserManager, so the
    // cached copy matches the database row.
    long clubId = DBManager.getInstance().insertClub(club);
    club.setId(clubId);
    UserManager.getInstance().addClub(club);

    final List<Club> clubList = DBManager.getInstance().getClubsByUserId(user.getS_id());

    // If the query finds no clubs, no request is sent.
    if (clubList == null || clubList.size() == 0) {
      return;
    }
    Long parent_generated_id = null;
    if (user.getGenerated_id() > 0) {
      parent_generated_id = new Long(user.getGenerated_id());
    }

    AddClubRequest mAddClubRequest = new AddClubRequest();
    // There is one Bats entry per stored club, in list order, and that order is what lets the
    // response ids be matched back by index.
    AddClubRequest.Bats[] bats = new AddClubRequest.Bats[clubList.size()];

    for (int i = 0; i < clubList.size(); ++i) {
      Club unsynced_club = clubList.get(i);

      AddClubRequest.Bats bat = new AddClubRequest.Bats();
      bat.setLength(unsynced_club.getLength());
      bat.setMaker_id(unsynced_club.getMaker_id());
      bat.setModel_id(unsynced_club.getModel_id());
      bat.setPosition(unsynced_club.getGrip_position());
      bat.setPosture(unsynced_club.getGrip_posture());
      bat.setPrimary_type(unsynced_club.getType1());
      bat.setSecondary_type(unsynced_club.getType2());
      bat.setPrimary_shaft(unsynced_club.getShaft1());
      bat.setSecondary_shaft(unsynced_club.getShaft2());
      bat.setWeight(unsynced_club.getWeight());
      bat.setSet_id(unsynced_club.getSet_id());
      bats[i] = bat;
    }

    mAddClubRequest.setBats(bats);
    mAddClubRequest.setSubuser_generated_id(parent_generated_id);
    // The request and its callbacks both run on the io scheduler, so the database updates in
    // handleResponse happen off the calling thread.
    CloudService.getInstance()
        .getRepository()
        .addUserBats(mAddClubRequest)
        .subscribeOn(Schedulers.io())
        .observeOn(Schedulers.io())
        .subscribe(new Observer<AddClubResponse>() {
          @Override public void onCompleted() {

          }

          // A failed upload changes nothing locally.
          @Override public void onError(Throwable e) {

          }

          @Override public void onNext(AddClubResponse addClubResponse) {

            handleResponse(addClubResponse);
          }

          // Stores the server ids returned for the clubs in request order.
          public void handleResponse(AddClubResponse result) {
            if (result.bat_ids != null && result.bat_ids.length > 0) {

              // Example: clubs [A, B] with bat_ids [11, 12] give A the s_id 11 and B the s_id 12,
              // and each updated club also has its action feed entry with code 9 removed.
              for (int i = 0; i < clubList.size(); ++i) {
                Club club = clubList.get(i);
                club.setS_id(result.bat_ids[i]);
                DBManager.getInstance().updateClub(club);
                DBManager.getInstance().deleteActionFeed(user.getId(), 9, club.getId());
              }
            }
          }
        });
  }
}
