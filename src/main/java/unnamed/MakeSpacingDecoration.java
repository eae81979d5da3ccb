/*
 * Adds spacing around the items of a two-column grid, but only when the adapter is a
 * ColumnItemAdapter. Odd layout positions get 7dp on the left, even positions 7dp on the right,
 * and every item gets 20dp below. For any other adapter the offsets are left as passed in, so the
 * decoration has no effect.
 */
package unnamed;

import android.content.Context;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.View;

public class MakeSpacingDecoration extends RecyclerView.ItemDecoration {

    private int leftSpacing;
    private int rightSpacing;
    private int gapBase;
    private int gapCopy;
    private int gap;
    private int bottomSpacing;

    public MakeSpacingDecoration(Context context) {

        // Sizes are converted from dp to pixels once, with the context's display metrics, and
        // truncated to int; for example, 7dp at density 2.0 gives 14px.
        this.leftSpacing = (int) TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, 7,
                context.getResources().getDisplayMetrics());
        this.rightSpacing = leftSpacing;
        this.gap = (int) TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, 5,
                context.getResources().getDisplayMetrics());
        this.gapBase = gap;
        gapCopy = gapBase;
        this.bottomSpacing = gapCopy;
        // bottomSpacing ends at 20dp, replacing the 5dp value assigned to it just above.
        bottomSpacing = (int) TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, 20,
                context.getResources().getDisplayMetrics());
    }


    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {

        if (parent.getAdapter() instanceof ColumnItemAdapter) {

            // apply left and right spacing
            int left = 0;
            int right = 0;

            // Parity picks the side: positions 0, 2 and 4 get spacing on the right, and 1, 3 and 5
            // on the left. With even positions in the left column, the gaps fall on the inner edge
            // between the two columns.
            if (parent.getChildLayoutPosition(view) % 2 != 0) {
                left = leftSpacing;
                right = 0;
            } else {
                left = 0;
                right = rightSpacing;
            }

            outRect.set(left, 0, right, bottomSpacing);
        }
    }
}
