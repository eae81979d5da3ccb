/*
 * Writes a file into the host's cache, has ActivityLauncher start the player for a result, then
 * builds the player by hand from the intent Robolectric recorded, since Robolectric records
 * started activities without launching them. Completion is triggered by calling the video's
 * listener directly.
 */
package com.ixbetia.videoplayer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.ixbetia.eagle.R;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import unnamed.ActivityLauncher;

/** Video: a drill's clip opened through the launcher plays under its title and, when it ends, answers its caller. */
@RunWith(RobolectricTestRunner.class)
public class VideoPlayerActivityTest {

    @Test
    public void aClipShowsItsTitleAndReturnsOkWhenItEnds() throws Exception {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        File clip = new File(host.getCacheDir(), "drill.mp4");
        try (FileOutputStream out = new FileOutputStream(clip)) {
            // Three bytes are no playable video; the test never plays the clip and fires
            // completion by hand instead.
            out.write(new byte[]{1, 2, 3});
        }

        ActivityLauncher.playVideo(host, clip.getPath(), "drill", "top HAND drill");
        ShadowActivity.IntentForResult route = shadowOf(host).getNextStartedActivityForResult();
        // The launcher is expected to use VideoPlayerActivity.retryDelayMs as the request code.
        assertEquals(VideoPlayerActivity.retryDelayMs, route.requestCode);
        VideoPlayerActivity player = Robolectric.buildActivity(VideoPlayerActivity.class, route.intent).setup().get();

        // The mixed-case title given to the launcher must appear with each word's first letter in
        // upper case and the rest in lower case; trim drops surrounding spaces.
        assertEquals("Top Hand Drill", ((TextView) player.findViewById(R.id.tv_title)).getText().toString().trim());
        assertEquals(View.GONE, player.findViewById(R.id.iv_next).getVisibility());
        assertEquals(View.GONE, player.findViewById(R.id.layout_net_error).getVisibility());

        VideoView video = player.findViewById(R.id.videoview);
        // Passing null works only because the activity's listener does not use the MediaPlayer
        // argument.
        shadowOf(video).getOnCompletionListener().onCompletion(null);
        assertTrue(player.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(player).getResultCode());
    }
}
