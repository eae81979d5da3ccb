package unnamed;

/**
 * The add/edit bat screen as its presenter sees it; the presenter calls nothing on it.
 */
public interface AddEditClubView {
}
