/*
 * Mutable static mode numbers 1 to 3, plus a global enabled flag that starts false.
 */
package unnamed;

public class ModeConstants {
    public static int modeOne = 1;

    public static int modeTwo = 2;

    public static int modeThree = 3;

    public static boolean enabled = false;
}
