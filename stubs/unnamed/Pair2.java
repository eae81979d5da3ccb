/*
 * Stand-in for the media composing library (Media for Mobile, org.m4m; its classes appear under
 * these names in the code), which is not served by any registry used here. See
 * org.m4m.MediaComposer for what the stand-in does.
 */
package unnamed;

/**
 * Two mutable values, e.g. the start and end (microseconds) of a segment.
 */
public class Pair2<A, B> {
    public A first;
    public B second;

    public Pair2(A first, B second) {
        this.first = first;
        this.second = second;
    }
}
