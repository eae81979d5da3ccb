/*
 * Dagger members injector for HistoryBaseFragment, built through create from an injector for
 * LoggingFragment2 and a HistoryDataLoader provider; the provider is asked again on each
 * injection.
 */
package unnamed;

import com.ixbetia.eagle.ui.fragment.history.HistoryBaseFragment;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Injects HistoryBaseFragment: first the parent type's members, then presenter.
 */
public final class HistoryFragmentMembersInjector implements MembersInjector<HistoryBaseFragment> {
  private final MembersInjector<LoggingFragment2> superInjector;
  private final Provider<HistoryDataLoader> presenterProvider;
  
  public HistoryFragmentMembersInjector(MembersInjector<LoggingFragment2> superInjector, Provider<HistoryDataLoader> presenterProvider) {
    // These asserts run only when the JVM has assertions enabled; otherwise a null argument is
    // stored and fails at the first injection.
    assert superInjector != null;
    this.superInjector = superInjector;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(HistoryBaseFragment instance) {
    // Simply delegates, so both entry points behave the same.
    injectFields(instance);
  }
  
  public void injectFields(HistoryBaseFragment instance) {
    // A null instance fails here with a clear message, before the parent injector is called.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Parent members are injected first; presenter is set by this injector only.
    superInjector.injectMembers(instance);
    instance.presenter = presenterProvider.get();
  }

  public static MembersInjector<HistoryBaseFragment> create(MembersInjector<LoggingFragment2> superInjector, Provider<HistoryDataLoader> presenterProvider) {    
    return new HistoryFragmentMembersInjector(superInjector, presenterProvider);
  }
}
