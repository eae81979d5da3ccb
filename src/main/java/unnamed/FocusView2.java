package unnamed;

/**
 * The screens that list focuses, plans and pros: the list screens redraw on refreshData, the pro
 * chooser sets its list up on setupRecyclerView; each implements the one it has.
 */
public interface FocusView2 {

    /**
     * Both defaults do nothing, so a screen that does not override one ignores that call.
     */
    default void refreshData() {
    }

    default void setupRecyclerView() {
    }
}
