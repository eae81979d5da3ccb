/*
 * Pairs a float speed with a wifi flag, both public and set as given.
 */
package unnamed;

public class SpeedState {

    public float speed;
    public boolean wifi;

    public SpeedState(float speed, boolean wifi){
        this.speed = speed;
        this.wifi = wifi;
    }
}
