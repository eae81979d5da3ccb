/*
 * Storage callback contract for SportData records and flash content; OfflineDataHandler calls
 * insert, update and remove for message codes 2, 3 and 4.
 */
package unnamed;

import com.ixbetia.FlashContent;

public interface FlashListener {
    void insert(SportData sportData);

    void update(SportData sportData);

    void remove(SportData sportData);

    void clearAll();

    void loadContent(FlashContent flashContent);

    void saveContent(FlashContent flashContent);

    void onAddress(String address);

    void removeAddress(String address);

    Long findByTime(long happendAt);

    void flush();

    void deleteBefore(long startTimeMillis);
}
