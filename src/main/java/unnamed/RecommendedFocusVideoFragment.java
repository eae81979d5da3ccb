/*
 * Fills an insight's recommended-focus card with a training video thumbnail and title. Both are
 * looked up in TrainingVideoJson by the current user's primary sport, the insight's recommended
 * focus and its video hash. bindData is called again after the view is created, so the lookups run
 * once the view fields exist.
 */
package unnamed;

import com.bumptech.glide.Glide;
import android.os.Bundle;
import android.view.View;

import com.ixbetia.eagle.ui.fragment.history.HistoryInsightRecommendedFocusFragment;
import com.ixbetia.eagle.util.UserManager;

import java.io.IOException;

import org.json.JSONException;

public class RecommendedFocusVideoFragment extends HistoryInsightRecommendedFocusFragment {

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        bindData();
    }

    @Override
    public void bindData() {
        super.bindData();

        // IOException and JSONException from either lookup are only printed; if the thumbnail
        // lookup throws, the title is never set.
        try {
            String thumbUrl = TrainingVideoJson.getThumbUrlByHash(UserManager.getInstance().getCurrentUser().getPrimary_sport(),
                    detailActivity.insight.getRecommended_focus(),
                    detailActivity.insight.getVideo_hash());
            // Glide loads asynchronously and ties the request to this fragment's lifecycle.
            Glide.with(this)
                    .load(thumbUrl)
                    .into(mCivVideoIc);

            String title = TrainingVideoJson.getVideoTitleByHash(UserManager.getInstance().getCurrentUser().getPrimary_sport(),
                    detailActivity.insight.getRecommended_focus(),
                    detailActivity.insight.getVideo_hash());
            mFtvVideoTitle.setText(title);

        } catch (IOException e) {
            e.printStackTrace();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

}
