/*
 * Dagger members injector, obtained through the static create factory from a LoggingFragment2
 * injector and a SwingVideoRepository2 provider. The presenter is set by direct field access, so
 * that field must be visible to this class.
 */
package unnamed;

import com.ixbetia.eagle.ui.fragment.training.ReviewVideoFragment;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Injects ReviewVideoFragment's inherited members, then its presenter field.
 */
public final class ReviewVideoFragmentMembersInjector implements MembersInjector<ReviewVideoFragment> {
  private final MembersInjector<LoggingFragment2> supertypeInjector;
  private final Provider<SwingVideoRepository2> presenterProvider;
  
  public ReviewVideoFragmentMembersInjector(MembersInjector<LoggingFragment2> supertypeInjector, Provider<SwingVideoRepository2> presenterProvider) {  
    // Java assert statements run only when assertions are enabled, so these null checks are often
    // skipped at runtime.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(ReviewVideoFragment instance) {  
    if (instance == null) {
      // A null fragment fails here, before either injection step runs.
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    supertypeInjector.injectMembers(instance);
    // The provider is asked again on every injection; whether it returns a new or a shared
    // instance depends on the provider.
    instance.presenter = presenterProvider.get();
  }

  public static MembersInjector<ReviewVideoFragment> create(MembersInjector<LoggingFragment2> supertypeInjector, Provider<SwingVideoRepository2> presenterProvider) {  
      return new ReviewVideoFragmentMembersInjector(supertypeInjector, presenterProvider);
  }
}
