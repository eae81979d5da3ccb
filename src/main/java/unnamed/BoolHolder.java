/*
 * Carries one public boolean flag, set by the constructor and mutable afterwards.
 */
package unnamed;

public class BoolHolder {

    public boolean active;

    public BoolHolder(boolean active){
        this.active = active;
    }

}
