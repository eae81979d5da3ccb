/*
 * main runs the nested Run class through JUnitCore, prints each failure's trace to standard error
 * and exits with 0 only on success. Run.start follows the chain of started activities from the
 * launcher one; the last one built has its shown texts printed depth-first and its decor view
 * drawn into a PNG.
 */
package start;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import cloud.TestCloud;

/**
 * The start command (README): the app in Robolectric from the manifest's launcher activity, with
 * ZeppApplication and the cloud replacement running; prints the screen that shows and its texts
 * and writes target/start-screen.png.
 */
public class StartApp {

    public static void main(String[] args) {
        // Going through JUnitCore lets RobolectricTestRunner set up the Android environment;
        // calling start() directly would leave the test with none.
        Result result = JUnitCore.runClasses(Run.class);
        for (Failure failure : result.getFailures()) {
            System.err.println(failure.getTrace());
        }
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    /**
     * NATIVE graphics mode makes Canvas draw real pixels into the Bitmap, which the saved picture
     * needs.
     */
    @RunWith(RobolectricTestRunner.class)
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public static class Run {

        @Test
        public void start() throws Exception {
            TestCloud.start();
            Context app = RuntimeEnvironment.getApplication();
            // Needs a launcher activity in the manifest: without one this is null, no screen is
            // built, and screen is still null when its window is read below.
            Intent next = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
            Activity screen = null;
            // Follows each screen that the one showing starts, until none comes for 2 s.
            for (long quiet = System.nanoTime(); System.nanoTime() - quiet < 2_000_000_000L; Thread.sleep(50)) {
                if (next != null) {
                    Class<? extends Activity> type = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
                    screen = Robolectric.buildActivity(type, next).setup().get();
                    quiet = System.nanoTime();
                }
                // Runs main-thread work that has been posted, so a screen that starts the next one
                // from a posted task has done so before the check below.
                shadowOf(Looper.getMainLooper()).idle();
                // Each call removes the intent it returns, so every started screen is built once;
                // null means none is pending.
                next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            }
            View root = screen.getWindow().getDecorView();
            System.out.println("Screen: " + screen.getClass().getName());
            printTexts(root);
            // Uses the size the decor view got during setup; a width or height of 0 makes
            // createBitmap throw.
            Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(bitmap));
            File png = new File("target/start-screen.png");
            try (FileOutputStream out = new FileOutputStream(png)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("Picture: " + png.getAbsolutePath());
        }

        private static void printTexts(View view) {
            // Shown, non-empty TextViews print, buttons and edit fields among them since they
            // extend TextView; hidden or empty ones print nothing.
            if (view instanceof TextView && view.isShown() && ((TextView) view).getText().length() > 0) {
                System.out.println("  " + ((TextView) view).getText());
            } else if (view instanceof ViewGroup) {
                for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                    printTexts(((ViewGroup) view).getChildAt(i));
                }
            }
        }
    }
}
