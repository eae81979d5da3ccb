/*
 * Downloads the user's clubs through the cloud service singleton and merges them into the local
 * database. The outcome is then posted as a FlagEvent on the default EventBus. A club with a
 * matching local action feed entry is skipped and its stored row left as is; every other club
 * replaces its stored row by server id. If no current club is set afterwards, the first stored
 * club for the user becomes current.
 */
package unnamed;

import de.greenrobot.event.EventBus;
import com.ixbetia.eagle.data.DBManager;
import com.ixbetia.eagle.data.dao.Club;
import com.ixbetia.eagle.data.dao.User;
import com.ixbetia.eagle.domain.repository.ClubsRepository;
import com.ixbetia.eagle.net.response.FetchClubsResponse;
import com.ixbetia.eagle.util.UserManager;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class ClubsRepositoryImpl implements ClubsRepository {
	private String tag = ClubsRepositoryImpl.class.getSimpleName();

	/**
	 * The service is only checked for null and not stored; the fetch goes through CloudService.
	 */
	@Inject
	public ClubsRepositoryImpl(ApiService apiService) {
		if (apiService == null) {
			throw new IllegalArgumentException("ClubsRepository apiservice can not be null !");
		}
	}

	@Override
	public void fetchClubs(User user) {
		Long generatedId = null;
		// A generated id of zero or less is sent as null.
		if (user.getGenerated_id() > 0) {
			generatedId = new Long(user.getGenerated_id());
		}
		CloudService.getInstance().fetchClubs(generatedId, new ClubsRepository.ClubsCallback() {

			@Override
			public void onSuccess(FetchClubsResponse response) {
				FetchClubsResponse.Bats[] bats = response.getBats();
				List<Club> clubList = new ArrayList<Club>();
				if (bats != null) {
					for (FetchClubsResponse.Bats bat : bats) {
						Club club = FetchClubsResponse.genClubFromResponse(bat);
						//Update type string
						club.setType1_name(DBManager.getInstance().getClubTypeName(club.getType1()));
						// An existing action feed entry of this type for the user and club leaves
						// the stored row untouched, and the club is not re-inserted.
						if (DBManager.getInstance().hasActionFeed(user.getId(), 1,
								club.getS_id())) {
							Logger2.debugFormat(tag, "fetchClubs has update action feed user id =%d, club s id = %d", user.getId(),
									club.getS_id());
						} else {
							Logger2.debugFormat(tag, "fetchClubs has NO update action feed user id =%d, club s id = %d", user.getId(),
									club.getS_id());
							
							// Removes the old row by server id so the batch insert below acts as a
							// replacement.
							DBManager.getInstance().deleteClubBySId(club.getS_id().longValue());

							clubList.add(club);
						}
					}
				}
				// An empty or null download inserts nothing but still posts a success event.
				if (clubList.size() > 0) {
					Logger2.debugFormat(tag, "downloaded club list size = %d", clubList.size());
					DBManager.getInstance().insertClubs(clubList);
				}

				//if current club is null, a default club should be set active
				if (UserManager.getInstance().getCurrentClub() == null) {
					// Falls back to the first stored club, if any; with none, no current club is
					// set.
					List<Club> clubList2 = DBManager.getInstance().getClubsByUser(user);
					if (clubList2 != null && clubList2.size() > 0) {
						UserManager.getInstance().setCurrentClub(clubList2.get(0));
					}
				}

				Logger2.info(tag, "fetchClubs onSuccess");

				//Event to report success
				EventBus.getDefault().post(new FlagEvent(true));
			}

			@Override
			public void onError() {
				Logger2.info(tag, "fetchClubs onError");

				//Event to report error
				EventBus.getDefault().post(new FlagEvent(false));
			}

		});
	}
}
