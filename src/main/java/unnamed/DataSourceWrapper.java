/*
 * Wraps an AddEditClubRepository2 as an AddEditClubRepository and declares no methods of its own.
 */
package unnamed;

public class DataSourceWrapper implements AddEditClubRepository {
  private final AddEditClubRepository2 dataSource;

  public DataSourceWrapper(AddEditClubRepository2 dataSource) {
    this.dataSource = dataSource;
  }
}
