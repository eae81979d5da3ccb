/*
 * Supplies the first sensor help page by inflating fragment_sensorihelp1 without a parent;
 * loadData fetches nothing.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;

import com.ixbetia.eagle.R;

public class SensorHelpOneFragment extends InflatingFragment {
    @Override
    public View createView(LayoutInflater mInflater) {
        View view = mInflater.inflate(R.layout.fragment_sensorihelp1, null);
        return view;
    }

    @Override
    protected void loadData() {

    }

}
