/*
 * Carries one public visible flag, set by the constructor and mutable afterwards.
 */
package unnamed;

public class FlagState {

    public boolean visible;

    public FlagState(boolean visible){
        this.visible = visible;
    }
}
