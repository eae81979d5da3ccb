/*
 * Turns a pro package, looked up by id, into up to two groups for the list screen, swings before
 * analysis videos, with each item's purchased flag taken from the package's purchase state.
 * loadContent rebuilds the held list and then calls showContent; getContentGroups returns that
 * same list.
 */
package unnamed;

import com.ixbetia.eagle.R;
import com.ixbetia.eagle.ZeppApplication;
import com.ixbetia.eagle.ui.view_model.content.TrainingContentListItemData;
import com.ixbetia.eagle.ui.view_model.content.TrainingContentListItemProData;

import java.util.ArrayList;
import java.util.List;

/**
 * Groups a pro package's content for the payment list: its swings, then its analysis videos. An item is
 * purchased only when the pro's stored purchase state is 1; the screen is told to show the groups.
 */
public class TrainingContentGroupPresenter implements TrainingContentGroupView {

    private final ContextHolder view;
    private final List<List<TrainingContentListItemData>> contentGroups = new ArrayList<>();

    public TrainingContentGroupPresenter(ContextHolder view) {
        this.view = view;
    }

    @Override
    public void loadContent(int contentId) {
        // The list is cleared first, so a reload or an unknown id never leaves the previous
        // package's items behind.
        contentGroups.clear();
        ProPackage pro = ProPackageLoader.getProById(contentId);
        if (pro != null) {
            // Calling equals on a boxed 1 makes any state but 1, null included, count as not
            // purchased, and the flag applies to every item of the package.
            boolean purchased = Integer.valueOf(1).equals(pro.getPurchase_state());
            String swingsTitle = ZeppApplication.getContext().getString(R.string.s_pro_swings);
            List<TrainingContentListItemData> swings = new ArrayList<>();
            for (ProPackage.ProSwingEntry entry : pro.getSwings()) {
                swings.add(item(swingsTitle, entry.title, entry.description, entry.filePath, String.valueOf(entry.swingId), purchased, false));
            }
            String videosTitle = ZeppApplication.getContext().getString(R.string.s_analysis_videos);
            List<TrainingContentListItemData> videos = new ArrayList<>();
            for (ProPackage.ZeppVideo video : pro.getZeppVideos()) {
                videos.add(item(videosTitle, video.title, video.description, video.thumbnail, String.valueOf(video.id), purchased, true));
            }
            // Empty groups are skipped, so a package with three swings and no videos gives one
            // group, and group 0 is then the swings.
            for (List<TrainingContentListItemData> group : new List[] {swings, videos}) {
                if (!group.isEmpty()) {
                    contentGroups.add(group);
                }
            }
        }
        // This runs even when no package matches the id, so the screen then shows an empty list.
        view.showContent();
    }

    private static TrainingContentListItemProData item(String header, String title, String content, String picPath,
            String videoId, boolean purchased, boolean zeppVideo) {
        TrainingContentListItemProData item = new TrainingContentListItemProData();
        item.headerTitle = header;
        item.title = title;
        item.content = content;
        item.pic_path = picPath;
        item.video_id = videoId;
        item.isPurchased = purchased;
        item.isZeppVideo = zeppVideo;
        return item;
    }

    @Override
    public List<List<TrainingContentListItemData>> getContentGroups() {
        return contentGroups;
    }
}
