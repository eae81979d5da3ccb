/*
 * Feeds a list of TopMenuItem to a list view. getView inflates a row or reuses a recycled one
 * through a ViewHolder, then binds the icon, the label, the selection marker and the background.
 * An item without its own background resource gets a gray, state-aware drawable whose shade
 * depends on its row position. Drawables are cached by position and survive setItems, which only
 * swaps the list reference.
 */
package unnamed;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.StateListDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixbetia.z3a.common.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TopMenuAdapter extends BaseAdapter {

    private LayoutInflater inflater;

    /**
     * Keyed by row position, not by item, so a row's shade stays the same whatever item later sits
     * at that position.
     */
    private Map<Integer, StateListDrawable> drawableCache;

    private List<TopMenuItem> items;

    public TopMenuAdapter(Context context) {
        drawableCache = new HashMap<>();

        inflater = LayoutInflater.from(context);
        items = new ArrayList<>();
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are simply positions, so they are not stable across list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View result = null;
        ViewHolder holder = null;

        if (convertView == null) {
            // Inflating with a null parent drops the root layout params from the XML.
            result = inflater.inflate(R.layout.top_menu_item, null);

            holder = new ViewHolder();
            holder.leftIcon = (ImageView)result.findViewById(R.id.iv_top_menu_item_left);
            holder.label = (TextView)result.findViewById(R.id.tv_top_menu_item);
            holder.rightIcon = (ImageView)result.findViewById(R.id.iv_top_menu_item_right);

            result.setTag(holder);
        } else {
            result = convertView;

            // A recycled row is assumed to carry the ViewHolder tag set in the branch above.
            holder = (ViewHolder)result.getTag();
        }

        holder.leftIcon.setImageResource(items.get(position).iconResId);

        holder.label.setText(items.get(position).textResId);

        if (items.get(position).isSelected()) {
            holder.rightIcon.setVisibility(View.VISIBLE);
        } else {
            // GONE rather than INVISIBLE, so unselected rows give the marker's space back to the
            // label.
            holder.rightIcon.setVisibility(View.GONE);
        }

        if (items.get(position).usesGradientBackground()) {
            applyItemBackground(position, result);
        } else {
            // Setting a resource here also replaces any gradient drawable a recycled row carried
            // from another position.
            result.setBackgroundResource(items.get(position).getBackgroundResId());
        }

        return result;
    }

    private void applyItemBackground(int position, View view) {
        StateListDrawable drawable = null;

        drawable = drawableCache.get(position);

        if (drawable == null) {
            drawable = new StateListDrawable();

            // Each row is 11 darker than the one above: position 0 gives 244 and pressed 219,
            // position 1 gives 233 and pressed 209. The value stays within 0 to 255 only for
            // positions 0 to 22.
            int colorNumb = (244 - position * 11);

            int darkerColorNumb = (int)((double)colorNumb * 0.9D);

            // Alpha 245 leaves the row very slightly translucent.
            ColorDrawable normal = new ColorDrawable(Color.argb(245, colorNumb, colorNumb, colorNumb));
            ColorDrawable darker = new ColorDrawable(Color.argb(245, darkerColorNumb, darkerColorNumb, darkerColorNumb));

            // StateListDrawable uses the first state set that matches, so the focused and pressed
            // entries must come before the empty set, which matches every state.
            drawable.addState(new int[] {android.R.attr.state_focused}, darker);
            drawable.addState(new int[] {android.R.attr.state_pressed}, darker);
            drawable.addState(new int[] {}, normal);

            drawableCache.put(position, drawable);
        }

        view.setBackground(drawable);
    }

    public void setItems(List<TopMenuItem> items) {
        this.items = items;
    }

    /**
     * Holds the three child views found once per inflated row, so rebinding skips findViewById.
     */
    class ViewHolder {
        public ImageView leftIcon;
        public ImageView rightIcon;
        public TextView label;
    }
}
