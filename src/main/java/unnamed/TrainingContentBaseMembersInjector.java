/*
 * Dagger members injector for TrainingContentBaseFragment: after the LoggingFragment2 injector has
 * run it sets contentPresenter from a TrainingContentView provider, asking the provider on every
 * injection. injectMembers and injectFields do the same work, and create is the factory.
 */
package unnamed;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TrainingContentBaseMembersInjector implements MembersInjector<TrainingContentBaseFragment> {
  private final MembersInjector<LoggingFragment2> superInjector;
  private final Provider<TrainingContentView> presenterProvider;
  
  public TrainingContentBaseMembersInjector(MembersInjector<LoggingFragment2> superInjector, Provider<TrainingContentView> presenterProvider) {
    // Checked only with assertions enabled; without them a null argument fails at the first
    // injection.
    assert superInjector != null;
    this.superInjector = superInjector;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(TrainingContentBaseFragment instance) {
    injectFields(instance);
  }
  
  public void injectFields(TrainingContentBaseFragment instance) {
    if (instance == null) {
      // A null instance is rejected before either injector touches it.
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Parent fields first, so contentPresenter is set last.
    superInjector.injectMembers(instance);
    instance.contentPresenter = presenterProvider.get();
  }

  public static MembersInjector<TrainingContentBaseFragment> create(MembersInjector<LoggingFragment2> superInjector, Provider<TrainingContentView> presenterProvider) {    
    return new TrainingContentBaseMembersInjector(superInjector, presenterProvider);
  }
}
