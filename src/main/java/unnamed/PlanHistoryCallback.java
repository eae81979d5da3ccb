package unnamed;

/**
 * Result of a plan history or test report sync: the rows received, or a failure.
 */
public interface PlanHistoryCallback<T> {
    void onSuccess(T data);

    /**
     * Carries no cause, so the caller can only treat it as a plain failure.
     */
    void onFailure();
}
