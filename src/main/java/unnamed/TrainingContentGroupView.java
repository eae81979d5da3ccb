/*
 * Contract that loads training content by id and returns it as groups, each group being a list of
 * TrainingContentListItemData.
 */
package unnamed;

import com.ixbetia.eagle.ui.view_model.content.TrainingContentListItemData;

import java.util.List;

/**
 * Interface for group items
 */

public interface TrainingContentGroupView {
    public void loadContent(int contentId);
    public List<List<TrainingContentListItemData>> getContentGroups();
}
