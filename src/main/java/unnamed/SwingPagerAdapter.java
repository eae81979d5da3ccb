package unnamed;

import android.app.Fragment;
import android.app.FragmentManager;
import android.os.Bundle;
import android.support.v13.app.FragmentStatePagerAdapter;

import com.ixbetia.eagle.data.entity.SwingData;
import com.ixbetia.eagle.ui.fragment.training.DashboardSwingDataFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * Pages the dashboard: one DashboardSwingDataFragment a swing, given its SwingData under "object"
 * and whether the screen records swings under "is_swing_into".
 */
public class SwingPagerAdapter extends FragmentStatePagerAdapter {

    private final boolean isSwingInto;
    /**
     * Starts empty, so the pager shows no page until a list is set.
     */
    private List<SwingData> swingList = new ArrayList<>();

    public SwingPagerAdapter(FragmentManager fm, boolean isSwingInto) {
        super(fm);
        this.isSwingInto = isSwingInto;
    }

    @Override
    public int getItemPosition(Object object) {
        // every page is rebuilt on notifyDataSetChanged, so a new list shows everywhere
        return POSITION_NONE;
    }

    @Override
    public Fragment getItem(int position) {
        DashboardSwingDataFragment fragment = new DashboardSwingDataFragment();
        Bundle args = new Bundle();
        // Passed in the arguments rather than a field, so the fragment gets it back when recreated
        // from saved state.
        args.putSerializable("object", swingList.get(position));
        args.putBoolean("is_swing_into", isSwingInto);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getCount() {
        return swingList.size();
    }

    public void setSwingList(List<SwingData> swingList) {
        // Keeps the caller's list, not a copy; call notifyDataSetChanged afterwards so the pages
        // rebuild.
        this.swingList = swingList;
    }
}
