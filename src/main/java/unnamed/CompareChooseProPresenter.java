package unnamed;

import com.ixbetia.eagle.ui.view_model.content.TrainingContentListItemData;
import com.ixbetia.eagle.ui.view_model.content.TrainingContentListItemProData;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists the pros that a swing can be compared with, from the pro packages, and has the view show
 * them. A pro's content id is its package id; its picture is the package's background.
 */
public class CompareChooseProPresenter {
    private final FocusView2 view;
    private final List<TrainingContentListItemData> proList = new ArrayList<>();

    public CompareChooseProPresenter(FocusView2 view) {
        this.view = view;
    }

    /** Fills the list from the given offset of the pro packages, then sets up the view's list. */
    public void loadList(int offset) {
        // Items are appended, not replaced, so a second call adds to what earlier calls loaded. An
        // offset at or past the list size adds nothing but still sets up the view.
        List<ProPackage> pros = ProPackageLoader.getProList();
        for (int i = offset; i < pros.size(); i++) {
            ProPackage pro = pros.get(i);
            TrainingContentListItemProData item = new TrainingContentListItemProData();
            // The Long id is narrowed to int.
            item.id = pro.get_id().intValue();
            item.title = pro.getFname();
            item.content = pro.getIntroduction();
            item.back_pic_path = pro.getBackgroud_path();
            proList.add(item);
        }
        view.setupRecyclerView();
    }

    /**
     * Returns the live list, so the view sees items added by later loads.
     */
    public List<TrainingContentListItemData> getProList() {
        return proList;
    }
}
