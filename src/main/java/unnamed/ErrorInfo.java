/*
 * Pairs an active flag with a status string, both public and set by the constructor.
 */
package unnamed;

public class ErrorInfo {

    public boolean active;
    public String status;

    public ErrorInfo(boolean active, String status){
        this.active = active;
        this.status = status;
    }

}
