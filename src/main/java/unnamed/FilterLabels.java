/*
 * Supplies display text for five filter categories: gender, age, location, sport and handedness.
 * Each getXFilterNames method copies the item names of one FilterRepository list into an array in
 * list order. getFilterSummary joins the names of the filters currently stored in AppPreferences.
 * Access goes through a lazily created shared instance that holds no fields.
 */
package unnamed;

import android.text.TextUtils;

import com.ixbetia.ble.R;
import com.ixbetia.eagle.ZeppApplication;
import com.ixbetia.eagle.data.entity.NbFilterBean;

import java.util.List;

public class FilterLabels {
    private static FilterLabels instance;

    /**
     * The instance is created on the first call and reused afterwards; since it has no fields,
     * callers share no data through it.
     */
    public static FilterLabels getInstance() {
        if (instance == null) {
            instance = new FilterLabels();
        }
        return instance;
    }

    /**
     * Returns null rather than an empty array when the repository list is null, so callers must
     * check for it. An empty list gives a zero-length array, and index i matches item i of the
     * list.
     */
    public String[] getFirstFilterNames() {
        List<NbFilterBean.FiltersEntity.ItemsEntity> items = FilterRepository.getGenderItems();
        String[] names = null;
        if (items != null) {
            names = new String[items.size()];
            for (int i = 0; i < items.size(); i++) {
                names[i] = items.get(i).name;
            }
        }
        return names;
    }

    public String[] getSecondFilterNames() {
        List<NbFilterBean.FiltersEntity.ItemsEntity> items = FilterRepository.getAgeItems();
        String[] names = null;
        if (items != null) {
            names = new String[items.size()];
            for (int i = 0; i < items.size(); i++) {
                names[i] = items.get(i).name;
            }
        }
        return names;
    }


    public String[] getThirdFilterNames() {
        List<NbFilterBean.FiltersEntity.ItemsEntity> items = FilterRepository.getLocationItems();
        String[] names = null;
        if (items != null) {
            names = new String[items.size()];
            for (int i = 0; i < items.size(); i++) {
                names[i] = items.get(i).name;
            }
        }
        return names;
    }


    public String[] getFourthFilterNames() {
        List<NbFilterBean.FiltersEntity.ItemsEntity> items = FilterRepository.getSportItems();
        String[] names = null;
        if (items != null) {
            names = new String[items.size()];
            for (int i = 0; i < items.size(); i++) {
                names[i] = items.get(i).name;
            }
        }
        return names;
    }


    public String[] getFifthFilterNames() {
        List<NbFilterBean.FiltersEntity.ItemsEntity> items = FilterRepository.getHandedItems();
        String[] names = null;
        if (items != null) {
            names = new String[items.size()];
            for (int i = 0; i < items.size(); i++) {
                names[i] = items.get(i).name;
            }
        }
        return names;
    }

    /**
     * Lists the chosen filters in a fixed order: gender, age, location, sport, handedness. A
     * stored value above zero counts as chosen and is turned into a name through FilterRepository;
     * zero or below is skipped. For gender 2, age 0 and location 3, the result is the gender name,
     * then ", ", then the location name.
     */
    public String getFilterSummary() {
        StringBuilder stringBuilder = new StringBuilder();
        int gender = AppPreferences.getInstance().getFilterGender();
        int age = AppPreferences.getInstance().getFilterAge();
        int location = AppPreferences.getInstance().getFilterLocation();
        int sport = AppPreferences.getInstance().getFilterSport();
        int handed = AppPreferences.getInstance().getFilterHanded();
        if (gender > 0) {
            stringBuilder.append(FilterRepository.getGenderName(gender));
        }
        if (age > 0) {
            // The separator is added only when text is already present, so no leading comma
            // appears whichever filter comes first.
            if (!TextUtils.isEmpty(stringBuilder.toString())) {
                stringBuilder.append(", ");
            }
            stringBuilder.append(FilterRepository.getAgeName(age));
        }
        if (location > 0) {
            if (!TextUtils.isEmpty(stringBuilder.toString())) {
                stringBuilder.append(", ");
            }
            stringBuilder.append(FilterRepository.getLocationName(location));
        }
        if (sport > 0) {
            if (!TextUtils.isEmpty(stringBuilder.toString())) {
                stringBuilder.append(", ");
            }
            stringBuilder.append(FilterRepository.getSportName(sport));
        }
        if (handed > 0) {
            if (!TextUtils.isEmpty(stringBuilder.toString())) {
                stringBuilder.append(", ");
            }
            stringBuilder.append(FilterRepository.getHandedName(handed));
        }
        // With nothing chosen, the result is the overall-filter resource string rather than empty
        // text.
        if (TextUtils.isEmpty(stringBuilder.toString())) {
            return ZeppApplication.getContext().getResources().getString(R.string.str_filter_overall);
        } else return stringBuilder.toString();
    }
}
