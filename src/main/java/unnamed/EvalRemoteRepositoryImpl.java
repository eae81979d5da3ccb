/*
 * Stores an API service for remote evaluation work and defines no operations.
 */
package unnamed;

public class EvalRemoteRepositoryImpl implements EvalRemoteRepository {
    private final ApiService apiService;

    public EvalRemoteRepositoryImpl(ApiService apiService) {
        this.apiService = apiService;
    }

}
