// Stand-in for android.support.v13.app.FragmentStatePagerAdapter (support-v13, not served): a pager adapter
// over framework fragments that removes a page's fragment when it leaves the pager and makes it anew from
// getItem when the page comes back (primary page, commit and view lookup as in FragmentPagerAdapter).
package android.support.v13.app;

import android.app.Fragment;
import android.app.FragmentManager;
import android.util.SparseArray;
import android.view.ViewGroup;

public abstract class FragmentStatePagerAdapter extends FragmentPagerAdapter {

    private final SparseArray<Fragment> pages = new SparseArray<>();

    public FragmentStatePagerAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        Fragment f = pages.get(position);
        if (f != null) return f;
        f = getItem(position);
        f.setMenuVisibility(false);
        f.setUserVisibleHint(false);
        pages.put(position, f);
        tx().add(container.getId(), f);
        return f;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        pages.remove(position);
        tx().remove((Fragment) object);
    }
}
