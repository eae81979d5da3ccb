package unnamed;

import android.support.v7.widget.RecyclerView;

import com.ixbetia.eagle.ui.view_model.content.TrainingContentListItemData;

import java.util.List;

/**
 * Base of the two-column content grids; MakeSpacingDecoration spaces the columns of these adapters only.
 */
public abstract class ColumnItemAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Not set here, so it stays null until a subclass assigns a list.
     */
    protected List<TrainingContentListItemData> items;
}
