/*
 * Popup window whose content is a ListView of TopMenuItem rows shown through TopMenuAdapter. The
 * Builder collects the items and the listener, build() creates the window, and show() places it
 * under an anchor. A row click dismisses the popup first and then reports the clicked position to
 * the listener, if one was set.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.PopupWindow;

import java.util.List;

/**
 * Drop-down menu of TopMenuItem rows under an anchor view; picking a row closes it and reports the
 * row's position.
 */
public class OptionsDialog extends PopupWindow {

    public interface OnItemSelectedListener {
        /**
         * pos is the clicked row's adapter position, which is the index into the items list given
         * to the Builder.
         */
        void onItemSelected(int pos);
    }

    /**
     * The constructor is private, so instances come only from Builder.build().
     */
    private OptionsDialog(Context context, List<TopMenuItem> items, final OnItemSelectedListener listener) {
        super(context);
        TopMenuAdapter adapter = new TopMenuAdapter(context);
        adapter.setItems(items);
        ListView list = new ListView(context);
        list.setAdapter(adapter);
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Dismissing before the callback means the menu is already closed when the
                // listener runs.
                dismiss();
                // A null listener is allowed; the click then only closes the menu.
                if (listener != null) {
                    listener.onItemSelected(position);
                }
            }
        });
        setContentView(list);
        // Both dimensions wrap the list's content rather than filling the screen.
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // Focusable lets the popup take key input, so the back key closes it.
        setFocusable(true);
    }

    public void show(View anchor) {
        // Drops the popup from the anchor's bottom-left corner with no offset.
        showAsDropDown(anchor);
    }

    public static class Builder {
        private final Context context;
        private List<TopMenuItem> items;
        private OnItemSelectedListener listener;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setItems(List<TopMenuItem> items) {
            this.items = items;
            return this;
        }

        public Builder setOnItemSelectedListener(OnItemSelectedListener listener) {
            this.listener = listener;
            return this;
        }

        /**
         * Each build creates a new window from the builder's current values, so one builder can
         * make several menus.
         */
        public OptionsDialog build() {
            return new OptionsDialog(context, items, listener);
        }
    }
}
