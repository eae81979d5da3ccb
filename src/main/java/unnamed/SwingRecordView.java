package unnamed;

import android.graphics.Bitmap;

/**
 * The take-video screen as SwingRecordPresenter drives it.
 */
public interface SwingRecordView {

    void showLoading2();

    void hideLoading2();

    /** The saved clip's thumbnail, its score text, the unit label and the score's colour. */
    void showResultDialog(Bitmap thumb, String score, String unit, int color);

    /** The saved clip's thumbnail and score for the preview badge; AUTO mode records again. */
    void onVideoReady(Bitmap thumb, String score);

    void resetRecordingUi();

    /** The sensor connected or dropped, and with it the camera mode changed. */
    void updateActionButton();

    /**
     * Takes ready text to show, not a string resource id.
     */
    void showWarning(String warning);
}
