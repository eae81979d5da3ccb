/*
 * Checks whether a 4-byte input equals the bytes 17, 0, 0, 0 and records the outcome in valid;
 * null or other lengths leave valid false.
 */
package unnamed;

public class AckParser {
    public boolean valid;

    public AckParser(byte[] data) {
        if(data != null && data.length == 4) {
            boolean matches;
            if(data[3] == 0 && data[2] == 0 && data[1] == 0 && data[0] == 17) {
                matches = true;
            } else {
                matches = false;
            }

            this.valid = matches;
        }

    }
}
