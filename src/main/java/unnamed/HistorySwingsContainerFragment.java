/*
 * Hosts one history child fragment. newInstance stores the user in the arguments under "USER".
 * onViewCreated reads it back and creates the SWINGS child through
 * HistoryBaseFragment.createFragment, which then replaces the content of fl_container. The
 * remaining public methods forward refresh, reload, edit-mode and user changes to that child, and
 * do nothing while no child exists.
 */
package unnamed;

import de.greenrobot.event.EventBus;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ixbetia.eagle.R;
import com.ixbetia.eagle.data.dao.User;
import com.ixbetia.eagle.ui.fragment.history.HistoryBaseFragment;
import com.ixbetia.eagle.util.HistoryType;

public class HistorySwingsContainerFragment extends LoggingFragment2 {
    /**
     * The last child created by loadHistory; null until onViewCreated has run.
     */
    private HistoryBaseFragment childFragment;

    public static HistorySwingsContainerFragment newInstance(User user) {
        Bundle args = new Bundle();
        args.putSerializable("USER", user);
        HistorySwingsContainerFragment fragment = new HistorySwingsContainerFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with a null parent, so the layout_ attributes on the layout's root element are
        // not applied.
        return inflater.inflate(R.layout.fragment_history_swings_base_root, null);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Relies on the "USER" key written by newInstance; a fragment built any other way gets
        // null arguments here.
        User user = (User) getArguments().getSerializable("USER");
        loadHistory(HistoryType.SWINGS, user);
    }

    /**
     * Each call replaces the previous child, both in the field and in the container.
     */
    public void loadHistory(HistoryType type, User viewingUser) {
        childFragment = HistoryBaseFragment.createFragment(type, viewingUser);
        showChildFragment(childFragment);
    }

    public void showChildFragment(HistoryBaseFragment fragment) {
        // Skips the transaction when detached or when the activity is destroyed.
        // commitAllowingStateLoss lets it run after state is saved, at the cost of the change
        // possibly being lost on restore.
        if(getActivity() != null && !getActivity().isDestroyed()) {
            getChildFragmentManager().beginTransaction().replace(R.id.fl_container, fragment).commitAllowingStateLoss();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Unregisters from EventBus on every pause.
        EventBus.getDefault().unregister(this);
    }

    public void refreshChild() {
        if(childFragment != null) {
            childFragment.refreshData();
        }
    }

    public void restartChild() {
        if(childFragment != null) {
            childFragment.loadIfFirstTime();
        }
    }

    /**
     * Only sets the flag; no load is started here.
     */
    public void markChildForReload() {
        if(childFragment != null) {
            ((HistoryBaseFragment) childFragment).needsReload = true;
        }
    }

    public void exitChildEditMode() {
        // Only a HistoryListBaseFragment child is affected; other child types are left unchanged.
        if(childFragment != null && childFragment instanceof HistoryListBaseFragment) {
            ((HistoryListBaseFragment) childFragment).loadData();
        }
    }

    public void updateChildUser(User user) {
        if(childFragment != null) {
            childFragment.setUser(user);
        }
    }
}
