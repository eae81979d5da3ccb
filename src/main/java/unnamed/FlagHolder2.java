/*
 * Carries one public success flag, set by the constructor and mutable afterwards.
 */
package unnamed;

public class FlagHolder2 {

    public boolean success;

    public FlagHolder2(boolean success){
        this.success = success;
    }

}
