/*
 * Holds a label and a title string, both public and set as given.
 */
package unnamed;

public class LabelPair {

    public String label;
    public String title;

    public LabelPair(String label, String title){
        this.label = label;
        this.title = title;
    }
}
