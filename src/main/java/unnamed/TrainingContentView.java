/*
 * Contract that exposes both the flat item list and the grouped lists of training content, with
 * selection by position.
 */
package unnamed;

import com.ixbetia.eagle.ui.view_model.content.TrainingContentListItemData;

import java.util.List;

/**
 * Interface for content view
 */

public interface TrainingContentView {
    public void selectContent(int position);

    public List<TrainingContentListItemData> getContentItems();

    public List<List<TrainingContentListItemData>> getContentGroups();
}
