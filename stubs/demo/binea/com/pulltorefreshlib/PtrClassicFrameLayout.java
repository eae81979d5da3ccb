// Stand-in for demo.binea.com.pulltorefreshlib.PtrClassicFrameLayout (a load-more fork of ultra-ptr, not served):
// the fork's frame with the served ultra-ptr classic header (arrow, text, last update time).
package demo.binea.com.pulltorefreshlib;

import android.content.Context;
import android.util.AttributeSet;

import in.srain.cube.views.ptr.PtrClassicDefaultHeader;

public class PtrClassicFrameLayout extends PtrFrameLayout {
    private PtrClassicDefaultHeader header;

    public PtrClassicFrameLayout(Context context) {
        this(context, null);
    }

    public PtrClassicFrameLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PtrClassicFrameLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        header = new PtrClassicDefaultHeader(context);
        setHeaderView(header);
        addPtrUIHandler(header);
    }

    public PtrClassicDefaultHeader getHeader() {
        return header;
    }
}
