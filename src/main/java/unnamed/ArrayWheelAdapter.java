/*
 * Adapts an array to wheel rows. Each row is a single-line, centred, white TextView whose text
 * comes from the item's toString(). Empty rows use the same styling with no text. Observers are
 * kept in a DataSetObservable so the wheel can register and unregister.
 */
package unnamed;

import android.content.Context;
import android.database.DataSetObservable;
import android.database.DataSetObserver;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

/**
 * Wheel rows that show the items' text, centred, one text view each.
 */
public class ArrayWheelAdapter<T> implements WheelViewAdapter {

    protected final Context context;
    private final T[] items;
    /**
     * Given in sp, 20 by default. A new size reaches only the rows configured after it is set.
     */
    private int textSize = 20;
    private final DataSetObservable observers = new DataSetObservable();

    public ArrayWheelAdapter(Context context, T[] items) {
        this.context = context;
        this.items = items;
    }

    public void setTextSize(int sp) {
        textSize = sp;
    }

    @Override
    public int getItemsCount() {
        return items.length;
    }

    public CharSequence getItemText(int index) {
        // An index outside the array, or a null item, gives an empty string instead of an
        // exception.
        return index >= 0 && index < items.length && items[index] != null ? items[index].toString() : "";
    }

    @Override
    public View getItem(int index, View convertView, ViewGroup parent) {
        return getItemView(index, convertView, parent);
    }

    public View getItemView(int index, View convertView, ViewGroup parent) {
        // A recycled view is reused only if it is a TextView; any other kind is replaced by a new
        // one.
        TextView view = convertView instanceof TextView ? (TextView) convertView : new TextView(context);
        view.setText(getItemText(index));
        configureTextView(view);
        return view;
    }

    @Override
    public View getEmptyItem(View convertView, ViewGroup parent) {
        // Padded blank row for the positions with no item, styled like the others so every row
        // keeps the same height.
        TextView view = convertView instanceof TextView ? (TextView) convertView : new TextView(context);
        view.setText("");
        configureTextView(view);
        return view;
    }

    protected void configureTextView(TextView view) {
        view.setTextColor(Color.WHITE);
        view.setGravity(Gravity.CENTER);
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);
        view.setLines(1);
        // 8 dp converted to pixels; at density 2.0 that is 16 px above and below the text.
        int padding = (int) (8 * context.getResources().getDisplayMetrics().density);
        view.setPadding(0, padding, 0, padding);
    }

    @Override
    public void registerDataSetObserver(DataSetObserver observer) {
        // Observers registered here are kept in the observable, which holds them until
        // unregisterDataSetObserver removes them.
        observers.registerObserver(observer);
    }

    @Override
    public void unregisterDataSetObserver(DataSetObserver observer) {
        observers.unregisterObserver(observer);
    }
}
