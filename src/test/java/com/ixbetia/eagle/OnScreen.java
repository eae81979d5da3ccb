package com.ixbetia.eagle;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Looper;
import android.view.View;
import android.view.ViewParent;
import android.widget.AbsListView;
import android.widget.ScrollView;
import android.widget.TextView;

import java.time.Duration;
import java.util.HashMap;
import java.util.Map;

/**
 * What the user sees at the phone's size that robolectric.properties sets: a view shown with a size inside the window
 * (scrolled to first where it lies in something that scrolls), and a text at least 4.5:1 against what is drawn behind
 * it. Test classes that read texts through it draw natively: {@code @GraphicsMode(GraphicsMode.Mode.NATIVE)}.
 */
public final class OnScreen {
    private OnScreen() {
    }

    /** The view, once it is seen as the window lays it out (and its text read). */
    public static <T extends View> T seen(T view) {
        // Runs whatever the main looper has queued, such as layout passes and posted work, so that
        // visibility and position are read as the window will show them.
        shadowOf(Looper.getMainLooper()).idle();
        String name = view instanceof TextView ? "'" + ((TextView) view).getText() + "'" : view.toString();
        assertTrue(name + " is shown", view.isShown());
        // Scrolls only when the view lies outside the window and an ancestor can scroll. A view
        // that is off screen with no scrolling parent fails the next assertion.
        if (!inWindow(view) && scrolls(view)) {
            view.requestRectangleOnScreen(new Rect(0, 0, view.getWidth(), view.getHeight()), true); // the user scrolls to it
            shadowOf(Looper.getMainLooper()).idle();
        }
        View root = view.getRootView();
        int[] at = new int[2];
        view.getLocationInWindow(at);
        assertTrue(name + " has a size inside the window (" + at[0] + "," + at[1] + " " + view.getWidth() + "x"
                + view.getHeight() + ")", inWindow(view));
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            // Draws the whole window rather than just the view, so the bitmap holds both the
            // glyphs and every ancestor's background behind them.
            Bitmap b = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(b));
            // Compares the text colour with the box's most common colour. A text over a busy
            // picture is judged against whichever colour covers most of its box.
            double c = contrast(((TextView) view).getCurrentTextColor(), fill(b, at[0], at[1], view.getWidth(), view.getHeight()));
            assertTrue(name + " reads (contrast " + String.format("%.1f", c) + ")", c >= 4.5);
        }
        return view;
    }

    /** What the window draws in the view's box, the view seen once a second of frames ran its slides and fades. */
    public static Bitmap drawn(View view) {
        View root = view.getRootView();
        Bitmap b = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        // Sixty frames of 16 ms come to about a second of animation time. Each frame is drawn so
        // that animations driven by drawing also advance.
        for (int frame = 0; frame < 60; frame++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
            root.draw(new Canvas(b));
        }
        // Checked after the animations so the final position counts. seen may also scroll the
        // view, so the window is drawn again before cropping.
        seen(view);
        root.draw(new Canvas(b));
        int[] at = new int[2];
        view.getLocationInWindow(at);
        // The crop needs the view's box to lie wholly inside the window's bitmap.
        return Bitmap.createBitmap(b, at[0], at[1], view.getWidth(), view.getHeight());
    }

    private static boolean inWindow(View v) {
        View root = v.getRootView();
        int[] at = new int[2];
        v.getLocationInWindow(at);
        Rect shown = new Rect();
        // True when the box has a size, starts before the window's right and bottom edges, ends
        // after its left and top edges, and is not clipped away by its ancestors.
        return v.getWidth() > 0 && v.getHeight() > 0 && at[0] < root.getWidth() && at[1] < root.getHeight()
                && at[0] + v.getWidth() > 0 && at[1] + v.getHeight() > 0 && v.getGlobalVisibleRect(shown);
    }

    private static boolean scrolls(View v) {
        for (ViewParent p = v.getParent(); p instanceof View; p = p.getParent()) {
            String n = p.getClass().getName();
            // Classes are matched by name as well, so support and AndroidX scrolling views count
            // without this class depending on them.
            if (p instanceof ScrollView || p instanceof AbsListView || n.endsWith("RecyclerView") || n.endsWith("ScrollView")) {
                return true;
            }
        }
        return false;
    }

    /** The colour that fills most of the box (the glyphs cover less of it than their background). */
    private static int fill(Bitmap b, int x, int y, int w, int h) {
        Map<Integer, Integer> n = new HashMap<>();
        int best = Color.WHITE, most = 0;
        // Samples every second pixel each way, a quarter of the box, clipped to the bitmap. An
        // empty box returns white.
        for (int j = Math.max(0, y); j < Math.min(b.getHeight(), y + h); j += 2) {
            for (int i = Math.max(0, x); i < Math.min(b.getWidth(), x + w); i += 2) {
                // Alpha is forced to opaque, so one colour drawn at different alphas is counted as
                // one. On a tie, the colour that reached the count first is kept.
                int k = n.merge(b.getPixel(i, j) | 0xFF000000, 1, Integer::sum);
                if (k > most) {
                    most = k;
                    best = b.getPixel(i, j) | 0xFF000000;
                }
            }
        }
        return best;
    }

    private static double lum(int c) {
        double[] v = {Color.red(c) / 255.0, Color.green(c) / 255.0, Color.blue(c) / 255.0};
        for (int i = 0; i < 3; i++) {
            // Linearises each sRGB channel before weighting. White gives 1 and black gives 0, so
            // the ratio of black to white is 1.05 / 0.05 = 21.
            v[i] = v[i] <= 0.03928 ? v[i] / 12.92 : Math.pow((v[i] + 0.055) / 1.055, 2.4);
        }
        return 0.2126 * v[0] + 0.7152 * v[1] + 0.0722 * v[2];
    }

    public static double contrast(int a, int b) {
        double x = lum(a), y = lum(b);
        // Always between 1 and 21, and the same whichever colour comes first.
        return (Math.max(x, y) + 0.05) / (Math.min(x, y) + 0.05);
    }
}
