/*
 * Pairs an Android ResolveInfo with mutable checked and pinned flags. The no-argument constructor
 * leaves resolveInfo null and both flags false.
 */
package unnamed;

import android.content.pm.ResolveInfo;

public class ResolveItem {
    public ResolveInfo resolveInfo;
    public boolean checked = false;
    public boolean pinned = false;

    public ResolveItem(ResolveInfo info, boolean pin) {
        resolveInfo = info;
        pinned = pin;
    }

    public ResolveItem() {
    }
}
