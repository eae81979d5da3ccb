/*
 * Holds a PrefsStore as a NetworkClient and declares no methods of its own.
 */
package unnamed;

public class ItemRepositoryPresenter implements NetworkClient {
  private PrefsStore repository;

    public ItemRepositoryPresenter(PrefsStore repository) {
        this.repository = repository;
    }
}
