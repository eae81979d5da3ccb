package unnamed;

/**
 * Mutable pair of a count and a flag.
 */
public class CountFlag {
    public int count;
    public boolean flag;

    public CountFlag(int count, boolean flag) {
        this.count = count;
        this.flag = flag;
    }
}
