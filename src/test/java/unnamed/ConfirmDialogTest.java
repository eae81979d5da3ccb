/*
 * Opens two dialogs through ConfirmDialog's static factories with one recording callback, clicks
 * one button on each, and checks that both dialogs close and that the record holds exactly cancel
 * and then confirm.
 */
package unnamed;

import android.app.Activity;

import com.ixbetia.z3a.common.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

@RunWith(RobolectricTestRunner.class)
public class ConfirmDialogTest {

    /** Each button reaches the name the caller overrides, once, and closes the dialog. */
    @Test
    public void buttonsReachTheCallerAndCloseTheDialog() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        final List<String> calls = new ArrayList<>();
        ConfirmDialog.PermissionCallback callback = new ConfirmDialog.PermissionCallback() {
            @Override
            public void onDenied() {
                calls.add("denied");
            }

            @Override
            public void onCancel() {
                calls.add("cancel");
            }

            @Override
            public void onConfirm() {
                calls.add("confirm");
            }
        };

        ConfirmDialog2 dialog = ConfirmDialog.show(activity, "Attention", "Delete this swing?", "DELETE", "CANCEL", callback);
        // In the dialog from show, the bottom button is expected to call onCancel.
        dialog.findViewById(R.id.btn_bottom).performClick();
        assertFalse(dialog.isShowing());

        dialog = ConfirmDialog.showConfirmDialog(activity, "Storage", "Allow storage", "CANCEL", "SETTINGS", callback);
        // In the dialog from showConfirmDialog, the top button is expected to call onConfirm.
        dialog.findViewById(R.id.btn_top).performClick();
        assertFalse(dialog.isShowing());

        // Exactly two entries: each click called back once, and onDenied never ran.
        assertEquals(2, calls.size());
        assertEquals("cancel", calls.get(0));
        assertEquals("confirm", calls.get(1));
    }
}
