/*
 * Base for training content screens that show one content item as a two-column grid. onViewCreated
 * casts the activity, injects the presenter through a Dagger component, reads "content_id" from
 * the arguments and asks the presenter to select that content. The presenter replies through
 * showContent, which runs initViews and then setupVideoList, both empty here for subclasses to
 * fill. setupRecyclerView applies a grid whose header rows span both columns.
 */
package unnamed;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.ixbetia.eagle.ZeppApplication;
import com.ixbetia.eagle.data.entity.ContentListItemType;
import com.ixbetia.eagle.ui.activity.content.TrainingContentActivity;
import com.ixbetia.eagle.ui.view_model.content.TrainingContentListItemData;

import javax.inject.Inject;

public abstract class TrainingContentBaseFragment extends LoggingFragment2 implements ContextHolder {

  protected int contentId;

  protected TrainingContentActivity contentActivity;
  protected RecyclerView recyclerView;
  protected GridLayoutManager layoutManager;
  protected RecyclerView.Adapter adapter;

  @Inject protected TrainingContentView contentPresenter;

  @Override public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);

    contentActivity = (TrainingContentActivity) getActivity();

    // Injection comes before loadContent, which needs contentPresenter.
    DaggerTrainingContentComponent.builder()
        .setZeppComponent(((ZeppApplication) getActivity().getApplication()).getBthHelper())
        .setTrainingContentModule(new GenericModule(this))
        .build()
        .inject(this);

    // Bundle.getInt returns 0 when "content_id" is missing.
    contentId = getArguments().getInt("content_id");
    loadContent();
  }

  /** The presenter's answer: the pro detail builds its page, the video list its grid. */
  @Override public void showContent() {
    initViews();
    setupVideoList();
  }

  public void initViews() {
  }

  public void setupVideoList() {
  }

  protected void loadContent() {
    contentPresenter.selectContent(contentId);
  }

  protected void setupRecyclerView() {
    // recyclerView must already be set by the subclass when this runs.
    layoutManager = new GridLayoutManager(contentActivity, 2);
    recyclerView.setLayoutManager(layoutManager);
    recyclerView.setHasFixedSize(true);
    layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
      @Override public int getSpanSize(int position) {
        // Each position is looked up in the presenter's item list, so the adapter must show that
        // same list; HEADER and ITEM_HEADER take both columns, every other type one.
        TrainingContentListItemData contentListItemData =
            (TrainingContentListItemData) contentPresenter.getContentItems().get(position);
        ContentListItemType type = contentListItemData.type;
        if ((type == ContentListItemType.HEADER) || (type == ContentListItemType.ITEM_HEADER)) {
          return 2;
        }
        return 1;
      }
    });

    recyclerView.setAdapter(adapter);
  }
}
