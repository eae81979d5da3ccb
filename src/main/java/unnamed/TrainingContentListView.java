/*
 * Contract for a flat list of TrainingContentListItemData, with selection by position.
 */
package unnamed;

import com.ixbetia.eagle.ui.view_model.content.TrainingContentListItemData;

import java.util.List;

/**
 * Interface for list items
 */

public interface TrainingContentListView {
    public void selectItem(int position);

    public List<TrainingContentListItemData> getContentItems();

}
