/*
 * Provides the SubUserListView passed in, a SubUserPresenter over a SubUserReadRepository as the
 * SubUserContract, and a SubUserListPresenter joining the view with that contract.
 */
package unnamed;

import dagger.Provides;

@dagger.Module
public class SubUserListModule {

    private SubUserListView context;

    public SubUserListModule(SubUserListView context) {
        this.context = context;
    }

    @Provides
    public SubUserListView provideBase() {
        return context;
    }

    @Provides
    public SubUserView provideComposite(SubUserListView context, SubUserContract wrapper) {
        return new SubUserListPresenter(context, wrapper);
    }

    @Provides
    public SubUserContract provideWrapper(SubUserReadRepository contract) {
        return new SubUserPresenter(contract);
    }
}
