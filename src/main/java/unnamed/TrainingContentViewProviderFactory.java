/*
 * Dagger factory for TrainingContentView: each get call resolves a ContextHolder and a
 * NetworkClient from their providers and passes them to GenericModule.provideComposite, rejecting
 * a null result.
 */
package unnamed;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TrainingContentViewProviderFactory implements Factory<TrainingContentView> {
  private final GenericModule module;
  private final Provider<ContextHolder> contextProvider;
  private final Provider<NetworkClient> clientProvider;

  public TrainingContentViewProviderFactory(GenericModule module,
      Provider<ContextHolder> contextProvider,
      Provider<NetworkClient> clientProvider) {
    assert module != null;
    this.module = module;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert clientProvider != null;
    this.clientProvider = clientProvider;
  }

  @Override
  public TrainingContentView get() {
    // Java evaluates arguments left to right, so the context is resolved before the client; when
    // the client provider is the NetworkClient factory shown here, each call also reads PrefsStore
    // and builds a new client.
    TrainingContentView provided = module.provideComposite(contextProvider.get(), clientProvider.get());
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<TrainingContentView> create(GenericModule module,
      Provider<ContextHolder> contextProvider,
      Provider<NetworkClient> clientProvider) {
    return new TrainingContentViewProviderFactory(module, contextProvider, clientProvider);
  }
}
