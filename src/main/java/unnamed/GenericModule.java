/*
 * Provides the ContextHolder given at construction, an ItemRepositoryPresenter over a PrefsStore
 * as the NetworkClient, and a GenericManagerImpl combining both as the TrainingContentView.
 */
package unnamed;

import dagger.Provides;

@dagger.Module
public class GenericModule {

    private ContextHolder context;

    public GenericModule(ContextHolder context) {
        this.context = context;
    }

    @Provides
    public ContextHolder provideBase() {
        return context;
    }

    @Provides
    public TrainingContentView provideComposite(ContextHolder context, NetworkClient wrapper) {
        return new GenericManagerImpl(context, wrapper);
    }

    @Provides
    public NetworkClient provideWrapper(PrefsStore contract) {
        return new ItemRepositoryPresenter(contract);
    }
}
