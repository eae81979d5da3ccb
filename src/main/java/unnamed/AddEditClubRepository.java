package unnamed;

/**
 * Club data the add/edit club presenter is given (DataSourceWrapper over AddEditClubRepository2).
 */
public interface AddEditClubRepository {
}
