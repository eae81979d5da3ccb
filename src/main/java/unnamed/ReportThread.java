/*
 * Mutable record of a thread's name, importance and frames; each Frame holds a pc, file, offset,
 * type and symbol.
 */
package unnamed;

public class ReportThread {
    public static final class Frame {
        public long pc;
        public String file;
        public long offset;
        public int type;
        public String symbol;
    }

    public String name;
    public int importance;
    public Frame[] frames;
}
