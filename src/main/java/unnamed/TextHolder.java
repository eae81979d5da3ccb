/*
 * Carries one public text string; with only the default constructor, text starts null.
 */
package unnamed;

public class TextHolder {

    public String text;

}
