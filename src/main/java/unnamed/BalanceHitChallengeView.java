package unnamed;

/**
 * The screen that BalanceHitChallengePresenter drives: redrawn after each counted swing or timer
 * tick, and told once the challenge is over.
 */
public interface BalanceHitChallengeView {
    /**
     * Redraws from the presenter's state; no data is passed in.
     */
    void refresh();

    void onFinished();
}
