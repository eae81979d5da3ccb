/*
 * Callbacks for a selected id, a user with its loaded id list, and a changed user.
 */
package unnamed;

import com.ixbetia.eagle.data.dao.User;

import java.util.ArrayList;

public abstract interface ReportRepository
{
  public abstract void onIdSelected(long id);
  
  public abstract void onIdsLoaded(User user, ArrayList<Long> ids);

  public abstract void onUserChanged(User user);
}
