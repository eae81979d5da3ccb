/*
 * Callback for an item action given a string, an int and a string, plus an empty marker class and
 * a holder returning an ErrorResult.
 */
package unnamed;

public abstract interface ShareDelegate
{
  public abstract void onItemAction(String first, int value, String second);
  
  public static class ItemCallbackEmpty {}
  
  public static class ItemCallbackHolder
  {
    private ErrorResult target;
    
    public ItemCallbackHolder(ErrorResult target)
    {
      this.target = target;
    }
    
    public ErrorResult getTarget()
    {
      return this.target;
    }
  }
}
