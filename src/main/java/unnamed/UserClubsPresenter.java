/*
 * Answers a user event by asking the clubs repository to fetch that user's clubs; nothing is
 * returned here.
 */
package unnamed;

import com.ixbetia.eagle.data.dao.User;
import com.ixbetia.eagle.domain.repository.ClubsRepository;

public class UserClubsPresenter implements ClubsInteractor{
  private final ClubsRepository clubsRepository;

    public UserClubsPresenter(ClubsRepository clubsRepository) {
        this.clubsRepository = clubsRepository;
    }

    @Override public void onUser(User user) {
        clubsRepository.fetchClubs(user);
    }
}
