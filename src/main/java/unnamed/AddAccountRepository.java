/*
 * Declares two account-creation operations, one taking a long and one taking five strings, plus an
 * event wrapping an ErrorResult returned by its getter and an empty marker event.
 */
package unnamed;

public interface AddAccountRepository
{
  void createAccount(String first, String second, String third, long value);
  
  void createAccountWithSecret(String first, String second, String third, String fourth, String fifth);
  
  public static class SwingSelectedEvent
  {
    private ErrorResult target;
    
    public SwingSelectedEvent(ErrorResult target)
    {
      this.target = target;
    }
    
    public ErrorResult getTarget()
    {
      return this.target;
    }
  }
  
  public static class SwingsUpdatedEvent {}
}
