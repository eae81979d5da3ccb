/*
 * Contract that loads list items for a user, given by id or as a User, between two timestamps,
 * then returns them as CommonListItemModel entries.
 */
package unnamed;

import com.ixbetia.eagle.data.dao.User;
import com.ixbetia.eagle.ui.view_model.base.CommonListItemModel;

import java.util.List;

public interface CommonListSource {
    public void loadListItems(long userId, long startTimestamp, long endTimestamp);
    public void loadUserItems(User user, long startTimestamp, long endTimestamp);

    public List<CommonListItemModel> getListItems();
}
