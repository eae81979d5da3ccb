/*
 * Shows the rating dialog twice through the RatingDialogManager singleton, with one callback that
 * records each call in order. Tapping the second star and then the bottom button must yield
 * feedback with two stars, and the top button of the second dialog must yield later.
 */
package demo.alnelor.com.manager;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.app.AlertDialog;

import com.ixbetia.eagle.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import unnamed.RatingCallback;

@RunWith(RobolectricTestRunner.class)
public class RatingDialogManagerTest {

    @Test
    public void lowStarsLeadToFeedbackAndTheTopButtonPutsItOff() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        final List<String> calls = new ArrayList<>();
        RatingCallback callback = new RatingCallback() {
            @Override public void onLater() { calls.add("later"); }
            @Override public void onRate() { calls.add("rate"); }
            @Override public void onFeedback(int stars) { calls.add("feedback " + stars); }
        };

        RatingDialogManager.getInstance().show(activity, callback);
        // getLatestDialog gives the most recently shown dialog, so after the second show the same
        // call returns the new one.
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.iv_start2).performClick();
        dialog.findViewById(R.id.btn_bottom).performClick();

        RatingDialogManager.getInstance().dismiss();
        RatingDialogManager.getInstance().show(activity, callback);
        ((AlertDialog) ShadowDialog.getLatestDialog()).findViewById(R.id.btn_top).performClick();

        // Comparing the whole list fixes the order and also shows that onRate never ran.
        assertEquals("[feedback 2, later]", calls.toString());
    }
}
