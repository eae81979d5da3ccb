/*
 * Declares a three-string callback, an empty marker class and a holder that stores an ErrorResult
 * and returns it.
 */
package unnamed;

public interface ChangePasswordInteractor
{
  void onText(String first, String second, String third);
  
  public static class TextCallbackEmpty {}
  
  public static class TextCallbackHolder
  {
    private ErrorResult target;
    
    public TextCallbackHolder(ErrorResult target)
    {
      this.target = target;
    }
    
    public ErrorResult getTarget()
    {
      return this.target;
    }
  }
}
