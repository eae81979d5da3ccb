/*
 * Provides the TaskDetailView given at construction and a new DrillPresenter built from it.
 */
package unnamed;

import dagger.Provides;

@dagger.Module
public class TaskDetailModule {

    public TaskDetailView context;

    public TaskDetailModule(TaskDetailView context) {
        this.context = context;
    }

    @Provides
    public TaskDetailView provideView() {
        return context;
    }

    @Provides
    public SwingControlView provideProduct() {
        // Reads the public field rather than a parameter, so reassigning context changes what
        // later presenters receive.
        return new DrillPresenter(context);
    }
}
