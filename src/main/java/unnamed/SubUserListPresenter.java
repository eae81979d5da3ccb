/*
 * Forwards sub-user list actions from a view to a model and relays results back through EventBus
 * events. clearSubUsers and removeSubUser show loading on the view, and a SubUserSyncEvent or
 * SubUserDeleteEvent ends it. Those events reach this presenter only while it is registered,
 * between onStart and onStop.
 */
package unnamed;

import de.greenrobot.event.EventBus;
import com.ixbetia.eagle.data.entity.SubUserData;
import com.ixbetia.eagle.util.UserManager;

import java.util.List;

public class SubUserListPresenter implements SubUserView {

    private SubUserListView view;

    private SubUserContract model;

    public SubUserListPresenter(SubUserListView view, SubUserContract model) {
        this.view = view;
        this.model = model;
    }

    @Override
    public void onStart() {
        // Registers with EventBus so the onEventMainThread handlers get events. onStop must unregister
        // to balance this.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onPause() {
    }

    @Override
    public void onRelease() {
    }

    @Override
    public List<SubUserData> getSubUsers(boolean isAll, boolean include) {
        // Sub-users are always looked up under the master user's id, not the current user's.
        return model.getSubUsers(UserManager.getInstance().getMasterUserId(), isAll, include);
    }

    @Override
    public void clearSubUsers() {
        view.onLoadStart();
        model.selectUser(UserManager.getInstance().getMasterUserId());
    }

    @Override
    public void removeSubUser(long id) {
        view.onLoadStart();
        model.deleteSubUser(id);
    }

    @Override
    public void addSubUser(long userCode) {
        model.setDefaultUser(userCode);
    }

    public void onEventMainThread(SubUserSyncEvent event) {
        view.onLoadEnd();
        // Sync results go to onRequestResult, while delete results also carry a message to
        // onDataResult.
        view.onRequestResult(event.result);
    }

    public void onEventMainThread(SubUserDeleteEvent event) {
        view.onLoadEnd();
        view.onDataResult(event.result, event.message);
    }

}
