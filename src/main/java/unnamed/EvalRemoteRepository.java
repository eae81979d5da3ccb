package unnamed;

/**
 * Remote evaluation data of the coach plan screens, backed by the API service
 * (EvalRemoteRepositoryImpl).
 */
public interface EvalRemoteRepository {
}
