package unnamed;

import android.database.DataSetObserver;
import android.view.View;
import android.view.ViewGroup;

/**
 * Items of a WheelView: their number, a view for each (reusing convertView when given) and a blank
 * view for the rows beyond the ends.
 */
public interface WheelViewAdapter {

    int getItemsCount();

    View getItem(int index, View convertView, ViewGroup parent);

    /**
     * Takes no index: every row beyond the ends gets the same blank view.
     */
    View getEmptyItem(View convertView, ViewGroup parent);

    void registerDataSetObserver(DataSetObserver observer);

    void unregisterDataSetObserver(DataSetObserver observer);
}
