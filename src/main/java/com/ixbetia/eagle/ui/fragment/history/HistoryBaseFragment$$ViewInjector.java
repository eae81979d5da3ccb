/*
 * Binds and clears the recycler view field of a HistoryBaseFragment; findOptionalView is used, so
 * a layout without that id leaves the field null instead of failing.
 */
package com.ixbetia.eagle.ui.fragment.history;

import android.view.View;

import butterknife.ButterKnife;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.ixbetia.eagle.R;

public class HistoryBaseFragment$$ViewInjector
{
    public static void inject(ButterKnife.Finder finder, final HistoryBaseFragment target, Object source)
    {
        View view;
        view = finder.findOptionalView(source, R.id.recyclerview);
        target.mRecyclerview = (XRecyclerView) view;
    }

    public static void reset(HistoryBaseFragment target)
    {
        target.mRecyclerview = null;
    }
}
