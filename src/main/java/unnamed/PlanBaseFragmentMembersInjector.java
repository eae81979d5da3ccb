/*
 * Fills the presenter of a PlanBaseFragment through Dagger's MembersInjector contract, after
 * delegating to the injector for LoggingFragment2. create is the static factory, and injectMembers
 * simply forwards to injectFragment.
 */
package unnamed;

import com.ixbetia.eagle.ui.fragment.coach.PlanBaseFragment;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Injects PlanBaseFragment: the parent's members first, then presenter.
 */
public final class PlanBaseFragmentMembersInjector implements MembersInjector<PlanBaseFragment> {

    private final MembersInjector<LoggingFragment2> parentInjector;

    private final Provider<CoachPlanView> blProvider;

    public PlanBaseFragmentMembersInjector(MembersInjector<LoggingFragment2> parentInjector, Provider<CoachPlanView> blProvider) {
        // The asserts only act when assertions are enabled; otherwise a null argument is stored
        // and fails on the first injection.
        assert parentInjector != null;
        this.parentInjector = parentInjector;
        assert blProvider != null;
        this.blProvider = blProvider;
    }

    @Override
    public void injectMembers(PlanBaseFragment instance) {
        injectFragment(instance);
    }

    public void injectFragment(PlanBaseFragment instance) {
        // A null instance throws NullPointerException before the parent injector is touched.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            parentInjector.injectMembers(instance);
            // get() is called on each injection, so whether fragments share one presenter depends
            // on how the provider is scoped.
            instance.presenter = blProvider.get();
        }
    }

    public static MembersInjector<PlanBaseFragment> create(MembersInjector<LoggingFragment2> parentInjector, Provider<CoachPlanView> blProvider) {
        return new PlanBaseFragmentMembersInjector(parentInjector, blProvider);
    }

}
