package unnamed;

/**
 * Remote side of the add/edit club screen, backed by the API service (AddEditClubRepositoryImpl).
 */
public interface AddEditClubRepository2 {
}
