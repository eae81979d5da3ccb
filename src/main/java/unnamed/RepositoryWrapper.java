/*
 * Holds an EvalRemoteRepository given at construction and declares no methods of its own.
 */
package unnamed;

public class RepositoryWrapper implements PlanBaseInteractor {
    private final EvalRemoteRepository repository;

    public RepositoryWrapper(EvalRemoteRepository repository) {
        this.repository = repository;
    }
}
