/*
 * Callback receiving one message string, plus an empty marker class and a holder that stores an
 * ErrorResult and returns it.
 */
package unnamed;

public abstract interface MessageCallback
{
  public abstract void onMessage(String message);
  
  public static class MessageCallbackEmpty {}
  
  public static class MessageCallbackHolder
  {
    private ErrorResult target;
    
    public MessageCallbackHolder(ErrorResult target)
    {
      this.target = target;
    }
    
    public ErrorResult getTarget()
    {
      return this.target;
    }
  }
}
