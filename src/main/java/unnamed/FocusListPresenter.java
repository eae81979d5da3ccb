/*
 * Builds the list of coaching focus items that the view displays. setFocusEnabled replaces the
 * list, putting one type 1 item first when not bought, followed by one type 2 item for each focus
 * from CoachManager. It then asks the view to refresh.
 */
package unnamed;

import com.ixbetia.eagle.coach.data.Focus;
import com.ixbetia.eagle.data.entity.FocusItem;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class FocusListPresenter implements FocusView {
    private FocusView2 view;

    List<FocusItem> items = new ArrayList<>();

    @Inject
    public FocusListPresenter(FocusView2 view) {
        this.view = view;
    }

    @Override
    public List<FocusItem> getFocusItems() {

        return this.items;
    }

    @Override
    public void setFocusEnabled(boolean isBought) {
        this.items = new ArrayList<>();
        if (!isBought) {
            FocusItem item = new FocusItem();
            item.itemType = 1;
            this.items.add(item);
        }

        List<Focus> mFocusItems = CoachManager.getInstance().getFocuses();
        for (Focus focus : mFocusItems) {

            // The subtitle joins pro_players, TextFormat.getUpperString of it, and court with no
            // separators.
            FocusItem item = new FocusItem(focus.key, focus.name, focus.pro_players + TextFormat.getUpperString(focus.pro_players) + focus.court, FocusIconMap.getFocusIcon(focus.key));
            item.itemType = 2;
            this.items.add(item);
        }

        // The list is replaced before refreshData, so the view reads the new items through
        // getFocusItems.
        view.refreshData();
    }

}
