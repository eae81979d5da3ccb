/*
 * Training content screen that shows the content's videos in its base class's grid. newInstance
 * stores the content id; onCreateView inflates the layout and keeps its recycler view for the base
 * class to configure; setupVideoList, called from the base's showContent, adds spacing and builds
 * the adapter over the presenter's items.
 */
package unnamed;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ixbetia.eagle.R;
import com.ixbetia.eagle.ui.adapter.ContentGridRecyclerViewAdapter;

public class VideoListFragment extends TrainingContentBaseFragment {

  public static VideoListFragment newInstance(int contentId) {
    VideoListFragment videoListFragment = new VideoListFragment();
    Bundle args = new Bundle();
    args.putInt("content_id", contentId);
    videoListFragment.setArguments(args);
    return videoListFragment;
  }

  @Nullable @Override public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    // Inflated with no parent, so the root's layout params from the XML are not applied against
    // the container.
    View view = inflater.inflate(R.layout.fragment_training_content_video_list, null);
    recyclerView = (RecyclerView) view.findViewById(R.id.recyclerview);
    return view;
  }

  @Override public void setupVideoList() {
    // Spacing goes on before setupRecyclerView attaches the adapter, which shares the presenter's
    // list that the span lookup reads.
    recyclerView.addItemDecoration(new MakeSpacingDecoration(contentActivity));
    adapter = new ContentGridRecyclerViewAdapter(contentActivity, contentPresenter.getContentItems(), false);
    setupRecyclerView();
  }
}
