/*
 * Pro detail page for training content that fills the labels and the position value and shows
 * scores as speeds in the user's unit.
 */
package unnamed;

import android.os.Bundle;
import android.text.TextUtils;

import com.ixbetia.ble.R;
import com.ixbetia.eagle.ui.fragment.content.TrainingContentProDetailListFragment;
import com.ixbetia.z3a.common.view.FontTextView;

public class ProDetailFragment extends TrainingContentProDetailListFragment {

    /**
     * Stores the content id under "content_id".
     */
    public static TrainingContentProDetailListFragment newInstance(int contentId){

        TrainingContentProDetailListFragment detailsFragment = new ProDetailFragment();
        Bundle args = new Bundle();
        args.putInt("content_id", contentId);
        detailsFragment.setArguments(args);
        return detailsFragment;
    }

    @Override
    public void bindProInfo(ProPackage proInfo) {
        mFtvPosition.setText(getString(R.string.str_common_position));
        mFtvBat.setText(getString(R.string.str_common_bats));
        mFtvBats.setText(getString(R.string.str_common_bat));
        mFtvPositionValue.setText(proInfo.getPosition());
    }

    @Override
    public void styleScoreUnit(FontTextView view) {
        // The unit label comes from UnitUtils, matching the conversion in formatScore.
        view.setText(UnitUtils.getSpeedUnitLabel());
    }

    @Override
    public String formatScore(String scoreText) {
        // Null or empty text is returned unchanged; otherwise it is parsed as a float, converted
        // to the display unit and rounded, so a converted 87.5 shows as "88". Non-numeric text
        // makes Float.valueOf throw.
        return !TextUtils.isEmpty(scoreText) ?
                String.valueOf(Math.round(UnitUtils.toDisplaySpeedFloat(Float.valueOf(scoreText)))) : scoreText;
    }
}
