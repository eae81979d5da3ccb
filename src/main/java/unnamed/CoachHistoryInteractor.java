/*
 * Callback interface taking either one int or a pair of ints.
 */
package unnamed;

public abstract interface CoachHistoryInteractor
{
  public abstract void onValue(int value);
  
  public abstract void onValuePair(int first, int second);
}
