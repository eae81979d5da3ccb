package unnamed;

import android.support.v7.widget.RecyclerView;

/**
 * Base of the list adapters that mix header and item rows, each holder a plain RecyclerView.ViewHolder.
 */
public abstract class BaseRecyclerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
}
