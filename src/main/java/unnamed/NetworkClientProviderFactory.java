/*
 * Dagger factory that builds a NetworkClient on each get call by passing the PrefsStore from its
 * provider to GenericModule.provideWrapper.
 */
package unnamed;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NetworkClientProviderFactory implements Factory<NetworkClient> {
  private final GenericModule module;
  private final Provider<PrefsStore> preferencesProvider;

  public NetworkClientProviderFactory(GenericModule module,
      Provider<PrefsStore> preferencesProvider) {
    // The asserts run only when assertions are enabled; otherwise a null argument is stored and
    // fails at the first get call.
    assert module != null;
    this.module = module;
    assert preferencesProvider != null;
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public NetworkClient get() {
    NetworkClient provided = module.provideWrapper(preferencesProvider.get());
    // A null from the module becomes an immediate NullPointerException instead of an injected
    // null.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<NetworkClient> create(GenericModule module,
      Provider<PrefsStore> preferencesProvider) {
    return new NetworkClientProviderFactory(module, preferencesProvider);
  }
}
