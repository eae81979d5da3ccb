/*
 * Callback with a no-argument reset and a per-user reset; its holder class only stores the
 * ErrorResult passed to its constructor.
 */
package unnamed;

import com.ixbetia.eagle.data.dao.User;

public abstract interface ResetCallback
{
  public abstract void onReset();
  
  public abstract void onUserReset(User user);
  
  public static class ResetCallbackEmpty {}
  
  public static class ResetCallbackHolder
  {
    private ErrorResult target;
    
    public ResetCallbackHolder(ErrorResult target)
    {
      this.target = target;
    }
  }
}
