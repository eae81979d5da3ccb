/*
 * Supplies the fifth sensor help page by inflating fragment_sensorihelp5 without a parent;
 * loadData fetches nothing.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;

import com.ixbetia.eagle.R;

public class SensorHelpFiveFragment extends InflatingFragment {
    @Override
    protected View createView(LayoutInflater mInflater) {
        View view = mInflater.inflate(R.layout.fragment_sensorihelp5,null);
        return view;
    }

    @Override
    protected void loadData() {

    }
}
