/*
 * PerActivity-scoped component that injects TrainingContentBaseFragment from GenericModule and the
 * AppComponent dependency.
 */
package unnamed;

import com.ixbetia.z3a.common.inject.PerActivity;

import dagger.Component;

@PerActivity
@Component(dependencies = AppComponent.class,
        modules = GenericModule.class)
public interface GenericComponent {
    void inject(TrainingContentBaseFragment view);
}
