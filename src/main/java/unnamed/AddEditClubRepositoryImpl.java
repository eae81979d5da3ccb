/*
 * Holds an injected API service for club add and edit work and rejects a null service at
 * construction. It defines no operations of its own.
 */
package unnamed;

import javax.inject.Inject;

public class AddEditClubRepositoryImpl implements AddEditClubRepository2 {
	private String tag = AddEditClubRepositoryImpl.class.getSimpleName();
	
	private final ApiService apiService;

	@Inject
	public AddEditClubRepositoryImpl(ApiService apiService) {
		if (apiService == null) {
			throw new IllegalArgumentException("AddEditClubRepositoryImpl apiservice can not be null !");
		}
		this.apiService = apiService;
	}

}
