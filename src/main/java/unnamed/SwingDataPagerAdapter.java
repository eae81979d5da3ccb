/*
 * Pages through swing data records, creating a new OpenglSwingDataFragment for each page. Each
 * fragment gets its record as the serializable "ARG_OBJECT" argument. setAdapterData supplies the
 * list and has to be called before the pager asks for the count or any item.
 */
package unnamed;

import android.app.Fragment;
import android.app.FragmentManager;
import android.os.Bundle;
import android.support.v13.app.FragmentStatePagerAdapter;

import com.ixbetia.eagle.data.entity.SwingData;
import com.ixbetia.eagle.ui.fragment.training.OpenglSwingDataFragment;

import java.util.ArrayList;
import java.util.List;

public class SwingDataPagerAdapter extends FragmentStatePagerAdapter {

    private static final String tag = SwingDataPagerAdapter.class.getSimpleName();
    private List<SwingData> swingDataList;

    public SwingDataPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public int getItemPosition(Object object) {
        // Returning POSITION_NONE for every object makes the pager destroy and recreate all pages
        // on notifyDataSetChanged, so new data replaces the pages on screen.
        return POSITION_NONE;
    }

    @Override
    public Fragment getItem(int position) {
        List<Fragment> datas = new ArrayList<>();
        OpenglSwingDataFragment fragment = new OpenglSwingDataFragment();
        datas.indexOf(fragment);
        Bundle args = new Bundle();
        args.putSerializable("ARG_OBJECT", swingDataList.get(position));
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getCount() {
        return swingDataList.size();
    }

    public void setAdapterData(List<SwingData> data) {
        this.swingDataList = data;
        Logger2.logf(tag, "[setAdapterData] swingdata list size = %d",swingDataList.size());
    }
}
