package unnamed;

/**
 * What the rating dialog reports: the user put it off, chose to rate the app, or chose to send
 * feedback with the given star count.
 */
public interface RatingCallback {

    void onLater();

    void onRate();

    /**
     * feedbackType is the star count the user chose.
     */
    void onFeedback(int feedbackType);
}
