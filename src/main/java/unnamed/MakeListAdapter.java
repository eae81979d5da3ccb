/*
 * Lists makers in a RecyclerView with single selection: each row shows a maker name, and only the
 * row at selectedPosition shows a check mark. Tapping a row posts a PositionEvent with that
 * maker's id on the default EventBus. The tap then moves the selection to that row and rebinds
 * only the newly and previously selected rows. setItems replaces the list reference without
 * notifying, so callers must trigger a refresh themselves.
 */
package unnamed;

import de.greenrobot.event.EventBus;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.ixbetia.eagle.R;
import com.ixbetia.eagle.ui.view_model.profile.MakeListItem;
import com.ixbetia.z3a.common.view.FontTextView;

import java.util.List;

public class MakeListAdapter extends RecyclerView.Adapter<MakeListAdapter.MakeViewHolder> {

    private List<MakeListItem> items;
    /**
     * Defaults to 0, so the first row shows as selected until another position is set.
     */
    private int selectedPosition;

    /**
     * Nothing is notified here; the RecyclerView keeps showing the old rows until the caller
     * reports a change.
     */
    public void setItems(List<MakeListItem> items) {
        this.items = items;
    }

    public void setSelectedPosition(int position) {
        this.selectedPosition = position;
    }

    public MakeListAdapter(List<MakeListItem> items) {
        this.items = items;
    }

    @Override
    public MakeViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_make_list, parent, false);
        MakeViewHolder viewHolder = new MakeViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(MakeViewHolder holder, int position) {
        holder.getNameText().setText(items.get(position).getMaker_name());
        // Every bind either sets or clears the image, because a recycled holder may still carry
        // the check from another row.
        if (selectedPosition == position) {
            holder.getSelectImage().setImageResource(com.ixbetia.ble.R.drawable.common_selecteditem_check);
        } else {
            holder.getSelectImage().setImageDrawable(null);
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public class MakeViewHolder extends RecyclerView.ViewHolder {

        FontTextView nameText;
        ImageView selectImage;

        public MakeViewHolder(View itemView) {
            super(itemView);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A tap while a layout change is pending (NO_POSITION) is ignored.
                    if (getAdapterPosition() == RecyclerView.NO_POSITION) {
                        return;
                    }
                    // The event is posted before the selection moves, so subscribers hear of the
                    // tap before the two rows are rebound.
                    EventBus.getDefault().post(new PositionEvent(items.get(getAdapterPosition()).getMaker_id()));
                    Logger2.logf("ViewHolder", "old pos = %d, onClick pos=%d, make id = %d", selectedPosition, getAdapterPosition(),
                            items.get(getAdapterPosition()).getMaker_id());
                    // The old position is saved before setSelectedPosition overwrites it, so both
                    // rows can be rebound: one gains the check and the other loses it. For
                    // example, with row 2 selected, tapping row 5 rebinds rows 5 and 2. Tapping
                    // the already selected row notifies that row twice.
                    int oldPosition = selectedPosition;
                    setSelectedPosition(getAdapterPosition());
                    notifyItemChanged(getAdapterPosition());
                    notifyItemChanged(oldPosition);
                }
            });
            nameText = (FontTextView) itemView.findViewById(R.id.make_name);
            selectImage = (ImageView) itemView.findViewById(R.id.make_select_image);
        }

        public FontTextView getNameText() {
            return nameText;
        }

        public ImageView getSelectImage() {
            return selectImage;
        }
    }
}
