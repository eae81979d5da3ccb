package unnamed;

import com.ixbetia.eagle.ui.view_model.content.TrainingContentListItemData;

import java.util.ArrayList;
import java.util.List;

/**
 * The training-content presenter: a content id of 0 or more is a pro package, grouped as for the payment list; a
 * negative id is a topic of the training videos (-1 the first), listed flat. The screen is told to show it.
 */
public class GenericManagerImpl extends TrainingContentGroupPresenter implements TrainingContentView {

    private final List<TrainingContentListItemData> contentItems = new ArrayList<>();

    public GenericManagerImpl(ContextHolder context, NetworkClient client) {
        super(context);
    }

    @Override
    public void selectContent(int contentId) {
        // Cleared first, so items from the previous selection never remain.
        contentItems.clear();
        if (contentId < 0) {
            // Maps -1 to topic 0, -2 to topic 1, and so on; ids of 0 or more leave the list empty
            // here.
            contentItems.addAll(TrainingVideoJson.buildVideoItems(-contentId - 1));
        }
        loadContent(contentId);
    }

    @Override
    public List<TrainingContentListItemData> getContentItems() {
        // Returns the same list object every time, and each selectContent refills it.
        return contentItems;
    }
}
