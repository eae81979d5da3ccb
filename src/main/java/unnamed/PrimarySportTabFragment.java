/*
 * The remembered sport is updated only when the first page is attached, so a detached page is
 * tried again on a later refresh.
 */
package unnamed;

import android.app.Fragment;

import com.ixbetia.eagle.ui.fragment.content.TrainingCenterFragment;
import com.ixbetia.eagle.ui.fragment.content.TrainingContentListFragment;
import com.ixbetia.eagle.util.UserManager;

/**
 * Reloads the first tab's content list when the user's primary sport has changed.
 */
public class PrimarySportTabFragment extends TrainingCenterFragment {

  /**
   * Starts at 2, so a user whose primary sport is 2 sees no reload on the first refresh.
   */
  private int primarySport = 2;

  @Override public void refresh() {
    if (primarySport != UserManager.getInstance().getCurrentUser().getPrimary_sport()) {
      Fragment fragment = pagerAdapter.getItem(0);
      if (fragment.isAdded()) {
        if (fragment instanceof TrainingContentListFragment) {
          ((TrainingContentListFragment) fragment).reloadContent();
        }
        primarySport = UserManager.getInstance().getCurrentUser().getPrimary_sport();
      }
    }
  }
}
