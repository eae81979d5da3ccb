package unnamed;

/**
 * Steps of the rating dialog, for tracking: shown, a star tapped, the rate button tapped.
 */
public interface RatingEventListener {

    /**
     * For tracking only; the user's choice is reported through RatingCallback.
     */
    void onDialogShown();

    void onStarClicked();

    void onRateClicked();
}
