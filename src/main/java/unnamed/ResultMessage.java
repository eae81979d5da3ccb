/*
 * Pairs a success flag with a message string; note the constructor takes success first.
 */
package unnamed;

public class ResultMessage {
    public String message;
    public boolean success;

    public ResultMessage(boolean success, String message){
        this.success = success;
        this.message = message;
    }

}
