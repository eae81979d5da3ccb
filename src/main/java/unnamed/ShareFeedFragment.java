/*
 * Shows the shared-activity feed in a recycler list with paging, pull to refresh and a like
 * toggle. onCreateView injects the presenter through a Dagger component before the base view is
 * built; onStart and onStop pass the lifecycle to it, and each onResume asks for the feed again.
 * Results come back through the FeedView callbacks: onFeedLoaded decides whether more pages exist
 * and rebinds the adapter, onSharingUpdated swaps in the changed sharing after a like request, and
 * onUnreadCountChanged stores the unread flag and updates the activity icon.
 */
package unnamed;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ixbetia.ble.R;
import com.ixbetia.eagle.ZeppApplication;
import com.ixbetia.eagle.data.DBManager;
import com.ixbetia.eagle.data.dao.Sharing;
import com.ixbetia.eagle.ui.activity.main.MainActivity;
import com.ixbetia.eagle.ui.adapter.ZeppNowAdapter;
import com.ixbetia.eagle.ui.fragment.base.AbsRecylerFragment;

import java.util.List;

import javax.inject.Inject;

public class ShareFeedFragment extends AbsRecylerFragment implements FeedView, ZeppNowAdapter.SharingActionListener {

  @Inject SharingView feedPresenter;

  /**
   * Page read through getSharings, starting at 1; onLoadMore advances it before asking for more.
   */
  private int pageIndex = 1;
  private List<Sharing> sharings;
  /**
   * Once false it is never set back to true, so loading more stops for the life of this fragment.
   */
  private boolean hasMore = true;
  /**
   * Allows one like request at a time; cleared when onSharingUpdated reports back, whatever the
   * outcome.
   */
  private boolean likePending;
  /**
   * Position of the tapped sharing when the request was made, where the updated copy is written
   * back.
   */
  private int likedIndex;

  @Nullable @Override public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

    // Injection runs here, before onStart first uses feedPresenter.
    DaggerMyPostComponent.builder()
        .setZeppComponent(((ZeppApplication) getActivity().getApplication()).getBthHelper())
        .setFeedModule(new FeedModule(this))
        .build()
        .inject(this);

    return super.onCreateView(inflater, container, savedInstanceState);
  }

  @Override public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);

    if (AppPreferences.getInstance().isFirstZeppNowBanner()) {
      showBottomBanner(getString(R.string.s_share_your_zepp_activity_from));
    }

    if (AppPreferences.getInstance().isZeppNowPointTag()) {
      showNewPostTag();
    }
  }

  @Override public void onStart() {
    // The presenter starts before the base onStart and stops before the base onStop.
    feedPresenter.onStart();
    super.onStart();
  }

  @Override public void onResume() {
    super.onResume();
    // clearSharings then refreshSharings, so each return to the screen asks for the feed again.
    feedPresenter.clearSharings();
    feedPresenter.refreshSharings();
  }

  @Override public void onStop() {
    feedPresenter.onStop();
    super.onStop();
  }

  @Override public void onFeedLoaded(SharingsLoadedEvent event) {
    // A failed load still continues below, so whatever is stored is shown after the warning.
    if (!event.success) {
      MessageDialogs.showToast(getActivity(), com.ixbetia.eagle.R.drawable.toast_warning, R.string.str_error_network_conn);
    }

    // Reads the last loaded sharing's id; while sharings is null or empty the data is read as for a
    // new page.
    if (sharings != null && !sharings.isEmpty()
        && !(event.hasData || DBManager.getInstance().hasSharingAfter(sharings.get(sharings.size() - 1).getId()))) {
      // More is ruled out only when a list is already shown, the event brought no data and the
      // database holds nothing after the last id.
      hasMore = false;
      setHasMore(hasMore);
    } else {
      // Otherwise the list is replaced by the presenter's sharings for pageIndex; the adapter is
      // created on the first non-empty data and only updated after that.
      sharings = feedPresenter.getSharings(pageIndex);
      if (sharings != null && sharings.size() > 0) {
        if (mAdapter == null) {
          mAdapter = new ZeppNowAdapter(getActivity(), sharings, this);
          setPullRefreshEnabled(true);
          setupRecyclerView();
        } else {
          ((ZeppNowAdapter) mAdapter).setSharings(sharings);
          mAdapter.notifyDataSetChanged();
        }
      }

      setHasMore(hasMore);
      // A refresh clears the new-post tag and its stored flag; the activity's sharing point is
      // hidden only after a successful refresh.
      if (event.refresh) {
        finishRefresh();
        if (event.success) {
          ((MainActivity) getActivity()).setSharingPointVisible(false);
        }

        hideNewPostTag();
        AppPreferences.getInstance().setZeppNowPointTag(false);
      }
    }
  }

  @Override public void onSharingUpdated(SharingLikeEvent event) {
    if (event.liked) {
      Sharing changedSharing = DBManager.getInstance().getSharingById(event.sharingId);
      // The database copy of the sharing replaces the entry at the index saved in onSharingClick.
      sharings.set(likedIndex, changedSharing);
      ((ZeppNowAdapter) mAdapter).setSharings(sharings);
      mAdapter.notifyDataSetChanged();
    } else {
      MessageDialogs.showToast(getActivity(), com.ixbetia.eagle.R.drawable.toast_warning, R.string.str_error_network_conn);
    }
    likePending = false;
  }

  @Override public void onSharingClick(Sharing sharing) {
    if (!likePending) {
      likePending = true;
      // indexOf matches by equals; the index is kept for onSharingUpdated.
      likedIndex = sharings.indexOf(sharing);

      // A sharing not liked by me goes to markSharingRead, one already liked to deleteSharing.
      if (!sharing.getLiked_by_me()) {
        feedPresenter.markSharingRead(sharing.getId().intValue());
      } else {
        feedPresenter.deleteSharing(sharing.getId().intValue());
      }
    }
  }

  @Override public void onLoadMore() {
    Logger2.log(logTag, "loadMore");
    if (hasMore) {
      pageIndex++;
      // The last loaded sharing's id marks where the next page starts; pageIndex moves first so
      // onFeedLoaded reads the new page.
      feedPresenter.loadSharings(sharings.get(sharings.size() - 1).getId());
    }
  }

  @Override public void onRefresh() {
    feedPresenter.clearSharings();
  }

  public void showNewPostTag() {
    new_post_tag_view.setVisibility(View.VISIBLE);
    new_post_tag_view.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View v) {
        // Tapping the tag scrolls to the top and starts a pull refresh of the list.
        mRecyclerview.smoothScrollToPosition(0);
        mRecyclerview.refresh();
      }
    });
  }

  public void hideNewPostTag() {
    new_post_tag_view.setVisibility(View.GONE);
  }

  @Override public void onUnreadCountChanged(SharingMessageEvent event) {
    if (event.success) {
      if (event.newMessagesCount > 0) {
        AppPreferences.getInstance().setNewMessage(true);
      } else {
        AppPreferences.getInstance().setNewMessage(false);
      }

      // The unread flag is stored even while hidden; only the icon update is skipped then.
      if (!isHidden()) {
        ((MainActivity) getActivity()).setNotificationIcon(AppPreferences.getInstance().hasNewMessage());
      }
    }
  }
}
