/*
 * Pairs a success flag with a status string, both public and set by the constructor.
 */
package unnamed;

public class StatusMessage {

    public boolean success;
    public String status;

    public StatusMessage(boolean success, String status) {
        this.success = success;
        this.status = status;
    }


}
