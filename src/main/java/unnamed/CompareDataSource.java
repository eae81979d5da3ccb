/*
 * Contract that builds dashboard comparison items from two swings, each given by a user id and a
 * swing L id.
 */
package unnamed;

import com.ixbetia.eagle.ui.view_model.training.CompareDashboardItemData;

import java.util.List;

/**
 * Interface for compare data source
 */
public interface CompareDataSource {
    public List<CompareDashboardItemData> getCompareItems(long userId1, long swingLId1, long userId2, long swingLId2);
 }
