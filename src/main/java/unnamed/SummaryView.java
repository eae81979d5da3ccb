package unnamed;

/**
 * A day-summary list that hears when its data has loaded.
 */
public interface SummaryView {
    /**
     * Carries no data, so the list has to read what loaded itself.
     */
    void onDataComplete();
}
