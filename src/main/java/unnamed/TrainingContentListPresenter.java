package unnamed;

import com.ixbetia.eagle.ui.view_model.content.TrainingContentListItemData;
import com.ixbetia.eagle.util.UserManager;

import java.util.ArrayList;
import java.util.List;

/**
 * The training center's list: the topics of the training videos for the current user's primary sport; the list
 * screen redraws on refreshData.
 */
public class TrainingContentListPresenter implements TrainingContentListView {

    private final FocusView2 view;
    private List<TrainingContentListItemData> contentItems = new ArrayList<>();

    public TrainingContentListPresenter(FocusView2 view) {
        this.view = view;
    }

    @Override
    public void selectItem(int type) {
        // Rebuilt on every call, so a change of primary sport shows on the next select.
        contentItems = TrainingVideoJson.buildContentListItems(UserManager.getInstance().getCurrentUser().getPrimary_sport());
        view.refreshData();
    }

    @Override
    public List<TrainingContentListItemData> getContentItems() {
        // The list is replaced, not refilled, so a reference held from before keeps the old items.
        return contentItems;
    }
}
