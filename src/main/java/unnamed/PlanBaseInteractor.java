package unnamed;

/**
 * Interactor of the coach plan screens; RepositoryWrapper holds the remote repository behind it.
 */
public interface PlanBaseInteractor {
}
