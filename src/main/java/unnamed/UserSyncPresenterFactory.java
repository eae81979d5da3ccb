/*
 * Dagger factory that builds a new UserSyncPresenter on every get, taking the repository from its
 * provider at that moment.
 */
package unnamed;

import dagger.internal.Factory;

import javax.inject.Provider;

 public final class UserSyncPresenterFactory implements Factory<UserSyncPresenter> {
   private final Provider<UserSyncRepository> repositoryProvider;

   public UserSyncPresenterFactory(Provider<UserSyncRepository> repositoryProvider) {
     // The assert runs only when assertions are enabled; otherwise a null provider fails later,
     // inside get.
     assert repositoryProvider != null;
     this.repositoryProvider = repositoryProvider;
   }

   @Override
   public UserSyncPresenter get() {
     return new UserSyncPresenter(
         repositoryProvider.get());
   }

   public static Factory<UserSyncPresenter> create(
       Provider<UserSyncRepository> repositoryProvider) {
     return new UserSyncPresenterFactory(repositoryProvider);
   }
}
