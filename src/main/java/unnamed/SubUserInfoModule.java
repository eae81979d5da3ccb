/*
 * Provides the SubUserInfoContext passed in, a UserStorePresenter built on a
 * SubUserWriteRepository as the UserStore, and a SubUserPresenter2 combining that context with the
 * store.
 */
package unnamed;

import dagger.Provides;

@dagger.Module
public class SubUserInfoModule {

    private SubUserInfoContext context;

    public SubUserInfoModule(SubUserInfoContext context) {
        this.context = context;
    }

    @Provides
    public SubUserInfoContext provideBase() {
        return context;
    }

    @Provides
    public FollowerView provideComposite(SubUserInfoContext context, UserStore store) {
        return new SubUserPresenter2(context, store);
    }

    @Provides
    public UserStore provideWrapper(SubUserWriteRepository action) {
        return new UserStorePresenter(action);
    }
}
