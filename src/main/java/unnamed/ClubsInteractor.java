/*
 * Callback interface with one method that receives a User.
 */
package unnamed;

import com.ixbetia.eagle.data.dao.User;

public abstract interface ClubsInteractor
{
  public abstract void onUser(User user);
}
