/*
 * Reads NbFilters.json from the app's nb_hit_club files directory on first use, parses it with
 * JsonUtils into an NbFilterBean and keeps it in a static cache. Each items getter looks for the
 * filter whose field equals a fixed key and returns that filter's items. It returns null when the
 * file could not be parsed or has no such filter. The id and name getters index into those lists
 * by position, so they depend on the lookup succeeding.
 */
package unnamed;

import com.ixbetia.eagle.ZeppApplication;
import com.ixbetia.eagle.data.entity.NbFilterBean;

import java.util.List;

/**
 * Filter item infos loaded from NbFilters.json.
 */
public class FilterRepository {

    private static String tag = FilterRepository.class.getSimpleName();

    /**
     * Shared by all getters; it stays null after a failed read or parse, so the next call to any
     * getter tries the file again.
     */
    private static NbFilterBean cachedFilters = null;

    /**
     * Built during class initialization, so ZeppApplication.getContext() must already return a
     * context when this class is first used.
     */
    public final static String hitClubDir = ZeppApplication.getContext().getFilesDir().getAbsolutePath() + "/nb_hit_club";

    private static void loadData() {
        if (cachedFilters == null) {
            String hitClubJson = FileHelper.readTextFile(hitClubDir, "NbFilters.json");
            try {
                // A parse failure is printed and logged under tag instead of thrown, which leaves
                // the cache null.
                cachedFilters = JsonUtils.fromJson(hitClubJson, NbFilterBean.class);
            } catch (Exception e) {
                e.printStackTrace();
                Logger2.logInfo(tag, "parse NbFilter error");
            }
        }
    }

    public static List<NbFilterBean.FiltersEntity.ItemsEntity> getGenderItems() {
        loadData();
        if (cachedFilters != null) {
            for (NbFilterBean.FiltersEntity filtersEntity : cachedFilters.filters) {
                // The first filter whose field equals the key is used, and any later filter with
                // the same key is never reached.
                if (filtersEntity.field.equals("gender")) {
                    return filtersEntity.items;
                }
            }
        }
        return null;
    }

    public static List<NbFilterBean.FiltersEntity.ItemsEntity> getAgeItems() {
        loadData();
        if (cachedFilters != null) {
            for (NbFilterBean.FiltersEntity filtersEntity : cachedFilters.filters) {
                if (filtersEntity.field.equals("age")) {
                    return filtersEntity.items;
                }
            }
        }
        return null;
    }

    public static List<NbFilterBean.FiltersEntity.ItemsEntity> getLocationItems() {
        loadData();
        if (cachedFilters != null) {
            for (NbFilterBean.FiltersEntity filtersEntity : cachedFilters.filters) {
                if (filtersEntity.field.equals("location")) {
                    return filtersEntity.items;
                }
            }
        }
        return null;
    }

    public static List<NbFilterBean.FiltersEntity.ItemsEntity> getSportItems() {
        loadData();
        if (cachedFilters != null) {
            for (NbFilterBean.FiltersEntity filtersEntity : cachedFilters.filters) {
                if (filtersEntity.field.equals("sport")) {
                    return filtersEntity.items;
                }
            }
        }
        return null;
    }

    public static List<NbFilterBean.FiltersEntity.ItemsEntity> getHandedItems() {
        loadData();
        if (cachedFilters != null) {
            for (NbFilterBean.FiltersEntity filtersEntity : cachedFilters.filters) {
                if (filtersEntity.field.equals("handed")) {
                    return filtersEntity.items;
                }
            }
        }
        return null;
    }

    public static String getGenderId(int pos) {
        // Needs getGenderItems to find its filter and pos to lie within its items. The other id
        // and name getters follow the same pattern with their own keys.
        return getGenderItems().get(pos).id;
    }

    public static String getAgeId(int pos) {
        return getAgeItems().get(pos).id;
    }

    public static String getLocationId(int pos) {
        return getLocationItems().get(pos).id;
    }

    public static String getSportId(int pos) {
        return getSportItems().get(pos).id;
    }

    public static String getHandedId(int pos) {
        return getHandedItems().get(pos).id;
    }

    public static String getGenderName(int pos) {
        return getGenderItems().get(pos).name;
    }

    public static String getAgeName(int pos) {
        return getAgeItems().get(pos).name;
    }

    public static String getLocationName(int pos) {
        return getLocationItems().get(pos).name;
    }

    public static String getSportName(int pos) {
        return getSportItems().get(pos).name;
    }

    public static String getHandedName(int pos) {
        return getHandedItems().get(pos).name;
    }
}
